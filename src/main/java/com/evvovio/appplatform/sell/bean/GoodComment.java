package com.evvovio.appplatform.sell.bean;

/** 商品评价 */
public class GoodComment {
	private int commentRank;
	private String content;
	private String userName;
	private String addTime;

	public int getCommentRank() {
		return commentRank;
	}

	public String getContent() {
		return content;
	}

	public String getUserName() {
		return userName;
	}

	public String getAddTime() {
		return addTime;
	}
}
