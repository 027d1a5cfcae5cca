/*
 * Provides the shared base screen for the app's activities. It wires the title bar's left image
 * and the hardware back key to one overridable hook, and it sends clicks through a guarded
 * handler. Login state lives in two preference stores: a boolean flag in "islogin", and the uuid
 * and profile fields in "userProfile". loadUserInfo runs a background SOAP request, parses the
 * reply into a bean, saves the fields on the main thread and then reports to a callback.
 */
package com.t3.zypwt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.t3.zypwt.R;
import com.t3.zypwt.bean.UserProfileBean;
import com.t3.zypwt.fragment.BaseFragment;
import com.t3.zypwt.net.HttpResult;
import com.t3.zypwt.net.RequestFactory;
import com.t3.zypwt.utils.OnMyClickListener;
import com.t3.zypwt.utils.ProgressDialogUtils;
import com.utils.SharedPreferencesHelper;
import com.widget.TitleBar;

import java.io.StringReader;
import java.util.HashMap;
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

public class BaseActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * Created in onCreate with this activity as context, so it is null before onCreate runs.
	 */
	public RequestFactory	httpFactory		= null;
	public TitleBar			titleBar		= null;
	/**
	 * Request code used for every login launch here, so onActivityResult can match it and resume
	 * after login.
	 */
	public static final int		REQCODE_LOGIN	= 1111;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		httpFactory = new RequestFactory(this);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Any exception from inflating or wiring the layout is only printed, so a failure leaves the
	 * screen as it is instead of crashing.
	 */
	@Override
	public void setContentView(int layoutResID) {
		try {
			super.setContentView(layoutResID);
			View view = findViewById(R.id.titleBar);
			// Only a view with id titleBar that is a TitleBar is adopted; otherwise titleBar stays
			// null and callers must check it.
			if (view != null && view instanceof TitleBar) {
				this.titleBar = (TitleBar) view;
				this.titleBar.setOnItemclickListner(TitleBar.ClickType_LEFT_IMAGE, new OnMyClickListener() {

					@Override
					public void onMyClick(View v) {
						if (onBackKeyCall()) {
							return;
						}
						finish();
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For the back key, a true result from the hook consumes the event. Otherwise the activity
	 * calls finish itself and returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (onBackKeyCall()) {
				return true;
			}
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Override this to intercept back from both the key and the title bar; returning true keeps
	 * the activity open.
	 */
	public boolean onBackKeyCall() {
		return false;
	}

	public void toast(Object ob) {
		toast(this, ob);
	}

	/**
	 * Shows nothing when the context or object is null or the object's toString is empty;
	 * otherwise shows a short toast.
	 */
	public static void toast(Context context, Object ob) {
		if (ob == null || context == null) {
			return;
		}
		String msg = ob.toString();
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static boolean isLogin(Context activity) {
		if (activity == null) {
			return false;
		}
		try {
			SharedPreferences sp = activity.getSharedPreferences("islogin", Context.MODE_PRIVATE);
			// Both checks must pass, so a set flag with no saved uuid reads as logged out. An
			// exception also yields false.
			if (sp.getBoolean("islogin", false) && !TextUtils.isEmpty(getUUID(activity))) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Saves the flag synchronously with commit. A null context throws inside the try, and the flag
	 * stays unchanged.
	 */
	public static void setLoginStatus(boolean status, Context activity) {
		try {
			SharedPreferences sp = activity.getSharedPreferences("islogin", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("islogin", status).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the login screen for result and returns false when not logged in, so the caller should
	 * wait for the result before going on.
	 */
	public static boolean isLoginAndToLogin(Activity activity) {
		if (isLogin(activity)) {
			return true;
		}
		Intent intent = new Intent(activity, UserLoginFirstActivity.class);
		activity.startActivityForResult(intent, REQCODE_LOGIN);
		return false;
	}

	/**
	 * The request is started from the fragment, so the result returns to the fragment's
	 * onActivityResult.
	 */
	public static boolean isLoginAndToLogin(BaseFragment activity) {
		if (isLogin(activity.getActivity())) {
			return true;
		}
		Intent intent = new Intent(activity.getActivity(), UserLoginFirstActivity.class);
		activity.startActivityForResult(intent, REQCODE_LOGIN);
		return false;
	}

	public static void startActivityCheckLogin(Intent intent, Activity context, int reqCode) {
		if (isLoginAndToLogin(context)) {
			// A code of zero or less means no result is wanted: reqCode 0 uses startActivity, and
			// reqCode 5 uses startActivityForResult with 5. When not logged in, the intent is
			// dropped.
			if (reqCode <= 0) {
				context.startActivity(intent);
			} else {
				context.startActivityForResult(intent, reqCode);
			}
		}
	}

	/**
	 * Final, so every click passes through the try and an exception in onMyClick is printed
	 * instead of crashing.
	 */
	@Override
	public final void onClick(View arg0) {
		try {
			onMyClick(arg0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onMyClick(View view) {

	}

	public static String getUUID(Context context) {
		SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance(context, "userProfile",
				Context.MODE_PRIVATE);
		return helper.getString("uuid", "");
	}

	public static void setUUID(Context context, String uuid) {
		SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance(context, "userProfile",
				Context.MODE_PRIVATE);
		helper.put("uuid", uuid);
	}

	/**
	 * 查询用户信息
	 * 
	 * @param uuid
	 */
	public static void loadUserInfo(String uuid, Activity context, BaseCallBack back) {
		// An empty uuid reports failure at once, with no request and no progress dialog.
		if (TextUtils.isEmpty(uuid)) {
			if (back != null) {
				back.loadInfoCallBack(false);
			}
			return;
		}
		UserInfoAsyncTask asyncTask = new UserInfoAsyncTask();
		asyncTask.setParams(back, context);
		asyncTask.execute(uuid);
	}

	/**
	 * Every method has an empty default body, so callers override only what they need. Only
	 * loadInfoCallBack is called here.
	 */
	public static class BaseCallBack {
		/**
		 * 加载用户信息回调
		 * 
		 * @param isSuccess
		 */
		public void loadInfoCallBack(boolean isSuccess) {
		};

		public void callBackMap(HashMap row) {
		};

		public void callBackList(List<HashMap<String, Object>> list) {
		};

		/**
		 * 退出回调
		 * 
		 * @param isSuccess
		 */
		public void logoutCallBack(boolean isSuccess) {
		};

		public void callBack(HttpResult result) {
		};
	}

	/**
	 * profileBean is filled on the worker thread and read on the main thread in onPostExecute,
	 * after doInBackground has finished.
	 */
	static class UserInfoAsyncTask extends AsyncTask<String, Integer, String> {
		UserProfileBean	profileBean;
		public BaseCallBack	back	= null;
		public Activity activity=null;
		
		public void setParams(BaseCallBack back, Activity activity) {
			this.back = back;
			this.activity=activity;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog uses the activity given to setParams, so setParams must be called before
			// execute.
			ProgressDialogUtils.showProgressDialog(activity);
		}

		@Override
		protected String doInBackground(String... params) {
			// Returns an empty string after a 200 reply, the failure message for other statuses,
			// and null if the request throws.
			String msg = null;
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost("https://api.passport.example/passport/services/profileWS");

			httpPost.setHeader("charset", "UTF-8");
			httpPost.setHeader("Content-Type", "text/xml");
			httpPost.setHeader("Authorization", getB64Auth("YOUR_API_USER", "YOUR_API_PASSWORD"));
			httpPost.setHeader("SOAPAction", "findProfileByUuid");
			httpPost.setHeader("User-Agent", "Axis2");
			httpPost.setHeader("Host", "api.passport.example");

			// The connect and read timeouts are both 5000 ms.
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);
			String xml = getXML(params[0]);
			try {
				StringEntity et = new StringEntity(xml, HTTP.UTF_8);
				et.setContentType("text/xml");
				httpPost.setEntity(et);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					String resoutStr = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
					parseXml(resoutStr);
					msg = "";
				} else {
					msg = "获取用户信息失败,请重试";
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Connections are shut down on every path, and the client is not reused.
				httpClient.getConnectionManager().shutdown();
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String result) {
			boolean isSuccess = false;
			try {
				ProgressDialogUtils.dismissProgressDialogNow();
				// A null bean means no 200 reply was parsed without error. A non-empty message is
				// shown, and the finally block still reports false.
				if (profileBean == null) {
					if (!TextUtils.isEmpty(result)) {
						toast(activity, result);
					}
					return;
				}
				// isLogin also needs the "uuid" key, and this task does not write that key.
				setLoginStatus(true, this.activity);
				SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance(this.activity, "userProfile", Context.MODE_PRIVATE);
				sp.putStringValue("email", profileBean.getEmail());
				sp.putStringValue("imageurl", profileBean.getImageUrl());
				String nickName = profileBean.getNickName();
				// An empty or missing nickname is replaced by a fixed fallback nickname.
				if (TextUtils.isEmpty(nickName)) {
					nickName = "票务会员";
				}
				sp.putStringValue("nickname", nickName);
				sp.putStringValue("real_name", profileBean.getRealname());
				sp.putStringValue("moblie", profileBean.getMobile());
				sp.putStringValue("totalintegral", profileBean.getTotalIntegral());
				isSuccess = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs on every path, including the early return, so the callback hears the
				// outcome exactly once.
				if (back != null) {
					back.loadInfoCallBack(isSuccess);
				}
			}
		}

		/**
		 * The uuid is HTML-encoded so that characters such as < or & cannot break the envelope.
		 */
		private String getXML(String uuid) {
			String perfix = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>";
			String text = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><find_profile_request>"
					+ "<app_access><app_id>YOUR_APP_ID</app_id><app_user_name>YOUR_APP_USER</app_user_name><app_password>YOUR_APP_PASSWORD</app_password></app_access>"
					+ "<uuid>"
					+ TextUtils.htmlEncode(uuid)
					+ "</uuid>"
					+ "</find_profile_request></soapenv:Body></soapenv:Envelope>";
			return perfix + text;
		}

		/**
		 * Each field's text is read by stepping once past its start tag. An empty element
		 * therefore yields the text of its end-tag event, which can be null, not an empty string.
		 */
		private void parseXml(String xmlData) {
			// 构建一个xmlPullParser解析器对象
			XmlPullParser xmlPullParser = Xml.newPullParser();
			// 开始解析数据
			StringReader stringReader = new StringReader(xmlData);
			try {
				xmlPullParser.setInput(stringReader);
				// 得到产生的事件
				int event = xmlPullParser.getEventType();
				while (event != XmlPullParser.END_DOCUMENT) {
					switch (event) {
					// A new bean is made for each parse, so a 200 reply with no profile tags still
					// counts as success with empty fields.
					case XmlPullParser.START_DOCUMENT:
						profileBean = new UserProfileBean();
						break;
					case XmlPullParser.START_TAG:
						if (xmlPullParser.getName().equals("email")) {
							xmlPullParser.next();
							profileBean.setEmail(xmlPullParser.getText());
						} else if (xmlPullParser.getName().equals("image_url")) {
							xmlPullParser.next();
							profileBean.setImageUrl(xmlPullParser.getText());
						} else if (xmlPullParser.getName().equals("nick_name")) {
							xmlPullParser.next();
							profileBean.setNickName(xmlPullParser.getText());
						} else if (xmlPullParser.getName().equals("mobile")) {
							xmlPullParser.next();
							profileBean.setMobile(xmlPullParser.getText());
						} else if (xmlPullParser.getName().equals("real_name")) {
							xmlPullParser.next();
							profileBean.setRealname(xmlPullParser.getText());
						} else if (xmlPullParser.getName().equals("totalIntegral")) {
							xmlPullParser.next();
							profileBean.setTotalIntegral(xmlPullParser.getText());
						} else if (xmlPullParser.getName().equals("uuid")) {
							// The reply's uuid goes under unique_userid, a different key from the
							// one getUUID reads.
							xmlPullParser.next();
							// 存储用户id
							SharedPreferencesHelper pref = SharedPreferencesHelper.getInstance(this.activity, "userProfile", Context.MODE_PRIVATE);
							pref.putStringValue("unique_userid", xmlPullParser.getText());
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					default:
						break;
					}// end switch
					// The extra next() in a tag branch means the text event is consumed there and
					// skipped here.
					event = xmlPullParser.next();

				}// end while
			} catch (Exception e) {
				e.printStackTrace();
				// a reply that can't be read gives no profile, not a blank one
				profileBean = null;
			}

		}

		/**
		 * Joins the login and password with a colon and Base64-encodes the result on one line; for
		 * example "a" and "b" give "Basic YTpi".
		 */
		private String getB64Auth(String login, String pass) {
			String source = login + ":" + pass;
			String ret = "Basic " + Base64.encodeToString(source.getBytes(), Base64.NO_WRAP);
			return ret;
		}
	}
}
