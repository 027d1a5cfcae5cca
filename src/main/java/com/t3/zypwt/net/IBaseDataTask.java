package com.t3.zypwt.net;

import java.util.HashMap;

/**
 * What a request task tells the factory: where it goes, what it sends and with which headers.
 */
public interface IBaseDataTask {

	String getUrl();

	HashMap getParam();

	HashMap<String, String> getHeaders();
}
