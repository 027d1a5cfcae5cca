/*
 * Holds nine text properties for one item and its venue, filled through the full constructor or
 * through setters after the empty constructor. Nothing is validated or converted.
 */
package com.t3.zypwt.bean;

/**
 * Not Serializable, and it has no equals, hashCode or toString of its own, so instances compare by
 * identity and Java serialization of an object holding one fails.
 */
public class ItemAcitivityItemBean {
    private String itemId;
    private String onlineId;
    private String itemTitle;
    /**
     * Kept as text, so ordering by rank means parsing it first; sorting the strings directly puts
     * "10" before "2".
     */
    private String rank;
    private String venueName;
    private String venuePic;
    private String venueDesc;
    private String venueAddress;
    private String showTime;

    /**
     * Leaves every property null until it is set.
     */
    public ItemAcitivityItemBean() {
        super();
    }

    /**
     * All nine parameters are Strings in field order, so a swapped pair compiles and stores values
     * in the wrong properties. Omitted values must be passed as null.
     */
    public ItemAcitivityItemBean(String itemId, String onlineId,
                                 String itemTitle, String rank, String venueName,
                                 String venuePic, String venueDesc, String venueAddress,
                                 String showTime) {
        this.itemId = itemId;
        this.onlineId = onlineId;
        this.itemTitle = itemTitle;
        this.rank = rank;
        this.venueName = venueName;
        this.venuePic = venuePic;
        this.venueDesc = venueDesc;
        this.venueAddress = venueAddress;
        this.showTime = showTime;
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

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenuePic() {
        return venuePic;
    }

    public void setVenuePic(String venuePic) {
        this.venuePic = venuePic;
    }

    public String getVenueDesc() {
        return venueDesc;
    }

    public void setVenueDesc(String venueDesc) {
        this.venueDesc = venueDesc;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }
}
