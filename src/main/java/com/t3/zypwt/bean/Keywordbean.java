/*
 * Serializable holder for one city's data: cityPY, an id, a name and a total kept as text, plus a
 * LinkedList of Keyworditemsbean entries, filled by the five-argument constructor or by setters.
 */
package com.t3.zypwt.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class Keywordbean implements Serializable {
	
	/**
	 * Fixed version id; changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	private String cityPY;//城市拼音
	private String totalItem;
	private String cityId;
	private String cityName;
	/**
	 * Serializing this bean also serializes each list element, so every Keyworditemsbean in the
	 * list must be Serializable or writing fails with NotSerializableException.
	 */
	private LinkedList<Keyworditemsbean> list;
	
	public Keywordbean(){
		super();
	}

	public Keywordbean(String cityPY, String totalItem, String cityId,
			String cityName, LinkedList<Keyworditemsbean> list) {
		super();
		this.cityPY = cityPY;
		this.totalItem = totalItem;
		this.cityId = cityId;
		this.cityName = cityName;
		this.list = list;
	}

	public String getCityPY() {
		return cityPY;
	}

	public void setCityPY(String cityPY) {
		this.cityPY = cityPY;
	}

	public String getTotalItem() {
		return totalItem;
	}

	public void setTotalItem(String totalItem) {
		this.totalItem = totalItem;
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

	public LinkedList<Keyworditemsbean> getList() {
		return list;
	}

	public void setList(LinkedList<Keyworditemsbean> list) {
		this.list = list;
	}

	
	
}
