package com.utils;

import android.app.Activity;

import java.io.File;

/**
 * 文件路径
 */
public class FileUtils {

	/** Where a downloaded app package is saved: the app's own files, named after the package. */
	public static String getAppDownloadName(Activity activity) {
		File dir = activity.getExternalFilesDir(null);
		if (dir == null) {
			dir = activity.getFilesDir();
		}
		return new File(dir, activity.getPackageName() + ".apk").getAbsolutePath();
	}
}
