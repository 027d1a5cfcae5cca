/*
 * Shows the user's account page: it inflates the layout, attaches this fragment as click listener
 * to each shortcut row, and switches the header between a logged-out prompt and a logged-in block
 * filled from the "userProfile" shared preferences. onResume runs onChangedEnd, which refreshes
 * the cart badge and, once per instance after login, requests user info and the gift card list.
 * Changing the avatar runs tap, photo dialog, onActivityResult (pick, then crop), JPEG
 * compression, then MyAsyncTask, which uploads the bytes and stores the returned headUrl. The
 * static isFirst limits the remote user-info load to once per process, while isLoaded limits it
 * per instance.
 */
package com.t3.zypwt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.t3.zypwt.R;
import com.t3.zypwt.activity.BaseActivity;
import com.t3.zypwt.activity.BindPhoneActivity;
import com.t3.zypwt.activity.BrowsingHistoryActivity;
import com.t3.zypwt.activity.CartActivity;
import com.t3.zypwt.activity.MineAddressActivity;
import com.t3.zypwt.activity.MineAttentionActivity;
import com.t3.zypwt.activity.MyGiftCardsActivity;
import com.t3.zypwt.activity.MyOrderListActivity;
import com.t3.zypwt.activity.MyShoucangActivity;
import com.t3.zypwt.activity.UserComentActivity;
import com.t3.zypwt.activity.UserQuestionActivity;
import com.t3.zypwt.activity.UserSettingInfoActivity;
import com.t3.zypwt.bean.RetrunCodeBean;
import com.t3.zypwt.net.BaseDataTask;
import com.t3.zypwt.net.HttpResult;
import com.t3.zypwt.net.RequestFactory;
import com.t3.zypwt.utils.BitmapHelp;
import com.t3.zypwt.utils.CartUtils;
import com.t3.zypwt.utils.JsonParser;
import com.t3.zypwt.utils.ProgressDialogUtils;
import com.t3.zypwt.utils.UptoService;
import com.utils.DeviceUtil;
import com.utils.ImageUtils;
import com.utils.MethodUtils;
import com.utils.PhotoImageUtils;
import com.utils.SharedPreferencesHelper;
import com.widget.BadgeView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONObject;

public class Mine_Fragment extends BaseFragment implements View.OnClickListener {
	private String mobilePhoneNUm;
	/**
	 * Static, so it is shared by every instance; once loadUserInfo clears it, no later instance in
	 * the same process loads user info again.
	 */
	public static boolean isFirst = true;
	private ImageView wallet_redfrop;

	private BitmapUtils bitmapUtils;
	private PhotoImageUtils photoUtils;

	private BadgeView msgCountView;

	private RelativeLayout all_order_rl;
	private RelativeLayout consignee_rl;
	private LinearLayout mine_binding_phonenum;
	private ImageView touxiang_iv;
	private RelativeLayout browsings_rl;
	private RelativeLayout myattention_rl;
	private RelativeLayout myconnment_rl;
	private RelativeLayout myaquestion_rl;
	private RequestFactory httpFactory;
	private TextView datacount;
	private String nickname;
	private String imageurl;
	/**
	 * Path of the last picked picture; the crop writes over this file, and the crop branch decodes
	 * it when the result carries no inline bitmap.
	 */
	private String cropPath;
	private TextView user_nick_name;
	private TextView user_email;
	private TextView user_login_tv;
	private LinearLayout login_detail_ll;
	private ImageView user_setting_iv;
	private LinearLayout moneyline;
	private TextView jiF;
	private TextView gouWc;
	private View gouwc_line;
	private TextView qianB;
	private TextView gouWc_Red;

	/**
	 * Set only after a logged-in pass of onChangedEnd and never reset here, so the user-info and
	 * wallet requests run once per fragment instance.
	 */
	public boolean isLoaded = false;

	/**
	 * Kept so userDetail can look up the header text views after onCreateView returns.
	 */
	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.mine_fragment, null);
		// All setup sits in one try; an exception is only printed and the view is still returned.
		try {
			photoUtils = new PhotoImageUtils(this);
			httpFactory = new RequestFactory(getActivity());
			bitmapUtils = BitmapHelp.getBitmapUtils(getActivity());
			bitmapUtils.configDefaultLoadingImage(R.drawable.img_loading_h);
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.img_loading_h);
			// RGB_565 stores two bytes per pixel and no alpha, half of ARGB_8888.
			bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
			// 登录用的
			user_login_tv = (TextView) view.findViewById(R.id.user_login_tv);
			login_detail_ll = (LinearLayout) view
					.findViewById(R.id.login_detail_ll);

			// 初始化所有点击的点
			all_order_rl = (RelativeLayout) view.findViewById(R.id.all_order_rl);
			browsings_rl = (RelativeLayout) view.findViewById(R.id.browsings_rl);
			consignee_rl = (RelativeLayout) view.findViewById(R.id.consignee_rl);
			myattention_rl = (RelativeLayout) view
					.findViewById(R.id.myattention_rl);
			myconnment_rl = (RelativeLayout) view
					.findViewById(R.id.myconnment_rl);
			myaquestion_rl = (RelativeLayout) view
					.findViewById(R.id.myaquestion_rl);

			view.findViewById(R.id.shoucangLine).setOnClickListener(this);
			touxiang_iv = (ImageView) view.findViewById(R.id.touxiang_iv);
			datacount = (TextView) view.findViewById(R.id.mine_datacount_topred);
			wallet_redfrop = (ImageView) view
					.findViewById(R.id.mine_wallet_reddrop);

			// 设置点击事件
			myconnment_rl.setOnClickListener(this);
			myaquestion_rl.setOnClickListener(this);
			user_login_tv.setOnClickListener(this);
			all_order_rl.setOnClickListener(this);
			consignee_rl.setOnClickListener(this);
			touxiang_iv.setOnClickListener(this);
			myattention_rl.setOnClickListener(this);
			browsings_rl.setOnClickListener(this);
			user_setting_iv = (ImageView) view.findViewById(R.id.user_setting_iv);
			user_setting_iv.setOnClickListener(this);

			moneyline = (LinearLayout) view.findViewById(R.id.moneyline);
			jiF = (TextView) view.findViewById(R.id.jif);
			gouWc = (TextView) view.findViewById(R.id.gouwc);
			gouwc_line = view.findViewById(R.id.gouwc_line);
			gouWc_Red = (TextView) view.findViewById(R.id.mine_gouwc_red);

			qianB = (TextView) view.findViewById(R.id.qianb);

			// Same login branch as in onChangedEnd, onResume and onActivityResult, so the header
			// matches the login state after each of these entry points.
			if (BaseActivity.isLogin(getActivity())) {
				userDetail();
			} else {
				pleaseLogin();
			}
			jiF.setOnClickListener(this);
			gouWc.setOnClickListener(this);
			gouwc_line.setOnClickListener(this);
			qianB.setOnClickListener(this);

		} catch (Exception e) {
			e.printStackTrace();

		}

		return view;
	}

	@Override
	public void onChangedEnd() {
		if (getActivity() != null) {
			CartUtils cartUtils = new CartUtils(getActivity());
			// With three cart items the badge reads "3"; with zero it becomes INVISIBLE, keeping
			// its layout space.
			int num = cartUtils.getCurrentCartsSize();
			if (num > 0) {
				gouWc_Red.setText(num + "");
				gouWc_Red.setVisibility(View.VISIBLE);
			} else {
				gouWc_Red.setVisibility(View.INVISIBLE);
			}

			if (BaseActivity.isLogin(getActivity())) {
				// The flag is set only inside the login check, so a fragment created while logged
				// out still fetches once the user logs in and resumes it.
				if (!isLoaded) {
					loadUserInfo(BaseActivity.getUUID(getActivity()));
					getWalletData();
					isLoaded = true;
				}
			}
			if (BaseActivity.isLogin(getActivity())) {

				userDetail();
			} else {
				pleaseLogin();
			}
		}

	}

	public void pleaseLogin() {
		moneyline.setVisibility(View.VISIBLE);
		user_login_tv.setVisibility(View.VISIBLE);
		login_detail_ll.setVisibility(View.GONE);

		datacount.setVisibility(View.INVISIBLE);
		ImageUtils.loadImage("drawable://" + R.drawable.head_unlogin_icon,
				touxiang_iv, R.drawable.head_unlogin_icon);
	}

	public void userDetail() {
		moneyline.setVisibility(View.VISIBLE);
		user_login_tv.setVisibility(View.GONE);
		login_detail_ll.setVisibility(View.VISIBLE);

		// Looked up on each call; user_email gets its click listener only here, so it reacts only
		// after a logged-in render.
		user_nick_name = (TextView) view.findViewById(R.id.user_nick_name);
		user_email = (TextView) view.findViewById(R.id.user_email);

		SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance(
				getActivity(), "userProfile", Context.MODE_PRIVATE);

		imageurl = sp.getString("imageurl", "");
		nickname = sp.getString("nickname", "");
		mobilePhoneNUm = sp.getString("moblie", "");
		// The phone is shown only if MethodUtils.isPhone accepts it; otherwise the placeholder
		// literal is shown, and onClick compares against that same literal to open
		// BindPhoneActivity.
		if (MethodUtils.isPhone(mobilePhoneNUm)) {
			user_email.setText(mobilePhoneNUm);
		} else {
			user_email.setText("您暂未绑定手机号码");
		}

		// A missing key defaults to "0", so the count shows "0"; only a stored empty string hides
		// it.
		String totalintegral = sp.getString("totalintegral", "0");
		if ("".equals(totalintegral)) {
			datacount.setVisibility(View.INVISIBLE);
		} else {
			datacount.setVisibility(View.VISIBLE);
			datacount.setText(totalintegral);
		}
		user_nick_name.setText(nickname);
		// With no stored avatar URL the default head drawable is loaded instead.
		if (!TextUtils.isEmpty(imageurl)) {
			ImageUtils.loadImage(imageurl, touxiang_iv,
					R.drawable.head_defalte_icon);
		} else {
			ImageUtils.loadImage("drawable://" + R.drawable.head_defalte_icon,
					touxiang_iv, R.drawable.head_defalte_icon);
		}
		// 设置用户账号的点击
		user_email.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onChangedEnd already renders the header for the current login state; the branch below
		// renders it a second time.
		onChangedEnd();
		if (BaseActivity.isLogin(getActivity())) {

			userDetail();
		} else {
			pleaseLogin();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.user_setting_iv: {// 设置
				Intent intent2 = new Intent();
				intent2.putExtra("nickname", nickname);
				intent2.putExtra("uuid", BaseActivity.getUUID(getActivity()));
				intent2.setClass(getActivity(), UserSettingInfoActivity.class);
				// Request code 11 has no branch of its own in onActivityResult, which still
				// re-renders the header from preferences after this screen returns.
				startActivityForResult(intent2, 11);
			}
				break;
			case R.id.touxiang_iv: {// 头像
				// The avatar dialog opens only when isLoginAndToLogin returns true.
				if (BaseActivity.isLoginAndToLogin(this)) {
					loadHeadPortrait();
				}
			}
				break;
			case R.id.user_login_tv: {// 用户登录
				BaseActivity.isLoginAndToLogin(this);
			}
				break;
			case R.id.user_email: {
				String moblie = user_email.getText().toString();
				if ("您暂未绑定手机号码".equals(moblie)) {
					startActivity(new Intent(getActivity(),
							BindPhoneActivity.class));
				}
			}
				break;
			// Both the cart text and its surrounding line open the cart, with no login check.
			case R.id.gouwc_line:
			case R.id.gouwc: {// 购物车
				Intent cartInt = new Intent(getActivity(), CartActivity.class);
				startActivity(cartInt);
			}
				break;
			case R.id.qianb: {// 礼品卡
				if (BaseActivity.isLoginAndToLogin(this)) {
					loadGiftCards();
				}
			}
				break;
			case R.id.all_order_rl: {// 全部订单
				if (BaseActivity.isLoginAndToLogin(this)) {
					Intent intent2 = new Intent();
					intent2.setClass(getActivity(), MyOrderListActivity.class);
					startActivity(intent2);
				}
			}
				break;
			case R.id.consignee_rl: {// 我的地址
				if (BaseActivity.isLoginAndToLogin(this)) {
					Intent intent2 = new Intent();
					intent2.setClass(getActivity(), MineAddressActivity.class);
					startActivity(intent2);
				}
			}
				break;
			// Browsing history is the one row besides the cart opened without a login check.
			case R.id.browsings_rl: {// 浏览记录
				Intent intent = new Intent();
				intent.setClass(getActivity(), BrowsingHistoryActivity.class);
				startActivity(intent);
			}
				break;
			case R.id.myattention_rl: {// 我的关注
				if (BaseActivity.isLoginAndToLogin(this)) {
					Intent intent2 = new Intent();
					intent2.setClass(getActivity(), MineAttentionActivity.class);
					startActivity(intent2);
				}
			}
				break;
			case R.id.shoucangLine: {// 我的收藏
				if (BaseActivity.isLoginAndToLogin(this)) {
					Intent intent2 = new Intent();
					intent2.setClass(getActivity(), MyShoucangActivity.class);
					startActivity(intent2);
				}
			}
				break;
			case R.id.myconnment_rl: {// 我的评论
				// 用户是否登录
				if (BaseActivity.isLoginAndToLogin(this)) {
					Intent intent2 = new Intent();
					intent2.setClass(getActivity(), UserComentActivity.class);
					startActivity(intent2);
				}
			}
				break;
			case R.id.myaquestion_rl: {// 我的问答
				// 用户是否登录
				if (BaseActivity.isLoginAndToLogin(this)) {
					Intent intent2 = new Intent();
					intent2.setClass(getActivity(), UserQuestionActivity.class);
					startActivity(intent2);
				}
			}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-OK results skip all image handling, but the header is still re-rendered at the end.
		if (resultCode == Activity.RESULT_OK) {
			try {
				String path = "";
				// 选图或拍照返回
				if (requestCode == PhotoImageUtils.REQ_GALLERY
						|| requestCode == PhotoImageUtils.REQ_CAMERA) {
					// An empty path means the pick or compression failed; the user gets a toast
					// and no crop starts.
					path = photoUtils.dealOnActivityResultGetImagePathAndCompress(
							requestCode, resultCode, data);

					if (!TextUtils.isEmpty(path)) {
						// The crop target is a 100 dp square converted to pixels for this device,
						// with the output written back to the same path.
						int w = DeviceUtil.dip2px(getActivity(), 100);
						// the crop is saved over the picture, which is read back if none comes inline
						cropPath = path;
						photoUtils.startPhotoZoom(Uri.fromFile(new File(path))
								.toString(), path, w, w);

					} else {
						BaseActivity.toast(getActivity(),
								"选取图片失败,所选图片可能已经不存在");
					}

				} else if (requestCode == PhotoImageUtils.REQ_CROP
						&& data != null) {// 系统裁剪
					Bitmap map = data.getParcelableExtra("data");
					if (map == null) {
						int w = DeviceUtil.dip2px(getActivity(), 100);
						map = ImageUtils.decodedBitmapFromPath(cropPath, w, w);
					}
					if (map != null) {
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						// JPEG at quality 75 of 100, written to memory; the byte array is what
						// gets uploaded.
						map.compress(Bitmap.CompressFormat.JPEG, 75, baos);
						byte[] bytes = baos.toByteArray();
						toUpload(bytes);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (BaseActivity.isLogin(getActivity())) {
			userDetail();
		} else {
			pleaseLogin();
		}
	}

	// 用于上传头像照片
	private void toUpload(byte[] data) {
		// A fresh task each time, since an AsyncTask instance can execute only once.
		MyAsyncTask myAsyncTask = new MyAsyncTask();
		myAsyncTask.execute(data);
	}

	/**
	 * 用于头像上传
	 */
	class MyAsyncTask extends AsyncTask<byte[], Integer, String> {
		String url = "http://api.shop.example/fileupload"
				+ "?method=uploadHead&uuid="
				+ BaseActivity.getUUID(getActivity())
				+ "&alias=appAccess:a"
				+ "&a:userName=YOUR_USER_NAME&a:password="
				+ "YOUR_PASSWORD" + "&a:sign=" + "YOUR_SIGN"
				+ "&a:timestamp=" + "20121105120423"
				+ "&file=useravatar.jpg";

		@Override
		protected void onPreExecute() {
			ProgressDialogUtils.showProgressDialog(getActivity());
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(byte[]... params) {
			// Runs off the main thread and returns the server's response text for onPostExecute to
			// parse.
			return UptoService.uploadFile(params[0], url);
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// The response must be JSON whose "returnInfo" string is itself JSON for Gson; a
				// null or malformed response throws into the catch and shows the retry toast.
				JSONObject object = new JSONObject(result);
				String returnInfo = object.getString("returnInfo");
				Gson gson = new Gson();
				RetrunCodeBean codeBean = gson.fromJson(returnInfo,
						RetrunCodeBean.class);
				// Code "200" means success; headUrl is then stored under "imageurl", which the
				// next userDetail reads to show the new avatar.
				if (codeBean.getCode().equals("200")) {
					Toast.makeText(getActivity(), "头像上传成功", Toast.LENGTH_SHORT)
							.show();
					String headUrl = object.getString("headUrl");
					SharedPreferencesHelper sp = SharedPreferencesHelper
							.getInstance(getActivity(), "userProfile",
									Context.MODE_PRIVATE);
					sp.putStringValue("imageurl", headUrl);

					// Here the avatar is drawn circular, while userDetail loads it with plain
					// loadImage.
					ImageUtils.loadImageCircle(headUrl, touxiang_iv,
							R.drawable.img_loading_h);
				} else {
					String msg = codeBean.getMsg();
					if (!TextUtils.isEmpty(msg)) {
						Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT)
								.show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getActivity(), "头像上传失败,请重试",
						Toast.LENGTH_SHORT).show();
			} finally {
				ProgressDialogUtils.dismissProgressDialog();
			}
		}
	}

	public void loadHeadPortrait() {
		photoUtils.showImageDialog();
	}

	/**
	 * Posts method getGiftCard with the UUID as userId and type "2"; the response only toggles the
	 * wallet red dot.
	 */
	private void getWalletData() {
		httpFactory.raiseRequest(true, false, new BaseDataTask() {
			@Override
			public String getUrl() {
				return "http://api.shop.example/json/app";
			}

			@Override
			public HashMap<String, ?> getParam() {
				// Extends the base class's parameter map rather than building a new one; the cast
				// assumes that map is a HashMap<String, Object>.
				HashMap<String, Object> params = (HashMap<String, Object>) super
						.getParam();
				String uuid = BaseActivity.getUUID(getActivity());
				params.put("userId", uuid);
				params.put("method", "getGiftCard");
				params.put("onlineId", "");
				params.put("type", "2");
				return params;
			}

			@Override
			public void onResponse(HttpResult result) {
				if (result.isRet()) {

					Object ob = result.getData();
					HashMap<String, Object> data = JsonParser
							.getMapFromJson((String) ob);
					// A null parsed map leaves the dot as it was.
					if (data != null) {

						Object obj = data.get("giftCards");
						ArrayList<HashMap<String, Object>> cards = new ArrayList<HashMap<String, Object>>();
						// A missing or non-ArrayList "giftCards" value leaves the list empty, so
						// the dot is hidden; one or more cards shows it.
						if (obj instanceof ArrayList) {
							cards.addAll((Collection<? extends HashMap<String, Object>>) obj);
						}
						if (cards.size() <= 0) {
							wallet_redfrop.setVisibility(View.GONE);
						} else {
							wallet_redfrop.setVisibility(View.VISIBLE);
						}

					}
				}
			}
		});
	}

	public void loadGiftCards() {
		Intent intent = new Intent(getActivity(), MyGiftCardsActivity.class);
		// FromType 1 is read by MyGiftCardsActivity.
		intent.putExtra("FromType", 1);
		startActivity(intent);
	}

	public void loadUserInfo(String uuid) {
		// Skipped when isFirst is already false or the uuid is empty.
		if (isFirst && !TextUtils.isEmpty(uuid)) {
			BaseActivity.loadUserInfo(uuid, getActivity(),
					new BaseActivity.BaseCallBack() {
						@Override
						public void loadInfoCallBack(boolean isSuccess) {
							// The header is re-rendered from preferences whether or not the load
							// succeeded.
							userDetail();
						}
					});
			// Cleared as soon as the load starts, not in the callback, so a failed load is not
			// retried in this process.
			isFirst = false;
		}
	}

}
