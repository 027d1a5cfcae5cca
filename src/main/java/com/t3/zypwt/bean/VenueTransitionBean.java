/*
 * Wraps a list of VenuesDetailBean objects in one object, holding the list by reference with no
 * copying or checks.
 */
package com.t3.zypwt.bean;

import java.util.ArrayList;

/**
 * 保存场馆详情列表的实体类
 */
public class VenueTransitionBean {
    private ArrayList<VenuesDetailBean> bean;

    public VenueTransitionBean(ArrayList<VenuesDetailBean> bean) {
        this.bean = bean;
    }

    /**
     * Leaves the list null until setBean is called.
     */
    public VenueTransitionBean() {
    }

    public ArrayList<VenuesDetailBean> getBean() {
        return bean;
    }

    public void setBean(ArrayList<VenuesDetailBean> bean) {
        this.bean = bean;
    }
}
