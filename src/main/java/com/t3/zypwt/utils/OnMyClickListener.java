package com.t3.zypwt.utils;

import android.view.View;

/**
 * A click listener whose work goes in onMyClick; an exception there is printed, not thrown.
 */
public abstract class OnMyClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		try {
			onMyClick(v);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public abstract void onMyClick(View v);
}
