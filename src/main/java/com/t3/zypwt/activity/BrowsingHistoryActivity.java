/*
 * Plain page with just a titled bar; PlainActivity does all the work.
 */
package com.t3.zypwt.activity;

/**
 * 浏览记录
 */
public class BrowsingHistoryActivity extends PlainActivity {

	public BrowsingHistoryActivity() {
		super("浏览记录");
	}
}
