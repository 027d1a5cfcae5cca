/*
 * Only a title bar; the string passed to super becomes its text.
 */
package com.t3.zypwt.activity;

/**
 * 项目详情
 */
public class ProjectDetailActivity extends PlainActivity {

	public ProjectDetailActivity() {
		super("项目详情");
	}
}
