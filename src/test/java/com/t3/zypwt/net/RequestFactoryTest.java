/*
 * Drives RequestFactory with one anonymous BaseDataTask that posts a userId and a method name to a
 * fixed JSON URL and adds every HttpResult it is handed to a list, so each test reads answers in
 * arrival order. Web answers come later and are awaited with TestSupport.waitFor. Offline, debug
 * and cached answers are asserted at once, so they must arrive before the raise call returns. The
 * last test calls the static parsers directly on JSON strings.
 */
package com.t3.zypwt.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.t3.zypwt.AppTestRunner;
import com.t3.zypwt.TestSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServiceReplacement;

/** The net RequestFactory: web, offline, cache-then-net and debug requests, and its parsers. */
@RunWith(AppTestRunner.class)
public class RequestFactoryTest {
	private Activity activity;
	private RequestFactory factory;
	/**
	 * JUnit makes a new instance for each test method, so this list starts empty in every test,
	 * and index i holds the (i+1)th answer.
	 */
	private final List<HttpResult> results = new ArrayList<HttpResult>();

	@Before
	public void setUp() throws Exception {
		// Started before the activity and the factory are built, so it runs before any test raises
		// a request.
		ServiceReplacement.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		factory = new RequestFactory(activity);
	}

	/** The wallet request of the Mine tab, for user u-demo. */
	private BaseDataTask giftCards(final String method) {
		return new BaseDataTask() {
			@Override
			public String getUrl() {
				return "http://api.shop.example/json/app";
			}

			@Override
			public HashMap<String, ?> getParam() {
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("userId", "u-demo");
				// The tests pass getGiftCard for a good answer, and nothing for one that comes
				// back with code 400 and the message unknown method.
				params.put("method", method);
				return params;
			}

			@Override
			public void onResponse(HttpResult result) {
				results.add(result);
			}
		};
	}

	@Test
	public void webRequestAnswersTheServersResult() {
		factory.raiseRequest(giftCards("getGiftCard"));
		TestSupport.waitFor(() -> results.size() == 1);
		assertTrue(results.get(0).isRet());
		assertTrue(((String) results.get(0).getData()).contains("GC0001"));
	}

	@Test
	public void offlineGivesMinus100AndItsToastEvenWithoutErrorMessages() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info the factory takes its no-network path. No waitFor follows,
		// so that answer must come before raiseRequest returns.
		shadowOf(cm).setActiveNetworkInfo(null);
		factory.raiseRequest(false, giftCards("getGiftCard"));
		assertEquals(1, results.size());
		// Per the test name, this code is -100.
		assertEquals(RequestFactory.ERROR_CODE_NoNet, results.get(0).getErrcode());
		assertFalse(results.get(0).isRet());
		assertEquals("网络信号不给力,建议检查网络", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void serverErrorMessageIsToastedOnlyWhenAskedFor() {
		// With false, the 400 answer still reaches onResponse but no toast is shown. Robolectric
		// clears toasts between tests, so null means no toast in this test.
		factory.raiseRequest(false, giftCards("nothing"));
		TestSupport.waitFor(() -> results.size() == 1);
		assertEquals(400, results.get(0).getErrcode());
		assertNull(ShadowToast.getTextOfLatestToast());

		// With true, the server's message becomes the latest toast.
		factory.raiseRequest(true, giftCards("nothing"));
		TestSupport.waitFor(() -> results.size() == 2);
		assertEquals("unknown method", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cacheThenNetAnswersTwiceAndKeepsTheWebResult() {
		// Two answers arrive: the cache first, then the web.
		factory.raiseRequestCacheThenNet(giftCards("getGiftCard"), false);
		TestSupport.waitFor(() -> results.size() == 2);
		assertFalse("nothing cached yet", results.get(0).isRet());
		assertTrue(results.get(1).isRet());

		// The second raise finds the web result stored by the first, so answer three arrives
		// before the call returns. The test does not wait for the fourth answer, from the web.
		factory.raiseRequestCacheThenNet(giftCards("getGiftCard"), false);
		assertEquals(3, results.size());
		assertTrue("the cached web result", results.get(2).isRet());
		assertEquals(results.get(1).getData(), results.get(2).getData());
	}

	@Test
	public void debugRequestAnswersFromTheAssetNamedAfterItsKey() {
		BaseDataTask task = giftCards("getGiftCard");
		// The answer is read from the asset named by the task key, here getGiftCard, and arrives
		// before raiseRequest returns.
		task.setTaskType(BaseDataTask.TaskType.DebugType);
		task.setTaskKey("getGiftCard");
		factory.raiseRequest(task);
		assertEquals(1, results.size());
		assertTrue(results.get(0).isRet());
		assertTrue(((String) results.get(0).getData()).contains("giftCards"));
	}

	@Test
	public void parsersReadCodesAsTextOrNumberAndTheFactorysOwnJson() {
		// createReturnJson puts the code in as the text -100, and formatResultToString reads it as
		// the number -100. That code, like 0 below, is not ret, while 200 is.
		HttpResult offline = RequestFactory.formatResultToString(RequestFactory.createReturnJson("-100", "", false, ""));
		assertEquals(-100, offline.getErrcode());
		assertFalse(offline.isRet());

		// Here the code is a JSON number. formatResultToMap also turns the rest of the object into
		// a HashMap, where the array n becomes a list holding 1.
		HttpResult numeric = RequestFactory.formatResultToMap("{\"returnInfo\":{\"code\":200,\"msg\":\"好\"},\"n\":[1]}");
		assertTrue(numeric.isRet());
		assertEquals("好", numeric.getErrmsg());
		assertEquals(new ArrayList<Object>(java.util.Arrays.asList(1)), ((HashMap<?, ?>) numeric.getData()).get("n"));

		HttpResult noCode = RequestFactory.formatResultToString("{\"returnInfo\":{\"msg\":\"x\"}}");
		// A returnInfo with no code at all reads as errcode 0.
		assertEquals(0, noCode.getErrcode());
		assertFalse(noCode.isRet());
	}
}
