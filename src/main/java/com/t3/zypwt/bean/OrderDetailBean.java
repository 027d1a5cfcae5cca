/*
 * Collects one order's details as mutable String fields covering amounts, payment, recipient,
 * delivery, creation time and invoice, plus three lists of OrderDetailItemBean,
 * OrderTicketAddressBean and ETicketDetailItemBean entries. Values are stored exactly as given,
 * with amounts and the creation time kept as text rather than numbers or dates. The long
 * constructor fills every field except the e-ticket list, which is set only through
 * seteTicketInfoList. Getters return the stored references, so callers can change the lists in
 * place.
 */
package com.t3.zypwt.bean;

import java.util.ArrayList;

public class OrderDetailBean {

	private String packageId;
	/**
	 * money and orderTotalMoney are separate text fields; nothing here computes or checks one
	 * against the other or against orderInfos.
	 */
	private String money;
	private String courier;
	private String orderTotalMoney;
	private String agencyId;
	/**
	 * paymentClass and paymentStatus each have a matching Name field, and each pair is stored
	 * independently, so updating a code leaves its name unchanged.
	 */
	private String paymentClass;
	private String paymentClassName;
	private String paymentStatus;
	private String paymentStatusName;  //订单支付状态名称
	private String reachUserName;
	private String reachUserPhone;
	private String deliveryTypeName;
	private String remarks;
	private String deliveryAddress;
	private String sendCityName;
	private String sendCityPhone;

	private String deliveryStatusName;
	/**
	 * Creation time is kept as the preformatted string it was given, so sorting orders by it needs
	 * parsing first.
	 */
	private String createTimeStr;
	private String invoice;
	private String invoiceTitle;
	
	private ArrayList<OrderDetailItemBean> orderInfos;
	private ArrayList<OrderTicketAddressBean> ticketAddress;

	/**
	 * Left out of the long constructor, so it is null after either constructor until
	 * seteTicketInfoList is called.
	 */
	private ArrayList<ETicketDetailItemBean> eTicketInfoList;

	/**
	 * Returns the stored list reference, not a copy, so changes made through it show up in this
	 * bean.
	 */
	public ArrayList<ETicketDetailItemBean> geteTicketInfoList() {
		return eTicketInfoList;
	}

	public void seteTicketInfoList(ArrayList<ETicketDetailItemBean> eTicketInfoList) {
		this.eTicketInfoList = eTicketInfoList;
	}

	public String getPaymentStatusName() {
		return paymentStatusName;
	}

	public void setPaymentStatusName(String paymentStatusName) {
		this.paymentStatusName = paymentStatusName;
	}

	/**
	 * Leaves every field, including all three lists, null until setters fill them.
	 */
	public OrderDetailBean() {
		super();
	}

	
	
	/**
	 * Twenty of the twenty-two parameters are Strings, in the same order as the field
	 * declarations, so a transposed argument compiles and silently lands in the wrong field. The
	 * two lists are stored as passed, and any null argument leaves its field null.
	 */
	public OrderDetailBean(String packageId, String money, String courier,
			String orderTotalMoney, String agencyId, String paymentClass,
			String paymentClassName, String paymentStatus,
			String paymentStatusName, String reachUserName,
			String reachUserPhone, String deliveryTypeName, String remarks,
			String deliveryAddress, String sendCityName, String sendCityPhone,
			String deliveryStatusName, String createTimeStr, String invoice,
			String invoiceTitle, ArrayList<OrderDetailItemBean> orderInfos,
			ArrayList<OrderTicketAddressBean> ticketAddress) {
		super();
		this.packageId = packageId;
		this.money = money;
		this.courier = courier;
		this.orderTotalMoney = orderTotalMoney;
		this.agencyId = agencyId;
		this.paymentClass = paymentClass;
		this.paymentClassName = paymentClassName;
		this.paymentStatus = paymentStatus;
		this.paymentStatusName = paymentStatusName;
		this.reachUserName = reachUserName;
		this.reachUserPhone = reachUserPhone;
		this.deliveryTypeName = deliveryTypeName;
		this.remarks = remarks;
		this.deliveryAddress = deliveryAddress;
		this.sendCityName = sendCityName;
		this.sendCityPhone = sendCityPhone;
		this.deliveryStatusName = deliveryStatusName;
		this.createTimeStr = createTimeStr;
		this.invoice = invoice;
		this.invoiceTitle = invoiceTitle;
		this.orderInfos = orderInfos;
		this.ticketAddress = ticketAddress;
	}



	public String getPackageId() {
		return packageId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getCourier() {
		return courier;
	}

	public void setCourier(String courier) {
		this.courier = courier;
	}

	public String getOrderTotalMoney() {
		return orderTotalMoney;
	}

	public void setOrderTotalMoney(String orderTotalMoney) {
		this.orderTotalMoney = orderTotalMoney;
	}

	public String getAgencyId() {
		return agencyId;
	}

	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}

	public String getPaymentClass() {
		return paymentClass;
	}

	public void setPaymentClass(String paymentClass) {
		this.paymentClass = paymentClass;
	}

	public String getPaymentClassName() {
		return paymentClassName;
	}

	public void setPaymentClassName(String paymentClassName) {
		this.paymentClassName = paymentClassName;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public String getReachUserName() {
		return reachUserName;
	}

	public void setReachUserName(String reachUserName) {
		this.reachUserName = reachUserName;
	}

	public String getReachUserPhone() {
		return reachUserPhone;
	}

	public void setReachUserPhone(String reachUserPhone) {
		this.reachUserPhone = reachUserPhone;
	}

	public String getDeliveryTypeName() {
		return deliveryTypeName;
	}

	public void setDeliveryTypeName(String deliveryTypeName) {
		this.deliveryTypeName = deliveryTypeName;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public void setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	public String getSendCityName() {
		return sendCityName;
	}

	public void setSendCityName(String sendCityName) {
		this.sendCityName = sendCityName;
	}

	public String getSendCityPhone() {
		return sendCityPhone;
	}

	public void setSendCityPhone(String sendCityPhone) {
		this.sendCityPhone = sendCityPhone;
	}

	public String getDeliveryStatusName() {
		return deliveryStatusName;
	}

	public void setDeliveryStatusName(String deliveryStatusName) {
		this.deliveryStatusName = deliveryStatusName;
	}

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	public String getInvoice() {
		return invoice;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	/**
	 * Returns the same list the bean holds, or null if none was supplied.
	 */
	public ArrayList<OrderDetailItemBean> getOrderInfos() {
		return orderInfos;
	}

	public void setOrderInfos(ArrayList<OrderDetailItemBean> orderInfos) {
		this.orderInfos = orderInfos;
	}

	public ArrayList<OrderTicketAddressBean> getTicketAddress() {
		return ticketAddress;
	}

	public void setTicketAddress(ArrayList<OrderTicketAddressBean> ticketAddress) {
		this.ticketAddress = ticketAddress;
	}


}
