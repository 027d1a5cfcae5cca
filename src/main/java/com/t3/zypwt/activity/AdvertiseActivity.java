/*
 * Shows a splash ad for up to five seconds and then opens the main screen. The ad settings come
 * from SharedPreferences. If the ad is off, or its image path or online id is empty, the screen
 * jumps straight to the main screen. Tapping the image opens ProjectDetailActivity and sets
 * isTurned, which makes the delayed gotoMain do nothing. onDestroy drops the pending timer.
 */
package com.t3.zypwt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.t3.zypwt.FragmentMainActivity;
import com.t3.zypwt.R;
import com.t3.zypwt.utils.OnMyClickListener;
import com.umeng.analytics.MobclickAgent;
import com.utils.ImageUtils;
import com.utils.MethodUtils;
import com.utils.SharedPreferencesHelper;

import java.util.HashMap;

/**
 * 启动---闪屏广告页面（有一定的显示时间，需要做控制）
 */
public class AdvertiseActivity extends BaseActivity {
	/**
	 * Holds the image path and online id from preferences, read back through
	 * MethodUtils.getValueFormMap.
	 */
	private HashMap<String, Object> curRow = new HashMap<String, Object>();
	private ImageView imgView;
	// 是否已跳转到项目详情页面
	boolean isTurned=false;
	// 读秒, cleared when the screen goes
	private Handler handler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 读取本地保存的闪屏广告配置
		SharedPreferencesHelper sharp = SharedPreferencesHelper.getInstance(this);
		String imgPath = (String) sharp.get("advImgPath", "");
		// Only the exact string "true" turns the ad on; a missing key gives "" and skips it.
		boolean isOpen="true".equals(sharp.get("advIsOpen", ""));
		String onlineId = (String) sharp.get("advOnlineId", "");
		// This exit comes before setContentView, so no layout is inflated when the ad is skipped.
		if(!isOpen||TextUtils.isEmpty(imgPath)||TextUtils.isEmpty(onlineId)){
			gotoMain();
			finish();
			return;
		}
		curRow.put("imgPath", imgPath);
		curRow.put("onlineId", onlineId);
		// Has to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_advertise);
		imgView = (ImageView) findViewById(R.id.imgViewId);
		ImageUtils.loadImage(MethodUtils.getValueFormMap(curRow, "imgPath", ""),
				imgView, R.drawable.ic_launcher);
		imgView.setOnClickListener(new OnMyClickListener() {
			@Override
			public void onMyClick(View v) {
				String onlineId=MethodUtils.getValueFormMap(curRow, "onlineId","");
				if(!TextUtils.isEmpty(onlineId)){
					Intent intent = new Intent();
				    intent.putExtra("onlineId",onlineId);
					intent.setClass(AdvertiseActivity.this,ProjectDetailActivity.class);
					// Set before leaving, so a timer that fires later finds isTurned true and
					// opens nothing.
					isTurned=true;
					startActivity(intent);
					overridePendingTransition(R.anim.adv_in_anim, R.anim.adv_out_anim);
					AdvertiseActivity.this.finish();
				}
		    }});

		// 设置读秒-----------------------------------
		handler = new Handler();
		// After 5000 ms (5 s) the main screen opens unless the ad was already tapped or left.
		handler.postDelayed(new Runnable() {
			public void run() {
				gotoMain();
			}
		}, 5000);
	}

	/**
	 * Called by the timer and by the early exit, and does nothing once the ad has been tapped.
	 */
	private void gotoMain() {
		if (!isTurned) {
			Intent intent = new Intent(this, FragmentMainActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.adv_in_anim, R.anim.adv_out_anim);
			AdvertiseActivity.this.finish();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the ad early, by back or a tap, opens nothing later.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
