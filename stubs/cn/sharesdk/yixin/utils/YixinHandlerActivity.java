/*
 * Stand-in for ShareSDK's Yixin entry screen (a service that can't be had here): a message
 * goes to onReceiveMessageFromYX, then the screen closes.
 */
package cn.sharesdk.yixin.utils;

import android.app.Activity;
import android.os.Bundle;

public class YixinHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onReceiveMessageFromYX(new YXMessage());
		finish();
	}

	public void onReceiveMessageFromYX(YXMessage message) {
	}
}
