/*
 * Carries the five text properties of one pickup outlet, set together through the constructor and
 * changeable one at a time through the setters.
 */
package com.t3.zypwt.bean;

/**
 * @Description: 自取门市地址
 */
public class BySelfAddressBean {
	private String address;
	private String connectPhone;
	private String outletsName;
	private String openTime; 
	private String postCode;
	/**
	 * This is the only constructor, so every instance must be built with all five values in this
	 * order: address, phone, outlet name, opening time, postal code. There is no no-argument form.
	 */
	public BySelfAddressBean(String address, String connectPhone,
			String outletsName, String openTime, String postCode) {
		this.address = address;
		this.connectPhone = connectPhone;
		this.outletsName = outletsName;
		this.openTime = openTime;
		this.postCode = postCode;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getConnectPhone() {
		return connectPhone;
	}
	public void setConnectPhone(String connectPhone) {
		this.connectPhone = connectPhone;
	}
	public String getOutletsName() {
		return outletsName;
	}
	public void setOutletsName(String outletsName) {
		this.outletsName = outletsName;
	}
	public String getOpenTime() {
		return openTime;
	}
	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}
	public String getPostCode() {
		return postCode;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}  
}
