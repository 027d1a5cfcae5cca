package com.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView the user drags about with a finger; it is kept within the screen size it is given.
 */
public class DragImageView extends ImageView {
	private Activity mActivity;
	private int screen_W;
	private int screen_H;
	private float lastX;
	private float lastY;

	public DragImageView(Context context) {
		super(context);
	}

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setmActivity(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public void setScreen_W(int screen_W) {
		this.screen_W = screen_W;
	}

	public void setScreen_H(int screen_H) {
		this.screen_H = screen_H;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getRawX();
			lastY = event.getRawY();
			return true;
		case MotionEvent.ACTION_MOVE:
			float x = clamp(getTranslationX() + event.getRawX() - lastX, screen_W);
			float y = clamp(getTranslationY() + event.getRawY() - lastY, screen_H);
			setTranslationX(x);
			setTranslationY(y);
			lastX = event.getRawX();
			lastY = event.getRawY();
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	/** Keeps a shift within plus or minus the screen size; no bound before the size is set. */
	private static float clamp(float value, int bound) {
		if (bound <= 0) {
			return value;
		}
		return Math.max(-bound, Math.min(bound, value));
	}
}
