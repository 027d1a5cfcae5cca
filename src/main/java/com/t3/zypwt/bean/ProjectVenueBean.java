/*
 * Describes the venue of a show as plain fields with accessors; ProjectDetailBean holds one of
 * these as its venue. The no-arg constructor leaves the strings null and the ids at 0, while the
 * full constructor sets all seven fields in its parameter order.
 */
package com.t3.zypwt.bean;

/**
 * 剧目的场馆实体类
 */
public class ProjectVenueBean {
    private String venueName;
    private String venueAddress;
    private String venueImageUrl;
    /**
     * Kept as a single string; any split into separate coordinates happens outside this class.
     */
    private String venuePoint; // 定位点的坐标
    private String venueCityName;
    /**
     * Defaults to 0 when the no-arg constructor is used and setVenueId is never called.
     */
    private int venueId; // 场馆id
    private int venueCityId; // 城市ID


    public ProjectVenueBean() {
        super();
    }

    /**
     * Takes two adjacent int parameters, venueId then venueCityId, so swapping them at a call site
     * compiles silently.
     */
    public ProjectVenueBean(String venueName, String venueAddress,
                            String venueImageUrl, String venuePoint,
                            String venueCityName, int venueId, int venueCityId) {
        super();
        this.venueName = venueName;
        this.venueAddress = venueAddress;
        this.venueImageUrl = venueImageUrl;
        this.venuePoint = venuePoint;
        this.venueCityName = venueCityName;
        this.venueId = venueId;
        this.venueCityId = venueCityId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public String getVenueImageUrl() {
        return venueImageUrl;
    }

    public void setVenueImageUrl(String venueImageUrl) {
        this.venueImageUrl = venueImageUrl;
    }

    public String getVenuePoint() {
        return venuePoint;
    }

    public void setVenuePoint(String venuePoint) {
        this.venuePoint = venuePoint;
    }

    public String getVenueCityName() {
        return venueCityName;
    }

    public void setVenueCityName(String venueCityName) {
        this.venueCityName = venueCityName;
    }

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public int getVenueCityId() {
        return venueCityId;
    }

    public void setVenueCityId(int venueCityId) {
        this.venueCityId = venueCityId;
    }

}
