/*
 * Shows the main screen without a window title and puts the Mine fragment into main_content.
 */
package com.t3.zypwt;

import android.os.Bundle;
import android.view.Window;

import com.t3.zypwt.activity.BaseActivity;
import com.t3.zypwt.fragment.Mine_Fragment;

/**
 * 主界面: hosts the Mine tab.
 */
public class FragmentMainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fragment_main);
		// A recreated activity gets its earlier fragment back from the fragment manager, so adding
		// again would stack a second Mine fragment on it.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.main_content, new Mine_Fragment()).commit();
		}
	}
}
