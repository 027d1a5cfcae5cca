/*
 * Receives WeChat payment results. onCreate and onNewIntent pass the incoming intent to the WeChat
 * SDK, which calls back onResp with the outcome. onResp turns the error code into a toast, records
 * the result in the shared Constants.ISPAYED flag and, depending on Constants.ORDERTYPE, opens the
 * order detail screen with Constants.PACKAGEID and Constants.UUID, then finishes. Those Constants
 * fields must be set before the payment starts.
 */
package com.t3.zypwt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.t3.zypwt.R;
import com.t3.zypwt.activity.OrderDetailActivity;
import com.t3.zypwt.utils.Constants;
import com.t3.zypwt.utils.DebugUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "com.t3.zypwt.wxapi.WXPayEntryActivity";

	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	setContentView(R.layout.pay_result);
    	
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        
		api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// setIntent makes later getIntent calls return the newest intent, not the one that first
		// started the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
		
		String result;
		// These are the SDK's result codes: 0 is success, -1 a general error, -2 a user cancel and
		// -4 an authorization denial.
		switch (resp.errCode) {
		case 0:
			result = "支付成功";
			// On success the detail screen opens here only for "orderlist"; for "orderdetail" only
			// the flag is set, so the screen that is already open can read it.
			if(Constants.ORDERTYPE.equals("orderlist")){
				Intent mIntent = new Intent();
				mIntent.putExtra("packageID", Constants.PACKAGEID);
				mIntent.putExtra("uuid", Constants.UUID);
				mIntent.setClass(WXPayEntryActivity.this, OrderDetailActivity.class);
				startActivity(mIntent);
			}	
			if(Constants.ORDERTYPE.equals("orderdetail")){
				Constants.ISPAYED = true;
				DebugUtils.println("Constants.ISPAYED = true----------------------------");
			}
			break;
		case -1:
			result = "支付失败";
			Constants.ISPAYED = false;
			break;
		case -2:
			result = "用户取消";
			Constants.ISPAYED = false;
			break;
		case -4:
			result = "服务拒绝";
			Constants.ISPAYED = false;
			break;
		// Unknown codes show the failure text but leave ISPAYED as it was.
		default:
			result = "支付失败";
			break;
		}
		// Every branch assigns a non-empty message, so the toast is always shown.
		if(!TextUtils.isEmpty(result)){
			Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		}
		// For this order type the detail screen opens whatever the result code was, not only on
		// success.
		if(Constants.ORDERTYPE.equals("comfirmoder")){
			Intent mIntent = new Intent();
			mIntent.putExtra("packageID", Constants.PACKAGEID);
			mIntent.putExtra("uuid", Constants.UUID);
			mIntent.setClass(WXPayEntryActivity.this, OrderDetailActivity.class);
			startActivity(mIntent);
		}	
		
		this.finish();
	}
}
