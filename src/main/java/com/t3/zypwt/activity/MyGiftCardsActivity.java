/*
 * Plain titled page; all layout and title handling sits in PlainActivity.
 */
package com.t3.zypwt.activity;

/**
 * 礼品卡
 */
public class MyGiftCardsActivity extends PlainActivity {

	public MyGiftCardsActivity() {
		super("礼品卡");
	}
}
