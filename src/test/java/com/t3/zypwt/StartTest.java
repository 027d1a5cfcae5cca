/*
 * Starts the app from the launcher, AdvertiseActivity. With no ad prefs it starts
 * FragmentMainActivity at once; the test builds that screen from the same intent and prints its
 * shown texts. launcherWithAd saves three prefs before the build. With them, the launcher shows
 * the ad image, opens the linked project when tapped, and otherwise moves to the main screen after
 * 5 seconds. Tests advance that time on the main looper with idleFor instead of waiting for real.
 */
package com.t3.zypwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.t3.zypwt.activity.AdvertiseActivity;
import com.t3.zypwt.activity.ProjectDetailActivity;
import com.utils.SharedPreferencesHelper;

import java.time.Duration;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ServiceReplacement;

/**
 * The start as the host runs it: the launcher, then the main screen, whose texts are printed; and
 * the launcher with an ad configured.
 * README: mvn -q test -Dtest=StartTest
 */
@RunWith(AppTestRunner.class)
public class StartTest {

	@Test
	public void launcherWithoutAdOpensMineTabLoggedOut() throws Exception {
		ServiceReplacement.start();
		AdvertiseActivity launcher = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(FragmentMainActivity.class.getName(), next.getComponent().getClassName());

		// Built from the launcher's own intent, so any extras it carried reach the main screen.
		FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class, next).setup().get();
		// shownTexts collects only visible, non-empty texts in layout order; the list is printed
		// so the screen can be read in the test output.
		List<String> texts = TestSupport.shownTexts(main.getWindow().getDecorView());
		System.out.println("main screen shows: " + texts);
		assertTrue(texts.contains("登录/注册"));
		assertTrue(texts.contains("我的地址"));
	}

	private static ActivityController<AdvertiseActivity> launcherWithAd() {
		// Uses the helper's default file, not the "userProfile" file used for the login.
		SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
		sp.put("advIsOpen", "true");
		// The image path points at a drawable bundled with the app, so the ad can load without any
		// network.
		sp.put("advImgPath", "drawable://" + R.drawable.ic_launcher);
		// This id comes back as the "onlineId" extra of the project screen opened by a tap.
		sp.put("advOnlineId", "9001");
		return Robolectric.buildActivity(AdvertiseActivity.class).setup();
	}

	@Test
	public void adShowsAndATapOpensItsProject() {
		AdvertiseActivity launcher = launcherWithAd().get();
		final ImageView ad = (ImageView) launcher.findViewById(R.id.imgViewId);
		// The image is set after the build, not during it, so the test pumps the looper until a
		// drawable is present.
		TestSupport.waitFor(() -> ad.getDrawable() != null);
		ad.performClick();
		Intent project = shadowOf(launcher).getNextStartedActivity();
		assertEquals(ProjectDetailActivity.class.getName(), project.getComponent().getClassName());
		assertEquals("9001", project.getStringExtra("onlineId"));
		// Moves past the 5-second mark: a tapped ad must not start the main screen afterwards.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull("no main screen after the ad was tapped", shadowOf(launcher).getNextStartedActivity());
	}

	@Test
	public void untouchedAdGivesWayToTheMainScreenAfterFiveSeconds() {
		AdvertiseActivity launcher = launcherWithAd().get();
		// 4900 ms plus the 100 ms below makes 5000: nothing starts before the second step, and the
		// main screen starts by its end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertNull(shadowOf(launcher).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(FragmentMainActivity.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOnTheAdOpensNothingLater() {
		ActivityController<AdvertiseActivity> controller = launcherWithAd();
		AdvertiseActivity launcher = controller.get();
		// The back key is sent straight to onKeyDown, which is expected to finish the launcher.
		launcher.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(launcher.isFinishing());
		// The lifecycle runs to destroy before the clock moves, so any start still pending would
		// show up in the check below.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(launcher).getNextStartedActivity());
	}
}
