package com.evvovio.appplatform.sell.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evvovio.appplatform.common.view.RatingView;
import com.evvovio.appplatform.sell.bean.GoodComment;
import com.evvovio.appplatform.sell.bean.OrderItem;
import com.evvovio.appplatform.sell.ui.OrderDetailActivity;
import com.evvovio.sqcwyy.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShopAdaptersTest {
	private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
	private final Gson gson = new Gson();

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void orderRowsShowTheButtonByStatusAndOpenTheOrder() {
		OrderAdapter adapter = new OrderAdapter(activity, null);
		adapter.refreshData(Arrays.asList(gson.fromJson("[{orderId: 'o1', orderAmount: 12345.5, orderStatus: 0},"
				+ "{orderStatus: 1}, {orderStatus: 1, shippingStatus: 2}, {orderStatus: 2}, {orderStatus: 4},"
				+ "{orderStatus: 3}]", OrderItem[].class)));
		Object[] buttons = {R.string.now_pay, R.string.confirm_receipt, null, R.string.order_cancel,
				R.string.order_in_vain, null};
		View row = null;
		for (int i = 0; i < buttons.length; i++) {
			row = adapter.getView(i, row, null);
			Button pay = row.findViewById(R.id.btn_pay);
			if (buttons[i] == null) {
				assertEquals(View.GONE, pay.getVisibility());
			} else {
				assertEquals(View.VISIBLE, pay.getVisibility());
				assertEquals(activity.getString((Integer) buttons[i]), pay.getText().toString());
			}
		}

		row = adapter.getView(0, null, null);
		assertEquals(activity.getString(R.string.group_good_price, "12345.5"), text(row, R.id.tv_order_money));
		row.findViewById(R.id.btn_pay).performClick();
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(OrderDetailActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1001, started.requestCode);
		assertEquals("o1", started.intent.getStringExtra("orderId"));
		assertEquals(0, started.intent.getIntExtra("orderType", -1));

		adapter.getView(2, null, null).performClick();
		assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("orderType", -1));
	}

	@Test
	public void commentRowsFillInEmptyTexts() {
		ShopCommentAdapter adapter = new ShopCommentAdapter(activity, new ArrayList<GoodComment>());
		adapter.refreshData(Arrays.asList(gson.fromJson("[{commentRank: 4, content: '很好', userName: '李雷',"
				+ "addTime: '2026-12-01'}, {commentRank: 2, content: ''}]", GoodComment[].class)));
		View row = adapter.getView(1, null, null);
		assertEquals("暂无评价", text(row, R.id.comment_content));
		assertEquals("匿名", text(row, R.id.comment_username));
		RatingView rating = row.findViewById(R.id.raing_view);
		assertEquals(2f, rating.getRating(), 0f);
		assertTrue(rating.isIndicator());

		row = adapter.getView(0, row, null);
		assertEquals("很好", text(row, R.id.comment_content));
		assertEquals("李雷", text(row, R.id.comment_username));
		assertEquals("2026-12-01", text(row, R.id.comment_createdate));
		assertEquals(4f, rating.getRating(), 0f);
	}
}
