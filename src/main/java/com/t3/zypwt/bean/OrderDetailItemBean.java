/*
 * Holds one order line as sixteen String fields and implements Android's Parcelable so it can be
 * passed between components in a Parcel. The fields cover the order, the item, show time, venue,
 * ticket, price, seat, expiry, QR code, status and two ids. writeToParcel writes the fields one
 * after another, and the private Parcel constructor, reached through CREATOR, reads them back in
 * the same sequence. Parcel strings carry no field names, so that shared order is the only thing
 * that matches values to fields. The public constructors build instances directly, without any
 * checks.
 */
package com.t3.zypwt.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailItemBean implements Parcelable{

	private String orderId;
	private String orderStatusName;
	private String itemName;
	private String itemInfoUrl;
	private String sceneShowTimeStr;
	private String venueName;
    private String ticketName;
    /**
     * Price and ticket number are text, so any arithmetic on them needs parsing first.
     */
    private String price;
    private String ticketNumber;
    private String seatName;
    private String ticketPackage;
    private String expireTime;
    private String qrCode;
    private String ticketStatus;

	private String itemId;

	private String onlineId;

	public OrderDetailItemBean(){
		super();
	}

	/**
	 * Parameters follow the same order as writeToParcel, with itemId and onlineId last, matching
	 * their place at the end of the parcel layout.
	 */
	public OrderDetailItemBean(String orderId, String orderStatusName,
			String itemName, String itemInfoUrl, String sceneShowTimeStr,
			String venueName, String ticketName, String price,
			String ticketNumber, String seatName, String ticketPackage,
			String expireTime, String qrCode, String ticketStatus
			, String itemId,String onlineId) {
		super();
		this.orderId = orderId;
		this.orderStatusName = orderStatusName;
		this.itemName = itemName;
		this.itemInfoUrl = itemInfoUrl;
		this.sceneShowTimeStr = sceneShowTimeStr;
		this.venueName = venueName;
		this.ticketName = ticketName;
		this.price = price;
		this.ticketNumber = ticketNumber;
		this.seatName = seatName;
		this.ticketPackage = ticketPackage;
		this.expireTime = expireTime;
		this.qrCode = qrCode;
		this.ticketStatus = ticketStatus;
		this.itemId = itemId;
		this.onlineId = onlineId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderStatusName() {
		return orderStatusName;
	}

	public void setOrderStatusName(String orderStatusName) {
		this.orderStatusName = orderStatusName;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemInfoUrl() {
		return itemInfoUrl;
	}

	public void setItemInfoUrl(String itemInfoUrl) {
		this.itemInfoUrl = itemInfoUrl;
	}

	public String getSceneShowTimeStr() {
		return sceneShowTimeStr;
	}

	public void setSceneShowTimeStr(String sceneShowTimeStr) {
		this.sceneShowTimeStr = sceneShowTimeStr;
	}

	public String getVenueName() {
		return venueName;
	}

	public void setVenueName(String venueName) {
		this.venueName = venueName;
	}

	public String getTicketName() {
		return ticketName;
	}

	public void setTicketName(String ticketName) {
		this.ticketName = ticketName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTicketNumber() {
		return ticketNumber;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}

	public String getSeatName() {
		return seatName;
	}

	public void setSeatName(String seatName) {
		this.seatName = seatName;
	}

	public String getTicketPackage() {
		return ticketPackage;
	}

	public void setTicketPackage(String ticketPackage) {
		this.ticketPackage = ticketPackage;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public String getTicketStatus() {
		return ticketStatus;
	}

	public void setTicketStatus(String ticketStatus) {
		this.ticketStatus = ticketStatus;
	}

	/**
	 * Returns 0 because the bean holds only strings and no file descriptors, so no special content
	 * flags apply.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes all sixteen fields as strings in a fixed order and ignores flags. A field added here
	 * must be read at the same position in the Parcel constructor, or every later field shifts by
	 * one on the receiving side. Parcel's string methods write a null field as null and read it
	 * back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(orderId);
		dest.writeString(orderStatusName);
		dest.writeString(itemName);
		dest.writeString(itemInfoUrl);
		dest.writeString(sceneShowTimeStr);
		dest.writeString(venueName);
		dest.writeString(ticketName);
		dest.writeString(price);
		dest.writeString(ticketNumber);
		dest.writeString(seatName);
		dest.writeString(ticketPackage);
		dest.writeString(expireTime);
		dest.writeString(qrCode);
		dest.writeString(ticketStatus);
		dest.writeString(itemId);
		dest.writeString(onlineId);
	}

	/**
	 * Parcelable requires this public static CREATOR; the framework calls createFromParcel to
	 * rebuild a bean and newArray to allocate typed arrays when unmarshalling.
	 */
	public static final Creator<OrderDetailItemBean> CREATOR = new Creator<OrderDetailItemBean>() {
        public OrderDetailItemBean[] newArray(int size) {
            return new OrderDetailItemBean[size];
        }
        
        public OrderDetailItemBean createFromParcel(Parcel source) {
        	return new OrderDetailItemBean(source);
        }
    };
    
    
    /**
     * Reads the sixteen strings back in exactly the order writeToParcel wrote them; for example,
     * price is the eighth string written, so the eighth string read becomes price.
     */
    private OrderDetailItemBean(Parcel in) {
    	orderId = in.readString();
    	orderStatusName = in.readString();
    	itemName = in.readString();
    	itemInfoUrl = in.readString();
    	sceneShowTimeStr = in.readString();
    	venueName = in.readString();
    	ticketName = in.readString();
    	price = in.readString();
    	ticketNumber = in.readString();
    	seatName = in.readString();
    	ticketPackage = in.readString();
    	expireTime = in.readString();
    	qrCode = in.readString();
    	ticketStatus = in.readString();
		itemId = in.readString();
		onlineId = in.readString();
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getOnlineId() {
		return onlineId;
	}

	public void setOnlineId(String onlineId) {
		this.onlineId = onlineId;
	}
	
}
