/*
 * Stand-in for ShareSDK's Yixin entry screen (a service that can't be had here): the message
 * that started it, from the intent's extras title and description, goes to
 * onReceiveMessageFromYX, then the screen closes.
 */
package cn.sharesdk.yixin.utils;

import android.app.Activity;
import android.os.Bundle;

public class YixinHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		YXMessage message = new YXMessage();
		message.title = getIntent().getStringExtra("title");
		message.description = getIntent().getStringExtra("description");
		onReceiveMessageFromYX(message);
		finish();
	}

	public void onReceiveMessageFromYX(YXMessage message) {
	}
}
