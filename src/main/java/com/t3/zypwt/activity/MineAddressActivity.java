/*
 * Shows the user's saved delivery addresses and lets them add one, edit one, or pick one as the
 * common address, using a SOAP web service over HTTP POST. Every network call goes through
 * MyAsyncTask, whose first argument is the uuid and second the SOAP action. The list fetch parses
 * the reply into AddressBean objects, which replace addressbeans on the main thread; the adapter
 * then draws them with province, city and county names looked up in the local ProvinceCitydbDAO
 * tables. Picking a row stores it in the useraddress preferences and posts commonDelivery, and on
 * success the list is fetched again so the highlight moves.
 */
package com.t3.zypwt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.t3.zypwt.R;
import com.t3.zypwt.bean.AddressBean;
import com.t3.zypwt.db.ProvinceCitydbDAO;
import com.t3.zypwt.utils.OnMyClickListener;
import com.umeng.analytics.MobclickAgent;
import com.utils.SharedPreferencesHelper;
import com.widget.TitleBar;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;

public class MineAddressActivity extends BaseActivity {

	private ListView exist_adress_lv;
	private TextView address_count_tv;
	/**
	 * Current rows. The adapter, the edit buttons and the row click all index into this list by
	 * position. It is swapped for a new list only in onPostExecute, so it stays empty (count 0)
	 * until the first fetch succeeds.
	 */
	List<AddressBean> addressbeans = new ArrayList<AddressBean>();
	/**
	 * Bean being filled while parseXml walks one delivery element; it is shared across loop
	 * iterations because its fields arrive as separate tags.
	 */
	AddressBean addressbean;
	private ProvinceCitydbDAO citydbDAO;
	private String uuid;

	/**
	 * Request codes for the edit and add screens; onActivityResult does not check which one came
	 * back.
	 */
	private static final int EDIT_ADDRESS_RESULT = 50;
	private static final int ADD_ADDRESS_RESULT = 51;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.setting_address);
			address_count_tv = (TextView) findViewById(R.id.address_count_tv);
			exist_adress_lv = (ListView) findViewById(R.id.exist_adress_lv);
			// The uuid identifies the user in every request and is also stored with the chosen
			// address.
			uuid = BaseActivity.getUUID(MineAddressActivity.this);
			citydbDAO = new ProvinceCitydbDAO(this);
			exist_adress_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										final int position, long id) {
					// Names are resolved by id from the local province, city and county tables, so
					// the preferences hold both the ids and readable names.
					String provincename = citydbDAO.queryById(
							"provice",
							"PROVINCE_NAME", "ID=?",
							addressbeans.get(position).getProvince_id());
					String cityname = citydbDAO.queryById(
							"city",
							"CITY_NAME", "ID=?",
							addressbeans.get(position).getCity_id());
					String localityname = citydbDAO.queryById(
							"county",
							"NAME", "ID=?",
							addressbeans.get(position).getLocality_id());
					// 保存为常用地址
					SharedPreferencesHelper preferences = SharedPreferencesHelper
							.getInstance(MineAddressActivity.this,
									"useraddress", Context.MODE_PRIVATE);
					preferences.putBoolean("hadaddress", true);
					preferences.putStringValue("uuid", uuid);
					preferences.putStringValue("address",
							addressbeans.get(position).getAddress());
					preferences.putStringValue("name",
							addressbeans.get(position).getReceive_person());
					preferences.putStringValue("moblie",
							addressbeans.get(position).getContact_mobile());
					preferences.putStringValue("provinceid",
							addressbeans.get(position).getProvince_id());
					preferences.putStringValue("cityid",
							addressbeans.get(position).getCity_id());
					preferences.putStringValue("localityid",
							addressbeans.get(position).getLocality_id());
					preferences.putStringValue("provincename", provincename);
					preferences.putStringValue("cityname", cityname);
					preferences.putStringValue("localityname", localityname);
					preferences.putStringValue("postcode",
							addressbeans.get(position).getPostcode());
					// Preferences are written before the server confirms, so they keep the picked
					// address even if commonDelivery fails. The third argument is the delivery id
					// that setMainAdressXML puts in the request.
					MyAsyncTask asyncTask = new MyAsyncTask();
					asyncTask.execute(uuid, "commonDelivery",addressbeans.get(position).getId());
				}
			});
			// The right title text opens the add screen, and its RESULT_OK comes back to
			// onActivityResult, which reloads the list.
			titleBar.setRightText("添加");
			titleBar.setOnItemclickListner(TitleBar.ClickType_RIGHT_TEXT, new OnMyClickListener() {
				@Override
				public void onMyClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("uuid", uuid);
					intent.setClass(MineAddressActivity.this,
							AddAddressActivity.class);
					startActivityForResult(intent, ADD_ADDRESS_RESULT);
				}

			});
			// First load; until it completes, the list view has no adapter.
			MyAsyncTask asyncTask = new MyAsyncTask();
			asyncTask.execute(uuid, "findDeliveryListByUuid");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 如果有改变地址信息，则刷新整个界面
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both request codes end here; a cancelled add or edit keeps the current list without a
		// network call.
		if (resultCode == RESULT_OK) {
			MyAsyncTask asyncTask = new MyAsyncTask();
			asyncTask.execute(uuid, "findDeliveryListByUuid");
		}
	}

	class ExistAddressAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return addressbeans.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the bean, so code that needs row data reads
			// addressbeans directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Row views are recycled: a new row is inflated, and its children are cached in a
			// ViewHolder tag, only when convertView is null.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(MineAddressActivity.this,
						R.layout.exist_address_item, null);
				holder.edit_address_iv = (ImageView) convertView
						.findViewById(R.id.edit_address_iv);
				holder.is_common_iv = (ImageView) convertView
						.findViewById(R.id.is_common_iv);
				holder.consignee_address_tv = (TextView) convertView
						.findViewById(R.id.consignee_address_tv);
				holder.consignee_info_tv = (TextView) convertView
						.findViewById(R.id.consignee_info_tv);
				holder.consignee_info_ll = (LinearLayout) convertView
						.findViewById(R.id.consignee_info_ll);
				holder.consignee_info_rl = (RelativeLayout) convertView
						.findViewById(R.id.consignee_info_rl);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Names are queried from the database on every bind, so each visible row costs three
			// lookups each time it is drawn.
			String provincename = citydbDAO.queryById(
					"provice",
					"PROVINCE_NAME", "ID=?",
					addressbeans.get(position).getProvince_id());
			String cityname = citydbDAO.queryById(
					"city",
					"CITY_NAME", "ID=?", addressbeans
							.get(position).getCity_id());
			String localityname = citydbDAO.queryById(
					"county",
					"NAME", "ID=?", addressbeans
							.get(position).getLocality_id());
			holder.consignee_address_tv.setText(provincename + " " + cityname
					+ " " + localityname + " "
					+ addressbeans.get(position).getAddress());
			holder.consignee_info_tv.setText(addressbeans.get(position)
					.getReceive_person()
					+ "       "
					+ addressbeans.get(position).getContact_mobile());
			// An is_common value of "1" marks the server's common address, drawn red with a frame
			// and a check icon. Both branches set every colour, background and visibility, because
			// a recycled row may still carry the other style.
			if (addressbeans.get(position).getIs_common().equals("1")) {
				holder.consignee_address_tv.setTextColor(getResources()
						.getColor(R.color.redtext));
				holder.consignee_info_tv.setTextColor(getResources().getColor(
						R.color.redtext));
				holder.consignee_info_rl
						.setBackgroundResource(R.drawable.red_kuang_icon);
				holder.is_common_iv.setVisibility(View.VISIBLE);
			} else {
				holder.consignee_address_tv.setTextColor(getResources()
						.getColor(R.color.text6969));
				holder.consignee_info_tv.setTextColor(getResources().getColor(
						R.color.text6969));
				holder.consignee_info_rl
						.setBackgroundResource(R.drawable.whitebg_kuang);
				holder.is_common_iv.setVisibility(View.GONE);
			}

			// The listener is replaced on each bind so it captures this row's position;
			// EDIT_ADDRESS_RESULT routes the outcome to onActivityResult.
			holder.edit_address_iv.setOnClickListener(new OnMyClickListener() {
				@Override
				public void onMyClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("addressbean", addressbeans.get(position));
					intent.setClass(MineAddressActivity.this,
							EditAddressActivity.class);
					startActivityForResult(intent, EDIT_ADDRESS_RESULT);
				}
			});
			return convertView;
		}

	}

	static class ViewHolder {
		ImageView edit_address_iv, is_common_iv;
		LinearLayout consignee_info_ll;
		RelativeLayout consignee_info_rl;
		TextView consignee_address_tv, consignee_info_tv;
	}

	/**
	 * Runs one SOAP call per instance. params[0] is the uuid, params[1] the action (also the
	 * SOAPAction header), and params[2] the delivery id, read only for commonDelivery.
	 * doInBackground returns the action name on HTTP 200, an error text on any other status, and
	 * null if the call throws; onPostExecute branches on that string.
	 */
	class MyAsyncTask extends AsyncTask<String, Integer, String> {
		// the parsed list; it replaces the shown one on the main thread, in onPostExecute
		private List<AddressBean> loaded;

		@Override
		protected String doInBackground(String... params) {
			String address_result = null;
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost post = new HttpPost("https://api.tickets.example/passport/services/deliveryWS");
			post.setHeader("charset", "UTF-8");
			post.setHeader("Content-Type", "text/xml");
			// The header value is "Basic " plus the Base64 of login:password, built by getB64Auth.
			String b64Auth = getB64Auth("YOUR_WS_LOGIN",
					"YOUR_WS_PASSWORD");
			post.setHeader("Authorization", b64Auth);
			post.setHeader("SOAPAction", params[1]);
			post.setHeader("User-Agent", "Axis2");
			post.setHeader("Host", "api.tickets.example");
			// Connect and read timeouts are 5000 ms each; a timeout throws and ends in a null
			// result.
			httpClient.getParams().setParameter("http.connection.timeout", 5000);
			httpClient.getParams().setParameter("http.socket.timeout", 5000);
			String xml;
			// Any action other than findDeliveryListByUuid is sent as a common_delivery_request,
			// and that body needs params[2].
			if (params[1].equals("findDeliveryListByUuid")) {
				xml = getXML(params[0]);
			} else {
				xml = setMainAdressXML(params[0],params[2]);
			}
			try {
				StringEntity et = new StringEntity(xml, "UTF-8");
				et.setContentType("text/xml");
				post.setEntity(et);
				HttpResponse respones = httpClient.execute(post);
				if (respones.getStatusLine().getStatusCode() == 200) {
					String kk = EntityUtils
							.toString(respones.getEntity(), "utf-8");
					// Only the list reply is parsed. The commonDelivery reply body is read, but
					// its content is not checked, so any 200 counts as success.
					if (params[1].equals("findDeliveryListByUuid")) {
						parseXml(kk);
						address_result="findDeliveryListByUuid";
					}else{
						address_result="commonDelivery";
					}
				} else {
					// The body is read and dropped so the entity is consumed before the connection
					// manager shuts down.
					EntityUtils.toString(respones.getEntity(), "utf-8");
					address_result="服务器链接错误";
				}
			} catch (Exception e) {
				e.printStackTrace();
				address_result=null;
			} finally {
				// Runs on every path and closes the connections of this task's own client.
				httpClient.getConnectionManager().shutdown();
			}
			return address_result;
		}

		@Override
		protected void onPostExecute(String result) {
			// After a successful common-address change, a new task fetches the whole list instead
			// of changing rows locally, so the is_common flags come from the server.
			if("commonDelivery".equals(result)){
				toast("设置默认地址成功");
				MyAsyncTask asyncTask = new MyAsyncTask();
				asyncTask.execute(uuid, "findDeliveryListByUuid");
			}else{
				// loaded is set only once parseXml reaches START_DOCUMENT. On a non-200 reply or a
				// thrown request it stays null and the old list is kept. A parse that fails midway
				// still leaves a partial list, and that list replaces the old one.
				if (loaded != null) {
					addressbeans = loaded;
				} else {
					toast(result == null ? "网络信号不给力,建议检查网络" : result);
				}
				// The count and adapter are reset on failure too, which redraws the previous list.
				address_count_tv.setText("已存" + addressbeans.size() + "个地址");
				exist_adress_lv.setAdapter(new ExistAddressAdapter());
			}
			
		}

		// 获取地址XML
		private String getXML(String uuid) {
			// The uuid is placed as-is between the tags of the envelope text.
			String uuidXml = "<uuid>" + uuid + "</uuid>";
			return "<?xml version=\"1.0\" encoding=\"utf-8\" ?>"
					+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<soapenv:Body>"
					+ "<find_delivery_list_request>"
					+ "<app_access>"
					+ "<app_id>"
					+ "YOUR_APP_ID"
					+ "</app_id>"
					+ "<app_user_name>"
					+ "YOUR_APP_USER_NAME"
					+ "</app_user_name>"
					+ "<app_password>"
					+ "YOUR_APP_PASSWORD"
					+ "</app_password>"
					+ "</app_access>"
					+ uuidXml
					+ "</find_delivery_list_request>"
					+ "</soapenv:Body>" + "</soapenv:Envelope>";
		}

		// 将地址设为常用地址
		private String setMainAdressXML(String uuid,String deliveryId) {
			String uuidXml = "<uuid>" + uuid + "</uuid>";
			String deliveryIdXml="<deliveryId>"+deliveryId+"</deliveryId>";
			return "<?xml version=\"1.0\" encoding=\"utf-8\" ?>"
					+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<soapenv:Body>"
					+ "<common_delivery_request>"
					+ "<app_access>"
					+ "<app_id>"
					+ "YOUR_APP_ID"
					+ "</app_id>"
					+ "<app_user_name>"
					+ "YOUR_APP_USER_NAME"
					+ "</app_user_name>"
					+ "<app_password>"
					+ "YOUR_APP_PASSWORD"
					+ "</app_password>"
					+ "</app_access>"
					+ uuidXml
					+ deliveryIdXml
					+ "</common_delivery_request>"
					+ "</soapenv:Body>" + "</soapenv:Envelope>";
		}

		/**
		 * Fills loaded from the reply with a pull parser. Each delivery tag starts a new bean; for
		 * each known field tag the parser steps one event forward and takes that event's text. A
		 * bean joins the list only when its address tag is read, so a delivery without address is
		 * dropped, and fields read after address still land on the same object. Errors are logged,
		 * and whatever was collected stays in loaded.
		 */
		private void parseXml(String xml) {
			XmlPullParser pullParser = Xml.newPullParser();
			StringReader reader = new StringReader(xml);
			try {
				pullParser.setInput(reader);
				int eventType = pullParser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						loaded = new ArrayList<AddressBean>();
						break;
					case XmlPullParser.START_TAG:
						if (pullParser.getName().equals("delivery")) {
							pullParser.next();
							addressbean = new AddressBean();
						} else if (pullParser.getName().equals("id")) {
							pullParser.next();
							addressbean.setId(pullParser.getText());
						} else if (pullParser.getName().equals("uuid")) {
							pullParser.next();
							addressbean.setUuid(pullParser.getText());
						} else if (pullParser.getName().equals("province_id")) {
							pullParser.next();
							addressbean.setProvince_id(pullParser.getText());
						} else if (pullParser.getName().equals("city_id")) {
							pullParser.next();
							addressbean.setCity_id(pullParser.getText());
						} else if (pullParser.getName()
								.equals("receive_person")) {
							pullParser.next();
							addressbean.setReceive_person(pullParser.getText());
						} else if (pullParser.getName().equals("contact_phone")) {
							pullParser.next();
							addressbean.setContact_phone(pullParser.getText());
						} else if (pullParser.getName().equals("contact_mobile")) {
							pullParser.next();
							addressbean.setContact_mobile(pullParser.getText());
						} else if (pullParser.getName().equals("is_common")) {
							pullParser.next();
							addressbean.setIs_common(pullParser.getText());
						} else if (pullParser.getName().equals("locality_id")) {
							pullParser.next();
							addressbean.setLocality_id(pullParser.getText());
						} else if (pullParser.getName().equals("postcode")) {
							pullParser.next();
							addressbean.setPostcode(pullParser.getText());
						} else if (pullParser.getName().equals("zone_id")) {
							pullParser.next();
							addressbean.setZone_id(pullParser.getText());
						} else if (pullParser.getName().equals("address")) {
							pullParser.next();
							addressbean.setAddress(pullParser.getText());
							loaded.add(addressbean);
						}
						break;
					}
					eventType = pullParser.next();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Example: login "a" and password "b" give "Basic YTpi". NO_WRAP keeps line breaks out of
		 * the header value. getBytes uses the platform default charset.
		 */
		private String getB64Auth(String login, String pass) {
			String source = login + ":" + pass;
			String ret = "Basic "
					+ Base64.encodeToString(source.getBytes(),
							Base64.NO_WRAP);
			return ret;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause so the analytics session covers only the time this screen is in the
		// foreground.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
