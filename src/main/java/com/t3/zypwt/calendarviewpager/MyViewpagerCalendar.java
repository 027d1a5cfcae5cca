/*
 * Wraps the calendarviewpager_main layout in a LinearLayout subclass. Both constructors call
 * initView, which inflates that layout without a parent and adds it as the only child, filling the
 * width and wrapping its height. The FragmentManager passed to the second constructor is kept in a
 * field; the one-argument constructor leaves it null.
 */
package com.t3.zypwt.calendarviewpager;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.t3.zypwt.R;

public class MyViewpagerCalendar extends LinearLayout {
	private FragmentManager fragmentManager;

	public MyViewpagerCalendar(Context context) {
		super(context);
		initView(context, fragmentManager);
	}

	public MyViewpagerCalendar(Context context,
			FragmentManager fragmentManager) {
		super(context);
		this.fragmentManager = fragmentManager;
		initView(context, fragmentManager);
	}

	private void initView(Context context,
			FragmentManager fragmentManager) {
		final float scale = context.getResources().getDisplayMetrics().density;
		int h = (int) (280 * scale);

		LayoutParams lp = new LayoutParams(
		    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(
		                R.layout.calendarviewpager_main, null);
		this.addView(ll, lp);

	}
}
