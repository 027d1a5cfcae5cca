/*
 * Nothing but the title bar, whose text is the constructor's string.
 */
package com.t3.zypwt.activity;

/**
 * 编辑地址
 */
public class EditAddressActivity extends PlainActivity {

	public EditAddressActivity() {
		super("编辑地址");
	}
}
