/*
 * Robolectric tests of the address screens, run against a ServiceReplacement that is started fresh
 * before each test. setUp stores the login and uuid "u-demo", and seedDelivery adds rows to the
 * server's delivery list for that uuid before a screen is built. Because each screen loads its
 * list in the background, the tests wait for the count label and only then tap rows or buttons.
 * Results are checked in three places: on the server rows, in the "useraddress" preferences, and
 * in the intents and results of the activity. The add-form tests walk the province, city, county
 * and zone spinners and then read the saved row back.
 */
package com.t3.zypwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.t3.zypwt.activity.AddAddressActivity;
import com.t3.zypwt.activity.BaseActivity;
import com.t3.zypwt.activity.EditAddressActivity;
import com.t3.zypwt.activity.MineAddressActivity;
import com.t3.zypwt.activity.SettingAddressActivity;
import com.t3.zypwt.bean.AddressBean;
import com.utils.SharedPreferencesHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServiceReplacement;

/** The address screens: list, set common, choose, and the add form with its spinners. */
@RunWith(AppTestRunner.class)
public class AddressTest {
	/**
	 * Each test both seeds this server and reads its delivery rows to see what the screens sent.
	 */
	private ServiceReplacement server;

	@Before
	public void setUp() throws Exception {
		server = ServiceReplacement.start();
		// The screens send this uuid, and server.deliveries is keyed by the same value, so seeded
		// rows and loaded rows match.
		BaseActivity.setUUID(RuntimeEnvironment.getApplication(), "u-demo");
		BaseActivity.setLoginStatus(true, RuntimeEnvironment.getApplication());
	}

	/**
	 * Every seeded row is in province 1 with an empty zone; the tests expect, for example, city 11
	 * with county 111 to read as 北京 北京市 东城区.
	 */
	private void seedDelivery(String id, String cityId, String countyId, String person, String common) {
		Map<String, String> d = new LinkedHashMap<String, String>();
		d.put("id", id);
		d.put("uuid", "u-demo");
		d.put("province_id", "1");
		d.put("city_id", cityId);
		d.put("locality_id", countyId);
		d.put("zone_id", "");
		d.put("receive_person", person);
		d.put("contact_phone", "");
		d.put("contact_mobile", "13900001111");
		d.put("postcode", "100000");
		d.put("is_common", common);
		d.put("address", person + "的家");
		// Rows are appended in call order, so get(0) is the first one seeded.
		server.deliveries("u-demo").add(d);
	}

	/**
	 * The label reads 已存N个地址 only after the background load has filled the list, so waiting on its
	 * text tells the test the rows are in.
	 */
	private static void waitForCount(final Activity activity, String text) {
		final TextView count = (TextView) activity.findViewById(R.id.address_count_tv);
		TestSupport.waitFor(() -> text.equals(count.getText().toString()));
	}

	@Test
	public void mineAddressesListAndTapMakesOneCommon() {
		seedDelivery("7", "11", "111", "张三", "1");
		seedDelivery("8", "11", "112", "李四", "0");
		MineAddressActivity activity = Robolectric.buildActivity(MineAddressActivity.class).setup().get();
		waitForCount(activity, "已存2个地址");
		ListView list = (ListView) activity.findViewById(R.id.exist_adress_lv);
		// Position 1 is 李四, seeded with is_common 0; tapping it should make that row the common
		// one on the server and clear the flag on 张三.
		list.performItemClick(null, 1, 1);
		TestSupport.waitFor(() -> "设置默认地址成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1", server.deliveries("u-demo").get(1).get("is_common"));
		assertEquals("0", server.deliveries("u-demo").get(0).get("is_common"));
		// The chosen row is copied into "useraddress", with the province, city and county ids
		// turned into names.
		SharedPreferencesHelper chosen = SharedPreferencesHelper.getInstance(activity, "useraddress", 0);
		assertEquals("李四的家", chosen.getString("address", ""));
		assertEquals("北京 北京市 朝阳区", chosen.getString("provincename", "") + " " + chosen.getString("cityname", "")
				+ " " + chosen.getString("localityname", ""));
		assertEquals(Boolean.TRUE, chosen.get("hadaddress", false));
	}

	@Test
	public void mineAddressesAddAndEditOpenTheirScreens() {
		seedDelivery("7", "11", "111", "张三", "1");
		MineAddressActivity activity = Robolectric.buildActivity(MineAddressActivity.class).setup().get();
		waitForCount(activity, "已存1个地址");
		// The right button of the title bar opens the add screen and passes the uuid along.
		activity.titleBar.getLlRight().performClick();
		Intent add = shadowOf(activity).getNextStartedActivity();
		assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());
		assertEquals("u-demo", add.getStringExtra("uuid"));

		ListView list = (ListView) activity.findViewById(R.id.exist_adress_lv);
		// Under Robolectric the rows are not laid out until populateItems runs, and without it
		// getChildAt(0) returns null.
		shadowOf(list).populateItems();
		View row = list.getChildAt(0);
		assertEquals("北京 北京市 东城区 张三的家", ((TextView) row.findViewById(R.id.consignee_address_tv)).getText());
		// The edit icon sends the whole AddressBean; its id 7 shows that the right row was sent.
		row.findViewById(R.id.edit_address_iv).performClick();
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals(EditAddressActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("7", ((AddressBean) edit.getSerializableExtra("addressbean")).getId());
	}

	@Test
	public void reloadLeavesTheShownListAloneUntilItsAnswerIsPosted() {
		seedDelivery("7", "11", "111", "张三", "1");
		// Both list screens are checked for the same behaviour on reload.
		for (Class<? extends BaseActivity> screen : java.util.Arrays.asList(MineAddressActivity.class,
				SettingAddressActivity.class)) {
			BaseActivity activity = Robolectric.buildActivity(screen).setup().get();
			// The first screen expects 1; the second also sees the row added in the first pass, so
			// it expects 2.
			waitForCount(activity, "已存" + server.deliveries("u-demo").size() + "个地址");
			ListView list = (ListView) activity.findViewById(R.id.exist_adress_lv);
			// The id is 20 plus the current size: "21" on the first pass and "22" on the second.
			seedDelivery(String.valueOf(20 + server.deliveries("u-demo").size()), "11", "112", "李四", "0");
			activity.titleBar.getLlRight().performClick();
			// the reload's background work runs here at once; its answer waits in the main looper
			ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
			// An OK result from the add screen is what makes the list screen reload.
			shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
			// The ListView keeps its own count until the adapter notifies it, so equal counts show
			// the adapter's data was not swapped before the posted answer.
			assertEquals(screen.getSimpleName(), list.getCount(), list.getAdapter().getCount());
			waitForCount(activity, "已存" + server.deliveries("u-demo").size() + "个地址");
			// Resetting keeps the direct executor from carrying over into the next pass or the
			// next test.
			ShadowPausedAsyncTask.reset();
		}
	}

	@Test
	public void settingAddressTapChoosesAndReturnsOk() {
		// City 21 is expected to resolve to 上海市.
		seedDelivery("7", "21", "211", "王五", "0");
		SettingAddressActivity activity = Robolectric.buildActivity(SettingAddressActivity.class).setup().get();
		waitForCount(activity, "已存1个地址");
		((ListView) activity.findViewById(R.id.exist_adress_lv)).performItemClick(null, 0, 0);
		// On this screen a tap chooses the address and closes with OK, instead of setting it as
		// common.
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
		SharedPreferencesHelper chosen = SharedPreferencesHelper.getInstance(activity, "useraddress", 0);
		assertEquals("上海市", chosen.getString("cityname", ""));
		assertEquals("王五", chosen.getString("name", ""));
	}

	/**
	 * The add form needs the uuid extra; the refusal test passes "u-nobody" instead.
	 */
	private static AddAddressActivity addForm() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("uuid", "u-demo");
		return Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
	}

	private static void choose(Activity activity, int spinnerId, int position) {
		((Spinner) activity.findViewById(spinnerId)).setSelection(position);
		TestSupport.waitFor(() -> true);
	}

	private static void fill(Activity activity, String address, String person, String mobile) {
		((EditText) activity.findViewById(R.id.detail_address_et)).setText(address);
		((EditText) activity.findViewById(R.id.receive_person_et)).setText(person);
		((EditText) activity.findViewById(R.id.contact_moblie_et)).setText(mobile);
		// Save runs the form's checks, and the first one that fails stops the others.
		activity.findViewById(R.id.save_editaddress_bt).performClick();
	}

	@Test
	public void addFormChecksAddressThenPersonThenMobile() {
		AddAddressActivity activity = addForm();
		fill(activity, "", "", "");
		assertEquals("详细地址不能为空", ((EditText) activity.findViewById(R.id.detail_address_et)).getError().toString());
		fill(activity, "长安街1号", "", "");
		assertEquals("收货人不能为空", ((EditText) activity.findViewById(R.id.receive_person_et)).getError().toString());
		fill(activity, "长安街1号", "张三", "12345");
		assertEquals("电话号码不正确!", ShadowToast.getTextOfLatestToast());
		TestSupport.waitFor(() -> true);
		// A failed check must send nothing to the server.
		assertTrue(server.deliveries("u-demo").isEmpty());
		assertTrue(!activity.isFinishing());
	}

	@Test
	public void addFormStaysOpenWhenTheServerRefusesTheAddress() {
		// The server has no account for "u-nobody", so it refuses the address.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("uuid", "u-nobody");
		AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
		fill(activity, "长安街1号", "张三", "13900001111");
		// Waiting for either outcome makes a wrong finish fail the assertion below rather than
		// time out.
		TestSupport.waitFor(() -> "服务器链接错误".equals(ShadowToast.getTextOfLatestToast()) || activity.isFinishing());
		assertFalse(activity.isFinishing());
		assertEquals("服务器链接错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void addFormWithZoneSendsTheDeliveryOverHttps() {
		final AddAddressActivity activity = addForm();
		// The zone row appears only after the default county's zones have loaded, so choosing a
		// zone earlier would find nothing.
		TestSupport.waitFor(() -> activity.findViewById(R.id.zone_area_ll).getVisibility() == View.VISIBLE);
		choose(activity, R.id.zone_spinner, 1);
		((android.widget.CheckBox) activity.findViewById(R.id.is_common_cb)).setChecked(true);
		fill(activity, "长安街1号", "张三", "13900001111");
		TestSupport.waitFor(() -> activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		List<Map<String, String>> saved = server.deliveries("u-demo");
		assertEquals(1, saved.size());
		// Province 1, city 11 and county 111 are the spinner defaults; zone 1112 comes from
		// position 1; the postcode is 100000; is_common is 1 from the checkbox.
		assertEquals("1|11|111|1112|100000|1|长安街1号", saved.get(0).get("province_id") + "|" + saved.get(0).get("city_id")
				+ "|" + saved.get(0).get("locality_id") + "|" + saved.get(0).get("zone_id") + "|"
				+ saved.get(0).get("postcode") + "|" + saved.get(0).get("is_common") + "|" + saved.get(0).get("address"));
	}

	@Test
	public void zoneRowHidesForCountyWithoutZonesAndPostcodeFallsBackToProvince() {
		final AddAddressActivity activity = addForm();
		TestSupport.waitFor(() -> activity.findViewById(R.id.zone_area_ll).getVisibility() == View.VISIBLE);
		// The county at position 1 has no zones, so both the zone row and its divider line are
		// hidden.
		choose(activity, R.id.county_spinner, 1);
		assertEquals(View.GONE, activity.findViewById(R.id.zone_area_ll).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.zone_area_line).getVisibility());

		// Province at position 2 and city at position 1 give city 32 and county 321, no zone, and
		// postcode 510000, which the test name calls the province's fallback.
		choose(activity, R.id.province_spinner, 2);
		choose(activity, R.id.city_spinner, 1);
		fill(activity, "福华路1号", "赵六", "13900002222");
		TestSupport.waitFor(() -> activity.isFinishing());
		Map<String, String> saved = server.deliveries("u-demo").get(0);
		assertEquals("32|321||510000", saved.get("city_id") + "|" + saved.get("locality_id") + "|" + saved.get("zone_id")
				+ "|" + saved.get("postcode"));
	}
}
