package com.t3.zypwt;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.t3.zypwt.activity.BaseActivity;
import com.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What several tests share: waiting on background work, reading a screen, a saved login. */
public final class TestSupport {
	private TestSupport() {
	}

	/** Runs the main looper until the condition holds; background threads post into it meanwhile. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The texts of the shown TextViews (buttons and edits too) under root, in layout order. */
	public static List<String> shownTexts(View root) {
		List<String> texts = new ArrayList<String>();
		collect(root, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** A login as the app saves it: the flag, the uuid and the profile in prefs userProfile. */
	public static void saveLogin(Context context, String uuid, String nickname, String mobile) {
		BaseActivity.setLoginStatus(true, context);
		BaseActivity.setUUID(context, uuid);
		SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance(context, "userProfile", 0);
		sp.putStringValue("nickname", nickname);
		sp.putStringValue("moblie", mobile);
		sp.putStringValue("totalintegral", "120");
	}
}
