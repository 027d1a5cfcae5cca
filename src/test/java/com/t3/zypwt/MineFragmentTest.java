package com.t3.zypwt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.t3.zypwt.activity.UserLoginFirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
}
