/*
 * Passes its title up; PlainActivity inflates activity_plain and sets the bar text.
 */
package com.t3.zypwt.activity;

/**
 * 购物车
 */
public class CartActivity extends PlainActivity {

	public CartActivity() {
		super("购物车");
	}
}
