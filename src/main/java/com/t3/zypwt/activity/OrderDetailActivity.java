/*
 * Titled bar with no content, built by PlainActivity from this string.
 */
package com.t3.zypwt.activity;

/**
 * 订单详情
 */
public class OrderDetailActivity extends PlainActivity {

	public OrderDetailActivity() {
		super("订单详情");
	}
}
