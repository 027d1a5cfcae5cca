package com.t3.zypwt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.t3.zypwt.activity.UserLoginFirstActivity;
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
		main.findViewById(R.id.consignee_rl).performClick();
		assertEquals(UserLoginFirstActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void savedLoginShowsSavedProfile() {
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
		SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication(), "cart", 0)
				.putStringValue("carts", "[{\"itemId\":\"1\",\"sceneid\":\"2\"},{\"itemId\":\"3\",\"sceneid\":\"4\"}]");
		Mine_Fragment.isFirst = true;
		FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
		final TextView nick = (TextView) main.findViewById(R.id.user_nick_name);
		final View walletDot = main.findViewById(R.id.mine_wallet_reddrop);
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
		android.content.Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(UserSettingInfoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("小明", intent.getStringExtra("nickname"));
		assertEquals("u-saved", intent.getStringExtra("uuid"));
	}
}
