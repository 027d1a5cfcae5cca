/*
 * Shows one image, whose address arrives as the "img_url" intent extra, in a zoomable PhotoView. A
 * tap on the photo or on the space around it closes the screen without a transition. Errors during
 * setup are only logged, leaving the screen open.
 */
package com.t3.zypwt.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.t3.zypwt.R;
import com.utils.ImageUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowBigImageActivity extends BaseActivity {
	private PhotoView big_pv;
	private String img_url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_big_img_display);
			img_url = getIntent().getExtras().getString("img_url");
			big_pv = (PhotoView) findViewById(R.id.big_pv);

			// The launcher icon is passed to the loader along with the address and the view.
			ImageUtils.loadImage(img_url,big_pv,R.drawable.ic_launcher);

			big_pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View view, float x, float y) {
					finishWithoutAnim();
				}
			});
			big_pv.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
				@Override
				public void onViewTap(View view, float x, float y) {
					finishWithoutAnim();

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 无动画关闭activity
	 */
	private void finishWithoutAnim() {
		this.finish();
		// Passing 0 for both animations after finish suppresses the exit transition.
		overridePendingTransition(0, 0);
	}

	@Override
	public boolean onBackKeyCall() {
		finish();
		return super.onBackKeyCall();
	}
}
