/*
 * Abstract base for requests. It holds the per-request switches that RequestFactory reads before
 * and after sending: source type, wait dialog, error toasts and cache saving. Subclasses override
 * the parameters, HTTP method and onResponse hook. Defaults are a web POST with the dialog and
 * error messages on and caching off.
 */
package com.t3.zypwt.net;

import com.lidroid.xutils.http.RequestParams;

import java.util.HashMap;

/**
 * 该类封装http,https请求,以及,前端本地模拟数据请求
 */
public abstract class BaseDataTask implements IBaseDataTask {

	private String taskKey;
	/**
	 * Milliseconds; there is no setter, so subclasses see 10000 unless they override the getter.
	 */
	private int updatePeroid = 10000;// 默认10s
	private boolean isShowWaitDialog = true;
	private boolean isShowErrMsg = true;
	protected TaskType taskType = TaskType.WebType;
	public enum TaskType {
		DebugType, CacheType, WebType
	}

	public TaskType getTaskType() {
		return taskType;
	}

	public void setTaskType(TaskType taskType) {
		this.taskType = taskType;
	}

	private boolean isSaveCacheEnable = false;

	public boolean isSaveCacheEnable() {
		return isSaveCacheEnable;
	}

	public void setSaveCacheEnable(boolean isSaveCacheEnable) {
		this.isSaveCacheEnable = isSaveCacheEnable;
	}

	public boolean isShowWaitDialog() {
		return isShowWaitDialog;
	}

	public void setShowWaitDialog(boolean isShowWaitDialog) {
		this.isShowWaitDialog = isShowWaitDialog;
	}

	public boolean isShowErrMsg() {
		return isShowErrMsg;
	}

	public void setShowErrMsg(boolean isShowErrMsg) {
		this.isShowErrMsg = isShowErrMsg;
	}

	public int getUpdatePeroid() {
		return updatePeroid;
	}

	public boolean isPostRequest() {
		// Makes RequestFactory send POST unless a subclass overrides this.
		return true;
	}

	/**
	 * 返回缓存对应的key
	 */
	public String getTaskKey() {
		return taskKey;
	}

	public void setTaskKey(String taskKey) {
		this.taskKey = taskKey;
	}

	/**
	 * Parameters handed to the request as they are; null lets the factory start an empty set.
	 */
	public RequestParams getRequestParams() {
		return null;
	}

	@Override
	public HashMap getParam() {
		// Returns a new empty map on each call, so the base sends no parameters. RequestFactory
		// calls this several times, so subclasses should build the map consistently.
		return new HashMap<String, Object>();
	}

	/**
	 * Static, so setHeader on any task replaces the headers every task returns.
	 */
	private static HashMap<String, String> headers = new HashMap<String, String>();

	public void setHeader(HashMap<String, String> headers) {
		BaseDataTask.headers = headers;
	}

	@Override
	public HashMap<String, String> getHeaders() {
		return headers;
	}

	/**
	 * Called by RequestFactory.response() once per request, including failures.
	 */
	public void onResponse(HttpResult result) {

	}
}
