/*
 * Stores one string per request in the private preferences file http_cache. putCache overwrites
 * the earlier value under the same key, and getCache answers null until something has been stored.
 */
package com.t3.zypwt.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps the last web result of each task, under its task key or, without one, its url and
 * parameters.
 */
public class CacheFactory {
	private static final String CACHE_FILE = "http_cache";

	public static String getCache(BaseDataTask task, RequestFactory factory, Context context) {
		return prefs(context).getString(cacheKey(task), null);
	}

	public static void putCache(BaseDataTask task, Context context, String result) {
		// commit() writes before returning, so a getCache right after sees the value.
		prefs(context).edit().putString(cacheKey(task), result).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE);
	}

	private static String cacheKey(BaseDataTask task) {
		if (!TextUtils.isEmpty(task.getTaskKey())) {
			return task.getTaskKey();
		}
		Map<?, ?> params = task.getParam();
		// Copying into a TreeMap prints the keys in sorted order, so the same parameters added in
		// any order give the same key, for example url + "{a=1, b=2}".
		return task.getUrl() + (params == null ? "" : new TreeMap<Object, Object>(params).toString());
	}
}
