/*
 * Checks a mobile number against one precompiled pattern; null gives false.
 */
package com.t3.zypwt.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class DateUseUtils {
	/**
	 * For example, 1 followed by ten digits, such as 13912345678, matches, while 12912345678 or
	 * any 10-digit string doesn't.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/** 手机号码: 11 digits starting with 13 to 19 */
	public static boolean isMobileNO(String mobiles) {
		return mobiles != null && MOBILE.matcher(mobiles).matches();
	}
}
