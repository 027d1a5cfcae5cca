/*
 * Stand-in for the WeChat SDK (billing, which can't be had here): WeChat's answer; errCode 0 is
 * paid.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	public int errCode;
}
