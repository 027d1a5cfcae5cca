/*
 * Bar-only page; PlainActivity sets this constructor's title on the bar.
 */
package com.t3.zypwt.activity;

/**
 * 登录
 */
public class UserLoginActivity extends PlainActivity {

	public UserLoginActivity() {
		super("登录");
	}
}
