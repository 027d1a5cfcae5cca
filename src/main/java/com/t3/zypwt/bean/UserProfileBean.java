/*
 * A user's profile as strings: email, avatar url, nickname, real name, mobile and total points.
 * There is one getter and one setter per field and no checks, so null or empty values pass
 * straight through.
 */
package com.t3.zypwt.bean;

/**
 * 用户资料 (profileWS)
 */
public class UserProfileBean {
	private String email;
	private String imageUrl;
	private String nickName;
	private String realname;
	private String mobile;
	/**
	 * The points total is text and must become a number before any arithmetic.
	 */
	private String totalIntegral;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTotalIntegral() {
		return totalIntegral;
	}

	public void setTotalIntegral(String totalIntegral) {
		this.totalIntegral = totalIntegral;
	}
}
