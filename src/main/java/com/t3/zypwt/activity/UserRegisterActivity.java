/*
 * Plain screen whose only content is the title given to super.
 */
package com.t3.zypwt.activity;

/**
 * 注册
 */
public class UserRegisterActivity extends PlainActivity {

	public UserRegisterActivity() {
		super("注册");
	}
}
