/*
 * Two-tab screen that pages between a stars fragment and a venues fragment with a ViewPager, under
 * a row of two tab labels and a sliding indicator image. Each label and the indicator are
 * imagewidth (half the screen) wide, so page i's indicator sits at x = i × imagewidth.
 * MyOnPageChangeListener moves the indicator with fill-after TranslateAnimations, tracking its x
 * in beginPosition and endPosition during drags and settling. Tapping a label sets the pager's
 * page in onMyClick, which then fires onPageSelected.
 */
package com.t3.zypwt.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.t3.zypwt.R;
import com.t3.zypwt.fragment.AttentionStarsFragment;
import com.t3.zypwt.fragment.AttentionVenueFragment;
import com.t3.zypwt.utils.DebugUtils;

import java.util.ArrayList;

public class MineAttentionActivity extends BaseActivity {
	private String [] items = {"我的明星","我的场馆"};
	private HorizontalScrollView mine_attention_hsv;
	private ViewPager mine_attention_vp;
	private LinearLayout mine_attention_ll;
	private ImageView mine_attention_iv;
	private ArrayList<Fragment> fragments;
	private int imagewidth;
	private int screenwidth;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_mine_attention);
			DisplayMetrics metric = new DisplayMetrics();  
					getWindowManager().getDefaultDisplay().getMetrics(metric);  
					screenwidth = metric.widthPixels;     // 屏幕宽度（像素）  
					// screenwidth/2 is integer division before 0.5f is added, so 1080 px and 1081
					// px both give 540.
					imagewidth = (int) (screenwidth/2 + 0.5f);    // 屏幕宽度的一半像素 
			mine_attention_hsv = (HorizontalScrollView) findViewById(R.id.mine_attention_hsv);
			mine_attention_ll = (LinearLayout) findViewById(R.id.mine_attention_ll);
			mine_attention_iv = (ImageView) findViewById(R.id.mine_attention_iv);
			mine_attention_vp = (ViewPager) findViewById(R.id.mine_attention_vp);
			// The indicator width must equal the label width used in initItems, or the offsets
			// will not line up with the labels.
			mine_attention_iv.getLayoutParams().width = imagewidth;
			initItems();
			initViewpager();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initViewpager() {
		fragments = new ArrayList<Fragment>();
		AttentionStarsFragment attentionstarsfragment = new AttentionStarsFragment();
		fragments.add(attentionstarsfragment);
		AttentionVenueFragment attentionvenuefragment = new AttentionVenueFragment();
		fragments.add(attentionvenuefragment);
		MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragments);
		mine_attention_vp.setAdapter(adapter);
		// The constructor already stored this same list, so this call removes any of its fragments
		// that are already added, assigns the list again and notifies the pager.
		adapter.setFragment(fragments);
		mine_attention_vp.setOnPageChangeListener(new MyOnPageChangeListener());
		mine_attention_vp.setCurrentItem(0);
	}

	private void initItems() {
		// The bound 2 must match the length of items and the number of fragments; each label is
		// imagewidth by 70 px.
		for (int i = 0; i < 2; i++) {
			RelativeLayout itemrl = new RelativeLayout(MineAttentionActivity.this);
			TextView itemtv = new TextView(MineAttentionActivity.this);
			itemtv.setText(items[i]);
			itemtv.setTextSize(16f);
			itemtv.setTextColor(Color.BLACK);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			itemrl.addView(itemtv, params);
			mine_attention_ll.addView(itemrl,imagewidth,70);
			// This index tag is read back in onMyClick to choose the page.
			itemrl.setOnClickListener(this);
			itemrl.setTag(i);
		}
	}

	class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		private FragmentManager fm;
		private ArrayList<Fragment> fragments;

		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
			this.fm = fm;
		}

		public MyFragmentPagerAdapter(FragmentManager fm,
				ArrayList<Fragment> fragments) {
			super(fm);
			this.fm = fm;
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int arg0) {
			return fragments.get(arg0);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		/**
		 * Removes the old fragments that are still attached in one transaction, executed at once,
		 * before the new list is set and the pager is notified.
		 */
		public void setFragment(ArrayList<Fragment> fragments) {
			if (this.fragments != null) {
				FragmentTransaction ft = fm.beginTransaction();
				for (Fragment f : this.fragments) {
					// support-v4 r7 throws on removing a fragment that was never added
					if (f.isAdded()) {
						ft.remove(f);
					}
				}
				ft.commit();
				fm.executePendingTransactions();
			}
			this.fragments = fragments;
			notifyDataSetChanged();
		}

	}

	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Pixel x offsets of the indicator: beginPosition is where the current animation starts,
		 * endPosition where the latest one left it.
		 */
		private int currentFragmentIndex;
		private int beginPosition;
		private int endPosition;
		private boolean isend;

		@Override
		public void onPageScrollStateChanged(int state) {
			DebugUtils.println("state==============" + state);
			if (state == ViewPager.SCROLL_STATE_DRAGGING) {
				isend = false;
			} else if (state == ViewPager.SCROLL_STATE_SETTLING) {
				isend = false;
				beginPosition = currentFragmentIndex * imagewidth;
				if (mine_attention_vp.getCurrentItem() == currentFragmentIndex) {
					mine_attention_iv.clearAnimation();
					TranslateAnimation animation = new TranslateAnimation(
							endPosition, currentFragmentIndex * imagewidth, 0, 0);
					animation.setFillAfter(true);
					animation.setDuration(1);
					mine_attention_iv.startAnimation(animation);
					mine_attention_hsv.invalidate();
					endPosition = currentFragmentIndex * imagewidth;
				}
			}

		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

			DebugUtils.println("position==============" + position);
			DebugUtils.println("positionOffset==============" + positionOffset);
			DebugUtils.println("positionOffsetPixels==============" + positionOffsetPixels);
			if (!isend) {
				// Dragging toward the next page: with imagewidth 540, page 0 and offset 0.25,
				// endPosition = 0 + 135 = 135.
				if (currentFragmentIndex == position) // 当前页
					endPosition = imagewidth * currentFragmentIndex
							+ (int) (imagewidth * positionOffset);

				// Dragging back: with current page 1, position 0 and offset 0.75, endPosition =
				// 540 − 135 = 405.
				if (currentFragmentIndex == position + 1) // 上一页(==index-1)
					endPosition = imagewidth * currentFragmentIndex
							- (int) (imagewidth * (1 - positionOffset));

				TranslateAnimation mAnimation = new TranslateAnimation(
						beginPosition, endPosition, 0, 0);
				mAnimation.setFillAfter(true);
				mAnimation.setDuration(0);

				mine_attention_iv.startAnimation(mAnimation);
				mine_attention_hsv.invalidate();

				// The next frame's animation starts where this one ended.
				beginPosition = endPosition;
			}
		}

		@Override
		public void onPageSelected(int arg0) {
			DebugUtils.println("arg0==============" + arg0);
			TranslateAnimation animation = new TranslateAnimation(endPosition,
					arg0 * imagewidth, 0, 0);
			// Selecting page 1 with imagewidth 540 animates from wherever the drag left the
			// indicator to 540 over 200 ms, and sets both offsets to 540.
			beginPosition = arg0 * imagewidth;

			currentFragmentIndex = arg0;
			if (animation != null) {
				animation.setFillAfter(true);
				animation.setDuration(200);

				mine_attention_iv.startAnimation(animation);
				endPosition = arg0 * imagewidth;

				// Scrolls the label row so the label left of the selected one is at the left edge;
				// page 1 scrolls to x 0.
				int mscreen = arg0 - 1;
				mine_attention_hsv.smoothScrollTo(mscreen * imagewidth, 0);
			}
		}
	}

	@Override
	public void onMyClick(View v) {
		// The tag is 0 or 1 from initItems; setCurrentItem then drives onPageSelected.
		int tag = (Integer) v.getTag();
		mine_attention_vp.setCurrentItem(tag);
	}
}
