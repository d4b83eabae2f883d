package com.evvovio.appplatform.common.bean;

/** 主题色 */
public class ThemeStyle {
	private String titlebgcolor;
	private String titlefontcolor;

	public String getTitlebgcolor() {
		return titlebgcolor;
	}

	public String getTitlefontcolor() {
		return titlefontcolor;
	}
}
