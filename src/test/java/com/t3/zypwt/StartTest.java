package com.t3.zypwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.t3.zypwt.activity.AdvertiseActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.ServiceReplacement;

/**
 * The start as the host runs it: the launcher, then the main screen, whose texts are printed.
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

		FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class, next).setup().get();
		List<String> texts = TestSupport.shownTexts(main.getWindow().getDecorView());
		System.out.println("main screen shows: " + texts);
		assertTrue(texts.contains("登录/注册"));
		assertTrue(texts.contains("我的地址"));
	}
}
