package com.t3.zypwt.activity;

import android.os.Bundle;
import android.view.Window;

import com.t3.zypwt.R;

/**
 * A screen that shows its title bar, with its name and the back arrow, and nothing more.
 */
public class PlainActivity extends BaseActivity {
	private final String title;

	protected PlainActivity(String title) {
		this.title = title;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_plain);
		titleBar.setCenterText(title);
	}
}
