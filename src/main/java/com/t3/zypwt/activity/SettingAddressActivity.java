/*
 * Lists the user's saved delivery addresses so one can be picked, edited or added. onCreate wires
 * the list and title bar, then starts MyAsyncTask with the device uuid. MyAsyncTask posts a SOAP
 * request off the main thread, parses the XML reply into a fresh list, and swaps it into
 * addressbeans on the main thread. ExistAddressAdapter renders addressbeans, resolving region ids
 * to names through ProvinceCitydbDAO. Any RESULT_OK coming back from the add or edit screen
 * re-runs the task, so the list is always refetched rather than patched locally.
 */
package com.t3.zypwt.activity;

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
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;

/**
 * 设置/增加收货地址
 */
public class SettingAddressActivity extends BaseActivity {
	private TextView address_count_tv;
	private ListView exist_adress_lv;
	private String uuid;
	/**
	 * Read by the adapter and click handlers, and only reassigned in onPostExecute, so all readers
	 * run on the main thread.
	 */
	List<AddressBean> addressbeans = new ArrayList<AddressBean>();
	/**
	 * Parse cursor for the record currently being filled by parseXml; it is not read outside
	 * parsing.
	 */
	AddressBean addressbean;
	private static final int EDIT_ADDRESS_RESULT = 50;// 修改地址返回
	private static final int ADD_ADDRESS_RESULT = 51;// 添加地址返回
	private ProvinceCitydbDAO citydbDAO;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting_address);
		address_count_tv = (TextView) findViewById(R.id.address_count_tv);
		exist_adress_lv = (ListView) findViewById(R.id.exist_adress_lv);
		uuid = getUUID(this);
		// The DAO turns province, city and county ids into names, both for rows and for the stored
		// selection.
		citydbDAO = new ProvinceCitydbDAO(this);
		exist_adress_lv
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Names are resolved here as well as in the row view, so the stored
						// selection carries both ids and readable names.
						String provincename = citydbDAO.queryById("provice",
								"PROVINCE_NAME", "ID=?", addressbeans
										.get(position).getProvince_id());
						String cityname = citydbDAO.queryById("city",
								"CITY_NAME", "ID=?",
								addressbeans.get(position).getCity_id());
						String localityname = citydbDAO.queryById("county",
								"NAME", "ID=?", addressbeans.get(position)
										.getLocality_id());
						// Whatever screen reads the "useraddress" preferences gets the picked
						// address; hadaddress tells it one has been chosen.
						SharedPreferencesHelper sp = SharedPreferencesHelper
								.getInstance(SettingAddressActivity.this,
										"useraddress", MODE_PRIVATE);
						sp.putBoolean("hadaddress", true);
						sp.putStringValue("uuid", uuid);
						sp.putStringValue("address", addressbeans.get(position)
								.getAddress());
						sp.putStringValue("name", addressbeans.get(position)
								.getReceive_person());
						sp.putStringValue("moblie", addressbeans.get(position)
								.getContact_mobile());
						sp.putStringValue("provinceid", addressbeans.get(position)
								.getProvince_id());
						sp.putStringValue("cityid", addressbeans.get(position)
								.getCity_id());
						sp.putStringValue("localityid", addressbeans.get(position)
								.getLocality_id());
						sp.putStringValue("provincename", provincename);
						sp.putStringValue("cityname", cityname);
						sp.putStringValue("localityname", localityname);
						sp.putStringValue("postcode", addressbeans.get(position)
								.getPostcode());
						// RESULT_OK lets the caller know a selection was saved before this screen
						// closes.
						setResult(RESULT_OK);
						finish();
					}
				});
		titleBar.setOnItemclickListner(TitleBar.ClickType_RIGHT_TEXT, new OnMyClickListener() {

			@Override
			public void onMyClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("uuid", uuid);
				intent.setClass(SettingAddressActivity.this,
						AddAddressActivity.class);
				// The new address is saved by AddAddressActivity; a RESULT_OK from it triggers the
				// reload in onActivityResult.
				startActivityForResult(intent, ADD_ADDRESS_RESULT);
			}
		});
		// The first load runs on every create; until it finishes, the list is empty and has no
		// adapter.
		MyAsyncTask asyncTask = new MyAsyncTask();
		asyncTask.execute(uuid);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked, so the edit and add requests both reload the list on
		// RESULT_OK and are ignored otherwise.
		switch (resultCode) {
		case RESULT_OK:
			MyAsyncTask asyncTask = new MyAsyncTask();
			asyncTask.execute(uuid);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	class MyAsyncTask extends AsyncTask<String, Integer, String> {
		// the parsed list; it replaces the shown one on the main thread, in onPostExecute
		private List<AddressBean> loaded;
		@Override
		protected String doInBackground(String... params) {
			// Stays null when the request throws, which onPostExecute turns into the
			// network-failure toast.
			String result = null;
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(
					"https://api.passport.example/passport/services/deliveryWS");
			httpPost.setHeader("charset", "UTF-8");
			httpPost.setHeader("Content-Type", "text/xml");
			httpPost.setHeader("Authorization", getB64Auth("YOUR_API_USER", "YOUR_API_PASSWORD"));
			httpPost.setHeader("SOAPAction", "findDeliveryListByUuid");
			httpPost.setHeader("User-Agent", "Axis2");
			httpPost.setHeader("Host", "api.passport.example");
			// 设置http超时
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);
			String xml = getXML(params[0]);
			try {
				StringEntity postbody = new StringEntity(xml, HTTP.UTF_8);
				postbody.setContentType("text/xml");
				httpPost.setEntity(postbody);
				HttpResponse respones = httpClient.execute(httpPost);
				if (respones.getStatusLine().getStatusCode() == 200) {
					String strResult = EntityUtils.toString(
							respones.getEntity(), "utf-8");
					// Fills loaded as a side effect; the returned string only serves as the toast
					// text when nothing was parsed.
					parseXml(strResult);
					result = "服务器连接成功";
				} else {
					// On a non-200 status the body is read and dropped; loaded stays null, so this
					// message is shown as a toast.
					EntityUtils.toString(respones.getEntity(), "utf-8");
					result = "服务器链接错误";
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs on success and failure alike, releasing the client's connections after
				// every request.
				httpClient.getConnectionManager().shutdown();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// loaded is non-null once parsing got past the document start, even with zero
			// deliveries; then the count reads "已存0个地址" and no toast is shown.
			if (loaded != null) {
				addressbeans = loaded;
			} else {
				toast(result == null ? "网络信号不给力,建议检查网络" : result);
			}
			address_count_tv.setText("已存" + addressbeans.size() + "个地址");
			// A fresh adapter is set even on failure, so the list keeps showing the previous
			// addresses.
			exist_adress_lv.setAdapter(new ExistAddressAdapter());
		}

		private String getXML(String uuid) {
			// The uuid is placed inside the find_delivery_list_request element, after the
			// app_access block.
			String str = "<uuid>" + uuid + "</uuid>";
			String xml = "<?xml version=\"1.0\" encoding=\"utf-8\" ?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><find_delivery_list_request><app_access><app_id>YOUR_APP_ID</app_id><app_user_name>YOUR_APP_USER</app_user_name><app_password>YOUR_APP_PASSWORD</app_password></app_access>"
					+ str + "</find_delivery_list_request></soapenv:Body></soapenv:Envelope>";
			return xml;
		}

		private void parseXml(String str) {
			XmlPullParser parser = Xml.newPullParser();
			StringReader sr = new StringReader(str);
			try {
				parser.setInput(sr);
				int eventType = parser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						// The list is created at the document start, so records added before a
						// parse exception are kept.
						loaded = new ArrayList<AddressBean>();
						break;
					case XmlPullParser.START_TAG:
						// Each delivery element starts a new bean; the child tags after it fill
						// that bean.
						if (parser.getName().equals("delivery")) {
							parser.next();
							addressbean = new AddressBean();
						} else if (parser.getName().equals("id")) {
							parser.next();
							// Tags are matched by name alone, at any depth; parser.next() moves
							// onto the text node so getText returns the value.
							addressbean.setId(parser.getText());
						} else if (parser.getName().equals("uuid")) {
							parser.next();
							addressbean.setUuid(parser.getText());
						} else if (parser.getName().equals("province_id")) {
							parser.next();
							addressbean.setProvince_id(parser.getText());
						} else if (parser.getName().equals("city_id")) {
							parser.next();
							addressbean.setCity_id(parser.getText());
						} else if (parser.getName().equals("receive_person")) {
							parser.next();
							addressbean.setReceive_person(parser.getText());
						} else if (parser.getName().equals("contact_phone")) {
							parser.next();
							addressbean.setContact_phone(parser.getText());
						} else if (parser.getName().equals("contact_mobile")) {
							parser.next();
							addressbean.setContact_mobile(parser.getText());
						} else if (parser.getName().equals("is_common")) {
							parser.next();
							addressbean.setIs_common(parser.getText());
						} else if (parser.getName().equals("locality_id")) {
							parser.next();
							addressbean.setLocality_id(parser.getText());
						} else if (parser.getName().equals("postcode")) {
							parser.next();
							addressbean.setPostcode(parser.getText());
						} else if (parser.getName().equals("zone_id")) {
							parser.next();
							addressbean.setZone_id(parser.getText());
						} else if (parser.getName().equals("address")) {
							parser.next();
							addressbean.setAddress(parser.getText());
							// A record enters the list only when its address tag is seen, so a
							// delivery with no address is never added.
							loaded.add(addressbean);
						}
						break;
					default:
						break;
					}
					eventType = parser.next();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// 获取权限
		private String getB64Auth(String login, String pass) {
			String source = login + ":" + pass;
			// The header is "Basic " plus Base64 of "login:pass"; NO_WRAP keeps the value on one
			// line, as an HTTP header needs.
			String ret = "Basic "
					+ Base64.encodeToString(source.getBytes(), Base64.NO_WRAP);
			return ret;
		}
	}

	/**
	 * getItem returns the position rather than the bean, so callers read addressbeans directly.
	 */
	class ExistAddressAdapter extends BaseAdapter {
		ViewHolder holder;

		@Override
		public int getCount() {
			return addressbeans.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			if (convertView == null) {
				// Rows are recycled through the tag, so the layout is inflated and its views
				// looked up only once per row view.
				holder = new ViewHolder();
				convertView = View.inflate(SettingAddressActivity.this,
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
			// Names are looked up from the local database on every bind, for each visible row.
			String provincename = citydbDAO.queryById("provice",
					"PROVINCE_NAME", "ID=?", addressbeans.get(position)
							.getProvince_id());
			String cityname = citydbDAO.queryById("city", "CITY_NAME", "ID=?",
					addressbeans.get(position).getCity_id());
			String localityname = citydbDAO
					.queryById("county", "NAME", "ID=?", addressbeans.get(
							position).getLocality_id());
			holder.consignee_address_tv.setText(provincename + " " + cityname
					+ " " + localityname + " "
					+ addressbeans.get(position).getAddress());
			holder.consignee_info_tv.setText(addressbeans.get(position)
					.getReceive_person()
					+ "       "
					+ addressbeans.get(position).getContact_mobile());
			// A value of "1" marks the common address; both branches set color, background and
			// icon, because a recycled row keeps its previous styling.
			if (addressbeans.get(position).getIs_common().equals("1")) {
				holder.consignee_address_tv
						.setTextColor(getResources().getColor(R.color.redtext));
				holder.consignee_info_tv
						.setTextColor(getResources().getColor(R.color.redtext));
				holder.consignee_info_rl
						.setBackgroundResource(R.drawable.red_kuang_icon);
				holder.is_common_iv.setVisibility(View.VISIBLE);
			} else {
				holder.consignee_address_tv
						.setTextColor(getResources().getColor(R.color.text6969));
				holder.consignee_info_tv
						.setTextColor(getResources().getColor(R.color.text6969));
				holder.consignee_info_rl
						.setBackgroundResource(R.drawable.whitebg_kuang);
				holder.is_common_iv.setVisibility(View.GONE);
			}
			// The listener is replaced on each bind, so it always captures this row's current
			// position.
			holder.edit_address_iv.setOnClickListener(new OnMyClickListener() {

				@Override
				public void onMyClick(View v) {
					Intent intent = new Intent();
					// The bean goes to the edit screen as an extra; a RESULT_OK from it refetches
					// the whole list.
					intent.putExtra("addressbean", addressbeans.get(position));
					intent.setClass(SettingAddressActivity.this,
							EditAddressActivity.class);
					startActivityForResult(intent, EDIT_ADDRESS_RESULT);
				}
			});
			return convertView;
		}

	}

	static class ViewHolder {
		ImageView edit_address_iv;
		ImageView is_common_iv;
		TextView consignee_address_tv;
		TextView consignee_info_tv;
		LinearLayout consignee_info_ll;
		RelativeLayout consignee_info_rl;
	}
}
