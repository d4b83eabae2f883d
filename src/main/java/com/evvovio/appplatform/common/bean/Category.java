package com.evvovio.appplatform.common.bean;

/** 栏目：tag决定跳转的页面 */
public class Category {
	private String tag;
	private int cateId;
	private int bindid;
	private String cateName;
	private String webUrl;

	public String getTag() {
		return tag;
	}

	public int getCateId() {
		return cateId;
	}

	public int getBindid() {
		return bindid;
	}

	public String getCateName() {
		return cateName;
	}

	public String getWebUrl() {
		return webUrl;
	}
}
