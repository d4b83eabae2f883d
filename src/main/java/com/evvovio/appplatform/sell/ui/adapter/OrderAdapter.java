/*
 * Shows OrderItem objects as rows of the order_detail_item layout and reuses row views through a
 * ViewHolder kept in each row's tag. getView fills in the time, amount, order number, discount and
 * goods image. It then labels or hides the action button according to order and shipping status.
 * Tapping the row or the button goes through startActivity, which opens OrderDetailActivity for
 * that order. refreshData swaps in a new list and redraws, and a null list counts as empty.
 */
package com.evvovio.appplatform.sell.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvovio.appplatform.application.BaseApplication;
import com.evvovio.appplatform.common.ui.adapter.BaseListAdapter;
import com.evvovio.appplatform.common.utils.Utils;
import com.evvovio.appplatform.sell.bean.OrderItem;
import com.evvovio.appplatform.sell.ui.OrderDetailActivity;
import com.evvovio.sqcwyy.R;

import java.text.NumberFormat;
import java.util.List;

public class OrderAdapter extends BaseListAdapter<OrderItem> {
	private final Context context;
	/**
	 * Grouping is switched off in the constructor, so an amount such as 12345.5 prints as 12345.5
	 * with no thousands separator.
	 */
	private final NumberFormat format = NumberFormat.getInstance();
	private List<OrderItem> orderList;
	private final ImageLoader imageLoader;
	public OrderAdapter(Context context, List<OrderItem> orderList) {
		this.context = context;
		this.orderList = orderList;
		format.setGroupingUsed(false);
		imageLoader = BaseApplication.getInstance().getImageLoader();
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so the list never asks for an item.
		return ((orderList == null) ? 0 : orderList.size());
	}

	@Override
	public OrderItem getItem(int position) {
		return ((orderList == null) ? null : orderList.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		final OrderItem item = getItem(position);
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.order_detail_item, null);
			holder.orderTime = (TextView) view.findViewById(R.id.tv_order_time);
			holder.orderMoney = (TextView) view.findViewById(R.id.tv_order_money);
			holder.orderImage = (ImageView) view.findViewById(R.id.iv_good_image);
			holder.orderNumber = (TextView) view.findViewById(R.id.tv_order_number);
			holder.orderDiscount = (TextView) view.findViewById(R.id.tv_order_discount);
			holder.orderPay = (Button) view.findViewById(R.id.btn_pay);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.orderTime.setText(item.getTime());
		// The formatted amount is inserted into the group_good_price string template.
		holder.orderMoney.setText(String.format(context.getString(R.string.group_good_price), format.format(item.getOrderAmount())));
		holder.orderNumber.setText(item.getOrdersn());
		holder.orderImage.setVisibility(View.VISIBLE);
		holder.orderDiscount.setText(String.format(context.getString(R.string.favorable_price), item.getDiscount()));
		imageLoader.displayImage(Utils.appendUrl(item.getGoodImg()), holder.orderImage);
		// a recycled row may have the button hidden from a previous item
		holder.orderPay.setVisibility(View.VISIBLE);
		// Status 0 gets the now_pay label. Status 1 gets confirm_receipt, unless shipping status
		// is 2, in which case the button is hidden. Statuses 2 and 4 get the cancel and invalid
		// labels, and any other value hides the button.
		if (item.getOrderStatus() == 0) {//未确认
			holder.orderPay.setText(context.getString(R.string.now_pay));
		} else if (item.getOrderStatus() == 1) {//已经确认
			if (item.getShippingStatus() == 2) {
				holder.orderPay.setVisibility(View.GONE);
			} else {
				holder.orderPay.setText(context.getString(R.string.confirm_receipt));
			}
		} else if (item.getOrderStatus() == 2) {//已经取消
			holder.orderPay.setText(context.getString(R.string.order_cancel));
		} else if (item.getOrderStatus() == 4) {//无效订单
			holder.orderPay.setText(context.getString(R.string.order_in_vain));
		} else {
			holder.orderPay.setVisibility(View.GONE);
		}
		// Both listeners are set again on every bind because rows are recycled; each captures this
		// position's final item, so a reused row opens the order it now shows.
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(item);
			}
		});
		holder.orderPay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(item);
			}
		});
		return view;
	}
	
	@Override
	public void refreshData(List<OrderItem> list) {
		orderList = list;
		notifyDataSetChanged();
	}
	
	/**
	 * The context must be a FragmentActivity, because it is cast to start the detail screen for a
	 * result under request code 1001.
	 */
	public void startActivity(OrderItem item){
		Intent intent = new Intent(context, OrderDetailActivity.class);
		intent.putExtra("orderId", item.getOrderId());
		// orderType takes the shipping status when that is 2 and the order status otherwise: order
		// status 1 with shipping 2 sends 2, and order status 0 with shipping 0 sends 0.
		if (item.getShippingStatus() == 2) {//订单已经确认收货成功
			intent.putExtra("orderType", item.getShippingStatus());
		}else{
			intent.putExtra("orderType", item.getOrderStatus());
		}
		intent.putExtra("activity_type", "activity_type");
		((FragmentActivity) context).startActivityForResult(intent, 1001);
	}
	
	class ViewHolder {
		private TextView orderTime, orderMoney, orderNumber, orderDiscount;
		private ImageView orderImage;
		private Button orderPay;
	}
}
