/*
 * Stand-in for the WeChat SDK (billing, which can't be had here). No payment can be made, so
 * every intent it handles is answered unpaid: errCode -1.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				BaseResp resp = new BaseResp();
				resp.errCode = -1;
				handler.onResp(resp);
				return true;
			}
		};
	}
}
