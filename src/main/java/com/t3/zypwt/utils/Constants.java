package com.t3.zypwt.utils;

/**
 * 支付流程中在页面之间传递的订单信息
 */
public class Constants {
	/** Where a payment started: "orderlist", "orderdetail" or "comfirmoder". */
	public static String ORDERTYPE = "";
	public static String PACKAGEID = "";
	public static String UUID = "";
	public static boolean ISPAYED = false;
}
