/*
 * Keeps at most one progress dialog in a static field. Showing one first dismisses any earlier
 * dialog, and both dismiss methods clear the field.
 */
package com.t3.zypwt.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one wait dialog of the app.
 */
public class ProgressDialogUtils {
	private static ProgressDialog dialog;

	public static void showProgressDialog(Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// Closes any dialog still up, so the field never loses track of one that is showing.
		dismissProgressDialogNow();
		dialog = new ProgressDialog(activity);
		dialog.setMessage("加载中...");
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void dismissProgressDialog() {
		dismissProgressDialogNow();
	}

	public static void dismissProgressDialogNow() {
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The field is cleared even if dismiss threw, so the next show starts fresh.
		dialog = null;
	}
}
