/*
 * Checks the app's local storage directly, without screens: the browsing and search history DAOs,
 * SharedPreferencesHelper's encoding and types, DLog's log file, and CartBean's merging and sums.
 * All of it uses the application context from Robolectric.
 */
package com.t3.zypwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.t3.zypwt.bean.BrowsingHistoryBean;
import com.t3.zypwt.bean.CartBean;
import com.t3.zypwt.bean.CartProductBean;
import com.t3.zypwt.db.BrowsingHistoryDAO;
import com.t3.zypwt.db.SearchHistoryDAO;
import com.utils.DLog;
import com.utils.SharedPreferencesHelper;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** What the app keeps: browsing and search history, the prefs helper, the log file, cart rules. */
@RunWith(AppTestRunner.class)
public class StorageTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Sets only an id and a name, which is all the history checks read.
	 */
	private static BrowsingHistoryBean item(String id) {
		BrowsingHistoryBean bean = new BrowsingHistoryBean();
		bean.setItemid(id);
		bean.setItemname("演出" + id);
		return bean;
	}

	@Test
	public void browsingHistoryKeepsEachItemOnceNewestFirst() {
		BrowsingHistoryDAO dao = new BrowsingHistoryDAO(context);
		dao.insert(item("1"));
		dao.insert(item("2"));
		// Re-inserting id "1" adds no row and does not move it. After 1, 2, 1 the list is ["2",
		// "1"], because newer items come first and the duplicate keeps its first place.
		dao.insert(item("1"));
		assertEquals(2, dao.queryAll().size());
		assertEquals("2", dao.queryAll().get(0).getItemid());
		assertEquals("演出1", dao.queryAll().get(1).getItemname());
		dao.deleteOne("2");
		assertEquals("1", dao.queryFirst());
		dao.delete();
		// Once everything is deleted, queryFirst gives an empty string, not null.
		assertEquals("", dao.queryFirst());
	}

	@Test
	public void searchHistoryKeepsEachWordOnceNewestFirst() {
		SearchHistoryDAO dao = new SearchHistoryDAO(context);
		dao.insert("话剧");
		dao.insert("音乐会");
		// The repeated word is ignored, the same as in browsing history, so the order stays newest
		// first: ["音乐会", "话剧"].
		dao.insert("话剧");
		assertEquals(Arrays.asList("音乐会", "话剧"), dao.queryAll());
		// query("话") is false even though "话剧" is saved, so a partial word does not count as a
		// match.
		assertFalse(dao.query("话"));
		dao.delete();
		assertTrue(dao.queryAll().isEmpty());
	}

	@Test
	public void prefsHelperEncodesStringsAndKeepsOtherTypes() {
		SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance(context, "test", 0);
		sp.put("name", "票务");
		// Strings are stored raw with a leading "isoldornew" marker, and getString removes it on
		// reading.
		assertTrue(context.getSharedPreferences("test", 0).getString("name", "").startsWith("isoldornew"));
		assertEquals("票务", sp.getString("name", ""));
		assertEquals("票务", sp.getString("name", null));
		context.getSharedPreferences("test", 0).edit().putString("raw", "plain").commit();
		// A value written without the marker is returned as it was stored.
		assertEquals("plain", sp.getString("raw", "x"));
		assertEquals("x", sp.getString("missing", "x"));
		sp.put("count", 3);
		sp.putBoolean("on", true);
		sp.put("price", 2.5);
		assertEquals(3, sp.get("count", 0));
		assertEquals(Boolean.TRUE, sp.get("on", false));
		// A double is not written at all: the raw file has no "price" key.
		assertFalse(context.getSharedPreferences("test", 0).contains("price"));
		sp.put("name", null);
		// After a put of null, getString gives an empty string rather than the default "def".
		assertEquals("", sp.getString("name", "def"));
	}

	@Test
	public void logFileGetsTheLinesOnlyWhileLoggingIsOn() throws Exception {
		File log = new File(Environment.getExternalStorageDirectory(), "lock.txt");
		// The file is deleted first, so its contents come only from this test.
		log.delete();
		DLog.showLogAndFile("tag", "第一行");
		DLog.isOpenLog = false;
		DLog.showLogAndFile("tag", "第二行");
		// Logging is turned back on before the assertions, so later tests in the same process log
		// again.
		DLog.isOpenLog = true;
		// The log is read as GBK, the charset it is expected to be written in.
		String text = new String(Files.readAllBytes(log.toPath()), Charset.forName("GBK"));
		assertTrue(text.contains("tag:tag  message:第一行"));
		assertFalse(text.contains("第二行"));
	}

	private static CartProductBean ticket(String priceId, int num, double price, String inPkg, String cost) {
		CartProductBean bean = new CartProductBean();
		bean.setPriviceId(priceId);
		bean.setTicketName("票" + priceId);
		bean.setTicketNum(num);
		bean.setTicketPrice(price);
		bean.setNumInPkg(inPkg);
		bean.setCostPrice(cost);
		return bean;
	}

	@Test
	public void cartMergesEqualTicketsAndSumsPricesAndPackages() {
		CartBean cart = new CartBean();
		cart.setItemId("12");
		cart.setSceneid("7");
		assertEquals("12_7", cart.getId());
		cart.addCartProductBean(ticket("a", 2, 180.0, "0", "0"));
		// The same priceId "a" merges into one product with 2 + 1 = 3 tickets; the 999.0 price of
		// the second is dropped, since the total below uses 180.
		cart.addCartProductBean(ticket("a", 1, 999.0, "0", "0"));
		CartProductBean pkg = ticket("b", 2, 250.0, "3", "100");
		// Marks "b" as a package of 3 tickets with a cost price of 100.
		pkg.setIstp("true");
		cart.addCartProductBean(pkg);
		assertEquals(2, cart.getProducts().size());
		// 3 × 180 + 2 × 250 = 540 + 500 = 1040.
		assertEquals(3 * 180.0 + 2 * 250.0, cart.getPriceValue(), 0.001);
		assertEquals(5, cart.getTicketNum());
		// Each package counts as its size: 3 + 2 × 3 = 9 shown tickets, against 5 plain tickets.
		assertEquals(3 + 2 * 3, cart.getShowTicketNum());
		assertEquals(250.0, cart.getMaxPriceValue(), 0.001);
		// (0 × 180 − 180) + (3 × 100 − 250) = −180 + 50 = −130.
		assertEquals((0 * 180.0 - 180.0) + (3 * 100.0 - 250.0), cart.getPavorableValue(), 0.001);

		CartBean copy = new CartBean();
		// Rebuilding from the ticket JSON must restore both merged products.
		copy.setTicketInfoJson(cart.getTicketInfoJson());
		assertEquals(2, copy.getProducts().size());
	}
}
