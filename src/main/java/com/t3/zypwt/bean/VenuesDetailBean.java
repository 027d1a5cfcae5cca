/*
 * Holds one venue's details as string fields with accessors and a toString that joins every field
 * in declaration order. All eleven fields, including the ids and the scene count, are strings, so
 * numeric use needs parsing by the caller.
 */
package com.t3.zypwt.bean;

/**
 * Has no link to ProjectVenueBean; the venue fields here are separate strings with their own
 * names, such as point instead of venuePoint.
 */
public class VenuesDetailBean { // 场馆详情
    private String venueId;
    private String venueName;
    private String cityId;
    private String cityName;
    private String venueTypeid;
    private String venueTypeName;
    private String venuePic;
    private String venueAddress;
    private String dramaType; // 场馆承载剧目分类名字
    /**
     * A count kept as a string; parsing it with Integer.parseInt throws NumberFormatException if
     * it is null or not numeric.
     */
    private String totalScene; // 演出场次
    /**
     * One string for both coordinates; how they are separated is not defined in this class.
     */
    private String point; // 经纬度

    /**
     * Leaves all fields null, and toString then prints null for each.
     */
    public VenuesDetailBean() {
        super();
    }

    /**
     * Takes eleven String parameters in a row, so the compiler can't catch a swapped argument;
     * follow the declared order.
     */
    public VenuesDetailBean(String venueId, String venueName, String cityId,
                            String cityName, String venueTypeid,
                            String venueTypeName, String venuePic,
                            String venueAddress, String dramaType,
                            String totalScene, String point) {
        super();
        this.venueId = venueId;
        this.venueName = venueName;
        this.cityId = cityId;
        this.cityName = cityName;
        this.venueTypeid = venueTypeid;
        this.venueTypeName = venueTypeName;
        this.venuePic = venuePic;
        this.venueAddress = venueAddress;
        this.dramaType = dramaType;
        this.totalScene = totalScene;
        this.point = point;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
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

    public String getVenueTypeid() {
        return venueTypeid;
    }

    public void setVenueTypeid(String venueTypeid) {
        this.venueTypeid = venueTypeid;
    }

    public String getVenueTypeName() {
        return venueTypeName;
    }

    public void setVenueTypeName(String venueTypeName) {
        this.venueTypeName = venueTypeName;
    }

    public String getVenuePic() {
        return venuePic;
    }

    public void setVenuePic(String venuePic) {
        this.venuePic = venuePic;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public String getDramaType() {
        return dramaType;
    }

    public void setDramaType(String dramaType) {
        this.dramaType = dramaType;
    }

    public String getTotalScene() {
        return totalScene;
    }

    public void setTotalScene(String totalScene) {
        this.totalScene = totalScene;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * Builds "VenuesDetailBean [venueId=..., ...]" with every field in declaration order; null
     * fields appear as the text null rather than causing an exception, since string concatenation
     * converts null to "null".
     */
    @Override
    public String toString() {
        return "VenuesDetailBean [venueId=" + venueId + ", venueName="
                + venueName + ", cityId=" + cityId + ", cityName=" + cityName
                + ", venueTypeid=" + venueTypeid + ", venueTypeName="
                + venueTypeName + ", venuePic=" + venuePic + ", venueAddress="
                + venueAddress + ", dramaType=" + dramaType + ", totalScene="
                + totalScene + ", point=" + point + "]";
    }
}
