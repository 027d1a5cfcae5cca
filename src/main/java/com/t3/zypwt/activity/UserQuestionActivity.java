/*
 * Titled, otherwise empty page; all of it comes from PlainActivity.
 */
package com.t3.zypwt.activity;

/**
 * 我的问答
 */
public class UserQuestionActivity extends PlainActivity {

	public UserQuestionActivity() {
		super("我的问答");
	}
}
