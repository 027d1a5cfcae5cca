/*
 * Groups a Keywordbean with a list of ItemsTypebean entries and is Serializable with a fixed
 * serialVersionUID. The list starts empty, but the two-argument constructor and setItems store the
 * given list reference as is, null included.
 */
package com.t3.zypwt.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomepageItembean implements Serializable {

	private static final long serialVersionUID = 1L;
	public HomepageItembean() {
	}
	private Keywordbean keywords;
	private ArrayList<ItemsTypebean> items = new ArrayList<ItemsTypebean>();
	
	public HomepageItembean(Keywordbean keywords, ArrayList<ItemsTypebean> items) {
		super();
		this.keywords = keywords;
		this.items = items;
	}
	public Keywordbean getKeywords() {
		return keywords;
	}
	public void setKeywords(Keywordbean keywords) {
		this.keywords = keywords;
	}
	public ArrayList<ItemsTypebean> getItems() {
		return items;
	}
	public void setItems(ArrayList<ItemsTypebean> items) {
		this.items = items;
	}
	
}
