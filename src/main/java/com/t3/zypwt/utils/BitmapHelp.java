/*
 * Creates the BitmapUtils on the first call and returns that same instance on every later call.
 */
package com.t3.zypwt.utils;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;

/**
 * One BitmapUtils for the whole app.
 */
public class BitmapHelp {
	private static BitmapUtils bitmapUtils;

	public static BitmapUtils getBitmapUtils(Context context) {
		if (bitmapUtils == null) {
			// Built on the application context, so the shared instance doesn't keep any activity
			// alive.
			bitmapUtils = new BitmapUtils(context.getApplicationContext());
		}
		return bitmapUtils;
	}
}
