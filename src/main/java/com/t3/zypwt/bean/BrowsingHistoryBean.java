/*
 * One row of browsing history as plain strings: which item, its online id, picture url, name,
 * time, address, price and type. Nothing is parsed or checked, so each getter returns exactly what
 * its setter stored, null included.
 */
package com.t3.zypwt.bean;

/**
 * 浏览记录 (表 browsing 的一行)
 */
public class BrowsingHistoryBean {
	private String itemid;
	private String onlineid;
	private String picurl;
	private String itemname;
	private String itemtime;
	private String itemaddress;
	/**
	 * Price and time stay text, so sorting or summing them needs parsing first.
	 */
	private String itemprice;
	private String itemtype;

	public String getItemid() {
		return itemid;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public String getOnlineid() {
		return onlineid;
	}

	public void setOnlineid(String onlineid) {
		this.onlineid = onlineid;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public String getItemname() {
		return itemname;
	}

	public void setItemname(String itemname) {
		this.itemname = itemname;
	}

	public String getItemtime() {
		return itemtime;
	}

	public void setItemtime(String itemtime) {
		this.itemtime = itemtime;
	}

	public String getItemaddress() {
		return itemaddress;
	}

	public void setItemaddress(String itemaddress) {
		this.itemaddress = itemaddress;
	}

	public String getItemprice() {
		return itemprice;
	}

	public void setItemprice(String itemprice) {
		this.itemprice = itemprice;
	}

	public String getItemtype() {
		return itemtype;
	}

	public void setItemtype(String itemtype) {
		this.itemtype = itemtype;
	}
}
