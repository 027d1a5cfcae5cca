/*
 * A tab-title item that inflates its own layout, reads its name, colors, icon and underline
 * resources from XML attributes, and shows the normal state at construction. Callers switch it
 * between normal and pressed looks with setPressedStatus, which swaps the text color, the icon
 * background and this view's own background.
 */
package com.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.myapi.R;
import com.utils.DeviceUtil;

public class FragmentTitleItem extends LinearLayout {

	private TextView titleName = null;

	private ImageView imageIcon = null;

	private LinearLayout titleView = null;

	private int defNameSize = 0;

	private int nameNormalColor = Color.BLACK;

	private int namePressedColor = Color.BLACK;

	private String nameValue = "";

	/**
	 * Fallback icons used when the icon attributes are absent.
	 */
	private int iconNormalRes = R.drawable.app_launcher;

	private int iconPressedRes = R.drawable.app_launcher;

	/**
	 * Overwritten in the constructor with 0 when the line attributes are missing, which leaves
	 * this view with no background.
	 */
	private int lineNormalRes = android.R.color.white;

	private int linePressedRes = android.R.color.white;

	private boolean isShowIcon = true;

	public FragmentTitleItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The child views are looked up before the attributes are read because initData applies
		// the values to them.
		View view = View.inflate(context,
				R.layout.custom_fragment_viewpager_title_item, null);
		addView(view);
		setGravity(Gravity.CENTER);
		titleView = (LinearLayout) view.findViewById(R.id.title_item);
		titleName = (TextView) view.findViewById(R.id.title_item_name);
		imageIcon = (ImageView) view.findViewById(R.id.title_item_icon);
		// The 16dp fallback is converted to pixels first so it matches the pixel size returned by
		// getDimensionPixelSize.
		defNameSize = DeviceUtil.dip2px(context, 16.0f);
		TypedArray types = context.obtainStyledAttributes(attrs,
				R.styleable.FragmentTitleItem);

		defNameSize = types.getDimensionPixelSize(
				R.styleable.FragmentTitleItem_nameSize, defNameSize);
		nameNormalColor = types.getColor(
				R.styleable.FragmentTitleItem_nameNormalColor, nameNormalColor);
		namePressedColor = types
				.getColor(R.styleable.FragmentTitleItem_namePressedColor,
						namePressedColor);
		// Null when the attribute is absent; setText then shows empty text.
		nameValue = types.getString(R.styleable.FragmentTitleItem_nameValue);
		iconNormalRes = types.getResourceId(
				R.styleable.FragmentTitleItem_iconNormalBg, iconNormalRes);
		iconPressedRes = types.getResourceId(
				R.styleable.FragmentTitleItem_iconPressedBg, iconPressedRes);
		lineNormalRes = types.getResourceId(
				R.styleable.FragmentTitleItem_lineNormalBg, 0);
		linePressedRes = types.getResourceId(
				R.styleable.FragmentTitleItem_linePressedBg, 0);
		isShowIcon = types.getBoolean(
				R.styleable.FragmentTitleItem_isShowIcon, isShowIcon);
		// Recycled only after every value has been copied into fields.
		types.recycle();

		initData();

	}

	private void initData() {

		titleName.setText(nameValue);
		titleName.setTextColor(nameNormalColor);
		// The size is taken as pixels, matching getDimensionPixelSize above.
		titleName.setTextSize(TypedValue.COMPLEX_UNIT_PX, defNameSize);
		imageIcon.setBackgroundResource(iconNormalRes);

		// GONE rather than INVISIBLE, so a hidden icon takes no space.
		if (isShowIcon) {
			imageIcon.setVisibility(View.VISIBLE);
		} else {
			imageIcon.setVisibility(View.GONE);
		}

	}
	
	public ImageView getImageView() {
		return imageIcon;
	}

	/**
	 * 设置点击状态
	 * @param isPressed
	 */
	public void setPressedStatus(boolean isPressed) {

		if (isPressed) {
			titleName.setTextColor(namePressedColor);
			imageIcon.setBackgroundResource(iconPressedRes);
			// The inner container's background is cleared in both states; the underline is drawn
			// by this view's own background instead.
			titleView.setBackgroundDrawable(null);
			setBackgroundResource(linePressedRes);
		} else {
			titleName.setTextColor(nameNormalColor);
			imageIcon.setBackgroundResource(iconNormalRes);
			titleView.setBackgroundDrawable(null);
			setBackgroundResource(lineNormalRes);
		}

	}

}
