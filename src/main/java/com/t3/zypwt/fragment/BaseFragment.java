package com.t3.zypwt.fragment;

import android.support.v4.app.Fragment;

/**
 * 各页面 Fragment 的基类
 */
public class BaseFragment extends Fragment {

	/** Called once this fragment's page has become the one shown. */
	public void onChangedEnd() {
	}
}
