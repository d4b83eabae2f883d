package com.evvovio.appplatform.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evvovio.appplatform.common.bean.Category;
import com.evvovio.appplatform.news.ui.NewsCommonListActivity;
import com.evvovio.appplatform.sell.ui.SellCommonListActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private Intent intentFor(String category) {
		return AppConfig.intentConfig(new Gson().fromJson(category, Category.class), activity);
	}

	@Test
	public void intentConfigOpensHeldScreensOnly() {
		Intent intent = intentFor("{tag: '2', cateId: 7, bindid: 3, cateName: '本地'}");
		assertEquals(NewsCommonListActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(3, intent.getIntExtra("parentId", 0));
		assertEquals("7", intent.getStringExtra("navId"));
		assertEquals(1, intent.getIntExtra("common_listview_type", 0));
		assertEquals("本地", intent.getStringExtra("parentname"));
		// WebActivity is a screen of a module that this program doesn't hold
		assertNull(intentFor("{tag: '3', webUrl: 'http://localhost/'}"));
		assertNull(intentFor("{tag: '999'}"));
	}

	@Test
	public void linkOpensItsListOrToasts() {
		AppConfig.link(activity, AppConfig.COLLECT_GOODS);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SellCommonListActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(17, intent.getIntExtra("common_listview_type", 0));

		AppConfig.link(activity, "unknown");
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("该功能尚未开发", ShadowToast.getTextOfLatestToast());
	}
}
