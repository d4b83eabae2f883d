package com.evvovio.appplatform.sell.bean;

/** 订单 */
public class OrderItem {
	private String orderId;
	private String ordersn;
	private String time;
	private double orderAmount;
	private String discount;
	private String goodImg;
	/** 0未确认 1已确认 2已取消 4无效 */
	private int orderStatus;
	/** 2已确认收货 */
	private int shippingStatus;

	public String getOrderId() {
		return orderId;
	}

	public String getOrdersn() {
		return ordersn;
	}

	public String getTime() {
		return time;
	}

	public double getOrderAmount() {
		return orderAmount;
	}

	public String getDiscount() {
		return discount;
	}

	public String getGoodImg() {
		return goodImg;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public int getShippingStatus() {
		return shippingStatus;
	}
}
