/*
 * Sends each BaseDataTask to one of three sources: debug data, the local cache, or an HTTP call
 * made through xUtils HttpUtils. Cache results, web replies and locally detected failures all pass
 * through response(). response() logs the raw text, stores web replies in the cache, parses the
 * returnInfo envelope into an HttpResult, and shows toasts for failures. It then calls the task's
 * onResponse and closes the wait dialog. The task's flags (wait dialog, error messages, task type,
 * cache saving) are set on the task before dispatch and read again when the reply arrives.
 */
package com.t3.zypwt.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.t3.zypwt.utils.JsonParser;
import com.utils.MethodUtils;
import com.t3.zypwt.utils.ProgressDialogUtils;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RequestFactory {
    /**
     * May be null. Dialogs, cache access, the network check and toasts are then skipped. The wait
     * dialog needs this to be an Activity.
     */
    Context mContext;

    public RequestFactory(Context context) {
        mContext = context;
    }

    /**
     * Every overload stores the flags on the task itself, because response() reads them again
     * later, possibly on a callback.
     */
    public void raiseRequest(boolean isShowWaitDialog, boolean isShowErrMsg, BaseDataTask cTask) {
        cTask.setShowErrMsg(isShowErrMsg);
        cTask.setShowWaitDialog(isShowWaitDialog);
        raiseRequestBase(cTask);
    }

    public void raiseRequest(BaseDataTask cTask) {
        cTask.setShowErrMsg(true);
        cTask.setShowWaitDialog(true);
        raiseRequestBase(cTask);
    }

    /**
     * A single flag turns both the error messages and the wait dialog on or off together.
     */
    public void raiseRequest(boolean isDef, BaseDataTask cTask) {
        cTask.setShowErrMsg(isDef);
        cTask.setShowWaitDialog(isDef);
        raiseRequestBase(cTask);
    }

    /**
     * Runs the same task object twice. The cache pass calls response() directly inside
     * raiseRequestBase, so onResponse fires with cached data first. The web pass fires onResponse
     * again when the network replies.
     */
    public void raiseRequestCacheThenNet(BaseDataTask cTask, boolean isShowWaitDialog) {
        try {
            cTask.setShowWaitDialog(isShowWaitDialog);
            cTask.setTaskType(BaseDataTask.TaskType.CacheType);
            raiseRequestBase(cTask);

            // These flags are changed only after the cache pass has finished. The cache pass
            // therefore used whatever error-message and cache-saving values the caller had already
            // set.
            cTask.setShowErrMsg(true);
            cTask.setSaveCacheEnable(true);
            cTask.setTaskType(BaseDataTask.TaskType.WebType);
            raiseRequestBase(cTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void raiseRequestBase(BaseDataTask cTask) {
        try {
            if (mContext != null && cTask.isShowWaitDialog() && mContext instanceof Activity)
                ProgressDialogUtils.showProgressDialog((Activity) mContext);
            // DebugType hands the task and this factory to DebugHttpFactory.
            switch (cTask.getTaskType()) {
                case DebugType:
                    DebugHttpFactory.debugParams(cTask, this);
                    break;
                case CacheType:
                    // Without a context the cache pass never calls response(). That means no
                    // onResponse and no dialog dismissal for that pass.
                    if (mContext != null) {
                        String result = CacheFactory.getCache(cTask, this, mContext);
                        response(result, cTask);
                    }
                    break;
                case WebType:
                    requestNet(cTask);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local codes are written into returnInfo.code by createReturnJson. Any code other than 200
     * makes the parsed result a failure.
     */
    public static final int ERROR_CODE_NoNet = -100;
    public static final int ERROR_CODE_SERVER = -200;
    public static final int ERROR_CODE_REPETITION_LOGIN = -300;
    public static final int ERROR_CODE_UNKNOWN = -400;


    private void requestNet(BaseDataTask cTask) {
        // isNetworkConnected calls getSystemService on mContext, so without a context the request
        // is sent unchecked.
        if (mContext != null && !isNetworkConnected(mContext)) {
            String result = createReturnJson(String.valueOf(ERROR_CODE_NoNet), "", false, "");
            response(result, cTask);

        } else {
            httpRequest(cTask);
        }
    }


    /**
     * Only code and msg reach the output. isSuccess and data are ignored, and msg is quoted as a
     * JSON string. For example, ("-100", "", ...) produces a returnInfo whose code field is
     * the string "-100". formatResultToString reads that back as errcode -100.
     */
    public static String createReturnJson(String code, String msg, boolean isSuccess, String data) {
        String result = "{\"returnInfo\":{\"code\":\"%s\",\"msg\":%s}}}";
        result = String.format(result, code, JSONObject.quote(String.valueOf(msg)));
        return result;
    }


    /**
     * Builds the request from the task's RequestParams, or from empty params, and then adds each
     * entry of getParam() as a body parameter. Entries with an empty key or a null value are
     * skipped. Each entry has its own try, so one failing entry does not stop the others from
     * being added.
     */
    private void httpRequest(final BaseDataTask cTask) {
        try {
            String url = cTask.getUrl();
            // 1000 * 60 = 60000 ms, so one minute. This is applied to the shared httpUtils on
            // every call.
            httpUtils.configTimeout(1000 * 60);
            HttpRequest.HttpMethod method = null;
            if (cTask.isPostRequest()) {
                method = HttpRequest.HttpMethod.POST;
            } else {
                method = HttpRequest.HttpMethod.GET;
            }
            RequestParams params = cTask.getRequestParams();
            if (params == null) {
                params = new RequestParams();
            }
            try {
                if (cTask.getParam() != null && cTask.getParam().size() > 0) {
                    Iterator<Map.Entry<String, Object>> it = cTask.getParam().entrySet().iterator();
                    while (it.hasNext()) {
                        try {
                            Map.Entry<String, Object> entry = it.next();
                            String key = entry.getKey();
                            Object value = entry.getValue();
                            if (!TextUtils.isEmpty(key) && value != null) {
                                // Files and streams are added as body parts. Any other value is
                                // sent as its toString() text.
                                if (value instanceof File) {
                                    params.addBodyParameter(key, (File) value);
                                } else if (value instanceof InputStream) {
                                    InputStream inputStream = (InputStream) value;
                                    // The stream's available() count is passed as its length.
                                    params.addBodyParameter(key, inputStream, inputStream.available());
                                } else {
                                    params.addBodyParameter(key, value.toString());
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
            // Both callbacks end in response(), so the task always gets onResponse for a request
            // that was sent.
            httpUtils.send(method, url, params, new RequestCallBack<String>() {
                @Override
                public void onFailure(HttpException error, String msg) {
                    try {
                        // Wraps the exception code into the returnInfo shape. For example,
                        // exception code 404 becomes code "404", which parses as a failure with
                        // errcode 404.
                        String result = createReturnJson(error.getExceptionCode() + "", msg, false, "");
                        response(result, cTask);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // The body is passed on unchanged. If it has no returnInfo object, the parsed
                    // HttpResult keeps its default ret and errcode.
                    String result = responseInfo.result;
                    response(result, cTask);
                }
            });

        } catch (Exception e) {
            // A failure before the request is sent is reported as ERROR_CODE_UNKNOWN
            // through response(). This way the callback still runs and the dialog is closed.
            e.printStackTrace();
            String result = createReturnJson(String.valueOf(ERROR_CODE_UNKNOWN), "", false, "");
            response(result, cTask);
        }

    }

    /**
     * One HttpUtils per factory instance, shared by every request this factory sends.
     */
    private HttpUtils httpUtils = new HttpUtils();

    /**
     * A null result only dismisses the dialog, yet the finally block still calls onResponse with
     * an empty HttpResult. In that case the dialog dismissal runs twice.
     */
    public HttpResult response(String result, BaseDataTask cTask) {
        HttpResult shs = new HttpResult();
        try {
            if (result == null) {
                if (cTask.isShowWaitDialog()) {
                    ProgressDialogUtils.dismissProgressDialog();
                }
            } else {
                try {
                    // isOnline false means logging is on. Each source gets its own log label.
                    if (!isOnline) {
                        switch (cTask.getTaskType()) {
                            case DebugType:
                                Log.i(TAG, "测试数据:url=" + cTask.getUrl() + ",method=" + (cTask.isPostRequest() ? "POST" : "GET") + ",result=" + result);
                                break;
                            case CacheType:
                                Log.i(TAG, "缓存数据:url=" + cTask.getUrl() + ",method=" + (cTask.isPostRequest() ? "POST" : "GET") + ",result=" + result);
                                break;
                            case WebType:
                                Log.i(TAG, "网络请求信息:url=" + cTask.getUrl() + ",method=" + (cTask.isPostRequest() ? "POST" : "GET") + ",result=" + result);
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Only web replies are saved, and only when the task enables it. A cache pass
                    // never writes back its own data.
                    if (cTask.isSaveCacheEnable()) {
                        if (cTask.getTaskType().equals(BaseDataTask.TaskType.WebType)) {
                            if (mContext != null)
                                CacheFactory.putCache(cTask, mContext, result);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                shs = formatResultToString(result);
                if (!shs.isRet()) {
                    if (mContext != null) {
                        // The no-network code shows its toast even when isShowErrMsg is
                        // false. Other error messages show only when the flag is set and the
                        // message is non-empty.
                        if (shs.getErrcode() == ERROR_CODE_NoNet) {
                            Toast.makeText(mContext, "网络信号不给力,建议检查网络", Toast.LENGTH_SHORT).show();
                        } else if (cTask.isShowErrMsg()) {
                            String errormsg = shs.getErrmsg();
                            if (!TextUtils.isEmpty(errormsg))
                                Toast.makeText(mContext, errormsg, Toast.LENGTH_SHORT).show();
                        }
                    }


                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs in finally so the caller is told even when parsing, caching or a toast
                // throws. It runs before the dialog is dismissed.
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

    private static final String TAG = "RequestFactory";

    /**
     * Same parsing as formatResultToString, but data holds the parsed map instead of the raw text.
     * A null or empty string returns the defaults of a new HttpResult.
     */
    public static HttpResult formatResultToMap(String result) {
        HttpResult shs = new HttpResult();
        try {
            if (result != null && !result.equals("")) {
                HashMap<String, Object> resMap = JsonParser.getMapFromJson(result);
                Object obj = resMap.get("returnInfo");
                if (obj instanceof Map) {
                    HashMap<String, Object> returnInfo = (HashMap<String, Object>) obj;
                    // Only a code equal to 200 sets ret true. Any other value, including the
                    // fallback used when code is absent, marks a failure and keeps the code and
                    // msg.
                    int code = MethodUtils.getIntValueFormMap("code", 0, returnInfo);
                    String msg = MethodUtils.getValueFormMap(returnInfo, "msg", "");
                    if (code == 200) {
                        shs.ret = true;
                    } else {
                        shs.ret = false;
                    }
                    shs.errmsg = msg;
                    shs.errcode = code;
                }
                // data is set whenever the text is non-empty and parses, even when returnInfo is
                // missing. In that case ret and errcode keep their defaults.
                shs.data = resMap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shs;
    }

    /**
     * Parses the same returnInfo envelope, but keeps the original string as data. response() uses
     * this variant, so onResponse receives the raw text in data.
     */
    public static HttpResult formatResultToString(String result) {
        HttpResult shs = new HttpResult();
        try {
            if (result != null && !result.equals("")) {
                HashMap<String, Object> resMap = JsonParser.getMapFromJson(result);
                Object obj = resMap.get("returnInfo");
                if (obj instanceof Map) {
                    HashMap<String, Object> returnInfo = (HashMap<String, Object>) obj;
                    int code = MethodUtils.getIntValueFormMap("code", 0, returnInfo);
                    String msg = MethodUtils.getValueFormMap(returnInfo, "msg", "");
                    if (code == 200) {
                        shs.ret = true;
                    } else {
                        shs.ret = false;
                    }
                    shs.errmsg = msg;
                    shs.errcode = code;
                }
                // Set even without returnInfo, so a caller can still read a body that does not
                // follow the envelope.
                shs.data = result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shs;
    }


    /**
     * Public and false by default, so response() logs every result unless a caller sets it to
     * true.
     */
    public boolean isOnline = false;

    /**
     * An absent active network counts as disconnected. Otherwise the answer is the active
     * network's isAvailable().
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            return mNetworkInfo.isAvailable();
        }
        return false;
    }


}
