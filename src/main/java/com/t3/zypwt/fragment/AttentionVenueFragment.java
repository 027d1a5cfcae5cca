package com.t3.zypwt.fragment;

import com.lidroid.xutils.http.RequestParams;
import com.t3.zypwt.activity.BaseActivity;

/**
 * 我的关注: the venues the user follows
 */
public class AttentionVenueFragment extends VenueListFragment {

	@Override
	protected void addParams(RequestParams params) {
		params.addBodyParameter("type", "attention");
		// The uuid is read again on every first load, refresh and next page.
		params.addBodyParameter("uuid", BaseActivity.getUUID(getActivity()));
	}
}
