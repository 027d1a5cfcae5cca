/*
 * A code and message that the class itself never sets, only reads.
 */
package com.t3.zypwt.bean;

/**
 * 接口返回的 returnInfo
 */
public class RetrunCodeBean {
	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
