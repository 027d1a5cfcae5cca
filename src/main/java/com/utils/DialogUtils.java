package com.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.WindowManager;

/**
 * 对话框工具
 */
public class DialogUtils {

	/**
	 * A two-button dialog; the positive button reports which = -1 (DialogInterface.BUTTON_POSITIVE),
	 * the negative one -2.
	 */
	public static AlertDialog showDialog(Activity activity, String title, String msg, String ok, String cancel,
			DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
				.setPositiveButton(ok, okListener).setNegativeButton(cancel, cancelListener).create();
		dialog.show();
		return dialog;
	}

	/** Dims (below 1) or restores (1) the whole window of the activity. */
	public static void setAlpha(Activity activity, float alpha) {
		if (activity == null) {
			return;
		}
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = alpha;
		activity.getWindow().setAttributes(params);
	}
}
