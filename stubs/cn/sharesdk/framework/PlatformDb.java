/*
 * Stand-in for ShareSDK, a sign-in service that can't be had here: the signed-in identity a
 * platform keeps.
 */
package cn.sharesdk.framework;

public class PlatformDb {
	private final String platformName;
	private final String userId;
	private final String userName;
	private final String userIcon;

	public PlatformDb(String platformName, String userId, String userName, String userIcon) {
		this.platformName = platformName;
		this.userId = userId;
		this.userName = userName;
		this.userIcon = userIcon;
	}

	public String getPlatformNname() {
		return platformName;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserIcon() {
		return userIcon;
	}
}
