package com.evvovio.appplatform.application;

import android.app.Application;

import com.evvovio.appplatform.common.bean.Banner;
import com.evvovio.appplatform.common.bean.ThemeStyle;
import com.evvovio.framework.volley.VolleyHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

public class BaseApplication extends Application {
	/** 应用设置：标题颜色和Banner */
	private static final String CONFIG = "app_config.json";
	private static BaseApplication instance;
	private VolleyHttpClient volleyHttpClient;
	private ThemeStyle themeStyle;
	private List<Banner> banners;

	public static BaseApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		volleyHttpClient = new VolleyHttpClient(this);
		Gson gson = new Gson();
		try (Reader reader = new InputStreamReader(getAssets().open(CONFIG), "UTF-8")) {
			JsonObject config = gson.fromJson(reader, JsonObject.class);
			themeStyle = gson.fromJson(config.get("themeStyle"), ThemeStyle.class);
			banners = gson.fromJson(config.get("banner"), new TypeToken<List<Banner>>() {}.getType());
		} catch (IOException e) {
			throw new IllegalStateException(CONFIG, e);
		}
	}

	public ImageLoader getImageLoader() {
		return ImageLoader.getInstance();
	}

	public VolleyHttpClient getVolleyHttpClient() {
		return volleyHttpClient;
	}

	public ThemeStyle getThemeStyle() {
		return themeStyle;
	}

	public List<Banner> getBanner() {
		return banners;
	}

	/** 登录令牌：本程序没有登录，所以为空 */
	public String getmToken() {
		return null;
	}
}
