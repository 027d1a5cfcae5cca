/*
 * Runs the first login screen, which offers cancel, register, password login, and QQ or WeChat
 * login through ShareSDK. For third-party login, loginOther authorizes the platform. Its
 * onComplete stores the PlatformDb in platDb and starts ThirdLoginAsyncTask, which asks a SOAP
 * passport service whether that platform user is bound. Code "202" logs in with the returned uuid;
 * any other answer runs ThirdLoginRegisterAsyncTask, whose uuid on code "200" goes to
 * ThirdLoginBindAsyncTask, whose own "200" logs in. Register and bind both read platDb, so they
 * depend on the authorization callback having set it first. Successful login ends in loadUserInfo,
 * which returns RESULT_OK and finishes.
 */
package com.t3.zypwt.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.t3.zypwt.R;
import com.t3.zypwt.utils.ProgressDialogUtils;

import java.io.StringReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;

public class UserLoginFirstActivity extends BaseActivity{

	/**
	 * Views looked up in initView; all five use this activity as click listener and are told apart
	 * by id in onMyClick.
	 */
	private ImageView cancle_icon;
	private ImageView login_third_qq;
	private ImageView login_third_wechat;
	private Button register;
	private Button btlogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ShareSDK is initialised before anything else so that loginOther can build or look up a
		// Platform later.
		ShareSDK.initSDK(this);//初始化ShareSdk框架
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content,
		// otherwise it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_user_login_first);
		initView();
	}

	private void initView() {

		cancle_icon = (ImageView) findViewById(R.id.user_login_first_cancleicon);
		login_third_qq = (ImageView) findViewById(R.id.login_third_qq);
		login_third_wechat = (ImageView) findViewById(R.id.login_third_wechat);
		register = (Button) findViewById(R.id.user_login_first_register);
		btlogin = (Button) findViewById(R.id.user_login_first_login);
	
		// 绑定监听
		cancle_icon.setOnClickListener(this);
		login_third_qq.setOnClickListener(this);
		login_third_wechat.setOnClickListener(this);
		register.setOnClickListener(this);
		btlogin.setOnClickListener(this);
	}

	@Override
	public void onMyClick(View v) {
		super.onMyClick(v);
		// Register and password login are opened with request code 1000; onActivityResult looks
		// only at the result code, so either screen closes this one by returning RESULT_OK.
		switch (v.getId()) {
		case R.id.user_login_first_cancleicon:
			finish();
			break;
		case R.id.user_login_first_register:
			Intent intent = new Intent(UserLoginFirstActivity.this,
					UserRegisterActivity.class);
			startActivityForResult(intent, 1000);
			break;
		case R.id.user_login_first_login:
			Intent intent2 = new Intent(UserLoginFirstActivity.this,
					UserLoginActivity.class);
			startActivityForResult(intent2, 1000);
			break;
		case R.id.login_third_wechat:
			// The numbers chosen here are the ones loginOther switches on: 2 selects WeChat, 1
			// selects QQ.
			loginOther(2);
			break;
		case R.id.login_third_qq:
			loginOther(1);
			break;

		default:
			break;
		}
	}

	/**
	 * Receives the account uuid once a third-party login or bind succeeds. A null or empty uuid
	 * does nothing and leaves the screen open; otherwise the dialog is dismissed and the uuid goes
	 * to the inherited three-argument loadUserInfo, whose callback sets RESULT_OK and finishes
	 * whatever isSuccess is.
	 */
	public void loadUserInfo(final String result){
		if (!TextUtils.isEmpty(result)) {
			ProgressDialogUtils.dismissProgressDialogNow();
			loadUserInfo(result, this, new BaseCallBack() {

				@Override
				public void loadInfoCallBack(boolean isSuccess) {
					setResult(RESULT_OK);
					finish();
				}
			});
		}
	}
	// 使用shareSDK第三方登录
	public void loginOther(int i) {
		// Any code other than 1 or 2 leaves plat null, and the method then does nothing.
		Platform plat = null;
		// 选择你要验证的框架
		switch (i) {
		case 1:
			plat = new QQ(this);
			break;
		case 2:
			plat = ShareSDK.getPlatform(Wechat.NAME);
			break;

		default:
			break;
		}
		if (plat != null) {
			// 判断是否已经授权,如果授权,则移除授权
			if (plat.isValid()) {
				// A previously authorized account is dropped first, so showUser goes through
				// authorization again instead of reusing it.
				plat.removeAccount();
			}
			// 显示授权页面
			plat.showUser(null);
			plat.setPlatformActionListener(new PlatformActionListener() {
				// 授权错误时
				@Override
				public void onError(Platform arg0, int arg1, Throwable arg2) {
					toast("授权操作遇到错误");
				}

				// 授权成功后,得到的回调信息
				@Override
				public void onComplete(Platform platform, int arg1, HashMap<String, Object> res) {
					// Only user-info completions are acted on; completions for other actions are
					// ignored.
					if (arg1 == Platform.ACTION_USER_INFOR) {
						// shareSDK直接存入数据库中,然后调用getDb()获取
						try {
							// platDb is kept in a field because the register and bind tasks read
							// the user id, name and icon from it later. The rest is posted to the
							// UI thread because AsyncTask.execute must be called from there.
							platDb = platform.getDb();
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									String fromwhere = platDb.getPlatformNname();
									// Platform names are mapped to the service's source names:
									// QZone and QQ both become "tencent" and Wechat becomes
									// "weixin"; any other name is sent unchanged.
									// ThirdLoginBindAsyncTask repeats the same mapping, so the
									// check and the bind send the same source.
									if("QZone".equals(fromwhere) || "QQ".equals(fromwhere)){
										fromwhere="tencent";
									}
									if("Wechat".equals(fromwhere)){
										fromwhere="weixin";
									}
									
									/**
									 * 授权成功后 判断第三方登录是否绑定,传递参数 第三方来源fromwhere 第三方uuid src_uuid
									 */
									String src_uuid = platDb.getUserId();
									Log.d("debug",fromwhere+" "+src_uuid);
									// Parameters are positional: params[0] is the source and
									// params[1] is the platform user id.
									ThirdLoginAsyncTask task =new ThirdLoginAsyncTask();
									task.execute(fromwhere,src_uuid);
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				// 授权操作取消
				@Override
				public void onCancel(Platform arg0, int arg1) {
					toast("授权操作已取消");
				}
			});
		}

	}

	/**
	 * Null until the first user-info callback; ThirdLoginRegisterAsyncTask and
	 * ThirdLoginBindAsyncTask dereference it without a check.
	 */
	PlatformDb platDb = null;

	/**
	 * 转义XML特殊字符,null保持不变
	 */
	private static String escapeXml(String text) {
		return text == null ? null : TextUtils.htmlEncode(text);
	}

	/**
	 * 判断第三方登录是否绑定
	 */
	class ThirdLoginAsyncTask extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog shown here is dismissed in onPostExecute's finally block.
			ProgressDialogUtils.showProgressDialog(UserLoginFirstActivity.this);
		}

		@Override
		protected String doInBackground(String... params) {
			// 创建一个客户端
			HttpClient httpClient = new DefaultHttpClient();
			// 设置post请求方式，注意这个URL地址，是你的web服务提供的URL地址
			HttpPost post = new HttpPost(
					"https://api.passport.example/passport/services/passportBindWS");
			post.setHeader("charset", "UTF-8");
			// Content-Type: text/xml
			post.setHeader("Content-Type", "text/xml");
			// 生成基本验证基本头信息
			post.setHeader("Authorization", getB64Auth("YOUR_API_USER", "YOUR_API_PASSWORD"));
			// SOAPAction: 要调用的服务方法
			post.setHeader("SOAPAction", "isBind");
			// User-Agent: Axis2
			post.setHeader("User-Agent", "Axis2");
			// Host
			post.setHeader("Host", "api.passport.example");
			// 5秒连接超时
			httpClient.getParams().setParameter("http.connection.timeout", 5000);
			// 5秒通讯数据超时
			httpClient.getParams()
					.setParameter("http.socket.timeout", 5000);

			try {
				String xml = getXML(params[0], params[1]);
				StringEntity et = new StringEntity(xml, "UTF-8");
				et.setContentType("text/xml");
				post.setEntity(et);
				// 执行请求操作，并拿到结果（同步阻塞）
				HttpResponse respones = httpClient.execute(post);
				// 获取结果实体
				if (respones.getStatusLine().getStatusCode() == 200) {
					return EntityUtils.toString(respones.getEntity(), "utf-8");
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs on every path; on success the body has already been read into a string
				// before this shutdown releases the connection.
				httpClient.getConnectionManager().shutdown();
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// Without an answer it is not known whether the account is bound, so none is made.
				if (TextUtils.isEmpty(result)) {
					toast("登录失败");
					return;
				}
				// parseXml never returns null, but code stays null when the response has no code
				// element.
				ResultBean bean = parseXml(result);
				Log.d("debug",bean.toString());
				// code -->202 已经绑定,登录成功，重新加载用户信息
				if("202".equals(bean.code)){
					// The uuid and login flag are saved before loadUserInfo, which ignores a null
					// or empty uuid.
					setUUID(getApplicationContext(), bean.uuid);
					setLoginStatus(true,getApplicationContext());
					loadUserInfo(bean.uuid);
				}else {
					ThirdLoginRegisterAsyncTask Registerinfo = new ThirdLoginRegisterAsyncTask();
					Registerinfo.execute();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				ProgressDialogUtils.dismissProgressDialogNow();
			}
		}

		/**
		 * 拼接字符串
		 * 
		 * @param from
		 * @param src_uuid
		 * @return
		 */
		private String getXML(String from, String src_uuid) {
			// Builds a SOAP envelope whose passport_bind holds src, src_uuid and a fixed regSrc;
			// for example "weixin" and "abc" give <src>weixin</src><src_uuid>abc</src_uuid>.
			String srcXml = "<src>" + from + "</src>";
			String srcUuidXml = "<src_uuid>" + src_uuid + "</src_uuid>";
			StringBuilder sb = new StringBuilder();
			String regSrcXml = "<regSrc>IosClient</regSrc>";
			sb.append(
					"<?xml version=\"1.0\" encoding=\"utf-8\" ?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><find_profile_request><app_access><app_id>YOUR_APP_ID</app_id><app_user_name>YOUR_APP_USER</app_user_name><app_password>YOUR_APP_PASSWORD</app_password></app_access><passport_bind>")
					.append(srcXml).append(srcUuidXml).append(regSrcXml);
			sb.append("</passport_bind></find_profile_request></soapenv:Body></soapenv:Envelope>");
			return sb.toString();
		}
		
		/**
		 * 解析xml
		 * 
		 * @param result
		 * @return
		 */
		private ResultBean parseXml(String result) {
			// 取得XmlPullParser实例
			XmlPullParser pullParser = Xml.newPullParser();
			// 声明一个StringReader，并指定需要解析的XML
			StringReader reader = new StringReader(result);
			// Fields stay null when their element is absent, and a parse error returns whatever
			// was filled in so far. Elements are matched by name at any depth, and a later code or
			// uuid overwrites an earlier one.
			ResultBean bean = new ResultBean();
			try {
				// 设置需要解析的XML
				pullParser.setInput(reader);
				// 获得产生的事件
				int event = pullParser.getEventType();

				// 不断循环直到文档结束
				while (event != XmlPullParser.END_DOCUMENT) {
					switch (event) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						// 得到当前节点的名字
						if(pullParser.getName().equals("code")){
							// next() moves from the start tag to its text. For an empty element
							// the next event is the end tag, and getText gives null for it.
							pullParser.next();
							bean.code = pullParser.getText();
						}else if(pullParser.getName().equals("uuid")){
							pullParser.next();
							bean.uuid = pullParser.getText();
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					}
					// 进入下一个元素
					event = pullParser.next();
				}
				return bean;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bean;
		}
		
		// 生成Basic认证头
		private String getB64Auth(String login, String pass) {

			// Encodes "login:pass" in Base64 with NO_WRAP so no newline ends up inside the header;
			// "u:p" gives "Basic dTpw".
			String source = login + ":" + pass;

			String ret = "Basic "
					+ Base64.encodeToString(source.getBytes(), Base64.NO_WRAP);

			return ret;
		}
	}
	/**
	 * 保存第三方账号绑定
	 */
	class ThirdLoginBindAsyncTask extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ProgressDialogUtils.showProgressDialog(UserLoginFirstActivity.this);
		}

		@Override
		protected String doInBackground(String... params) {
			// 创建一个客户端
			HttpClient httpClient = new DefaultHttpClient();
			// 设置post请求方式，注意这个URL地址，是你的web服务提供的URL地址
			HttpPost post = new HttpPost(
					"https://api.passport.example/passport/services/passportBindWS");
			post.setHeader("charset", "UTF-8");
			// Content-Type: text/xml
			post.setHeader("Content-Type", "text/xml");
			// 生成基本验证基本头信息
			post.setHeader("Authorization", getB64Auth("YOUR_API_USER", "YOUR_API_PASSWORD"));
			// SOAPAction: 要调用的服务方法
			post.setHeader("SOAPAction", "addPassportBind");
			// User-Agent: Axis2
			post.setHeader("User-Agent", "Axis2");
			// Host
			post.setHeader("Host", "api.passport.example");
			// 5秒连接超时
			httpClient.getParams().setParameter("http.connection.timeout", 5000);
			// 5秒通讯数据超时
			httpClient.getParams()
					.setParameter("http.socket.timeout", 5000);

			try {
				// Source and user id are read again from platDb with the same mapping used in
				// onComplete, so the bind names the same account as the earlier check.
				String fromwhere = platDb.getPlatformNname();
				if("QZone".equals(fromwhere) || "QQ".equals(fromwhere)){
					fromwhere="tencent";
				}
				if("Wechat".equals(fromwhere)){
					fromwhere="weixin";
				}
				String src_uuid = platDb.getUserId();
				String xml = getXML(fromwhere, src_uuid,params[0]);
				StringEntity et = new StringEntity(xml, "UTF-8");
				et.setContentType("text/xml");
				post.setEntity(et);
				// 执行请求操作，并拿到结果（同步阻塞）
				HttpResponse respones = httpClient.execute(post);
				// 获取结果实体
				if (respones.getStatusLine().getStatusCode() == 200) {
					return EntityUtils.toString(respones.getEntity(), "utf-8");
				}else{
					toast("绑定失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			ResultBean bean = null;
			try {
				super.onPostExecute(result);
				// Only null counts as failure here; an empty body would still be parsed and would
				// fail the code check.
				if (result == null) {
					toast("绑定失败");
					return;
				}
				bean = parseXml(result);
				// 判断绑定成功的状态码
				if("200".equals(bean.code)){
					setUUID(getApplicationContext(), bean.uuid);
					setLoginStatus(true,getApplicationContext());
					loadUserInfo(bean.uuid);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				ProgressDialogUtils.dismissProgressDialogNow();
			}
		}

		/**
		 * 拼接字符串
		 * 
		 * @param from
		 * @param src_uuid
		 * @param Thirduuid
		 * @return
		 */
		private String getXML(String from, String src_uuid, String Thirduuid) {
			// Same envelope as the check request, with a <uuid> element carrying the registered
			// account's uuid placed after src_uuid.
			String srcXml = "<src>" + from + "</src>";
			String srcUuidXml = "<src_uuid>" + src_uuid + "</src_uuid>";
			String thirdUuidXml = "<uuid>" + Thirduuid + "</uuid>";
			StringBuilder sb = new StringBuilder();
			String regSrcXml = "<regSrc>IosClient</regSrc>";
			sb.append(
					"<?xml version=\"1.0\" encoding=\"utf-8\" ?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><find_profile_request><app_access><app_id>YOUR_APP_ID</app_id><app_user_name>YOUR_APP_USER</app_user_name><app_password>YOUR_APP_PASSWORD</app_password></app_access><passport_bind>")
					.append(srcXml).append(srcUuidXml).append(thirdUuidXml)
					.append(regSrcXml);
			sb.append("</passport_bind></find_profile_request></soapenv:Body></soapenv:Envelope>");
			return sb.toString();
		}
		
		/**
		 * 解析xml
		 * 
		 * @param result
		 * @return
		 */
		private ResultBean parseXml(String result) {
			// 取得XmlPullParser实例
			XmlPullParser pullParser = Xml.newPullParser();
			// 声明一个StringReader，并指定需要解析的XML
			StringReader reader = new StringReader(result);
			ResultBean bean = new ResultBean();
			try {
				// 设置需要解析的XML
				pullParser.setInput(reader);
				// 获得产生的事件
				int event = pullParser.getEventType();

				// 不断循环直到文档结束
				while (event != XmlPullParser.END_DOCUMENT) {
					switch (event) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						// 得到当前节点的名字
						if(pullParser.getName().equals("code")){
							pullParser.next();
							bean.code = pullParser.getText();
						}else if(pullParser.getName().equals("uuid")){
							pullParser.next();
							bean.uuid = pullParser.getText();
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					}
					// 进入下一个元素
					event = pullParser.next();
				}
				return bean;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bean;
		}
		
		// 生成Basic认证头
		private String getB64Auth(String login, String pass) {

			String source = login + ":" + pass;

			String ret = "Basic "
					+ Base64.encodeToString(source.getBytes(), Base64.NO_WRAP);

			return ret;
		}
	}
	/**
	 * 注册第三方账号
	 */
	class ThirdLoginRegisterAsyncTask extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ProgressDialogUtils.showProgressDialog(UserLoginFirstActivity.this);
		}

		@Override
		protected String doInBackground(String... params) {
			// 创建一个客户端
			HttpClient httpClient = new DefaultHttpClient();
			// 设置post请求方式，注意这个URL地址，是你的web服务提供的URL地址
			HttpPost post = new HttpPost(
					"https://api.passport.example/passport/services/passportWS");
			post.setHeader("charset", "UTF-8");
			// Content-Type: text/xml
			post.setHeader("Content-Type", "text/xml");
			// 生成基本验证基本头信息
			post.setHeader("Authorization", getB64Auth("YOUR_API_USER", "YOUR_API_PASSWORD"));
			// SOAPAction: 要调用的服务方法
			post.setHeader("SOAPAction", "userReg");
			// User-Agent: Axis2
			post.setHeader("User-Agent", "Axis2");
			// Host
			post.setHeader("Host", "api.passport.example");
			// 5秒连接超时
			httpClient.getParams().setParameter("http.connection.timeout", 5000);
			// 5秒通讯数据超时
			httpClient.getParams()
					.setParameter("http.socket.timeout", 5000);

				try {
					// The email is derived from the platform user id and a fixed domain, so the
					// same platform account always registers with the same email.
					String imageUrl = platDb.getUserIcon();
					String Thirdemail = platDb.getUserId()+"@users.example";
					String username = platDb.getUserName();
					String xml = getXML(Thirdemail,username,imageUrl);
					StringEntity et = new StringEntity(xml, "UTF-8");
					et.setContentType("text/xml");
					post.setEntity(et);
					// 执行请求操作，并拿到结果（同步阻塞）
					HttpResponse respones = httpClient.execute(post);
					// 获取结果实体
					if (respones.getStatusLine().getStatusCode() == 200) {
						return EntityUtils.toString(respones.getEntity(), "utf-8");
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					httpClient.getConnectionManager().shutdown();
				}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				// isEmpty covers both the null from a failed request and an empty body.
				if(TextUtils.isEmpty(result)){
					toast("第三方账号注册失败");
				}else{
					ResultBean bean = parseXml(result);
					// Only "200" carries the new uuid on to the bind task; every other code
					// reports failure.
					if("200".equals(bean.code)){
						//获取uuid为了绑定
						ThirdLoginBindAsyncTask bind =new ThirdLoginBindAsyncTask();
						bind.execute(bean.uuid);
					}else {
						toast("第三方账号注册失败");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				ProgressDialogUtils.dismissProgressDialogNow();
			}
		}
		
		/**
		 * 解析xml
		 * 
		 * @param result
		 * @return
		 */
		private ResultBean parseXml(String result) {
			// 取得XmlPullParser实例
			XmlPullParser pullParser = Xml.newPullParser();
			// 声明一个StringReader，并指定需要解析的XML
			StringReader reader = new StringReader(result);
			ResultBean bean = new ResultBean();
			try {
				// 设置需要解析的XML
				pullParser.setInput(reader);
				// 获得产生的事件
				int event = pullParser.getEventType();

				// 不断循环直到文档结束
				while (event != XmlPullParser.END_DOCUMENT) {
					switch (event) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						// 得到当前节点的名字
						if(pullParser.getName().equals("code")){
							pullParser.next();
							bean.code = pullParser.getText();
						}else if(pullParser.getName().equals("uuid")){
							pullParser.next();
							bean.uuid = pullParser.getText();
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					}
					// 进入下一个元素
					event = pullParser.next();
				}
				return bean;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bean;
		}

		/**
		 * 拼接字符串
		 * @param email
		 * @param nickName
		 * @param imageUrl
		 * 
		 * @return
		 */
		private String getXML(String email, String nickName,String imageUrl) throws Exception {
			// Each account gets its own random password; it signs in through its bind.
			String password = new BigInteger(130, new SecureRandom()).toString(32);
			// 130 random bits in base 32 give at most 26 characters from 0-9 and a-v, so the
			// password needs no XML escaping. BigInteger(1, …) reads the digest as positive, and
			// %032x pads it, so a digest starting with byte 0x0f still gives 32 hex digits
			// beginning "0f".
			String passwordMd5 = String.format("%032x", new BigInteger(1,
					MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"))));
			// A null value stays null in escapeXml, and string concatenation then writes the text
			// "null" inside the element.
			String emailXml = "<email>" + escapeXml(email) + "</email>";
			String nickNameXml = "<nickName>" + escapeXml(nickName) + "</nickName>";
			String imageUrlXml = "<imageUrl>" + escapeXml(imageUrl) + "</imageUrl>";
			StringBuilder sb = new StringBuilder();
			String regSrcXml = "<regSrc>IosClient</regSrc>";
			sb.append(
					"<?xml version=\"1.0\" encoding=\"utf-8\" ?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><find_profile_request><app_access><app_id>YOUR_APP_ID</app_id><app_user_name>YOUR_APP_USER</app_user_name><app_password>YOUR_APP_PASSWORD</app_password></app_access><user>")
					.append(emailXml).append("<password>" + password + "</password>")
					.append(nickNameXml).append(imageUrlXml)
					.append("<password_md5>" + passwordMd5 + "</password_md5>")
					.append(regSrcXml);
			sb.append("</user></find_profile_request></soapenv:Body></soapenv:Envelope>");
			return sb.toString();
		}
		
		// 生成Basic认证头
		private String getB64Auth(String login, String pass) {

			String source = login + ":" + pass;

			String ret = "Basic "
					+ Base64.encodeToString(source.getBytes(), Base64.NO_WRAP);

			return ret;
		}
	}
	/**
	 * Holds the code and uuid read from any of the three service responses; both are null when the
	 * response lacks them.
	 */
	class ResultBean{
		public String code;
		public String uuid;
		@Override
		public String toString() {
			return "ResultBean [code=" + code + ", uuid=" + uuid + "]";
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any screen started from here that returns RESULT_OK closes this one, and RESULT_OK is
		// passed on to this screen's caller.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
