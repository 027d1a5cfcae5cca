package com.t3.zypwt.net;

/**
 * The outcome of one request as RequestFactory parses it: ret is true only for code 200.
 */
public class HttpResult {
	boolean ret = false;
	int errcode = 0;
	String errmsg = "";
	Object data = null;

	public boolean isRet() {
		return ret;
	}

	public int getErrcode() {
		return errcode;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public Object getData() {
		return data;
	}
}
