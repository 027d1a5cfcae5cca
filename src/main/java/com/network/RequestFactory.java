/*
 * Sends a task's request and routes every outcome through response(), which caches, toasts errors,
 * calls the task's onResponse and closes the wait dialog. The task's type picks the source: debug
 * data, the local cache or an HTTP call. Network calls first check connectivity and then post the
 * task's parameters with a 60 second timeout. All requests share one HttpUtils, and the context is
 * used for the dialog, toasts, cache and connectivity checks.
 */
package com.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.utils.ProgressDialogUtils;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

/**
 * 该类封装http,https请求,以及,前端本地模拟数据请求
 */
public class RequestFactory {
	private final static String TAG = RequestFactory.class.getSimpleName();
	private HttpUtils httpUtils;
	private Context mContext;
	/**
	 * Declared but not read by any method here.
	 */
	private final static boolean isDebug=false;//常量    如果调开关

	public RequestFactory(Context context) {
		httpUtils = new HttpUtils();
		this.mContext = context;
	}
	
	/**
	 * Negative sentinels written into the errcode of the error JSON built locally, so callers can
	 * tell them apart from server codes.
	 */
	public final static int ERROR_CODE_NoNet=-100;//网络错误
	public final static int ERROR_CODE_SERVER=-200;//服务器错误
	public final static int ERROR_CODE_REPETITION_LOGIN=-300;//重复登录错误
	public final static int ERROR_CODE_UNKNOWN=-400;//未知错误
	
	/**
	 * 发送请求
	 * 
	 * @param isShowWaitDialog
	 *            是否显示dialog
	 * @param isShowErrMsg
	 *            是否显示错误信息
	 * @param cTask
	 *            请求
	 */
	public void raiseRequest(boolean isShowWaitDialog,boolean isShowErrMsg,BaseDataTask cTask) {
		cTask.setShowErrMsg(isShowErrMsg);
		cTask.setShowWaitDialog(isShowWaitDialog);
		raiseRequest(cTask);
	}
	
	public void raiseRequest(boolean isDefault,BaseDataTask cTask){
		// One flag drives both options: true shows the wait dialog and error toasts, false hides
		// both.
		cTask.setShowErrMsg(isDefault);
		cTask.setShowWaitDialog(isDefault);
		raiseRequest(cTask);
	}
	
	/**
	 * Reuses one task for two requests, so the order of the setters matters. The cache run
	 * finishes synchronously, calling onResponse once with cached data. Only then do error toasts
	 * and cache saving switch on and the web request start, so its reply is stored for the next
	 * cache run.
	 */
	public void raiseRequestCacheThenNet(boolean isShowWaitDialog,BaseDataTask cTask) {
		try {
			cTask.setShowWaitDialog(isShowWaitDialog);
			cTask.setTaskType(BaseDataTask.TaskType.CacheType);
			raiseRequest(cTask);
			cTask.setShowErrMsg(true);
			cTask.setSaveCacheEnable(true);
			cTask.setTaskType(BaseDataTask.TaskType.WebType);
			raiseRequest(cTask);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * <p>
	 * 发出请求函数（总方法）
	 * 
	 * @param cTask
	 *            请求task
	 */
	
	private void raiseRequest(BaseDataTask cTask) {
		try {
			// The dialog is shown only for an Activity context. response() closes it in its
			// finally block.
			if (mContext != null && cTask.isShowWaitDialog()) {
				if (mContext instanceof Activity) {
					ProgressDialogUtils.showProgressDialog((Activity) mContext);
				}
			}
			switch (cTask.getTaskType()) {
			case DebugType:
				DebugHttpFactory.debugParams(cTask, RequestFactory.this);
				break;
			case CacheType:
				// With no context the cache is skipped and response() is not called, so the task
				// gets no callback.
				if (mContext != null) {
					String result=	CacheFactory.getCache(cTask, RequestFactory.this, mContext);
					response(result,cTask);
				}
				break;
			case WebType:
				requestNet(cTask);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void requestNet(BaseDataTask cTask) {
		if (!isNetworkConnected(mContext)) {
			// Offline requests never reach HttpUtils. A payload with errcode -100 is handed to
			// response() like a server reply.
			String jsonStr = "{'errcode': " + ERROR_CODE_NoNet + ",'errmsg': '', 'data': {},'ret': false}";
			response(jsonStr,cTask);
		}else{
			httpRequest(cTask);
		}
	}

	/**
	 * http请求
	 * 
	 * @param cTask
	 */
	private void httpRequest(final BaseDataTask cTask) {
		try {
			String url = cTask.getUrl();
			// Milliseconds: 1000 * 60 = 60000.
			int socketTimeout = 1000 * 60;// 60 seconds
			httpUtils.configTimeout(socketTimeout);
			HttpRequest.HttpMethod httpMethod;
			if (cTask.isPostRequest()) {
				httpMethod = HttpRequest.HttpMethod.POST;
			} else {
				httpMethod = HttpRequest.HttpMethod.GET;
			}
			RequestParams params = new RequestParams();
			try {
				// Each entry has its own try, so a bad entry is dropped without losing the rest.
				// Entries with an empty key or a null value are skipped.
				if (cTask.getParam() != null && cTask.getParam().size() > 0) {
					Iterator<?> iter = cTask.getParam()
							.entrySet().iterator();
					while (iter.hasNext()) {
						try {
							@SuppressWarnings("unchecked")
							Map.Entry<String, Object> item = (Map.Entry<String, Object>) iter.next();
							String key = item.getKey();
							Object ob = item.getValue();
							if (!TextUtils.isEmpty(key) && ob != null) {
								// Files go as file parts and other values as their toString(). For
								// example, {"page": 2, "avatar": file} sends page="2" plus the
								// file part.
								if (ob instanceof File) {
									File file = (File) ob;
									params.addBodyParameter(key, file);
								} else {
									params.addBodyParameter(key,ob.toString());
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			httpUtils.send(httpMethod, url, params,new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException error, String msg) {
					// The library's failure message becomes the errmsg, so it can show as a toast
					// when isShowErrMsg is set.
					String jsonStr = "{'errcode': " + RequestFactory.ERROR_CODE_UNKNOWN + ",'errmsg': '"+ msg+ "', 'data': {},'ret': false}";
					response(jsonStr,cTask);
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					response(responseInfo.result,cTask);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			// An exception while building the call still reaches response(), so the dialog is
			// closed and onResponse runs.
			String jsonStr = "{'errcode': " + RequestFactory.ERROR_CODE_UNKNOWN + ",'errmsg': '', 'data': {},'ret': false}";
			response(jsonStr,cTask);
		}
	}

	public HttpResult response(String result, BaseDataTask cTask) {
		HttpResult shs = new HttpResult();
		try {
			if (result != null) {
				try {
					// Only web replies are cached, and only when the task enables it. A failed
					// write is caught so the reply is still delivered.
					if (cTask.isSaveCacheEnable() && cTask.getTaskType().equals(BaseDataTask.TaskType.WebType)&& mContext != null) {
						CacheFactory.putCache(cTask, mContext,result);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				shs = formatResult(result);
				if (shs.isRet()) {
				} else {
					if (mContext != null) {
						// The no-network message is shown whatever isShowErrMsg says. Other errors
						// toast only if enabled and errmsg is non-empty.
						if (shs.getErrcode() == ERROR_CODE_NoNet) {
							Toast.makeText(mContext, "网络信号不给力,建议检查网络",Toast.LENGTH_SHORT).show();
						} else {
							if (cTask.isShowErrMsg()) {
								String errormsg = shs.getErrmsg();
								if (!TextUtils.isEmpty(errormsg)) {
									Toast.makeText(mContext, errormsg,Toast.LENGTH_SHORT).show();
								}
							}
						}
					}
				}
			} else {
				if (cTask.isShowWaitDialog()) {
					ProgressDialogUtils.dismissProgressDialog();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				cTask.onResponse(shs);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (cTask.isShowWaitDialog()) {
					ProgressDialogUtils.dismissProgressDialog();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return shs;
	}

	/**
	 * @param result
	 */
	private HttpResult formatResult(String result) {
		HttpResult shs = new HttpResult();
		if (result != null && !result.equals("")) {
			// 结果暂不解析,返回空的HttpResult
		}
		return shs;
	}

	/**
	 * 判断是否有网
	 */
	public boolean isNetworkConnected(Context context) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		// No active network counts as disconnected.
		if (mNetworkInfo != null) {
			return mNetworkInfo.isAvailable();
		}
		return false;
	}
}
