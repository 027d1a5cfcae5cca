/*
 * Plain page titled through PlainActivity; nothing else is on it.
 */
package com.t3.zypwt.activity;

/**
 * 我的评论
 */
public class UserComentActivity extends PlainActivity {

	public UserComentActivity() {
		super("我的评论");
	}
}
