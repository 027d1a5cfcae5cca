/*
 * Drives the main screen's Mine tab in two states: nothing saved, or a login written by
 * TestSupport.saveLogin before the activity is built, because the tab reads those prefs while it
 * is being set up. Clicks are checked through the shadow's next started intent. Each call to that
 * removes the intent it returns, so every assertion reads the intent from the click just before
 * it. The profile-loading test starts ServiceReplacement and pumps the main looper with
 * TestSupport.waitFor until the answers from background work reach the views.
 */
package com.t3.zypwt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.t3.zypwt.activity.BindPhoneActivity;
import com.t3.zypwt.activity.BrowsingHistoryActivity;
import com.t3.zypwt.activity.CartActivity;
import com.t3.zypwt.activity.MineAddressActivity;
import com.t3.zypwt.activity.MineAttentionActivity;
import com.t3.zypwt.activity.MyGiftCardsActivity;
import com.t3.zypwt.activity.MyOrderListActivity;
import com.t3.zypwt.activity.MyShoucangActivity;
import com.t3.zypwt.activity.UserComentActivity;
import com.t3.zypwt.activity.UserLoginFirstActivity;
import com.t3.zypwt.activity.UserQuestionActivity;
import com.t3.zypwt.activity.UserSettingInfoActivity;
import com.t3.zypwt.fragment.Mine_Fragment;
import com.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.ServiceReplacement;

/** The Mine tab in the main screen, logged out and with a saved login. */
@RunWith(AppTestRunner.class)
public class MineFragmentTest {

	@Test
	public void loginGatedRowOpensLoginWhenLoggedOut() {
		FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
		// With no login saved, this row leads to the login screen; the same row opens the address
		// screen once a login is saved, as the row loop below checks.
		main.findViewById(R.id.consignee_rl).performClick();
		assertEquals(UserLoginFirstActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void savedLoginShowsSavedProfile() {
		// The mobile number is saved as an empty string, which is why the phone line below shows
		// the not-bound text instead of a number.
		TestSupport.saveLogin(RuntimeEnvironment.getApplication(), "u-saved", "小明", "");
		FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.login_detail_ll).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.user_login_tv).getVisibility());
		assertEquals("小明", ((TextView) main.findViewById(R.id.user_nick_name)).getText().toString());
		assertEquals("您暂未绑定手机号码", ((TextView) main.findViewById(R.id.user_email)).getText().toString());
	}

	@Test
	public void loggedInTabLoadsProfileWalletAndCart() throws Exception {
		ServiceReplacement.start();
		TestSupport.saveLogin(RuntimeEnvironment.getApplication(), "u-demo", "旧昵称", "");
		// Two entries are saved in "carts" in the "cart" prefs file, and the cart badge below is
		// expected to read "2", one per entry.
		SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication(), "cart", 0)
				.putStringValue("carts", "[{\"itemId\":\"1\",\"sceneid\":\"2\"},{\"itemId\":\"3\",\"sceneid\":\"4\"}]");
		// isFirst is static, so a value set by an earlier test in the same process would carry
		// over; it is set to true before the build.
		Mine_Fragment.isFirst = true;
		FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
		final TextView nick = (TextView) main.findViewById(R.id.user_nick_name);
		final View walletDot = main.findViewById(R.id.mine_wallet_reddrop);
		// Waits for two things: the server's nickname has replaced the saved "旧昵称", and the wallet
		// dot is visible. The assertions after this read the views without waiting again.
		TestSupport.waitFor(() -> "演出迷".equals(nick.getText().toString()) && walletDot.getVisibility() == View.VISIBLE);
		assertEquals("13800138000", ((TextView) main.findViewById(R.id.user_email)).getText().toString());
		assertEquals("120", ((TextView) main.findViewById(R.id.mine_datacount_topred)).getText().toString());
		assertEquals("2", ((TextView) main.findViewById(R.id.mine_gouwc_red)).getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.mine_gouwc_red).getVisibility());
	}

	@Test
	public void gearOpensSettingsWithNicknameAndUuid() {
		TestSupport.saveLogin(RuntimeEnvironment.getApplication(), "u-saved", "小明", "");
		FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
		main.findViewById(R.id.user_setting_iv).performClick();
		// Read into a local once, because a second getNextStartedActivity call would return the
		// next intent, not this one.
		android.content.Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(UserSettingInfoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("小明", intent.getStringExtra("nickname"));
		assertEquals("u-saved", intent.getStringExtra("uuid"));
	}

	@Test
	public void eachRowOpensItsScreenWhenLoggedIn() {
		TestSupport.saveLogin(RuntimeEnvironment.getApplication(), "u-saved", "小明", "");
		FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
		// rows and screens are parallel arrays: clicking rows[i] must open screens[i], so a row
		// added to one array needs its screen at the same index in the other. user_email opens
		// phone binding because the saved mobile is empty.
		int[] rows = { R.id.all_order_rl, R.id.consignee_rl, R.id.browsings_rl, R.id.myattention_rl, R.id.shoucangLine,
				R.id.myconnment_rl, R.id.myaquestion_rl, R.id.gouwc, R.id.qianb, R.id.user_email };
		Class<?>[] screens = { MyOrderListActivity.class, MineAddressActivity.class, BrowsingHistoryActivity.class,
				MineAttentionActivity.class, MyShoucangActivity.class, UserComentActivity.class,
				UserQuestionActivity.class, CartActivity.class, MyGiftCardsActivity.class, BindPhoneActivity.class };
		for (int i = 0; i < rows.length; i++) {
			// The intent is read straight after each click, so each check sees only the activity
			// that this row started.
			main.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void plainScreenShowsItsNameAndItsBackArrowCloses() {
		// The cart screen is built on its own here, to check the shared title bar's text and its
		// back arrow.
		CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
		assertEquals("购物车", ((TextView) cart.findViewById(com.android.myapi.R.id.btn_titlebar_center)).getText());
		cart.findViewById(com.android.myapi.R.id.ll_left).performClick();
		// A click on the left title-bar area is expected to finish the activity.
		assertEquals(true, cart.isFinishing());
	}
}
