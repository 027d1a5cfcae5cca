/*
 * Stand-in for ShareSDK, a sign-in service that can't be had here. Every platform signs in at
 * once as one fixed stand-in user of its own; showUser reports that user later, on the main
 * thread, to whatever listener is set by then.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
	public static final int ACTION_USER_INFOR = 8;

	private PlatformActionListener listener;
	private PlatformDb db;

	protected Platform(Context context) {
	}

	public abstract String getName();

	public boolean isValid() {
		return db != null;
	}

	public void removeAccount() {
		db = null;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public PlatformDb getDb() {
		return db;
	}

	public void showUser(String account) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				String userId = "standin-" + getName().toLowerCase();
				db = new PlatformDb(getName(), userId, getName() + "用户", "");
				if (listener != null) {
					HashMap<String, Object> res = new HashMap<String, Object>();
					res.put("id", userId);
					res.put("nickname", db.getUserName());
					listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
				}
			}
		});
	}
}
