/*
 * Holds one show's listing data, such as picture, time, price, city and venue, as plain fields
 * with accessors. It implements Serializable, and every field is a String, int or boolean, so the
 * whole object can go through Java serialization. Most ids here are strings while onlineTypeid is
 * an int, so callers comparing ids across beans must convert.
 */
package com.t3.zypwt.bean;

import java.io.Serializable;

public class TypeItemdetailsBeans implements Serializable{
	/**
	 * With an explicit value, Java doesn't compute one from the class shape, so adding a field
	 * keeps earlier serialized data readable; incompatible changes, such as changing a field's
	 * type, still fail on read.
	 */
	private static final long serialVersionUID = 1L;
	private String onlineId;
	private String itemId;
	private String pic; //图片路径
	private String itemImage; //详情里面的图片路径
	private String title;
	private String showTime;
	/**
	 * The price is kept as a string; no numeric handling happens here.
	 */
	private String priceD;
	private String type;
	private String proxyTypeid; //类型id 几大类型
	private String itemUrl;
	private String onlineCityName;// 城市Name
	private String onlineCityId;// 城市id
	/**
	 * An int, unlike the other ids here, so it is 0 when unset rather than null.
	 */
	private int onlineTypeid; // 包含类型
	private String onlineTypeName;// 类型Name
	/**
	 * Accessed through getIsOnlineChoose and setIsOnlineChoose, so bean tools see a property named
	 * isOnlineChoose, unlike ProjectDetailBean, where the same kind of field appears as
	 * onlineChoose.
	 */
	private boolean isOnlineChoose; // 是否包含联票
	private String venueId; // 场馆id
	private String venueName; // 场馆名称
	private String itemDesc; // 演出内容说明
	private String itemAppDesc; //特色 资讯 纪念品
	/**
	 * Leaves every String null, onlineTypeid at 0 and isOnlineChoose false.
	 */
	public TypeItemdetailsBeans() {
		super();
	}
	/**
	 * Assigns arguments in parameter order; most are adjacent Strings, so a swapped argument
	 * compiles unnoticed.
	 */
	public TypeItemdetailsBeans(String onlineId, String itemId, String pic,
			String itemImage, String title, String showTime, String priceD,
			String type, String proxyTypeid, String itemUrl,
			String onlineCityName, String onlineCityId, int onlineTypeid,
			String onlineTypeName, boolean isOnlineChoose, String venueId,
			String venueName, String itemDesc, String itemAppDesc) {
		super();
		this.onlineId = onlineId;
		this.itemId = itemId;
		this.pic = pic;
		this.itemImage = itemImage;
		this.title = title;
		this.showTime = showTime;
		this.priceD = priceD;
		this.type = type;
		this.proxyTypeid = proxyTypeid;
		this.itemUrl = itemUrl;
		this.onlineCityName = onlineCityName;
		this.onlineCityId = onlineCityId;
		this.onlineTypeid = onlineTypeid;
		this.onlineTypeName = onlineTypeName;
		this.isOnlineChoose = isOnlineChoose;
		this.venueId = venueId;
		this.venueName = venueName;
		this.itemDesc = itemDesc;
		this.itemAppDesc = itemAppDesc;
	}
	public String getOnlineId() {
		return onlineId;
	}
	public void setOnlineId(String onlineId) {
		this.onlineId = onlineId;
	}
	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getItemImage() {
		return itemImage;
	}
	public void setItemImage(String itemImage) {
		this.itemImage = itemImage;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getShowTime() {
		return showTime;
	}
	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}
	public String getPriceD() {
		return priceD;
	}
	public void setPriceD(String priceD) {
		this.priceD = priceD;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getProxyTypeid() {
		return proxyTypeid;
	}
	public void setProxyTypeid(String proxyTypeid) {
		this.proxyTypeid = proxyTypeid;
	}
	public String getItemUrl() {
		return itemUrl;
	}
	public void setItemUrl(String itemUrl) {
		this.itemUrl = itemUrl;
	}
	public String getOnlineCityName() {
		return onlineCityName;
	}
	public void setOnlineCityName(String onlineCityName) {
		this.onlineCityName = onlineCityName;
	}
	public String getOnlineCityId() {
		return onlineCityId;
	}
	public void setOnlineCityId(String onlineCityId) {
		this.onlineCityId = onlineCityId;
	}
	public int getOnlineTypeid() {
		return onlineTypeid;
	}
	public void setOnlineTypeid(int onlineTypeid) {
		this.onlineTypeid = onlineTypeid;
	}
	public String getOnlineTypeName() {
		return onlineTypeName;
	}
	public void setOnlineTypeName(String onlineTypeName) {
		this.onlineTypeName = onlineTypeName;
	}
	public boolean getIsOnlineChoose() {
		return isOnlineChoose;
	}
	public void setIsOnlineChoose(boolean isOnlineChoose) {
		this.isOnlineChoose = isOnlineChoose;
	}
	public String getVenueId() {
		return venueId;
	}
	public void setVenueId(String venueId) {
		this.venueId = venueId;
	}
	public String getVenueName() {
		return venueName;
	}
	public void setVenueName(String venueName) {
		this.venueName = venueName;
	}
	public String getItemDesc() {
		return itemDesc;
	}
	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}
	public String getItemAppDesc() {
		return itemAppDesc;
	}
	public void setItemAppDesc(String itemAppDesc) {
		this.itemAppDesc = itemAppDesc;
	}

}
