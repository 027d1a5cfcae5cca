/*
 * Collects a delivery address on a form and sends it as a SOAP request to a web service. Picking a
 * province loads its cities from the local ProvinceCitydbDAO, picking a city loads its counties
 * and a postcode, and picking a county loads its zones and shows or hides the zone row. The chosen
 * ids and the form text sit in activity fields that the spinner listeners, the save handler and
 * MyAsyncTask all share. The save button checks the text fields before it starts the task, and the
 * task builds the XML from those fields on a background thread.
 */
package com.t3.zypwt.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.t3.zypwt.R;
import com.t3.zypwt.bean.CursorsBean;
import com.t3.zypwt.db.ProvinceCitydbDAO;
import com.t3.zypwt.utils.DateUseUtils;
import com.t3.zypwt.utils.OnMyClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/*
 * 添加地址页面
 */
public class AddAddressActivity extends BaseActivity {
	private EditText receive_person_et,contact_moblie_et,detail_address_et;
	private CheckBox is_common_cb;
	private Button  save_editaddress_bt;
	private Spinner province_spinner,city_spinner,county_spinner,zone_spinner;
	private TextView zone_area_line;
	private LinearLayout zone_area_ll;
	private ArrayAdapter<String> provinceAdapter,cityAdapter,countyAdapter,zoneAdapter;
	private ProvinceCitydbDAO citydbDAO;
	private CursorsBean province;
	private ArrayList<Integer> provinceIds,cityIds;
	private ArrayList<String> provinceNames,cityNames;
	/**
	 * Ids of the current selection, set by the spinner listeners and read by getXML; zonetyId is
	 * set back to null when the chosen county has no zones, so zone_id is left out of the request.
	 */
	private Integer provinceid,cityId,countyId,zonetyId;
	/**
	 * The first three are filled when save is clicked and postcode when a city is picked; getXML
	 * reads all four.
	 */
	private String receive_person,contact_mobile,address,postcode;
	private ImageView del_adress_iv;
	/**
	 * Taken from the intent extra "uuid" and sent unchanged as the uuid element.
	 */
	private String uuid;
	/**
	 * Sent as is_common: 1 while the checkbox is ticked, 0 otherwise, and 0 if it is never
	 * touched.
	 */
	private int  iscommon = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// requestWindowFeature must come before setContentView, or the platform throws once
			// content has been added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.add_address);
			//初始化布局控件
			receive_person_et = (EditText) findViewById(R.id.receive_person_et);
			contact_moblie_et = (EditText) findViewById(R.id.contact_moblie_et);
			detail_address_et = (EditText) findViewById(R.id.detail_address_et);
			is_common_cb = (CheckBox) findViewById(R.id.is_common_cb);
			save_editaddress_bt = (Button) findViewById(R.id.save_editaddress_bt);
			del_adress_iv = (ImageView) findViewById(R.id.del_adress_iv);
			//获取所有的省份
			uuid = getIntent().getStringExtra("uuid");
			citydbDAO = new ProvinceCitydbDAO(this);
			// The returned id and name lists run in parallel: the spinner shows
			// provinceNames.get(i) at position i, and provinceIds.get(i) is that province's id.
			province = citydbDAO.queryProvince();
			provinceIds = (ArrayList<Integer>) province.getId();
			provinceNames = (ArrayList<String>) province.getName();
			is_common_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked){
						iscommon = 1;
					}else{
						iscommon = 0;
					}
				}
			});
			//保存收货地址
			save_editaddress_bt.setOnClickListener(new OnMyClickListener() {
				
				@Override
				public void onMyClick(View v) {
					receive_person = receive_person_et.getText().toString().trim();//收货人
					contact_mobile = contact_moblie_et.getText().toString().trim();//联系方式
					address = detail_address_et.getText().toString().trim();//详细地址
					if(TextUtils.isEmpty(address)){
						detail_address_et.setError("详细地址不能为空");
						showtoast("详细地址不能为空");
					}else if(TextUtils.isEmpty(receive_person)){
						receive_person_et.setError("收货人不能为空");
						showtoast("收货人不能为空");
					}else if(!DateUseUtils.isMobileNO(contact_mobile)){
						contact_moblie_et.setError("电话号码不正确!");
						showtoast("电话号码不正确!");
					}else{
						// Each click builds a new task, because an AsyncTask instance can run only
						// once.
						MyAsyncTask asyncTask = new MyAsyncTask();
						asyncTask.execute("");
					}
				}
				private void showtoast(String text) {
					Toast.makeText(AddAddressActivity.this, text, Toast.LENGTH_SHORT).show();
				}
			});
			// Runs after the listeners above are set. Once an adapter is set, a Spinner reports
			// its first item as selected, so the chain fills city, county and zone with their
			// first entries before the user touches anything.
			loadSpinner();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void loadSpinner() {
		//省、市、区县、街道联动加载
		province_spinner = (Spinner) findViewById(R.id.province_spinner);
		city_spinner = (Spinner) findViewById(R.id.city_spinner);
		county_spinner = (Spinner) findViewById(R.id.county_spinner);
		zone_spinner = (Spinner) findViewById(R.id.zone_spinner);
		zone_area_line = (TextView) findViewById(R.id.zone_area_line);
		zone_area_ll = (LinearLayout) findViewById(R.id.zone_area_ll);
		configSpinner(province_spinner, provinceAdapter, provinceNames);
		province_spinner.setPrompt("请选择省份");
		province_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			private ArrayAdapter<String> adapter;

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Setting a new city adapter here restarts the chain below, so county and zone
				// follow the new province.
				provinceid = provinceIds.get(position);
				CursorsBean cursor = citydbDAO.queryCityOrCounty("city", "CITY_NAME","PROVINCE_ID=?", String.valueOf(provinceid));
				cityIds = (ArrayList<Integer>)cursor.getId();
				cityNames = (ArrayList<String>) cursor.getName();
				configSpinner(city_spinner, adapter, cityNames);
				city_spinner.setPrompt("请选择城市");
				// Installed again on every province pick, so the listener always belongs to the
				// current province's cityIds.
				city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					private ArrayList<Integer> countyIds;
					private ArrayList<String> countyNames;
					private ArrayAdapter<String> countyadapter;
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						cityId = cityIds.get(position);
						//获取邮政编码
						postcode = citydbDAO.queryById("city", "CODE", "ID=?", String.valueOf(cityId));
						if(TextUtils.isEmpty(postcode)){
							postcode = citydbDAO.queryById("provice", "CODE", "ID=?", String.valueOf(provinceid));
							if(TextUtils.isEmpty(postcode)){
								postcode="100000";
							}
						}
						// Counties are looked up by CITY_ID. Each pick replaces countyIds, which
						// the county listener below indexes by position.
						CursorsBean cursor = citydbDAO.queryCityOrCounty("county", "NAME", "CITY_ID=?", String.valueOf(cityId));
						countyIds = (ArrayList<Integer>)cursor.getId();
						countyNames = (ArrayList<String>) cursor.getName();
						configSpinner(county_spinner, countyadapter, countyNames);
						county_spinner.setPrompt("请选择区县");
						county_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							private ArrayList<Integer> zonetyIds=null;
							private ArrayList<String> zonetyNames=null;
							private ArrayAdapter<String> zoneadapter;

							@Override
							public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
								 countyId = countyIds.get(position);
								 // Zones are keyed by LOCALITY_ID, which matches the county id
								 // that getXML sends as locality_id.
								 CursorsBean cursor = citydbDAO.queryCityOrCounty("zones", "NAME", "LOCALITY_ID=?", String.valueOf(countyId));
								 zonetyIds = (ArrayList<Integer>)cursor.getId();
								 zonetyNames = (ArrayList<String>) cursor.getName();
								 // When zones exist, the row is shown and zonetyId is filled by
								 // the zone spinner. When there are none, the row is hidden and
								 // the id is cleared.
								 if (zonetyNames.size() != 0) {
									 zone_area_ll.setVisibility(View.VISIBLE);
									 zone_area_line.setVisibility(View.VISIBLE);
										 configSpinner(zone_spinner, zoneadapter, zonetyNames);
										 zone_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

											@Override
											public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
												zonetyId = zonetyIds.get(position);
												
											}

											@Override
											public void onNothingSelected(AdapterView<?> parent) {
											}
										});
								} else {
									zone_area_ll.setVisibility(View.GONE);
									zone_area_line.setVisibility(View.GONE);
									zonetyId = null;
								}
							}
							@Override
							public void onNothingSelected(AdapterView<?> parent) {
							}
						});
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	/**
	 * Wraps names in an ArrayAdapter with the platform spinner layouts and sets it on the spinner.
	 * Setting it replaces the spinner's list and fires a fresh selection.
	 */
	private void configSpinner(Spinner spinner, ArrayAdapter<String> adapter,ArrayList<String> names) {
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}
	public void onResume() {
		super.onResume();
		// Umeng session tracking; onResume and onPause must stay paired.
		MobclickAgent.onResume(this);
	};

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	};
	/**
	 * Posts the address and returns the fixed success text, the fixed error text, or null when an
	 * exception such as a timeout is thrown. The String parameter is not read.
	 */
	class MyAsyncTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {
			String result = null;
			// A new client for each request, closed in the finally block.
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost post = new HttpPost("https://api.service.example/passport/services/deliveryWS");
			post.setHeader("charset","UTF-8");
			post.setHeader("Content-Type", "text/xml");
			// HTTP Basic credentials built by getB64Auth; SOAPAction names the service operation.
			post.setHeader("Authorization", getB64Auth("API_USER", "API_PASSWORD"));
			post.setHeader("SOAPAction", "addDelivery");
			post.setHeader("User-Agent", "Axis2");
			post.setHeader("Host", "api.service.example");
			
			// 5000 ms limits for connecting and for reading. Going over either one throws, result
			// stays null, and onPostExecute shows the network toast.
			httpClient.getParams().setParameter("http.connection.timeout",
					5000);// 连接超时
			httpClient.getParams().setParameter("http.socket.timeout", 5000);// 读取超时
			
			String xml = getXML();
			try {
				StringEntity et = new StringEntity(xml, "UTF-8");
				et.setContentType("text/xml");  
				post.setEntity(et);	
				
				HttpResponse respones = httpClient.execute(post);
				// Only status 200 maps to the success text that onPostExecute checks for. The body
				// is read in both branches, but result is then set to a fixed message.
				if(respones.getStatusLine().getStatusCode() == 200){
					result = EntityUtils.toString(respones.getEntity(), "utf-8");
					result="服务器连接成功";
				}else{
					result = EntityUtils.toString(respones.getEntity(), "utf-8");
					result="服务器链接错误";
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs whether execute returned or threw, and releases the client's connections.
				httpClient.getConnectionManager().shutdown();
			}
			
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
			// The caller gets RESULT_OK and the screen closes only when the address was saved;
			// otherwise the form stays and the user is told.
			if (!"服务器连接成功".equals(result)) {
				Toast.makeText(AddAddressActivity.this, result == null ? "网络信号不给力,建议检查网络" : result,
						Toast.LENGTH_SHORT).show();
				return;
			}
			AddAddressActivity.this.setResult(RESULT_OK);
			AddAddressActivity.this.finish();
		}

		/**
		 * Builds the SOAP envelope: a fixed app_access block, then delivery_info from the activity
		 * fields. zone_id is included only when a zone was resolved.
		 */
		private String getXML() {
			StringBuilder xmlsb = new StringBuilder();
			xmlsb.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
			xmlsb.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
			xmlsb.append("<soapenv:Body>");
			xmlsb.append("<add_delivery_request>");
			xmlsb.append("<app_access>");
			xmlsb.append("<app_id>APP_ID</app_id>");
			xmlsb.append("<app_user_name>APP_USER_NAME</app_user_name>");
			xmlsb.append("<app_password>APP_PASSWORD</app_password></app_access>");
			xmlsb.append("<delivery_info>");
			xmlsb.append("<province_id>"+String.valueOf(provinceid)+"</province_id>");
			xmlsb.append("<uuid>"+uuid+"</uuid>");
			xmlsb.append("<city_id>"+String.valueOf(cityId)+"</city_id>");
			// 用户输入需转义，避免破坏XML结构
			xmlsb.append("<receive_person>"+TextUtils.htmlEncode(receive_person)+"</receive_person>");
			xmlsb.append("<contact_mobile>"+contact_mobile+"</contact_mobile>");
			xmlsb.append("<postcode>"+postcode+"</postcode>");
			xmlsb.append("<address>"+TextUtils.htmlEncode(address)+"</address>");
			xmlsb.append("<is_common>"+iscommon+"</is_common>");
			xmlsb.append("<locality_id>"+String.valueOf(countyId)+"</locality_id>");
			if (zonetyId!=null) {
				xmlsb.append("<zone_id>"+String.valueOf(zonetyId)+"</zone_id>");
			}
			xmlsb.append("</delivery_info>");
			xmlsb.append("</add_delivery_request>");
			xmlsb.append("</soapenv:Body>");
			xmlsb.append("</soapenv:Envelope>");
			return xmlsb.toString();
		}
		
		
		// 生成HTTP Basic认证头
		private String getB64Auth(String login, String pass) {
			// Example: login "u" and pass "p" give source "u:p", whose bytes encode to "dTpw", so
			// the header is "Basic dTpw". getBytes uses the platform default charset.
			String source = login + ":" + pass;
			// NO_WRAP keeps the value on one line so the header holds no line break.
			String ret = "Basic "
					+ Base64.encodeToString(source.getBytes(),
							Base64.NO_WRAP);
			return ret;
		}
	
	}

}
