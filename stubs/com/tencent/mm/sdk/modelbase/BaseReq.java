/*
 * Stand-in for the WeChat SDK (billing, which can't be had here): a request from WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
}
