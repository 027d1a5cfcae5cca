package com.t3.zypwt.fragment;

import com.lidroid.xutils.http.RequestParams;

/**
 * 热门场馆, and the search results
 */
public class HotVenueFragment extends VenueListFragment {
	private String keyword = "";

	@Override
	protected void addParams(RequestParams params) {
		params.addBodyParameter("type", "hot");
		params.addBodyParameter("keyword", keyword);
	}

	/** Lists the venues whose name or address holds the keyword. */
	public void searchVenue(String keyword) {
		this.keyword = keyword;
		loadVenues(0);
	}
}
