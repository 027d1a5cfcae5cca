/*
 * Holds one activity record as plain mutable fields: an id and name, start and end times, several
 * URL strings, two text fields, and a list of ItemAcitivityItemBean entries. Callers either fill
 * every field through the twelve-argument constructor or start from the empty constructor and call
 * setters. No value is validated, trimmed or parsed, and any field not set stays null.
 */
package com.t3.zypwt.bean;

import java.util.ArrayList;

public class ItemActivityDetailBean {
	
	private String activityId;
    private String activityName;
    /**
     * Start and end times are kept as unparsed strings and nothing checks their order, so a caller
     * that compares them must parse them first.
     */
    private String activityStartTime;
    private String activityEndTime;
    private String hdw640Url;
    private String hdw320Url;
    private String hdnUrl;
    private String storyintro;
    private String editorRecomm;
    private String artistUrl;
    private String stillsUrl;
    
    /**
     * Holds whatever list reference was passed in, and is null after the no-arg constructor until
     * setItems runs, so code that iterates it must check for null.
     */
    private ArrayList<ItemAcitivityItemBean> items;
    
    public ItemActivityDetailBean(){
    	super();
    }
    
	/**
	 * The eleven leading parameters are all Strings, so arguments passed out of order still
	 * compile but land in the wrong fields; the order here follows the field declarations.
	 */
	public ItemActivityDetailBean(String activityId, String activityName,
			String activityStartTime, String activityEndTime, String hdw640Url,
			String hdw320Url, String hdnUrl, String storyintro,
			String editorRecomm, String artistUrl, String stillsUrl,
			ArrayList<ItemAcitivityItemBean> items) {
		super();
		this.activityId = activityId;
		this.activityName = activityName;
		this.activityStartTime = activityStartTime;
		this.activityEndTime = activityEndTime;
		this.hdw640Url = hdw640Url;
		this.hdw320Url = hdw320Url;
		this.hdnUrl = hdnUrl;
		this.storyintro = storyintro;
		this.editorRecomm = editorRecomm;
		this.artistUrl = artistUrl;
		this.stillsUrl = stillsUrl;
		this.items = items;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getActivityStartTime() {
		return activityStartTime;
	}

	public void setActivityStartTime(String activityStartTime) {
		this.activityStartTime = activityStartTime;
	}

	public String getActivityEndTime() {
		return activityEndTime;
	}

	public void setActivityEndTime(String activityEndTime) {
		this.activityEndTime = activityEndTime;
	}

	public String getHdw640Url() {
		return hdw640Url;
	}

	public void setHdw640Url(String hdw640Url) {
		this.hdw640Url = hdw640Url;
	}

	public String getHdw320Url() {
		return hdw320Url;
	}

	public void setHdw320Url(String hdw320Url) {
		this.hdw320Url = hdw320Url;
	}

	public String getHdnUrl() {
		return hdnUrl;
	}

	public void setHdnUrl(String hdnUrl) {
		this.hdnUrl = hdnUrl;
	}

	public String getStoryintro() {
		return storyintro;
	}

	public void setStoryintro(String storyintro) {
		this.storyintro = storyintro;
	}

	public String getEditorRecomm() {
		return editorRecomm;
	}

	public void setEditorRecomm(String editorRecomm) {
		this.editorRecomm = editorRecomm;
	}

	public String getArtistUrl() {
		return artistUrl;
	}

	public void setArtistUrl(String artistUrl) {
		this.artistUrl = artistUrl;
	}

	public String getStillsUrl() {
		return stillsUrl;
	}

	public void setStillsUrl(String stillsUrl) {
		this.stillsUrl = stillsUrl;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through it changes
	 * this bean's contents.
	 */
	public ArrayList<ItemAcitivityItemBean> getItems() {
		return items;
	}

	public void setItems(ArrayList<ItemAcitivityItemBean> items) {
		this.items = items;
	}

}
