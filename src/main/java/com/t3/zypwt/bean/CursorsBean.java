package com.t3.zypwt.bean;

import java.util.List;

/**
 * 省市区查询结果: ids and names in the same order, so index i matches in both.
 */
public class CursorsBean {
	private List<Integer> id;
	private List<String> name;

	public CursorsBean(List<Integer> id, List<String> name) {
		this.id = id;
		this.name = name;
	}

	public List<Integer> getId() {
		return id;
	}

	public List<String> getName() {
		return name;
	}
}
