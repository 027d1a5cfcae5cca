/*
 * Lets the user set a new nickname. onMyClick validates the trimmed input, keeps it in nickName
 * and starts MyAsyncTask with the uuid from the launching intent. The task posts a SOAP
 * updateProfileByUuid request off the UI thread and reduces the reply to the text of its first
 * code element. On the UI thread, "200" saves the nickname to the "userProfile" preferences and
 * closes the screen; anything else shows a failure toast. The task reads nickName from the
 * activity, so the request carries the value captured at the last valid click.
 */
package com.t3.zypwt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Xml;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.t3.zypwt.R;
import com.umeng.analytics.MobclickAgent;

import java.io.StringReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;

public class UserUpdateNicknameActivity extends BaseActivity {
	private Button login_now_bt;
	private EditText username_et;
	private String uuid;
	private String nickName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//--去标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_updatenickname);
		Intent intent = getIntent();
		uuid = intent.getStringExtra("uuid");
		username_et = (EditText) findViewById(R.id.username_et);
		login_now_bt = (Button) findViewById(R.id.login_now_bt);
		login_now_bt.setOnClickListener(this);
	}
	
	@Override
	public void onMyClick(View v) {
		switch (v.getId()) {
		case R.id.login_now_bt:
			// Trimming makes whitespace-only input count as empty, so it is rejected.
			nickName = username_et.getText().toString().trim();
			if (TextUtils.isEmpty(nickName)) {
				username_et.setError("新昵称不能为空");
				return;
			} else {
				// A new task is built for each click because an AsyncTask instance can be executed
				// only once.
				MyAsyncTask asyncTask = new MyAsyncTask();
				asyncTask.execute(uuid);
			}
			break;
		default:
			break;
		}
		
	}
	//  umeng相关
		@Override
		public void onResume() {
			super.onResume();
			// The MobclickAgent onResume and onPause calls are paired so Umeng analytics can time
			// the visible period of this screen.
			MobclickAgent.onResume(this);
		}

		@Override
		public void onPause() {
			super.onPause();
			MobclickAgent.onPause(this);
		}
	
	
	 /**
	  * A non-static inner class, so it can read nickName and call finish(). Its result is a server
	  * code, the connection-error text or null.
	  */
	 class MyAsyncTask extends AsyncTask<String, Integer, String> {
			private String msg;
			
			@Override
			protected String doInBackground(String... params) {
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost("https://api.ticketing.example/passport/services/profileWS");
				httpPost.setHeader("charset","UTF-8");
				httpPost.setHeader("Content-Type","text/xml");
				// HTTP Basic credentials are built by getB64Auth below.
				httpPost.setHeader("Authorization",getB64Auth("YOUR_API_USER","YOUR_API_PASSWORD"));
				httpPost.setHeader("SOAPAction","updateProfileByUuid");
			    httpPost.setHeader("User-Agent","Axis2");
			    httpPost.setHeader("Host","api.ticketing.example");
				//超时设置5秒
			    httpClient.getParams().setParameter("http.connection.timeout", 5000);  
				httpClient.getParams().setParameter("http.socket.timeout", 5000); 
				String xmlString = getXML(params[0]);
				try {
					StringEntity entity = new StringEntity(xmlString,HTTP.UTF_8);
					entity.setContentType("text/xml");
					httpPost.setEntity(entity);
					HttpResponse respones = httpClient.execute(httpPost);
					// A non-200 status returns an error text, which onPostExecute treats as
					// failure because it only accepts "200".
					if (respones.getStatusLine().getStatusCode() == 200) {
						String result = EntityUtils.toString(respones.getEntity(),"utf-8");
						return parseResultxml(result);
					} else {
						return "服务器链接错误";
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Runs on every path, including the returns inside try, so the client's
					// connections are released each time.
					httpClient.getConnectionManager().shutdown();
				}
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				// Only the exact code "200" counts as success. For example, a reply containing
				// <code>200</code> succeeds, while null from an exception or a reply without code
				// fails.
				if ("200".equals(result)) {
					Toast.makeText(UserUpdateNicknameActivity.this,"修改成功", Toast.LENGTH_SHORT).show();
					SharedPreferences userDetailSP = getSharedPreferences("userProfile", MODE_PRIVATE);
					SharedPreferences.Editor userdEditor = userDetailSP.edit();
					userdEditor.putString("nickname", nickName);
					// commit writes synchronously before finish(), so the settings screen's
					// onResume reads the new nickname.
					userdEditor.commit();
					finish();
				}else {
					Toast.makeText(UserUpdateNicknameActivity.this,"修改失败", Toast.LENGTH_SHORT).show();
				}
			}	
			private String getXML(String params) {
				String uuid = "<uuid>"+params+"</uuid>";
				// htmlEncode escapes markup characters, so a nickname such as a<b is sent as
				// a&lt;b and the envelope stays well formed.
				String nickname = "<nick_name>"+TextUtils.htmlEncode(nickName)+"</nick_name>";
				String xmlString = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>"
						+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
						+ "<soapenv:Body>"
						+ "<update_profile_request>"
						+"<app_access>"
							+ "<app_id>YOUR_APP_ID</app_id>"
							+ "<app_user_name>YOUR_APP_USER</app_user_name>"
							+ "<app_password>YOUR_APP_PASSWORD</app_password>"
						+"</app_access>"
						+"<profile_info>"
						+ uuid 
						+ nickname 
						+ "</profile_info>"
						+ "</update_profile_request>"
						+ "</soapenv:Body>"
						+ "</soapenv:Envelope>";
				return xmlString;
			}

			// 解析xml
			private String parseResultxml(String content) {
				// Pulls events until it reaches the first code start tag and returns the text that
				// follows it. A msg seen earlier is kept in msg; for <msg>ok</msg><code>200</code>
				// it stores "ok" and returns "200". It returns null if no code appears or parsing
				// throws.
				StringReader reader = new StringReader(content);
				XmlPullParser parser = Xml.newPullParser();
				try {
					parser.setInput(reader);
					int type = parser.getEventType();
					while (type != XmlPullParser.END_DOCUMENT) {
						switch (type) {
						case XmlPullParser.START_TAG:
							if (parser.getName().equals("code")) {
								type = parser.next();
								return parser.getText();
							} else if (parser.getName().equals("msg")) {
								type = parser.next();
								msg = parser.getText();
							}
							break;
						}
						type = parser.next();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
		    
			 
			/**
			 * Joins login and password with a colon and Base64-encodes the result. NO_WRAP keeps
			 * line breaks out of the header value.
			 */
			private String getB64Auth (String login, String pass) { 
				String source=login+":"+pass; 
				String ret="Basic "+Base64.encodeToString(source.getBytes(), Base64.NO_WRAP); 
				return ret; 
			} 
	 }
	 
			
}
