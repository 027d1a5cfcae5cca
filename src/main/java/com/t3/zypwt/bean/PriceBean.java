/*
 * Mutable price entry that combines int codes and counts (priceType, numInPkg, ticketNum,
 * priceStatus), text labels, two float amounts (price and costPrice) and a string priceId. It is
 * either built empty and filled by setters, or filled at once by the nine-argument constructor. No
 * value is range-checked.
 */
package com.t3.zypwt.bean;

public class PriceBean {

	private int priceType;
	private int numInPkg;
	private int ticketNum;
	private int priceStatus;
	private String priceTypeStr;
	private String ticketName;
	/**
	 * Amounts are floats, so decimal prices are stored approximately; 0.1f, for example, is held
	 * as about 0.100000001.
	 */
	private float price;
	private float costPrice;
	/**
	 * Starts as the empty string rather than null, so the no-arg constructor yields "" here; the
	 * full constructor overwrites it with whatever is passed, including null.
	 */
	private String priceId = "";
	
	public PriceBean(){
		super();
	}

	public PriceBean(int priceType, int numInPkg, int ticketNum, int priceStatus,
			String priceTypeStr, String ticketName, float price,
			float costPrice,String priceId) {
		super();
		this.priceType = priceType;
		this.numInPkg = numInPkg;
		this.ticketNum = ticketNum;
		this.priceStatus = priceStatus;
		this.priceTypeStr = priceTypeStr;
		this.ticketName = ticketName;
		this.price = price;
		this.costPrice = costPrice;
		this.priceId = priceId;
	}

	public String getPriceId() {
		return priceId;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public int getPriceType() {
		return priceType;
	}

	public void setPriceType(int priceType) {
		this.priceType = priceType;
	}

	public int getNumInPkg() {
		return numInPkg;
	}

	public void setNumInPkg(int numInPkg) {
		this.numInPkg = numInPkg;
	}

	public int getTicketNum() {
		return ticketNum;
	}

	public void setTicketNum(int ticketNum) {
		this.ticketNum = ticketNum;
	}

	public int getPriceStatus() {
		return priceStatus;
	}

	public void setPriceStatus(int priceStatus) {
		this.priceStatus = priceStatus;
	}

	public String getPriceTypeStr() {
		return priceTypeStr;
	}

	public void setPriceTypeStr(String priceTypeStr) {
		this.priceTypeStr = priceTypeStr;
	}

	public String getTicketName() {
		return ticketName;
	}

	public void setTicketName(String ticketName) {
		this.ticketName = ticketName;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public float getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(float costPrice) {
		this.costPrice = costPrice;
	}
	
	
}
