package com.t3.zypwt.fragment;

import android.content.Context;

import com.lidroid.xutils.http.RequestParams;
import com.utils.SharedPreferencesHelper;

/**
 * 离我最近: the venues of the city of the user's common address
 */
public class NearbyVenueFragment extends VenueListFragment {

	@Override
	protected void addParams(RequestParams params) {
		params.addBodyParameter("type", "nearby");
		params.addBodyParameter("cityId", SharedPreferencesHelper
				.getInstance(getActivity(), "useraddress", Context.MODE_PRIVATE).getString("cityid", ""));
	}
}
