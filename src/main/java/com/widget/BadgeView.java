package com.widget;

import android.content.Context;
import android.widget.TextView;

/**
 * A small count shown over another view.
 */
public class BadgeView extends TextView {

	public BadgeView(Context context) {
		super(context);
	}
}
