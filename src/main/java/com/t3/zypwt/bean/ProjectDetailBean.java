/*
 * Holds the data shown on a show's detail page as plain fields with getters and setters, with no
 * logic beyond storing and returning values. The full constructor fills every field except
 * singleBuyNum and isRealName, which only their setters set, so a caller building the object that
 * way must call those two setters afterwards or they stay null. Dates and times, prices and
 * identifiers are kept as the strings they arrive as and are never parsed here. The venue is held
 * as a nested ProjectVenueBean reference.
 */
package com.t3.zypwt.bean;

/**
 * 项目详情页面需要的数据实体类
 */
public class ProjectDetailBean {
    private String itemName; // 项目名称
    /**
     * Not a constructor parameter, so it stays null until setSingleBuyNum is called. It is kept as
     * a string, so any numeric limit must be parsed by the reader.
     */
    private String singleBuyNum; // 单次购买数量
    private String onlineTypeStr; // 项目类型String
    private String startTime; // 开始时间
    private String endTime; // 结束时间
    private String showTypeStr; // 剧目类型String
    private String priceScope; // 价格范围
    private String imageUrl; // 图片地址
    private String seatImageUrl; // 座位图
    private String detailInfo; // 详细介绍
    private String sysName; // 主办方名字
    private String itemCityName; // 城市Name
    private String itemTypeName; // 剧目类型Name
    private String itemAppDesc; // 特色 资讯 纪念品
    private String tag; // 标签
    private String contactPhone; // 联系电话
    private String exchangeType; // 入场方式
    private String itemId; // 演出项目编号
    private String onlineId; // 联票编号
    /**
     * The three int fields default to 0 when the no-arg constructor is used and no setter is
     * called, so a stored 0 can't be told apart from an unset value.
     */
    private int tourId; // 剧目ID
    private int itemCityId; // 城市id
    private String itemDesc; // 演出内容说明
    private int agencyId; // 主办方ID
    /**
     * Exposed through isOnlineChoose() and setOnlineChoose(), so reflection-based bean tools see
     * the property as onlineChoose, not isOnlineChoose.
     */
    private boolean isOnlineChoose; // 是否是联票演出
    /**
     * Stored by reference in both the constructor and setVenue, so changes made to the
     * ProjectVenueBean after assignment show through getVenue.
     */
    private ProjectVenueBean venue; // 演出剧目场馆
    private String limitChoice; // 限购类别
    /**
     * Like startTime and endTime, these are opaque strings; no comparison or formatting happens in
     * this class.
     */
    private String distanceStartTime; // 拟时开始时间
    private String distanceEndTime; // 拟时结束时间
    private String activity; // 特色 活动

    /**
     * Leaves every object field null, the ints at 0 and the boolean false; callers fill it through
     * setters.
     */
    public ProjectDetailBean() {
        super();
    }

    /**
     * Assigns each argument to the field of the same name in parameter order; with so many
     * adjacent String parameters, a swapped argument compiles without error, so call sites must
     * follow this order exactly.
     */
    public ProjectDetailBean(String itemName, String onlineTypeStr,
                             String startTime, String endTime, String showTypeStr,
                             String priceScope, String imageUrl, String seatImageUrl,
                             String detailInfo, String sysName, String itemCityName,
                             String itemTypeName, String itemAppDesc, String tag,
                             String contactPhone, String exchangeType, String itemId,
                             String onlineId, int tourId, int itemCityId,
                             String itemDesc, int agencyId, boolean isOnlineChoose,
                             ProjectVenueBean venue, String limitChoice,
                             String distanceStartTime, String distanceEndTime, String activity) {
        super();
        this.itemName = itemName;
        this.onlineTypeStr = onlineTypeStr;
        this.startTime = startTime;
        this.endTime = endTime;
        this.showTypeStr = showTypeStr;
        this.priceScope = priceScope;
        this.imageUrl = imageUrl;
        this.seatImageUrl = seatImageUrl;
        this.detailInfo = detailInfo;
        this.sysName = sysName;
        this.itemCityName = itemCityName;
        this.itemTypeName = itemTypeName;
        this.itemAppDesc = itemAppDesc;
        this.tag = tag;
        this.contactPhone = contactPhone;
        this.exchangeType = exchangeType;
        this.itemId = itemId;
        this.onlineId = onlineId;
        this.tourId = tourId;
        this.itemCityId = itemCityId;
        this.itemDesc = itemDesc;
        this.agencyId = agencyId;
        this.isOnlineChoose = isOnlineChoose;
        this.venue = venue;
        this.limitChoice = limitChoice;
        this.distanceStartTime = distanceStartTime;
        this.distanceEndTime = distanceEndTime;
        this.activity = activity;
    }

    public String getSingleBuyNum() {
        return singleBuyNum;
    }

    /**
     * Returns null unless setIsRealName has been called, since no constructor sets this field.
     */
    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    /**
     * Declared among the accessors rather than with the other fields; its position has no effect
     * on behaviour.
     */
    private String isRealName; // 购买的时候是否实名

    public void setSingleBuyNum(String singleBuyNum) {
        this.singleBuyNum = singleBuyNum;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getOnlineTypeStr() {
        return onlineTypeStr;
    }

    public void setOnlineTypeStr(String onlineTypeStr) {
        this.onlineTypeStr = onlineTypeStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getShowTypeStr() {
        return showTypeStr;
    }

    public void setShowTypeStr(String showTypeStr) {
        this.showTypeStr = showTypeStr;
    }

    public String getPriceScope() {
        return priceScope;
    }

    public void setPriceScope(String priceScope) {
        this.priceScope = priceScope;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSeatImageUrl() {
        return seatImageUrl;
    }

    public void setSeatImageUrl(String seatImageUrl) {
        this.seatImageUrl = seatImageUrl;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public String getItemCityName() {
        return itemCityName;
    }

    public void setItemCityName(String itemCityName) {
        this.itemCityName = itemCityName;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    public String getItemAppDesc() {
        return itemAppDesc;
    }

    public void setItemAppDesc(String itemAppDesc) {
        this.itemAppDesc = itemAppDesc;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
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

    public int getTourId() {
        return tourId;
    }

    public void setTourId(int tourId) {
        this.tourId = tourId;
    }

    public int getItemCityId() {
        return itemCityId;
    }

    public void setItemCityId(int itemCityId) {
        this.itemCityId = itemCityId;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, while its setter drops that
     * prefix.
     */
    public boolean isOnlineChoose() {
        return isOnlineChoose;
    }

    public void setOnlineChoose(boolean isOnlineChoose) {
        this.isOnlineChoose = isOnlineChoose;
    }

    /**
     * Returns the stored reference itself, which is null when the no-arg constructor was used and
     * setVenue never called.
     */
    public ProjectVenueBean getVenue() {
        return venue;
    }

    public void setVenue(ProjectVenueBean venue) {
        this.venue = venue;
    }

    public String getLimitChoice() {
        return limitChoice;
    }

    public void setLimitChoice(String limitChoice) {
        this.limitChoice = limitChoice;
    }

    public String getDistanceStartTime() {
        return distanceStartTime;
    }

    public void setDistanceStartTime(String distanceStartTime) {
        this.distanceStartTime = distanceStartTime;
    }

    public String getDistanceEndTime() {
        return distanceEndTime;
    }

    public void setDistanceEndTime(String distanceEndTime) {
        this.distanceEndTime = distanceEndTime;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

}
