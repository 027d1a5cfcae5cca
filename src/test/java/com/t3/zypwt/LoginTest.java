/*
 * Robolectric tests of UserLoginFirstActivity against a ServiceReplacement started before each
 * test. loginWith taps a third-party button and waits for the screen to finish, and the tests then
 * check the login state, the server's user record and the "userProfile" preferences. A second
 * WeChat login after clearing the uuid must find the bind and return the same account. A last test
 * checks that the register and login buttons start their screens and that cancel closes.
 */
package com.t3.zypwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.t3.zypwt.activity.BaseActivity;
import com.t3.zypwt.activity.UserLoginActivity;
import com.t3.zypwt.activity.UserLoginFirstActivity;
import com.t3.zypwt.activity.UserRegisterActivity;
import com.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ServiceReplacement;

/** UserLoginFirstActivity: its buttons, and QQ / WeChat sign-in against the service replacement. */
@RunWith(AppTestRunner.class)
public class LoginTest {
	private ServiceReplacement server;

	@Before
	public void setUp() throws Exception {
		server = ServiceReplacement.start();
	}

	/**
	 * Finishing marks the end of the whole background sign-in, so callers check results only after
	 * this returns.
	 */
	private UserLoginFirstActivity loginWith(int buttonId) {
		ActivityController<UserLoginFirstActivity> controller = Robolectric.buildActivity(UserLoginFirstActivity.class)
				.setup();
		final UserLoginFirstActivity activity = controller.get();
		activity.findViewById(buttonId).performClick();
		TestSupport.waitFor(() -> activity.isFinishing());
		return activity;
	}

	@Test
	public void firstQqLoginRegistersBindsAndLoadsProfile() {
		UserLoginFirstActivity activity = loginWith(R.id.login_third_qq);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Context context = RuntimeEnvironment.getApplication();
		String uuid = BaseActivity.getUUID(context);
		assertTrue(BaseActivity.isLogin(context));
		// A first QQ login creates a server account whose nickname is QQ用户.
		assertEquals("QQ用户", server.user(uuid).get("nick_name"));
		assertNotEquals("each account gets its own password", "123456", server.user(uuid).get("password"));
		SharedPreferencesHelper profile = SharedPreferencesHelper.getInstance(context, "userProfile", 0);
		assertEquals("QQ用户", profile.getString("nickname", ""));
		// The profile saved on the device belongs to the account just made.
		assertEquals(uuid, profile.getString("unique_userid", ""));
	}

	@Test
	public void laterLoginWithSameIdentityFindsTheBind() {
		loginWith(R.id.login_third_wechat);
		String first = BaseActivity.getUUID(RuntimeEnvironment.getApplication());
		// Clearing the uuid means the second login can get it back only from the server's bind.
		BaseActivity.setUUID(RuntimeEnvironment.getApplication(), "");

		UserLoginFirstActivity again = loginWith(R.id.login_third_wechat);
		assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
		// The same identity maps to the same account, not to a new one.
		assertEquals(first, BaseActivity.getUUID(RuntimeEnvironment.getApplication()));
		// Guards against both logins passing with an empty uuid.
		assertNotEquals("", first);
	}

	@Test
	public void buttonsOpenTheirScreensAndCancelCloses() {
		UserLoginFirstActivity activity = Robolectric.buildActivity(UserLoginFirstActivity.class).setup().get();
		// Each button starts its own screen; the started intent is read right after each click.
		activity.findViewById(R.id.user_login_first_register).performClick();
		assertEquals(UserRegisterActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.user_login_first_login).performClick();
		assertEquals(UserLoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.user_login_first_cancleicon).performClick();
		assertTrue(activity.isFinishing());
	}
}
