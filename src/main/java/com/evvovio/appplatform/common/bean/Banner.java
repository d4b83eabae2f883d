package com.evvovio.appplatform.common.bean;

public class Banner {
	private String imgurl;

	public String getImgurl() {
		return imgurl;
	}
}
