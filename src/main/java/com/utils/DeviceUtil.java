/*
 * Reads the screen width and height in pixels from the display metrics, and converts dp to px
 * using the screen density.
 */
package com.utils;

import android.content.Context;

/**
 * 设备屏幕尺寸与单位换算
 */
public class DeviceUtil {

	public static int getWindowWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getWindowHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5 = 5,
		// and 10dp gives 15.5, cut to 15.
		return (int) (dpValue * scale + 0.5f);
	}
}
