package com.t3.zypwt.fragment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a refresh header (list position 0: pull it down and let go to refresh) and a
 * load-more footer (tap it, or scroll to the end, to load the next page).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	private static final int PULL_TO_REFRESH_PX = 120;

	/** What the list asks of its owner. */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener listener;
	private TextView headerView;
	private TextView footerView;
	private String refreshTime = "";
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loadingMore;
	private float downY = -1;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		headerView = row(context, "下拉刷新");
		addHeaderView(headerView, null, false);
		footerView = row(context, "加载更多");
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footerView, null, false);
		footerView.setVisibility(View.GONE);
		setOnScrollListener(this);
	}

	private static TextView row(Context context, String text) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 20, 0, 20);
		view.setText(text);
		return view;
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footerView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public boolean isPullLoadEnable() {
		return pullLoadEnable;
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
		headerView.setText("下拉刷新  更新于: " + time);
	}

	public void stopRefresh() {
		refreshing = false;
		headerView.setText("下拉刷新  更新于: " + refreshTime);
	}

	public void stopLoadMore() {
		loadingMore = false;
		footerView.setText("加载更多");
	}

	/** Starts a refresh, as letting go of a pulled-down header does. */
	public void startRefresh() {
		if (refreshing || listener == null) {
			return;
		}
		refreshing = true;
		headerView.setText("正在刷新...");
		listener.onRefresh();
	}

	/** Asks for the next page, unless loading more is off or a page is on its way. */
	public void startLoadMore() {
		if (!pullLoadEnable || loadingMore || listener == null) {
			return;
		}
		loadingMore = true;
		footerView.setText("正在加载...");
		listener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			if (downY >= 0 && getFirstVisiblePosition() == 0 && ev.getRawY() - downY > PULL_TO_REFRESH_PX) {
				startRefresh();
			}
			downY = -1;
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
