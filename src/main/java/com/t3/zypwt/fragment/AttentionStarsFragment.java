/*
 * Shows an empty page: its view is a bare FrameLayout with no children, built in code, not
 * inflated.
 */
package com.t3.zypwt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 我的明星: a plain page
 */
public class AttentionStarsFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new FrameLayout(getActivity());
	}
}
