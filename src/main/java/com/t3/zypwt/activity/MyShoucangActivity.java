/*
 * Plain page; PlainActivity shows this title and nothing else.
 */
package com.t3.zypwt.activity;

/**
 * 我的收藏
 */
public class MyShoucangActivity extends PlainActivity {

	public MyShoucangActivity() {
		super("我的收藏");
	}
}
