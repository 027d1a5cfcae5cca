/*
 * Installs the image loader's pause-on-scroll listener on a pull-to-refresh list view when it is
 * built. Both pause flags are false, so images keep loading while the list scrolls or flings.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class MyPullToRefreshListView extends PullToRefreshListView {
	public MyPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void initView() {
		if (ImageLoader.getInstance() != null) {
			PauseOnScrollListener listener = new PauseOnScrollListener(
					ImageLoader.getInstance(), false, false);
			this.setOnScrollListener(listener);
		}
	}

}
