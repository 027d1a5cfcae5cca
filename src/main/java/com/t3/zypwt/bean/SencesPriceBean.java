/*
 * Holds one performance session and its list of prices for the ticket-buying side panel, as plain
 * fields with accessors and no logic. The prices list is stored and returned by reference, so code
 * that edits the list obtained from getPrices changes this bean's data too.
 */
package com.t3.zypwt.bean;

import java.util.List;

/**
 * 购票侧边栏的剧目信息实体类
 */
public class SencesPriceBean {
    /**
     * A numeric id, while showId is a string; the two are not interchangeable.
     */
    private int id; // id
    private String sceneName; // 场次名称
    private String showId; // 项目id
    private String showStartTimeStr; // 开始时间字符串
    private int venueId; // 场馆id
    /**
     * Kept as a raw int; what each value means is decided outside this class.
     */
    private int ticketType; // 票类型
    private List<PriceBean> prices; // 价格信息

    /**
     * Leaves prices null, not empty, so callers must check before iterating.
     */
    public SencesPriceBean() {
        super();
    }

    public SencesPriceBean(int id, String sceneName, String showId,
                           String showStartTimeStr, int venueId, int ticketType,
                           List<PriceBean> prices) {
        super();
        this.id = id;
        this.sceneName = sceneName;
        this.showId = showId;
        this.showStartTimeStr = showStartTimeStr;
        this.venueId = venueId;
        this.ticketType = ticketType;
        this.prices = prices;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getShowStartTimeStr() {
        return showStartTimeStr;
    }

    public void setShowStartTimeStr(String showStartTimeStr) {
        this.showStartTimeStr = showStartTimeStr;
    }

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public List<PriceBean> getPrices() {
        return prices;
    }

    public void setPrices(List<PriceBean> prices) {
        this.prices = prices;
    }

}
