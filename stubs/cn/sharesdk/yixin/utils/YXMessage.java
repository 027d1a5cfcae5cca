/*
 * Stand-in for ShareSDK's Yixin message (a service that can't be had here): what Yixin hands
 * to the app.
 */
package cn.sharesdk.yixin.utils;

public class YXMessage {
}
