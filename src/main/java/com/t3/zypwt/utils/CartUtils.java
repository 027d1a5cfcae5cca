package com.t3.zypwt.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.t3.zypwt.bean.CartBean;
import com.utils.SharedPreferencesHelper;

import java.util.ArrayList;

/**
 * 购物车: the carts are kept as a JSON list of CartBean in prefs "cart", key "carts".
 */
public class CartUtils {
	private final SharedPreferencesHelper sp;

	public CartUtils(Context context) {
		sp = SharedPreferencesHelper.getInstance(context, "cart", Context.MODE_PRIVATE);
	}

	/** 购物车中的场次数 */
	public int getCurrentCartsSize() {
		try {
			ArrayList<CartBean> carts = new Gson().fromJson(sp.getString("carts", "[]"),
					new TypeToken<ArrayList<CartBean>>() {
					}.getType());
			return carts == null ? 0 : carts.size();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
