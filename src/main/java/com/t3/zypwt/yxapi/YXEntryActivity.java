/*
 * Receives messages from the Yixin app through the ShareSDK handler activity, ignoring them.
 */
package com.t3.zypwt.yxapi;

import cn.sharesdk.yixin.utils.YXMessage;
import cn.sharesdk.yixin.utils.YixinHandlerActivity;

public class YXEntryActivity extends YixinHandlerActivity {
	/**
	 * The empty body means no incoming message is acted on.
	 */
	@Override
	public void onReceiveMessageFromYX(YXMessage message) {
	}
}
