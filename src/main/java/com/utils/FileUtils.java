package com.utils;

import android.app.Activity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件路径与复制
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

	/** Writes what remains of in to out; the caller closes both. */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
	}
}
