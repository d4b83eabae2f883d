package com.evvovio.appplatform.sell.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvovio.appplatform.common.ui.SearchActivity;
import com.evvovio.appplatform.common.view.CirclePageIndicator;
import com.evvovio.appplatform.sell.bean.GoodsItem;
import com.evvovio.appplatform.sell.ui.fragment.ShopHomeFragment;
import com.evvovio.sqcwyy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeActivityTest {
	private ShopServer server;
	private ShopHomeActivity activity;

	/** the stand-in server at the address of the app's server setting */
	static ShopServer startServer() throws IOException {
		return new ShopServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
	}

	/** runs the main looper until done, for ten seconds at most */
	static boolean waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		return done.getAsBoolean();
	}

	static ListView waitForGoods(ShopHomeActivity activity) throws InterruptedException {
		ListView list = activity.findViewById(R.id.goods_list);
		assertTrue(waitFor(() -> list.getAdapter() != null));
		return list;
	}

	@Before
	public void launch() throws IOException {
		server = startServer();
		activity = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private Intent click(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void titleIsThemedAndBackFinishes() {
		TextView title = activity.findViewById(R.id.tv_title);
		assertEquals(activity.getString(R.string.into_store_review), title.getText().toString());
		assertEquals(Color.WHITE, title.getCurrentTextColor());
		assertEquals(Color.parseColor("#D32F2F"),
				((ColorDrawable) activity.findViewById(R.id.common_title_layout).getBackground()).getColor());
		activity.findViewById(R.id.btn_title_left).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bannersLoadAndIndicatorFollowsThePage() throws InterruptedException {
		ViewPager pager = activity.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertTrue(waitFor(() -> pager.getChildCount() == 2
				&& ((ImageView) pager.getChildAt(0)).getDrawable() != null
				&& ((ImageView) pager.getChildAt(1)).getDrawable() != null));
		pager.setCurrentItem(1);
		CirclePageIndicator indicator = activity.findViewById(R.id.indicator);
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 16, Bitmap.Config.ARGB_8888));
		indicator.draw(canvas);
		ShadowCanvas drawn = shadowOf(canvas);
		assertEquals(2, drawn.getCirclePaintHistoryCount());
		assertEquals(Paint.Style.STROKE, drawn.getDrawnCircle(0).paint.getStyle());
		assertEquals(Paint.Style.FILL, drawn.getDrawnCircle(1).paint.getStyle());
	}

	@Test
	public void newestGoodsShowFirstAndOpenOnTap() throws InterruptedException {
		ListView list = waitForGoods(activity);
		assertEquals(1 + 8, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("拖鞋", ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
		assertEquals("¥25.00", ((TextView) row.findViewById(R.id.tv_goods_price)).getText().toString());
		assertTrue(waitFor(() -> ((ImageView) list.getAdapter().getView(1, row, list)
				.findViewById(R.id.iv_goods_img)).getDrawable() != null));

		list.performItemClick(row, 2, 2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("台灯", ((GoodsItem) intent.getSerializableExtra("productbean")).getGoodsName());
	}

	@Test
	public void moduleButtonsOpenTheirScreens() {
		assertEquals(TuanActivity.class.getName(), click(R.id.home_module_item_1).getComponent().getClassName());
		assertEquals(16, click(R.id.home_module_item_2).getIntExtra("common_listview_type", 0));
		assertEquals("seckill", click(R.id.home_module_item_3).getStringExtra("activity_type"));
		Intent flashSale = click(R.id.home_module_item_4);
		assertEquals(SeckillActivity.class.getName(), flashSale.getComponent().getClassName());
		assertEquals("flashSale", flashSale.getStringExtra("activity_type"));
		assertEquals(ScoreProductActivity.class.getName(), click(R.id.home_module_item_5).getComponent().getClassName());
		Intent more = click(R.id.tv_goods_more);
		assertEquals(SellCommonListActivity.class.getName(), more.getComponent().getClassName());
		assertEquals(12, more.getIntExtra("common_listview_type", 0));
	}

	@Test
	public void searchNeedsAKey() {
		assertNull(click(R.id.search_btn));
		assertEquals(activity.getString(R.string.key_not_null), ShadowToast.getTextOfLatestToast());

		((EditText) activity.findViewById(R.id.et_search_key)).setText("杯");
		Intent intent = click(R.id.search_btn);
		assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("searchType", 0));
		assertEquals("杯", ShopHomeFragment.TEXTKEY);
	}

	@Test
	public void failedRequestKeepsCachedGoodsAndToasts() throws InterruptedException {
		waitForGoods(activity);
		server.stop();
		ShopHomeActivity offline = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
		assertEquals(1 + 8, waitForGoods(offline).getAdapter().getCount());
		assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
		assertEquals(offline.getString(R.string.error_no_answer), ShadowToast.getTextOfLatestToast());
	}
}
