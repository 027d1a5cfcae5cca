/*
 * Checks the settings screen, the nickname change and the password change against a
 * ServiceReplacement started in setUp. The server is kept in a field so tests can read the stored
 * record of user "u-demo" after a request. Every screen is built by withUuid with the same uuid
 * extra. Empty or mismatched input is rejected on the device before any request is sent, while
 * accepted input goes to the server; the tests then pump the looper until the answer's toast shows
 * or the screen finishes.
 */
package com.t3.zypwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.t3.zypwt.activity.UserSettingInfoActivity;
import com.t3.zypwt.activity.UserUpdateNicknameActivity;
import com.t3.zypwt.activity.UserUpdatePasswordActivity;
import com.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServiceReplacement;

/** Settings: the screen, the nickname change and the password change, against the service replacement. */
@RunWith(AppTestRunner.class)
public class SettingsTest {
	/**
	 * Lets the tests read back what the server stored for a user, to confirm that a request did or
	 * did not reach it.
	 */
	private ServiceReplacement server;

	@Before
	public void setUp() throws Exception {
		server = ServiceReplacement.start();
	}

	/**
	 * Every screen gets uuid "u-demo", the same user whose server record the tests inspect.
	 */
	private static Intent withUuid(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("uuid", "u-demo");
	}

	@Test
	public void loggedOutSettingsOpenAndOfferTheDefaultNickname() {
		UserSettingInfoActivity settings = Robolectric
				.buildActivity(UserSettingInfoActivity.class, withUuid(UserSettingInfoActivity.class)).setup().get();
		// With no nickname saved, the nickname row is clickable and opens the change screen.
		settings.findViewById(R.id.setting_nickname_rl).performClick();
		assertEquals(UserUpdateNicknameActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		settings.findViewById(R.id.update_password_rl).performClick();
		assertEquals(UserUpdatePasswordActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void customNicknameIsOnlyShown() {
		// A saved nickname must be in prefs before the build. The screen then shows it after the
		// "昵称: " prefix and gives the row no click listener.
		SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication(), "userProfile", 0)
				.putStringValue("nickname", "演出迷");
		UserSettingInfoActivity settings = Robolectric
				.buildActivity(UserSettingInfoActivity.class, withUuid(UserSettingInfoActivity.class)).setup().get();
		assertEquals("昵称: 演出迷",
				((TextView) settings.findViewById(R.id.user_nickname_setting_tv)).getText().toString());
		assertFalse(settings.findViewById(R.id.setting_nickname_rl).hasOnClickListeners());
	}

	@Test
	public void nicknameChangeChecksEmptyThenSaves() {
		final UserUpdateNicknameActivity activity = Robolectric
				.buildActivity(UserUpdateNicknameActivity.class, withUuid(UserUpdateNicknameActivity.class)).setup().get();
		EditText name = (EditText) activity.findViewById(R.id.username_et);
		// Submitting an empty field sets an error on the field itself; the error text is read from
		// the EditText, not from a toast.
		activity.findViewById(R.id.login_now_bt).performClick();
		assertEquals("新昵称不能为空", name.getError().toString());

		name.setText("新名字");
		activity.findViewById(R.id.login_now_bt).performClick();
		// Finishing is the sign that the server accepted the change; the toast and the stored
		// values are checked only after that.
		TestSupport.waitFor(() -> activity.isFinishing());
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("新名字", server.user("u-demo").get("nick_name"));
		// The new name must land in two places: the server record and the local "userProfile"
		// prefs.
		assertEquals("新名字", SharedPreferencesHelper.getInstance(activity, "userProfile", 0).getString("nickname", ""));
	}

	/**
	 * Builds a fresh password screen on each call, fills the old, new and repeated fields, and
	 * clicks submit once. It returns the activity so callers can check its errors or whether it
	 * finished.
	 */
	private UserUpdatePasswordActivity passwordChange(String old, String fresh, String again) {
		UserUpdatePasswordActivity activity = Robolectric
				.buildActivity(UserUpdatePasswordActivity.class, withUuid(UserUpdatePasswordActivity.class)).setup().get();
		((EditText) activity.findViewById(R.id.old_password_et)).setText(old);
		((EditText) activity.findViewById(R.id.new_password_et)).setText(fresh);
		((EditText) activity.findViewById(R.id.new_password2_et)).setText(again);
		activity.findViewById(R.id.login_now_bt).performClick();
		return activity;
	}

	@Test
	public void passwordChecksStopBeforeTheRequest() {
		// These checks run synchronously on click, so each toast is read at once, with no waiting.
		passwordChange("", "abc", "abc");
		assertEquals("原始密码不能为空", ShadowToast.getTextOfLatestToast());
		passwordChange("123456", "", "");
		assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
		UserUpdatePasswordActivity mismatch = passwordChange("123456", "abc", "abd");
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
		// A mismatch is reported twice, as a toast and as an error on the repeat field.
		assertEquals("两次密码不一致", ((EditText) mismatch.findViewById(R.id.new_password2_et)).getError().toString());
		// The stored password is still "123456", which proves that none of the three rejected
		// attempts reached the server.
		assertEquals("123456", server.user("u-demo").get("password"));
	}

	@Test
	public void wrongOldPasswordFailsAndRightOneChangesIt() {
		UserUpdatePasswordActivity wrong = passwordChange("bad", "abc", "abc");
		// A wrong old password passes the local checks, so the server's refusal arrives later as a
		// toast and the screen stays open.
		TestSupport.waitFor(() -> "修改密码失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(wrong.isFinishing());

		final UserUpdatePasswordActivity right = passwordChange("123456", "abc", "abc");
		TestSupport.waitFor(() -> right.isFinishing());
		assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
		assertEquals("abc", server.user("u-demo").get("password"));
		assertTrue(right.isFinishing());
	}
}
