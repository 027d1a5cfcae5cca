/*
 * Builds each custom view in a Robolectric FragmentActivity, mostly from attribute sets made with
 * Robolectric.buildAttributeSet. It then checks text, visibility, colours and backgrounds by
 * finding child views through the com.android.myapi ids. Clicks go through performClick and are
 * recorded in lists, so one list assertion checks both which listeners fired and in what order.
 * CustomSelectedView and the pager util's view are set as the activity's content view before they
 * are driven.
 */
package com.t3.zypwt.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelleFen.CustomStringViewPagerUtil;
import com.t3.zypwt.AppTestRunner;
import com.t3.zypwt.R;
import com.t3.zypwt.TestSupport;
import com.widget.FragmentTitleItem;
import com.widget.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The library's views: TitleBar, FragmentTitleItem, CustomSelectedView, CustomStringViewPagerUtil. */
@RunWith(AppTestRunner.class)
public class WidgetsTest {
	/**
	 * Each test gets a fresh activity, which setup() has taken through create, start and resume.
	 */
	private FragmentActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
	}

	@Test
	public void titleBarTakesItsAttributesAndWiresClicksOnlyToShownSlots() {
		// Only leftText, centerText and rightImage are given. The left image slot therefore stays
		// GONE, while the left text and the right image show.
		TitleBar bar = new TitleBar(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.leftText, "返回")
				.addAttribute(R.attr.centerText, "标题").addAttribute(R.attr.rightImage, "@drawable/edit_icon").build());
		TextView left = (TextView) bar.findViewById(com.android.myapi.R.id.tv_titlebar_left);
		assertEquals("返回", left.getText().toString());
		assertEquals(View.VISIBLE, left.getVisibility());
		assertEquals(View.VISIBLE, bar.findViewById(com.android.myapi.R.id.iv_titlebar_right).getVisibility());
		assertEquals(View.GONE, bar.findViewById(com.android.myapi.R.id.iv_titlebar_left).getVisibility());

		// Three listeners are set but only two fire. The left image is GONE, so clicking ll_left
		// adds nothing, and the list ends as right then center, in click order.
		final List<String> clicks = new ArrayList<String>();
		bar.setOnItemclickListner(TitleBar.ClickType_LEFT_IMAGE, v -> clicks.add("left image"));
		bar.setOnItemclickListner(TitleBar.ClickType_RIGHT_IMAGE, v -> clicks.add("right"));
		bar.setOnItemclickListner(TitleBar.TEXT, TitleBar.CENTER, v -> clicks.add("center"));
		bar.findViewById(com.android.myapi.R.id.ll_left).performClick();
		bar.getLlRight().performClick();
		bar.findViewById(com.android.myapi.R.id.btn_titlebar_center).performClick();
		assertEquals(Arrays.asList("right", "center"), clicks);

		// setRightStatus(false) disables the whole right container. setRightImage(0), with no
		// resource, hides the right image again.
		bar.setRightStatus(false);
		assertFalse(bar.getLlRight().isEnabled());
		bar.setRightImage(0);
		assertEquals(View.GONE, bar.findViewById(com.android.myapi.R.id.iv_titlebar_right).getVisibility());

		// This bar has only centerImage. The centre image button gets the listener, and the left
		// image has no background at all.
		TitleBar imageBar = new TitleBar(activity,
				Robolectric.buildAttributeSet().addAttribute(R.attr.centerImage, "@drawable/edit_icon").build());
		imageBar.setOnItemclickListner(TitleBar.ClickType_CENTER_IMAGE, v -> clicks.add("center image"));
		imageBar.findViewById(com.android.myapi.R.id.ib_titlebar_center).performClick();
		assertEquals("center image", clicks.get(clicks.size() - 1));
		assertNull(imageBar.findViewById(com.android.myapi.R.id.iv_titlebar_left).getBackground());
	}

	@Test
	public void fragmentTitleItemSwapsColoursAndLineWhenPressed() {
		// Colours are given as hex text. #ff0000 parses to 0xFFFF0000, equal to Color.RED, and
		// #000000 to 0xFF000000, Color.BLACK. isShowIcon false hides the image view from the
		// start.
		FragmentTitleItem item = new FragmentTitleItem(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.nameValue, "热门").addAttribute(R.attr.nameNormalColor, "#000000")
				.addAttribute(R.attr.namePressedColor, "#ff0000").addAttribute(R.attr.isShowIcon, "false")
				.addAttribute(R.attr.linePressedBg, "@drawable/red_dot").build());
		TextView name = (TextView) item.findViewById(com.android.myapi.R.id.title_item_name);
		assertEquals("热门", name.getText().toString());
		assertEquals(View.GONE, item.getImageView().getVisibility());
		// Pressing swaps in the pressed colour and sets the linePressedBg drawable as the item's
		// background. Unpressing restores black and sets the background back to null.
		item.setPressedStatus(true);
		assertEquals(Color.RED, name.getCurrentTextColor());
		assertTrue(item.getBackground() != null);
		item.setPressedStatus(false);
		assertEquals(Color.BLACK, name.getCurrentTextColor());
		assertNull(item.getBackground());
	}

	@Test
	public void selectedViewOpensItsPopupDimmedAndClosesWithTheChoice() {
		// The view is built with null attributes, and its popup content is a bare TextView.
		CustomSelectedView selected = new CustomSelectedView(activity, null);
		activity.setContentView(selected);
		selected.setPopupView(new TextView(activity), activity);
		// Opening the popup turns the text #3eb0ee and sets the window's alpha to 0.5, which dims
		// the screen behind it.
		selected.performClick();
		assertTrue(selected.popup.isShowing());
		assertEquals(Color.parseColor("#3eb0ee"), selected.getCurrentTextColor());
		assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0.001f);

		// dissPop shows the chosen text, closes the popup and undoes both changes: alpha goes back
		// to 1 and the text to #5d5d5d.
		selected.dissPop("北京");
		assertEquals("北京", selected.getText().toString());
		assertFalse(selected.popup.isShowing());
		assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001f);
		assertEquals(Color.parseColor("#5d5d5d"), selected.getCurrentTextColor());
	}

	@Test
	public void viewPagerUtilBuildsTitlesAndFollowsThePages() {
		final List<Integer> changes = new ArrayList<Integer>();
		// The two fragments match the two titles. The titles become buttons whose ids are their
		// positions, which is why findViewById(1) finds the second one.
		ArrayList<Fragment> pages = new ArrayList<Fragment>(Arrays.asList(new Fragment(), new Fragment()));
		CustomStringViewPagerUtil util = new CustomStringViewPagerUtil();
		View view = util.getFragmentView(new ArrayList<String>(Arrays.asList("演出", "场馆")), pages, activity,
				index -> changes.add(index));
		activity.setContentView(view);
		TestSupport.waitFor(() -> true);
		LinearLayout titles = (LinearLayout) view.findViewById(com.android.myapi.R.id.custom_titles);
		Button second = (Button) titles.findViewById(1);
		assertEquals("场馆", second.getText().toString());
		// Before any click, the first title carries the selected colour #181ff0.
		assertEquals(Color.parseColor("#181ff0"), ((Button) titles.findViewById(0)).getCurrentTextColor());

		// A title click moves the pager to that page and moves the selected colour to that button.
		// The listener saw page 0 first and page 1 last.
		second.performClick();
		TestSupport.waitFor(() -> true);
		assertEquals(1, ((ViewPager) view.findViewById(com.android.myapi.R.id.custom_viewpage)).getCurrentItem());
		assertEquals(Color.parseColor("#181ff0"), second.getCurrentTextColor());
		assertEquals(Integer.valueOf(0), changes.get(0));
		assertEquals(Integer.valueOf(1), changes.get(changes.size() - 1));

		// An empty title list gives null rather than a view, and a null listener is accepted.
		assertNull(new CustomStringViewPagerUtil().getFragmentView(new ArrayList<String>(), pages, activity, null));
	}
}
