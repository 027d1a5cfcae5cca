/*
 * Holds one entry's data as twenty String properties, each with a plain getter and setter and no
 * validation or conversion. An instance is filled either all at once through the full constructor
 * or field by field after the no-argument constructor, and toString prints every property for
 * logging. Every value is kept as text, including ids, prices, ranks and the flag-like
 * isOnlineChoose, so callers must parse or compare strings themselves. Any property left unset
 * reads back as null.
 */
package com.t3.zypwt.bean;

/**
 * Mutable and not Serializable. It inherits equals and hashCode from Object, so two beans with
 * identical values are still different keys in a set or map.
 */
public class BigPhotoItemBean {
    private String onlineId;
    private String itemId;
    private String itemPic;
    private String itemImageUrl;
    private String cityId;
    private String cityName;
    private String itemShortTitle;
    private String showTime;
    /**
     * Kept as a String like the other numeric-looking fields, so a value such as "180.00" must be
     * parsed before any arithmetic, and a non-numeric value only fails at that point.
     */
    private String priceD;
    private String rank;
    private String itemUrl;
    private String itemTypePname;
    private String itemTypePid;
    private String proxyTypeid;
    private String onlineCityName;
    private String onlineCityId;
    private String pushType;
    private String onlineTypeid;
    private String onlineTypeName;
    /**
     * Text rather than boolean here, so checks must compare strings, for example
     * "true".equals(getIsOnlineChoose()); a null check alone says nothing about its value.
     */
    private String isOnlineChoose;

    /**
     * Arguments follow the field order above, and all twenty are Strings, so swapping two of them
     * still compiles and silently stores values in the wrong properties; nulls are stored as
     * given.
     */
    public BigPhotoItemBean(String onlineId, String itemId, String itemPic,
                            String itemImageUrl, String cityId, String cityName,
                            String itemShortTitle, String showTime, String priceD,
                            String rank, String itemUrl, String itemTypePname,
                            String itemTypePid, String proxyTypeid, String onlineCityName,
                            String onlineCityId, String pushType, String onlineTypeid,
                            String onlineTypeName, String isOnlineChoose) {
        this.onlineId = onlineId;
        this.itemId = itemId;
        this.itemPic = itemPic;
        this.itemImageUrl = itemImageUrl;
        this.cityId = cityId;
        this.cityName = cityName;
        this.itemShortTitle = itemShortTitle;
        this.showTime = showTime;
        this.priceD = priceD;
        this.rank = rank;
        this.itemUrl = itemUrl;
        this.itemTypePname = itemTypePname;
        this.itemTypePid = itemTypePid;
        this.proxyTypeid = proxyTypeid;
        this.onlineCityName = onlineCityName;
        this.onlineCityId = onlineCityId;
        this.pushType = pushType;
        this.onlineTypeid = onlineTypeid;
        this.onlineTypeName = onlineTypeName;
        this.isOnlineChoose = isOnlineChoose;
    }

    /**
     * Leaves every property null until its setter is called; the explicit super() adds nothing
     * beyond the default.
     */
    public BigPhotoItemBean() {
        super();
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

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getItemShortTitle() {
        return itemShortTitle;
    }

    public void setItemShortTitle(String itemShortTitle) {
        this.itemShortTitle = itemShortTitle;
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

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getItemTypePname() {
        return itemTypePname;
    }

    public void setItemTypePname(String itemTypePname) {
        this.itemTypePname = itemTypePname;
    }

    public String getItemTypePid() {
        return itemTypePid;
    }

    public void setItemTypePid(String itemTypePid) {
        this.itemTypePid = itemTypePid;
    }

    public String getProxyTypeid() {
        return proxyTypeid;
    }

    public void setProxyTypeid(String proxyTypeid) {
        this.proxyTypeid = proxyTypeid;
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

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getOnlineTypeid() {
        return onlineTypeid;
    }

    public void setOnlineTypeid(String onlineTypeid) {
        this.onlineTypeid = onlineTypeid;
    }

    public String getOnlineTypeName() {
        return onlineTypeName;
    }

    public void setOnlineTypeName(String onlineTypeName) {
        this.onlineTypeName = onlineTypeName;
    }

    public String getIsOnlineChoose() {
        return isOnlineChoose;
    }

    public void setIsOnlineChoose(String isOnlineChoose) {
        this.isOnlineChoose = isOnlineChoose;
    }

    /**
     * Concatenates all twenty properties in field order; a null property appears as the text
     * "null", so the output cannot tell a missing value from the string "null".
     */
    @Override
    public String toString() {
        return "BigPhotoItemBean [onlineId=" + onlineId + ", itemId="
                + itemId + ", itemPic=" + itemPic + ", itemImageUrl="
                + itemImageUrl + ", cityId=" + cityId + ", cityName=" + cityName
                + ", itemShortTitle=" + itemShortTitle + ", showTime="
                + showTime + ", priceD=" + priceD + ", rank=" + rank
                + ", itemUrl=" + itemUrl + ", itemTypePname="
                + itemTypePname + ", itemTypePid=" + itemTypePid
                + ", proxyTypeid=" + proxyTypeid + ", onlineCityName="
                + onlineCityName + ", onlineCityId=" + onlineCityId
                + ", pushType=" + pushType + ", onlineTypeid=" + onlineTypeid
                + ", onlineTypeName=" + onlineTypeName + ", isOnlineChoose="
                + isOnlineChoose + "]";
    }


}
