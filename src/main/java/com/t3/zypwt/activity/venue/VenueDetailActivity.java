/*
 * Shows one venue from the extras of the Intent that started it, putting its name, address and
 * number of shows into three text views of activity_venue_detail.
 */
package com.t3.zypwt.activity.venue;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.t3.zypwt.R;
import com.t3.zypwt.activity.BaseActivity;

/**
 * 场馆详情: the venue's name, address and number of shows, as the list hands them on.
 */
public class VenueDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_venue_detail);
		// Every extra is read as a string; a missing key gives null, and the show line then reads
		// "演出场次: null".
		Intent intent = getIntent();
		((TextView) findViewById(R.id.venue_detail_name)).setText(intent.getStringExtra("venueName"));
		((TextView) findViewById(R.id.venue_detail_address)).setText(intent.getStringExtra("venueAddress"));
		((TextView) findViewById(R.id.venue_detail_scene)).setText("演出场次: " + intent.getStringExtra("totalScene"));
	}
}
