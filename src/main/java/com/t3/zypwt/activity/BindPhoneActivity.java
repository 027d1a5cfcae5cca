/*
 * Title-bar-only page; PlainActivity puts the string given to super in the title bar.
 */
package com.t3.zypwt.activity;

/**
 * 绑定手机
 */
public class BindPhoneActivity extends PlainActivity {

	public BindPhoneActivity() {
		super("绑定手机");
	}
}
