/*
 * Checks the venue lists in VenueListActivity's pager (hot, nearby and followed tabs) and the
 * followed tab of MineAttentionActivity, all answered by ServiceReplacement for uuid "u-demo".
 * listOf selects a page and waits until it shows venues or its empty text. venueCount counts
 * adapter rows minus XListView's header and footer. Pages hold up to 10 venues: a full page keeps
 * load-more on, a shorter one turns it off. Search and a failed request go through the same list
 * and its empty text.
 */
package com.t3.zypwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.t3.zypwt.activity.BaseActivity;
import com.t3.zypwt.activity.MineAttentionActivity;
import com.t3.zypwt.activity.venue.VenueDetailActivity;
import com.t3.zypwt.activity.venue.VenueListActivity;
import com.t3.zypwt.activity.venue.VenueListShow;
import com.t3.zypwt.fragment.view.XListView;
import com.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServiceReplacement;

/** Venue lists: the three tabs, paging by 10, search, the empty list, the detail screen, follows. */
@RunWith(AppTestRunner.class)
public class VenueTest {

	@Before
	public void setUp() throws Exception {
		ServiceReplacement.start();
		// The followed-venue lists are fetched for this uuid; one test switches to an unknown uuid
		// to get an empty list.
		BaseActivity.setUUID(RuntimeEnvironment.getApplication(), "u-demo");
	}

	/** The venue list of page index of the activity's pager, once it shows venues or its empty text. */
	private static XListView listOf(FragmentActivity activity, int pagerId, int index) {
		// The page is selected first, so the pager creates its fragment and that fragment starts
		// its request.
		ViewPager pager = (ViewPager) activity.findViewById(pagerId);
		pager.setCurrentItem(index);
		final Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
		// Waits for either outcome: at least one venue row, or the empty text shown, because some
		// pages are expected to be empty.
		TestSupport.waitFor(() -> page.getView() != null && (venueCount((XListView) page.getView().findViewById(R.id.venue_xlv)) > 0
				|| page.getView().findViewById(R.id.noproject_tv).getVisibility() == View.VISIBLE));
		return (XListView) page.getView().findViewById(R.id.venue_xlv);
	}

	private static int venueCount(XListView list) {
		// The adapter count includes XListView's refresh header and load-more footer, which are
		// taken off, so an empty list counts as 0.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount()
				- list.getFooterViewsCount();
	}

	private static String firstVenueName(XListView list) {
		// populateItems lays out the rows; child 0 is the header, which is why the first venue is
		// read from child 1.
		shadowOf(list).populateItems();
		return ((TextView) list.getChildAt(1).findViewById(R.id.venue_name_tv)).getText().toString();
	}

	@Test
	public void hotVenuesPageByTenAndATapOpensTheDetail() {
		VenueListActivity activity = Robolectric.buildActivity(VenueListActivity.class).setup().get();
		final XListView hot = listOf(activity, R.id.venuelist_vp, 0);
		// A full first page of 10 leaves load-more enabled.
		assertEquals(10, venueCount(hot));
		assertTrue(hot.isPullLoadEnable());
		assertEquals("上海大剧院", firstVenueName(hot));

		hot.startLoadMore();
		// The second page adds only 2 venues, making 12; being shorter than 10, it turns load-more
		// off.
		TestSupport.waitFor(() -> venueCount(hot) == 12);
		assertFalse("a short page ends loading more", hot.isPullLoadEnable());

		// Position 1 is the first venue, because position 0 is the header.
		hot.performItemClick(null, 1, 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(VenueDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The five extras are joined into one string, so a single comparison checks all of them.
		assertEquals("v05|上海大剧院|人民大道300号|52|21", detail.getStringExtra("venueId") + "|"
				+ detail.getStringExtra("venueName") + "|" + detail.getStringExtra("venueAddress") + "|"
				+ detail.getStringExtra("totalScene") + "|" + detail.getStringExtra("cityId"));
		assertTrue(detail.hasExtra("point"));

		VenueDetailActivity shown = Robolectric.buildActivity(VenueDetailActivity.class, detail).setup().get();
		assertTrue(TestSupport.shownTexts(shown.getWindow().getDecorView()).contains("人民大道300号"));
	}

	@Test
	public void refreshReplacesTheList() {
		VenueListActivity activity = Robolectric.buildActivity(VenueListActivity.class).setup().get();
		final XListView hot = listOf(activity, R.id.venuelist_vp, 0);
		hot.startLoadMore();
		TestSupport.waitFor(() -> venueCount(hot) == 12);
		hot.startRefresh();
		// A refresh reloads page one and replaces the list, so the count goes from 12 back to 10
		// and load-more is enabled again.
		TestSupport.waitFor(() -> venueCount(hot) == 10);
		assertTrue(hot.isPullLoadEnable());
	}

	@Test
	public void searchNeedsAKeywordAndListsMatchesOrTheEmptyText() {
		final VenueListActivity activity = Robolectric.buildActivity(VenueListActivity.class).setup().get();
		final XListView hot = listOf(activity, R.id.venuelist_vp, 0);
		EditText search = (EditText) activity.findViewById(R.id.venue_search_et);
		// An empty keyword is rejected with a toast before any request is made.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());

		search.setText("深圳");
		// The cancel text view also runs the search with the typed text.
		activity.findViewById(R.id.venue_cancel_tv).performClick();
		TestSupport.waitFor(() -> venueCount(hot) == 2);
		assertEquals("深圳保利剧院", firstVenueName(hot));

		search.setText("没有这个场馆");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The empty text is a sibling of the list inside the list's parent.
		final View empty = ((View) hot.getParent()).findViewById(R.id.noproject_tv);
		TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(0, venueCount(hot));
		// Both counts must agree, which shows the list was notified when its rows were cleared.
		assertEquals("the list is told of its emptied rows", hot.getCount(), hot.getAdapter().getCount());
	}

	@Test
	public void searchAfterTheScreenIsRecreatedListsOnTheShownPage() {
		org.robolectric.android.controller.ActivityController<VenueListActivity> controller = Robolectric
				.buildActivity(VenueListActivity.class).setup();
		listOf(controller.get(), R.id.venuelist_vp, 0);
		// recreate replaces the activity and its fragments, so the search must reach the page
		// shown in the new activity.
		controller.recreate();
		VenueListActivity activity = controller.get();
		final XListView hot = listOf(activity, R.id.venuelist_vp, 0);
		EditText search = (EditText) activity.findViewById(R.id.venue_search_et);
		search.setText("深圳");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		TestSupport.waitFor(() -> venueCount(hot) == 2);
	}

	@Test
	public void failedRefreshStopsTheRefreshIndicator() {
		final VenueListActivity activity = Robolectric.buildActivity(VenueListActivity.class).setup().get();
		final XListView hot = listOf(activity, R.id.venuelist_vp, 0);
		// Position 0 of the adapter is the refresh header, whose text shows the refresh state.
		final TextView header = (TextView) hot.getAdapter().getView(0, null, hot);
		// The refresh is rerouted to a path the server does not answer, so the request fails.
		hot.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// a request the server can't answer, as when the network fails
				new VenueListShow().getVenues(activity, new RequestParams(), 1, hot,
						(TextView) activity.findViewById(R.id.noproject_tv), "http://api.ticketing.example/json/none");
			}

			@Override
			public void onLoadMore() {
			}
		});
		hot.startRefresh();
		// The header switches to the refreshing text at once, when the refresh starts.
		assertEquals("正在刷新...", header.getText().toString());
		TestSupport.waitFor(() -> !header.getText().toString().equals("正在刷新..."));
	}

	@Test
	public void nearbyListsTheCityOfTheCommonAddress() {
		// The nearby tab lists venues for the cityid saved in the "useraddress" prefs.
		SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication(), "useraddress", 0)
				.putStringValue("cityid", "32");
		VenueListActivity activity = Robolectric.buildActivity(VenueListActivity.class).setup().get();
		XListView nearby = listOf(activity, R.id.venuelist_vp, 1);
		assertEquals(2, venueCount(nearby));
		// With 2 results, fewer than 10, load-more is off.
		assertFalse(nearby.isPullLoadEnable());
	}

	@Test
	public void attentionTabsListTheFollowedVenues() {
		MineAttentionActivity mine = Robolectric.buildActivity(MineAttentionActivity.class).setup().get();
		assertTrue(TestSupport.shownTexts(mine.getWindow().getDecorView()).contains("我的场馆"));
		// Page 1 of this pager holds the followed venues.
		XListView followed = listOf(mine, R.id.mine_attention_vp, 1);
		assertEquals(2, venueCount(followed));
		assertEquals("国家大剧院", firstVenueName(followed));

		// A uuid with no follows must leave tab 2 of the venue list empty.
		BaseActivity.setUUID(RuntimeEnvironment.getApplication(), "u-nobody");
		VenueListActivity venues = Robolectric.buildActivity(VenueListActivity.class).setup().get();
		XListView none = listOf(venues, R.id.venuelist_vp, 2);
		assertEquals(0, venueCount(none));
	}
}
