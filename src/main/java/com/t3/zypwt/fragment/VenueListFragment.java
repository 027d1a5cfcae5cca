/*
 * Builds each venue request and hands it to VenueListShow along with the list and empty text.
 * onCreateView connects the XListView to this fragment and asks for page one. The list then calls
 * onRefresh or onLoadMore, which reload with status 1 or 2. The page counter is the only state
 * kept between calls, and each subclass adds its own parameters through addParams.
 */
package com.t3.zypwt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.t3.zypwt.R;
import com.t3.zypwt.activity.venue.VenueListShow;
import com.t3.zypwt.fragment.view.XListView;

/**
 * 场馆列表页的共同部分: a page of 10 venues through VenueListShow, status 0 on load, 1 on
 * refresh, 2 on load-more; each tab adds what picks its venues.
 */
public abstract class VenueListFragment extends BaseFragment implements XListView.IXListViewListener {
	/**
	 * Every tab sends its requests to this address.
	 */
	static final String VENUE_URL = "http://api.ticketing.example/json/item";
	private static final int PAGE_SIZE = 10;

	private final VenueListShow venueListShow = new VenueListShow();
	private XListView venueList;
	private TextView emptyText;
	/**
	 * The last page asked for, starting at 1.
	 */
	private int page = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_venue_list, container, false);
		venueList = (XListView) view.findViewById(R.id.venue_xlv);
		emptyText = (TextView) view.findViewById(R.id.noproject_tv);
		venueList.setXListViewListener(this);
		// Runs after both views are found, because loadVenues passes them on.
		loadVenues(0);
		return view;
	}

	/** What this tab lists: the type and, where it has them, its filters. */
	protected abstract void addParams(RequestParams params);

	protected void loadVenues(int status) {
		// Only load-more moves the page forward: two load-mores take it from 1 to 2 to 3, while a
		// first load or a refresh puts it back to 1. The counter moves before the request goes
		// out, whatever the request's outcome.
		page = status == 2 ? page + 1 : 1;
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "getVenues");
		params.addBodyParameter("pageNo", String.valueOf(page));
		params.addBodyParameter("pageSize", String.valueOf(PAGE_SIZE));
		// Added after the common fields, so the tab's own parameters come last.
		addParams(params);
		venueListShow.getVenues(getActivity(), params, status, venueList, emptyText, VENUE_URL);
	}

	@Override
	public void onRefresh() {
		loadVenues(1);
	}

	@Override
	public void onLoadMore() {
		loadVenues(2);
	}
}
