/*
 * Bar-only screen whose center text is the title given to super.
 */
package com.t3.zypwt.activity;

/**
 * 全部订单
 */
public class MyOrderListActivity extends PlainActivity {

	public MyOrderListActivity() {
		super("全部订单");
	}
}
