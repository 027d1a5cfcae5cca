/*
 * Logs a message at info level under the tag debug; null is logged as "null".
 */
package com.t3.zypwt.utils;

import com.utils.DLog;

/**
 * 调试输出
 */
public class DebugUtils {

	public static void println(String msg) {
		DLog.i("debug", String.valueOf(msg));
	}
}
