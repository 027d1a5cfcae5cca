/*
 * Fetches venues with a POST to a given URL and shows them in an XListView, opening a detail
 * screen for a tapped row. The response's "returnInfo" is parsed for a code, and only code "200"
 * leads on to its "venues" array. status decides whether that array replaces the list and adapter
 * or is appended to them. All results end in onLoad, which stops the list's refresh and load-more
 * indicators. getVenues returns beansvenues as it stands when the request is sent; the callbacks
 * fill it in later.
 */
package com.t3.zypwt.activity.venue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.t3.zypwt.R;
import com.t3.zypwt.bean.RetrunCodeBean;
import com.t3.zypwt.bean.VenuesDetailBean;
import com.t3.zypwt.fragment.view.XListView;
import com.t3.zypwt.utils.BitmapHelp;
import com.t3.zypwt.utils.DebugUtils;
import com.t3.zypwt.utils.ProgressDialogUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 场馆列表
 */
public class VenueListShow {

	/**
	 * One holder field shared by every getView call, set to the holder of whichever row is being
	 * bound.
	 */
	private ViewHloder hloder;
	private BitmapUtils bitmapUtils;
	private ArrayList<VenuesDetailBean> beansvenues;
	private VenueAdapter adapter;
	Context context;
	XListView xlv;

	public ArrayList<VenuesDetailBean> getVenues(
			final Context context, RequestParams params, final int status,
			final XListView xlv, final TextView noprojecttv, final String url) {

		this.xlv = xlv;
		this.context = context;
		xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions are one ahead of beansvenues: position 1 maps to index 0. The
				// row's address, name, point, scene count, city and venue ids go to
				// VenueDetailActivity as string extras.
				String venueAddress = beansvenues.get(position - 1)
						.getVenueAddress();
				String venueName = beansvenues.get(position - 1).getVenueName();
				String point = beansvenues.get(position - 1).getPoint();
				String totalScene = beansvenues.get(position - 1)
						.getTotalScene();
				String cityId = beansvenues.get(position - 1).getCityId();
				String venueId = beansvenues.get(position - 1).getVenueId();
				Intent intent = new Intent();
				intent.putExtra("venueAddress", venueAddress);
				intent.putExtra("venueName", venueName);
				intent.putExtra("point", point);
				intent.putExtra("totalScene", totalScene);
				intent.putExtra("cityId", cityId);
				intent.putExtra("venueId", venueId);
				intent.setClass(context, VenueDetailActivity.class);
				context.startActivity(intent);
			}

		});
		bitmapUtils = BitmapHelp.getBitmapUtils(context);
		// 加载中显示的图片
		bitmapUtils.configDefaultLoadingImage(R.drawable.ic_launcher);
		// 加载失败显示的图片
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.ic_launcher);
		// 图片的解码格式
		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);

		HttpUtils httpUtils = new HttpUtils();
		// The progress dialog is shown only when the context is an Activity; both callbacks
		// dismiss it.
		if (context instanceof Activity) {
			ProgressDialogUtils.showProgressDialog((Activity) context);
		}
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					private String substring;

					@Override
					public void onFailure(HttpException exception,
							String msg) {
						// On failure the dialog and the indicators are closed; the list keeps its
						// current rows.
						ProgressDialogUtils.dismissProgressDialog();
						onLoad();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						ProgressDialogUtils.dismissProgressDialog();
						String result = responseInfo.result;
						DebugUtils.println(result);
						try {
							JSONObject jsonObject = new JSONObject(result);
							String code = jsonObject.getString("returnInfo");
							Gson gson = new Gson();
							RetrunCodeBean codeBean = gson.fromJson(code,
									RetrunCodeBean.class);
							// Any code other than "200" leaves the list as it was and ends the
							// loading indicators.
							if (codeBean.getCode().equals("200")) {
								String beVenues = jsonObject
										.getString("venues");
								// For this URL the venues string loses its first and last
								// characters before parsing, so a string of length n yields n − 2
								// characters; other URLs parse it unchanged.
								if (url.equals("http://api.ticketing.example/json/item")) {

									substring = beVenues.substring(1,
											beVenues.length() - 1);
								} else {
									substring = beVenues;
								}
								switch (status) {
								case NORMAL_STATES:
								case REFRESH_STATES:
									// Load-more is turned back on for each first page and turned
									// off again when fewer than 10 venues arrive, e.g. 7 venues
									// leave it off.
									xlv.setPullLoadEnable(true);
									beansvenues = gson
											.fromJson(
													substring,
													new TypeToken<ArrayList<VenuesDetailBean>>() {
													}.getType());
									if (beansvenues.size() == 0) {
										// With no venues no adapter is set and the empty-state
										// text is shown instead; an adapter already set is told
										// that its rows are gone.
										if (adapter != null) {
											adapter.notifyDataSetChanged();
										}
										xlv.setEmptyView(noprojecttv);
									} else {
										// Each non-empty first page gets a fresh adapter, which
										// also resets the list's rows.
										adapter = new VenueAdapter();
										xlv.setAdapter(adapter);
										if (beansvenues.size() < 10) {
											xlv.setPullLoadEnable(false);
										}

									}
									onLoad();
									break;
								// Appending needs beansvenues and adapter from an earlier
								// non-empty first page; otherwise the exception is caught, printed
								// and the indicators are ended.
								case MORE_STATES:
									otherorderBeans = gson
											.fromJson(
													substring,
													new TypeToken<ArrayList<VenuesDetailBean>>() {
													}.getType());
									// A short page, under 10 venues, turns off further load-more,
									// but its venues are still appended.
									if (otherorderBeans.size() < 10) {
										xlv.setPullLoadEnable(false);
									}
									beansvenues.addAll(otherorderBeans);
									adapter.notifyDataSetChanged();

									onLoad();
									break;

								default:
									break;
								}

							} else {
								onLoad();
							}
						} catch (Exception e) {
							e.printStackTrace();
							onLoad();
						}
					}
				});
		return beansvenues;

	}

	/**
	 * Values for the status argument of getVenues: 0 and 1 both replace the list, 2 appends; any
	 * other value only dismisses the dialog.
	 */
	private static final int NORMAL_STATES = 0;
	private static final int REFRESH_STATES = 1;// 刷新
	private static final int MORE_STATES = 2;// 加载更多
	private ArrayList<VenuesDetailBean> otherorderBeans;

	class VenueAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			return beansvenues.size();
		}

		@Override
		public Object getItem(int position) {

			// Returns the position itself rather than a venue; views read beansvenues directly.
			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated only when there is no view to reuse; reused rows carry their
			// holder as tag.
			if (convertView == null) {
				hloder = new ViewHloder();
				convertView = View.inflate(context, R.layout.venue_item, null);
				hloder.venue_image_iv = (ImageView) convertView
						.findViewById(R.id.venue_image_iv);
				hloder.venue_name_tv = (TextView) convertView
						.findViewById(R.id.venue_name_tv);
				hloder.venue_shownum_tv = (TextView) convertView
						.findViewById(R.id.venue_shownum_tv);
				convertView.setTag(hloder);
			} else {
				hloder = (ViewHloder) convertView.getTag();
			}

			// The venue picture loads through bitmapUtils, with the launcher icon shown while
			// loading or on failure.
			bitmapUtils.display(hloder.venue_image_iv,
					beansvenues.get(position).getVenuePic());
			hloder.venue_name_tv.setText(beansvenues.get(position)
					.getVenueName());
			hloder.venue_shownum_tv.setText(beansvenues.get(position)
					.getTotalScene());
			return convertView;
		}
	}

	private void onLoad() {
		xlv.stopRefresh();
		xlv.stopLoadMore();
		// The refresh time label is set to "刚刚" on every completion, whether it succeeded or
		// failed.
		xlv.setRefreshTime("刚刚");
	}

	static class ViewHloder {
		ImageView venue_image_iv;
		TextView venue_name_tv;
		TextView venue_shownum_tv;
	}

}
