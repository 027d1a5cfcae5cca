/*
 * A TextView that works as a drop-down toggle: a tap opens a PopupWindow under it with a content
 * view the caller supplies, can dim the host activity, and switches the text color and right-hand
 * arrow between an open and a closed look. The popup is built on the first tap after each
 * setPopupView call and is reused after that. Its dismiss listener restores the dimming and the
 * closed look, however the popup is closed. updateDrawable picks the look from whether the popup
 * is showing, so it must run after the popup is shown or dismissed.
 */
package com.t3.zypwt.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.t3.zypwt.R;
import com.utils.DeviceUtil;
import com.utils.DialogUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomSelectedView extends TextView {
	public HashMap<String,LinkedHashMap<String,String>> data = new HashMap<>();
	protected PopupWindow popup = null;
	private int popupH = 0;
	private int downRes_down = R.drawable.icon_right_down;
	private int downRes_up = R.drawable.icon_right_up;
	private int color_down = Color.parseColor("#5d5d5d");
	private int color_up = Color.parseColor("#3eb0ee");
	private	Activity mActivity = null;
	public boolean isOpen = false;
	public CustomSelectedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// topButton must point at this before initView runs, because initView sets the arrow and
		// the click listener through it.
		mContext = context;
		topButton = this;
		initView(mContext);
	}

	/**
	 * The first argument is the open color and the second the closed color; the closed color is
	 * applied at once, even if the popup is showing.
	 */
	public void setTextColor(int color_up,int color_down) {
		this.color_down = color_down;
		this.color_up = color_up;
		setTextColor(color_down);
	}

	/**
	 * The open arrow comes first and the closed arrow second; updateDrawable applies the right one
	 * at once.
	 */
	public void setArrowsRes(int d_up,int d_down) {
		this.downRes_down = d_down;
		this.downRes_up = d_up;
		updateDrawable();
	}

	private View popupView;
	private Context mContext;
	private CustomSelectedView topButton;
	private BitmapDrawable draw;
	/**
	 * Sets the closed look; each tap calls initPopupWindow, which builds the popup on first use
	 * and then shows it again.
	 */
	private void initView(final Context c) {
		setPadding(10, 0, 15, 0);
		setTextColor(color_down);
		draw = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(),downRes_down));
		topButton.setCompoundDrawablesWithIntrinsicBounds(null, null, draw, null);
		topButton.setGravity(Gravity.CENTER);
		topButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				initPopupWindow(c);
			}

		});
	}

	/**
	 * A null or empty value keeps the current text; dismissing fires the dismiss listener, which
	 * resets the alpha and the look.
	 */
	public void dissPop(String value){
		if(!TextUtils.isEmpty(value)){
			setText(value);
		}
		if(popup != null)
			popup.dismiss();
	}

	public void setPopupView(View popupListView, Activity act){
		// a popup built for an earlier view is dropped, so the next open shows this one
		dismiss();
		popup = null;
		this.popupView = popupListView;
		this.mActivity = act;
	}
	/**
	 * A height of h <= 0 falls back to half the window height; isBlack decides whether opening
	 * dims the activity.
	 */
	public void setPopupView(View popupListView,int h,Activity act, boolean isBlack){
		dismiss();
		popup = null;
		this.popupView = popupListView;
		this.popupH = h;
		this.mActivity = act;
		this.isBlack = isBlack;
	}
	private boolean isBlack = true;
	@SuppressLint("NewApi")
	public void initPopupWindow(Context context) {
		try {
			if (popup == null) {
				popup = new PopupWindow(mContext);
				popup.setWidth(DeviceUtil.getWindowWidth(mContext));
				popup.setBackgroundDrawable(new BitmapDrawable());
				popup.setFocusable(true);
				popup.setOutsideTouchable(true);
				if(this.popupH>0){
					popup.setHeight(this.popupH);
				}else{
					int maxH = DeviceUtil.getWindowHeight(mContext)/2;
					popup.setHeight(maxH);
				}
				if(this.popupView != null)
					popup.setContentView(this.popupView);
				// Runs on every close path, whether an outside touch, dissPop or dismiss(), so the
				// alpha goes back to 1 even when isBlack was false.
				popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						isOpen = false;
						DialogUtils.setAlpha(mActivity, 1f);
						updateDrawable();
					}
					
				});
			}
			if(isBlack)
			DialogUtils.setAlpha(mActivity, 0.5f);
			popup.showAsDropDown(this.topButton,0,5);
			// Called after showAsDropDown so that isShowing() is already true and the open look is
			// chosen.
			updateDrawable();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A fresh bitmap is decoded on each call and kept in draw, so setEnabled(true) can put the
	 * current arrow back.
	 */
	public void updateDrawable(){
		if(popup!=null && popup.isShowing()){
			this.setTextColor(this.color_up);
			draw = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(),downRes_up));
			topButton.setCompoundDrawablesWithIntrinsicBounds(null, null, draw, null);
		}else{
			this.setTextColor(this.color_down);
			draw = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(),downRes_down));
			topButton.setCompoundDrawablesWithIntrinsicBounds(null, null, draw, null);
		}
	}
	protected void dismiss() {
		if(popup != null && popup.isShowing())
			popup.dismiss();
	}
	/**
	 * Disabling hides the arrow. Re-enabling reuses draw, whose bounds were already set by
	 * setCompoundDrawablesWithIntrinsicBounds, so the plain setCompoundDrawables is enough.
	 */
	@Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if(!enabled){
        	this.topButton.setCompoundDrawables(null, null,null, null);
        }else{
        	if(draw != null)
        		this.topButton.setCompoundDrawables(null, null,draw, null);
        }
    }
}
