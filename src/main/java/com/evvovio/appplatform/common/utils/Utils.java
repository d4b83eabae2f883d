package com.evvovio.appplatform.common.utils;

import android.content.Context;
import android.graphics.Color;

import com.evvovio.appplatform.application.BaseApplication;
import com.google.gson.Gson;
import com.evvovio.sqcwyy.R;

public class Utils {

	/** 服务器地址加接口路径 */
	public static String createServerUrl(String path) {
		return BaseApplication.getInstance().getString(R.string.server_url) + path;
	}

	/** 服务器上的图片路径转为完整地址 */
	public static String appendUrl(String path) {
		return createServerUrl(path);
	}

	public static String searchBeanToJson(Object bean) {
		return new Gson().toJson(bean);
	}

	/** #RRGGBB或#AARRGGBB */
	public static int getSimpleColor(String color) {
		return Color.parseColor(color);
	}

	/**
	 * 请求失败的提示：status为0表示没有应答，5xx为服务器错误，其它用服务器给的message
	 */
	public static String error(int status, Context context, String message) {
		if (status == 0) {
			return context.getString(R.string.error_no_answer);
		}
		if (status >= 500) {
			return context.getString(R.string.error_server);
		}
		return message;
	}

	public static int errorImg(int status) {
		return status == 0 ? R.drawable.error_network : R.drawable.error_server;
	}
}
