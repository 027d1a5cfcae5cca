package com.utils;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 常用取值、判断方法
 */
public class MethodUtils {
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

	/**
	 * The value under key as text; def when it is missing or empty.
	 */
	public static String getValueFormMap(Map map, String key, String def) {
		if (map == null) {
			return def;
		}
		Object value = map.get(key);
		if (value == null || TextUtils.isEmpty(value.toString())) {
			return def;
		}
		return value.toString();
	}

	/**
	 * The value under key as an int, whether it is stored as a number (200, 200.0) or as text
	 * ("200"); def when it is missing or not a number.
	 */
	public static int getIntValueFormMap(String key, int def, Map map) {
		if (map == null) {
			return def;
		}
		Object value = map.get(key);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		return transformNum(value == null ? null : value.toString().trim(), def);
	}

	public static boolean listIsEmpty(List list) {
		return list == null || list.isEmpty();
	}

	/** 手机号码: 1 followed by ten digits */
	public static boolean isPhone(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}

	/**
	 * Parses num into the type of def (Integer, Long, Float or Double); def when num is empty or
	 * not a number of that type.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T transformNum(String num, T def) {
		if (TextUtils.isEmpty(num) || def == null) {
			return def;
		}
		try {
			if (def instanceof Integer) {
				return (T) Integer.valueOf(num);
			} else if (def instanceof Long) {
				return (T) Long.valueOf(num);
			} else if (def instanceof Float) {
				return (T) Float.valueOf(num);
			} else if (def instanceof Double) {
				return (T) Double.valueOf(num);
			}
		} catch (NumberFormatException e) {
			return def;
		}
		return def;
	}
}
