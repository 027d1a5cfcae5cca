/*
 * Builds a venue screen with three tabs over a pager of hot, nearby and followed venue pages, plus
 * a search box whose keyword goes to the hot page. onCreate sizes the sliding indicator to a third
 * of the screen, then wires the search box, builds the tab row and sets up the pager. The tab
 * width item_width, set while the row is built, is what the page listener later uses to place the
 * indicator. The search button and each tab have this activity as click listener and are handled
 * in onMyClick. The page listener moves the indicator with translate animations, sharing
 * beginPosition, endPosition, currentFragmentIndex and isEnd across its three callbacks.
 */
package com.t3.zypwt.activity.venue;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.t3.zypwt.R;
import com.t3.zypwt.activity.BaseActivity;
import com.t3.zypwt.fragment.AttentionVenueFragment;
import com.t3.zypwt.fragment.HotVenueFragment;
import com.t3.zypwt.fragment.NearbyVenueFragment;

import java.util.ArrayList;

/**
 * 剧场列表
 */
public class VenueListActivity extends BaseActivity {

	private HorizontalScrollView venuelist_hsv;
	private int screenwidth;
	private LinearLayout venuelist_ll;
	private int item_width;
	private ImageView venuelist_iv;
	private ViewPager venuelist_vp;
	private HotVenueFragment hot;
	private ArrayList<Fragment> fragments;
	private EditText venue_search_et;
	private TextView venue_cancel_tv;
	private InputMethodManager imm;
	private String keyword;
	/**
	 * X offsets in pixels where the indicator's next translate animation starts and ends; the page
	 * callbacks keep them in step with the tab being shown.
	 */
	private int beginPosition;
	private int endPosition;
	private int currentFragmentIndex;
	/**
	 * True from the moment the pager starts settling until the next drag begins; while true,
	 * onPageScrolled leaves the indicator alone.
	 */
	private boolean isEnd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup is printed, and the screen keeps whatever had been set up
		// before it.
		try {
			super.onCreate(savedInstanceState);
			// 去掉标题栏，必须在setContentView之前
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_venue_list);
			// 隐藏软键盘
			imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			DisplayMetrics outMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
			screenwidth = outMetrics.widthPixels;
			venuelist_hsv = (HorizontalScrollView) findViewById(R.id.venuelist_hsv);
			venuelist_ll = (LinearLayout) findViewById(R.id.venuelist_ll);
			venuelist_iv = (ImageView) findViewById(R.id.venuelist_iv);
			// Rounds a third of the screen width, e.g. 1082 pixels gives 360.67 + 0.5, cut to 361.
			int imagewith = (int) (screenwidth / 3.0 + 0.5);
			venuelist_iv.getLayoutParams().width = imagewith;
			venuelist_vp = (ViewPager) findViewById(R.id.venuelist_vp);

			venue_search_et = (EditText) findViewById(R.id.venue_search_et);
			venue_cancel_tv = (TextView) findViewById(R.id.venue_cancel_tv);
			venue_cancel_tv.setOnClickListener(this);
			initSearchStars();
			inititemtags();
			initViewPager();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/** 搜索内容发生改变 */
	private void initSearchStars() {
		venue_search_et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each edit calls beforeTextChanged and then onTextChanged, so after any edit the
				// button reads "搜索", which onMyClick checks before searching.
				venue_cancel_tv.setText("搜索");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				venue_cancel_tv.setText("取消");

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		venue_search_et
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							// 搜索标签列表
							searchVenue();
							// 隐藏软键盘，假设您的软键盘已经开启
							imm.hideSoftInputFromWindow(venue_search_et
									.getWindowToken(), 0);
						}

						// Returning false lets the editor's default handling of the action run as
						// well.
						return false;
					}
				});
	}

	/** 搜索标签群 */
	private void searchVenue() {

		keyword = venue_search_et.getText().toString().trim();
		if (TextUtils.isEmpty(keyword)) {

			Toast.makeText(this, "搜索内容不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}
		// The keyword always goes to the hot page, whatever page is on screen.
		hot.searchVenue(keyword);

	}

	private String[] items = { "热门场馆", "离我最近", "我的关注" };
	private ArrayList<TextView> titleViews = new ArrayList<TextView>();

	/**
	 * Adds one centred label per entry in items to the tab row, colouring only the first in the
	 * selected blue, and keeps the labels in titleViews for onPageSelected to recolour.
	 */
	private void inititemtags() {
		titleViews.clear();
		for (int i = 0; i < items.length; i++) {
			RelativeLayout rl = new RelativeLayout(this);
			TextView name_tv = new TextView(this);

			name_tv.setText(items[i]);
			name_tv.setTextSize(16);
			if (i == 0) {
				name_tv.setTextColor(Color.parseColor("#6ebbfa"));
			} else {
				name_tv.setTextColor(Color.parseColor("#000000"));
			}
			RelativeLayout.LayoutParams tvlp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvlp.addRule(RelativeLayout.CENTER_IN_PARENT);

			rl.addView(name_tv, tvlp);

			// The division is on ints, so the 0.5 does not round: 1082 pixels / 3 gives 360, then
			// 360.5 cut to 360.
			item_width = (int) ((screenwidth / (items.length) + 0.5f));

			// Each tab cell is item_width wide and 70 pixels high.
			venuelist_ll.addView(rl, item_width, 70);

			rl.setOnClickListener(this);
			// The index tag is what onMyClick reads to pick the pager page for a tab.
			rl.setTag(i);

			titleViews.add(name_tv);

		}
	}

	private void initViewPager() {
		fragments = new ArrayList<Fragment>();
		// A recreated screen gets its hot page back from the fragment manager under the pager's tag;
		// the search goes to that page.
		hot = (HotVenueFragment) getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + R.id.venuelist_vp + ":0");
		if (hot == null) {
			hot = new HotVenueFragment();
		}
		fragments.add(hot);
		NearbyVenueFragment nearby = new NearbyVenueFragment();
		fragments.add(nearby);
		AttentionVenueFragment attentionVenueFragment = new AttentionVenueFragment();
		fragments.add(attentionVenueFragment);
		MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragments);
		venuelist_vp.setAdapter(fragmentPagerAdapter);
		// The constructor already stored this same list. Of it only a restored hot page is added
		// yet; that one is removed and added back, and every page is rebuilt from the list.
		fragmentPagerAdapter.setFragments(fragments);
		venuelist_vp.setOnPageChangeListener(new MyOnPageChangeListener());
		venuelist_vp.setCurrentItem(0);

	}

	@Override
	public void onMyClick(View v) {
		// The search button searches only while it reads "搜索"; in either case the keyboard is
		// hidden. Any other click comes from a tab and carries its index as tag.
		if (v.getId() == R.id.venue_cancel_tv) {
			if (venue_cancel_tv.getText().equals("搜索")) {

				searchVenue();
			}
			// 隐藏软键盘，假设您的软键盘已经开启

			imm.hideSoftInputFromWindow(venue_search_et.getWindowToken(), 0);

		} else {
			venuelist_vp.setCurrentItem((Integer) v.getTag());
		}

	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {

			// Slides the indicator from where it last stopped to the chosen tab, e.g. with
			// item_width 360, page 2 ends at 720.
			Animation animation = new TranslateAnimation(endPosition,
					item_width * position, 0, 0);
			beginPosition = item_width * position;

			currentFragmentIndex = position;
			if (animation != null) {
				animation.setFillAfter(true);// 图片停在动画结束位置
				animation.setDuration(200);
				venuelist_iv.startAnimation(animation);
				endPosition = item_width * position;
				// Scrolls the tab row so the tab before the selected one sits at the left edge,
				// e.g. page 2 scrolls to 360.
				venuelist_hsv.smoothScrollTo(
						(currentFragmentIndex - 1) * item_width, 0);
			}
			for (int i = 0; i < titleViews.size(); i++) {
				if (position == i) {

					titleViews.get(i).setTextColor(Color.parseColor("#6ebbfa"));
				} else {

					titleViews.get(i).setTextColor(Color.parseColor("#000000"));
				}
			}

		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			// Drag tracking runs only until the pager starts settling; onPageSelected
			// and the settle handler then place the indicator.
			if (!isEnd) {
				// Dragging forward from page 0 with offset 0.25 and width 360 gives 0 + 90 = 90.
				// Dragging back from page 1 reports position 0, so with offset 0.75 it gives 360 -
				// 90 = 270.
				if (currentFragmentIndex == position) {
					endPosition = item_width * currentFragmentIndex
							+ (int) (item_width * positionOffset);
				}
				if (currentFragmentIndex == position + 1) {
					endPosition = item_width * currentFragmentIndex
							- (int) (item_width * (1 - positionOffset));
				}
				// A zero-length animation moves the indicator at once, and the next frame starts
				// from the new endPosition.
				Animation mAnimation = new TranslateAnimation(
						beginPosition, endPosition, 0, 0);
				mAnimation.setFillAfter(true);// 图片停在动画结束位置
				mAnimation.setDuration(0);
				venuelist_iv.startAnimation(mAnimation);
				venuelist_hsv.invalidate();
				beginPosition = endPosition;

			}

		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// States other than dragging and settling leave the flags unchanged.
			if (state == ViewPager.SCROLL_STATE_DRAGGING) {
				isEnd = false;
			} else if (state == ViewPager.SCROLL_STATE_SETTLING) {
				isEnd = true;
				beginPosition = currentFragmentIndex * item_width;
				// When the pager's current item matches the selected index, the indicator is
				// snapped onto that tab in one millisecond, so it does not stay at a drag offset.
				if (venuelist_vp.getCurrentItem() == currentFragmentIndex) {
					venuelist_iv.clearAnimation();
					Animation animation = new TranslateAnimation(
							endPosition, currentFragmentIndex * item_width, 0, 0);
					animation.setFillAfter(true);// True:图片停在动画结束位置
					animation.setDuration(1);
					venuelist_iv.startAnimation(animation);

					venuelist_hsv.invalidate();

					endPosition = currentFragmentIndex * item_width;

				}

			}

		}

	}

	/** ViewPager的适配器 */
	private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

		private ArrayList<Fragment> fragments;
		private FragmentManager fm;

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
		public int getCount() {
			// Page count and pages come straight from the list set by the constructor or
			// setFragments.
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		/** 得到每个Item,如果fragment发生改变则返回 POSITION_NONE */
		@Override
		public int getItemPosition(Object object) {

			// Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and
			// recreate all pages from the current list.
			return POSITION_NONE;

		}

		public void setFragments(ArrayList<Fragment> fragments) {
			if (this.fragments != null) {
				FragmentTransaction ft = fm.beginTransaction();
				for (Fragment f : this.fragments) {
					// support-v4 r7 throws on removing a fragment that was never added
					if (f.isAdded()) {
						ft.remove(f);
					}
				}
				ft.commit();
				// Runs the removals now, so they are done before notifyDataSetChanged rebuilds the
				// pages.
				fm.executePendingTransactions();
			}
			this.fragments = fragments;
			notifyDataSetChanged();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return super.instantiateItem(container, position);
		}

	}

}
