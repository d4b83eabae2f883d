package com.evvovio.appplatform.sell.bean;

/** 商品列表的查询条件，以JSON发给服务器 */
public class SearchConditionBean {
	private String token;
	/** 排序字段 */
	private String sorttype;
	/** asc或desc */
	private String sort;
	private int pagenow;
	private int pagecount;

	public void setToken(String token) {
		this.token = token;
	}

	public void setSorttype(String sorttype) {
		this.sorttype = sorttype;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setPagenow(int pagenow) {
		this.pagenow = pagenow;
	}

	public void setPagecount(int pagecount) {
		this.pagecount = pagecount;
	}
}
