/*
 * A title bar with left, center and right slots, each able to show text, an image, or both, filled
 * from XML attributes or by later setter calls. Setters mostly make a view visible when given a
 * value and leave it alone otherwise. Click listeners attach only to views already visible, so
 * they must be set after the texts and images. Left and right clicks go to the enclosing slot
 * containers, so the text and image on one side share one listener.
 */
package com.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.myapi.R;

public class TitleBar extends LinearLayout {
	private LinearLayout llLeft;
	private TextView tvLeft;
	private ImageView ivLeft;
	private LinearLayout llRight;
	private TextView tvRight;
	private ImageView ivRight;
	private ImageButton ibCenter;
	private Button btnCenter;
	private String leftText;// 左边文字
	private int leftImage;// 左边图片
	private String centerText;// 中间文字
	private int centerImage;// 中间图片
	private String rightText;// 右边文字
	private int rightImage;// 右边图片
	private static final String TAG = "CNavigationBar";
	/**
	 * 文字
	 */
	public static final int TEXT = 4;
	/**
	 * 图片
	 */
	public static final int IMAGE = 3;
	/**
	 * 居左显示
	 */
	public static final int LEFT = 0;
	/**
	 * 居中显示
	 */
	public static final int CENTER = 1;
	/**
	 * 居右显示
	 */
	public static final int RIGHT = 2;

	/**
	 * Click targets for the two-argument setOnItemclickListner; they overlap numerically with TEXT
	 * and IMAGE, which only the deprecated three-argument form uses.
	 */
	public static final int ClickType_LEFT_TEXT = 1;
	public static final int ClickType_LEFT_IMAGE = 2;
	public static final int ClickType_CENTER_TEXT = 3;
	public static final int ClickType_CENTER_IMAGE = 4;
	public static final int ClickType_RIGHT_TEXT = 5;
	public static final int ClickType_RIGHT_IMAGE = 6;

	
	/**
	 * This form only inflates and binds the views; the TitleBar attributes are applied only by the
	 * two-argument constructor.
	 */
	public TitleBar(Context context,AttributeSet attrs, int defStyle) {
		super(context, attrs);
		initView(context);
	}
	private void initView(Context mContext) {
		// Inflating with this as root attaches the layout's views directly as children, so
		// findViewById works on this bar.
		View.inflate(mContext, R.layout.custom_titlebar, this);
		tvLeft = (TextView) findViewById(R.id.tv_titlebar_left);
		btnCenter = (Button) findViewById(R.id.btn_titlebar_center);
		tvRight = (TextView) findViewById(R.id.tv_titlebar_right);
		ivLeft = (ImageView) findViewById(R.id.iv_titlebar_left);
		ibCenter = (ImageButton) findViewById(R.id.ib_titlebar_center);
		ivRight = (ImageView) findViewById(R.id.iv_titlebar_right);
		llLeft = (LinearLayout) findViewById(R.id.ll_left);
		llRight = (LinearLayout) findViewById(R.id.ll_right);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		// Any exception while reading attributes is printed, and the slots keep whatever was set
		// before it.
		try {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					R.styleable.TitleBar);
			leftText = typedArray.getString(R.styleable.TitleBar_leftText);
			// 0 means no image, which the image setters treat as nothing to show.
			leftImage = typedArray.getResourceId(R.styleable.TitleBar_leftImage, 0);
			centerText = typedArray.getString(R.styleable.TitleBar_centerText);
			centerImage = typedArray.getResourceId(R.styleable.TitleBar_centerImage, 0);
			rightText = typedArray.getString(R.styleable.TitleBar_rightText);
			rightImage = typedArray.getResourceId(R.styleable.TitleBar_rightImage, 0);
			typedArray.recycle();
			// Texts and images are applied after recycle because the values are already held in
			// fields.
			setLeftText(leftText);
			setRightText(rightText);
			setCenterText(centerText);
			setLeftImage(leftImage);
			setRightImage(rightImage);
			setCenterImage(centerImage);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Deprecated
	public void setOnItemclickListner(int type, int aligh,
			OnClickListener listner) {
		// Maps a content type and alignment to a click type; for example TEXT (4) with RIGHT (2)
		// becomes ClickType_RIGHT_TEXT (5). Other combinations and a null listener do nothing.
		if (listner != null) {
			if (type == TEXT) {
				switch (aligh) {

				case LEFT:
					// 左文字
					setOnItemclickListner(ClickType_LEFT_TEXT, listner);
					break;
				case CENTER:
					// 中文字
					setOnItemclickListner(ClickType_CENTER_TEXT, listner);
					break;
				case RIGHT:
					// 右文字
					setOnItemclickListner(ClickType_RIGHT_TEXT, listner);
					break;
				default:
					break;
				}
			} else if (type == IMAGE) {
				switch (aligh) {
				case LEFT:
					// 左图片
					setOnItemclickListner(ClickType_LEFT_IMAGE, listner);
					break;
				case CENTER:
					// 中图片
					setOnItemclickListner(ClickType_CENTER_IMAGE, listner);
					break;
				case RIGHT:
					// 右图片
					setOnItemclickListner(ClickType_RIGHT_IMAGE, listner);
					break;
				default:
					break;
				}
			}
		}
	}
	public void setOnItemclickListner(int clickType, OnClickListener listner){
		if (listner != null) {
			switch (clickType) {
			case ClickType_LEFT_TEXT:
				// 左文字
				if (tvLeft.getVisibility() == View.VISIBLE) {
					// The listener goes on the left container, so a later left image listener
					// replaces this one.
					llLeft.setOnClickListener(listner);
				}
				break;
			case ClickType_CENTER_TEXT:
				// 中文字
				if (btnCenter.getVisibility() == View.VISIBLE) {
					btnCenter.setOnClickListener(listner);
				}
				break;
			case ClickType_RIGHT_TEXT:
				// 右文字
				if (tvRight.getVisibility() == View.VISIBLE) {
					llRight.setOnClickListener(listner);
				}
				break;
			case ClickType_LEFT_IMAGE:
				// 左图片
				if (ivLeft.getVisibility() == View.VISIBLE) {
					llLeft.setOnClickListener(listner);
				}
				break;
			case ClickType_CENTER_IMAGE:
				// 中图片
				if (ibCenter.getVisibility() == View.VISIBLE) {
					ibCenter.setOnClickListener(listner);
				}
				break;
			case ClickType_RIGHT_IMAGE:
				// 右图片
				if (ivRight.getVisibility() == View.VISIBLE) {
					llRight.setOnClickListener(listner);
				}
				break;
			default:
				break;
			}
		}
	}
	private void setLeftImage(int leftImage) {
		// Zero leaves the left image in whatever state the layout gave it.
		if (leftImage != 0) {
			Log.i(TAG, "leftImage--->" + leftImage);
			ivLeft.setVisibility(View.VISIBLE);
			ivLeft.setImageResource(leftImage);
		}
	}

	public void setRightImage(int rightImage) {
		// Unlike the other setters, zero here hides the view.
		if (rightImage == 0) {
			ivRight.setVisibility(View.GONE);
		} else {
			Log.i(TAG, rightImage + "");
			ivRight.setVisibility(View.VISIBLE);
			ivRight.setImageResource(rightImage);
		}
	}

	private void setCenterImage(int centerImage) {
		if (centerImage != 0) {
			ibCenter.setVisibility(View.VISIBLE);
			// The center image is set as the button's background, not as its image content.
			ibCenter.setBackgroundResource(centerImage);
		}
	}

	public void setLeftText(String leftText) {
		// Null leaves the left text and its visibility unchanged.
		if (leftText != null) {
			tvLeft.setVisibility(View.VISIBLE);
			Log.i(TAG, "leftText--->" + leftText);
			tvLeft.setText(leftText);
		}
	}

	public void setRightText(String rightText) {
		if (rightText != null) {
			tvRight.setVisibility(View.VISIBLE);
			// The right container is made visible as well, since right-side clicks are delivered
			// to it.
			llRight.setVisibility(View.VISIBLE);
			Log.i(TAG, "rightText--->" + rightText);
			tvRight.setText(rightText);
		}
	}

	public void setCenterText(String centerText) {
		if (centerText != null) {
			btnCenter.setVisibility(View.VISIBLE);
			Log.i(TAG, "centerText--->" + centerText);
			btnCenter.setText(centerText);
		}
	}
	
	/**
	 * 设置右边控件的布尔状态
	 * @param isable
	 */
	public void setRightStatus(boolean isable) {
		// Disabling the container as well stops clicks registered on it from firing.
		tvRight.setEnabled(isable);
		ivRight.setEnabled(isable);
		llRight.setEnabled(isable);
	}
	
	/**
	 * 获取右边的文本信息
	 * @return
	 */
	public String getRightText() {
		// Returns the text read from the attributes; setRightText updates only the view, because
		// its parameter shadows this field.
		return rightText;
	}
	
	/**
	 * Exposes the right container, where right-side click listeners are registered.
	 */
	public LinearLayout getLlRight() {
		return llRight;
	}
}
