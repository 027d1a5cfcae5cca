/*
 * Holds one ticket row of a cart: count, unit price, name, price id and package data. Identity is
 * defined by price id plus ticket name, so a set of these rows merges repeats.
 */
package com.t3.zypwt.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class CartProductBean implements Serializable{
	/**
	 * Starts at "0", and getNumInPkg turns a null or empty value back into "0" and stores it, so
	 * the getter never returns an empty package count.
	 */
	private String numInPkg = "0";
	private String costPrice = "0";
	private int ticketNum = 0;
	private double ticketPrice;
	private String ticketName;
	private String priceType;
	private String istp; // 是否套票
	private String priviceId = ""; //报价Id
	public String getNumInPkg() {
		if (TextUtils.isEmpty(numInPkg)){
			numInPkg = "0";
		}
		return numInPkg;
	}
	public String getPriviceId() {
		return priviceId;
	}
	public void setPriviceId(String priviceId) {
		this.priviceId = priviceId;
	}

	public void setNumInPkg(String numInPkg) {
		this.numInPkg = numInPkg;
	}
	public String getCostPrice() {
		return costPrice;
	}
	public void setCostPrice(String costPrice) {
		this.costPrice = costPrice;
	}
	public double getTicketPrice() {
		return ticketPrice;
	}
	public void setTicketPrice(double ticketPrice) {
		this.ticketPrice = ticketPrice;
	}
	/**
	 * Parses the price from text. If parsing fails, including for null, the exception is printed
	 * and the previous price is kept.
	 */
	public void setTicketPrice(String ticketPrice) {
		try{
			this.ticketPrice = Double.valueOf(ticketPrice);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	public String getTicketName() {
		return ticketName;
	}
	public void setTicketName(String ticketName) {
		this.ticketName = ticketName;
	}
	public String getPriceType() {
		return priceType;
	}
	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}
	public String getIstp() {
		return istp;
	}
	public void setIstp(String istp) {
		this.istp = istp;
	}
	public int getTicketNum() {
		return ticketNum;
	}
	public void setTicketNum(int ticketNum) {
		this.ticketNum = ticketNum;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only priviceId and ticketName take part, matching equals, so rows that differ only in
		// price or count are treated as the same set element.
		result = prime * result + ((priviceId == null) ? 0 : priviceId.hashCode());
		result = prime * result + ((ticketName == null) ? 0 : ticketName.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CartProductBean other = (CartProductBean) obj;
		if (priviceId == null) {
			if (other.priviceId != null)
				return false;
		} else if (!priviceId.equals(other.priviceId))
			return false;
		if (ticketName == null) {
			if (other.ticketName != null)
				return false;
		} else if (!ticketName.equals(other.ticketName))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "CartProductBean [numInPkg=" + numInPkg + ", costPrice="
				+ costPrice + ", ticketPrice=" + ticketPrice + ", ticketName="
				+ ticketName + ", priceType=" + priceType + ", istp=" + istp
				+ ", ticketNum=" + ticketNum + "]";
	}
}
