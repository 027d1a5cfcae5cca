/*
 * Carries an order's details, including its line items, between Android components through the
 * Parcelable mechanism. writeToParcel writes sixteen strings and then the orderInfos list, and the
 * Parcel constructor, reached through CREATOR, reads them back in exactly the same order; Parcel
 * values carry no names, so the two sequences must stay in step whenever a field is added, removed
 * or moved. Amounts and status codes are kept as strings and never parsed here. The only
 * constructor takes a Parcel, so an instance is built only by unparcelling one.
 */
package com.t3.zypwt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 查询订单详情
 */
public class QueryOrderInfoBean implements Parcelable {

    private String packageId; // 包裹编号
    /**
     * Sent as the second string; its position in the parcel, not its name, ties it to the read
     * side.
     */
    private String money;
    private String courier; // 物流单号
    private String orderTotalMoney; // 订单总金额
    private String agencyId;
    private String paymentStatus; // 支付状态
    private String paymentStatusName; // 支付状态名称
    private String reachUserName; // 收货人姓名
    private String reachUserPhone; // 收货人电话
    private String deliveryTypeName; // 领取方式名称
    private String deliveryAddress; // 普通快递地址
    private String sendCityName; // 城市名称
    private String sendCityPhone; // 联系电话
    private String deliveryStatusName; // 邮寄状态名称
    private String createTimeStr; // 下单时间
    private String invoice; // 发票抬头
    /**
     * Line items, each itself Parcelable and written with writeTypedList.
     */
    private ArrayList<OrderItemInfoBean> orderInfos; // 明细信息

    /**
     * Reads fields in the order writeToParcel wrote them; for example, moving the write of courier
     * ahead of money without moving these reads would put the tracking number into money and the
     * amount into courier.
     */
    public QueryOrderInfoBean(Parcel in) {
        super();
        this.packageId = in.readString();
        this.money = in.readString();
        this.courier = in.readString();
        this.orderTotalMoney = in.readString();
        this.agencyId = in.readString();
        this.paymentStatus = in.readString();
        this.paymentStatusName = in.readString();
        this.reachUserName = in.readString();
        this.reachUserPhone = in.readString();
        this.deliveryTypeName = in.readString();
        this.deliveryAddress = in.readString();
        this.sendCityName = in.readString();
        this.sendCityPhone = in.readString();
        this.deliveryStatusName = in.readString();
        this.createTimeStr = in.readString();
        this.invoice = in.readString();

        // readTypedList fills an existing list rather than returning one, so the list must be
        // created before the call; this also leaves orderInfos non-null after unparcelling.
        this.orderInfos = new ArrayList<OrderItemInfoBean>();
        // Needs OrderItemInfoBean.CREATOR to rebuild each element of the list.
        in.readTypedList(orderInfos, OrderItemInfoBean.CREATOR);
    }

    /**
     * The Android framework looks up this public static CREATOR field by name to rebuild instances
     * from a Parcel, so renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<QueryOrderInfoBean> CREATOR = new Parcelable.Creator<QueryOrderInfoBean>() {

        @Override
        public QueryOrderInfoBean[] newArray(int size) {
            // Used when unparcelling arrays of this type; it only allocates, leaving every slot
            // null.
            return new QueryOrderInfoBean[size];
        }

        @Override
        public QueryOrderInfoBean createFromParcel(Parcel source) {
            return new QueryOrderInfoBean(source);
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back; keep both lists in
        // step.
        dest.writeString(packageId);
        dest.writeString(money);
        dest.writeString(courier);
        dest.writeString(orderTotalMoney);
        dest.writeString(agencyId);
        dest.writeString(paymentStatus);
        dest.writeString(paymentStatusName);
        dest.writeString(reachUserName);
        dest.writeString(reachUserPhone);
        dest.writeString(deliveryTypeName);
        dest.writeString(deliveryAddress);
        dest.writeString(sendCityName);
        dest.writeString(sendCityPhone);
        dest.writeString(deliveryStatusName);
        dest.writeString(createTimeStr);
        dest.writeString(invoice);
        // Written last, matching the constructor's final readTypedList call.
        dest.writeTypedList(orderInfos);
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

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentStatusName() {
        return paymentStatusName;
    }

    public void setPaymentStatusName(String paymentStatusName) {
        this.paymentStatusName = paymentStatusName;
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

    public ArrayList<OrderItemInfoBean> getOrderInfos() {
        return orderInfos;
    }

    /**
     * Stores the given list by reference, so later changes to it show in getOrderInfos and in the
     * next writeToParcel.
     */
    public void setOrderInfos(ArrayList<OrderItemInfoBean> orderInfos) {
        this.orderInfos = orderInfos;
    }
}
