/*
 * Holds one listing's data in nineteen properties, set through the full constructor or one setter
 * at a time after the empty constructor. Unlike the other item beans, the type, city and venue ids
 * are ints and the selection flag is a boolean. An instance built with the empty constructor
 * therefore reads back 0 and false for those properties rather than null.
 */
package com.t3.zypwt.bean;

/**
 * There are no equals, hashCode or toString overrides, so comparisons and logging fall back to
 * Object identity and the default class-name-plus-hash text.
 */
public class CalendarItemsbean {
	private String onlineId;
	private String itemId;
	private String itemTitle;
	private String itemShortTitle;
	private String itemDesc;
	private String priceD;
	/**
	 * Stored next to priceD as separate text; nothing in this class ties the two together or
	 * checks their order.
	 */
	private String priceU;
	private String priceInfo;
	private String showStartTime;
	private String showEndTime;
	/**
	 * Primitive int, so an absent value cannot be told apart from an explicit 0.
	 */
	private int proxyTypeid;
	private String itemImageUrl;
	private String onlineCityName;
	private int onlineCityId;
	private int onlineTypeid;
	private String onlineTypeName;
	/**
	 * Its accessors are isOnlineChoose() and setOnlineChoose(boolean), not getIsOnlineChoose. Code
	 * that finds properties by bean getter names therefore sees it as onlineChoose.
	 */
	private boolean isOnlineChoose;
	private int venueId;
	private String venueName;

	public CalendarItemsbean() {
	}

	/**
	 * Takes the properties in field order. Several adjacent parameters share a type (String or
	 * int) and could be swapped without a compile error, so call sites must follow this order
	 * exactly.
	 */
	public CalendarItemsbean(String onlineId, String itemId, String itemTitle,
							 String itemShortTitle, String itemDesc, String priceD, String priceU,
							 String priceInfo, String showStartTime, String showEndTime,
							 int proxyTypeid, String itemImageUrl, String onlineCityName,
							 int onlineCityId, int onlineTypeid, String onlineTypeName,
							 boolean isOnlineChoose, int venueId, String venueName) {
		super();
		this.onlineId = onlineId;
		this.itemId = itemId;
		this.itemTitle = itemTitle;
		this.itemShortTitle = itemShortTitle;
		this.itemDesc = itemDesc;
		this.priceD = priceD;
		this.priceU = priceU;
		this.priceInfo = priceInfo;
		this.showStartTime = showStartTime;
		this.showEndTime = showEndTime;
		this.proxyTypeid = proxyTypeid;
		this.itemImageUrl = itemImageUrl;
		this.onlineCityName = onlineCityName;
		this.onlineCityId = onlineCityId;
		this.onlineTypeid = onlineTypeid;
		this.onlineTypeName = onlineTypeName;
		this.isOnlineChoose = isOnlineChoose;
		this.venueId = venueId;
		this.venueName = venueName;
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

	public String getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public String getItemShortTitle() {
		return itemShortTitle;
	}

	public void setItemShortTitle(String itemShortTitle) {
		this.itemShortTitle = itemShortTitle;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}

	public String getPriceD() {
		return priceD;
	}

	public void setPriceD(String priceD) {
		this.priceD = priceD;
	}

	public String getPriceU() {
		return priceU;
	}

	public void setPriceU(String priceU) {
		this.priceU = priceU;
	}

	public String getPriceInfo() {
		return priceInfo;
	}

	public void setPriceInfo(String priceInfo) {
		this.priceInfo = priceInfo;
	}

	public String getShowStartTime() {
		return showStartTime;
	}

	public void setShowStartTime(String showStartTime) {
		this.showStartTime = showStartTime;
	}

	public String getShowEndTime() {
		return showEndTime;
	}

	public void setShowEndTime(String showEndTime) {
		this.showEndTime = showEndTime;
	}

	public int getProxyTypeid() {
		return proxyTypeid;
	}

	public void setProxyTypeid(int proxyTypeid) {
		this.proxyTypeid = proxyTypeid;
	}

	public String getItemImageUrl() {
		return itemImageUrl;
	}

	public void setItemImageUrl(String itemImageUrl) {
		this.itemImageUrl = itemImageUrl;
	}

	public String getOnlineCityName() {
		return onlineCityName;
	}

	public void setOnlineCityName(String onlineCityName) {
		this.onlineCityName = onlineCityName;
	}

	public int getOnlineCityId() {
		return onlineCityId;
	}

	public void setOnlineCityId(int onlineCityId) {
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

	public boolean isOnlineChoose() {
		return isOnlineChoose;
	}

	public void setOnlineChoose(boolean isOnlineChoose) {
		this.isOnlineChoose = isOnlineChoose;
	}

	public int getVenueId() {
		return venueId;
	}

	public void setVenueId(int venueId) {
		this.venueId = venueId;
	}

	public String getVenueName() {
		return venueName;
	}

	public void setVenueName(String venueName) {
		this.venueName = venueName;
	}

}
