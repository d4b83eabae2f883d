package com.evvovio.appplatform.sell.bean;

import java.io.Serializable;

/** 商品 */
public class GoodsItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private String goodsName;
	private String shopPrice;
	private String goodsImg;

	public String getGoodsName() {
		return goodsName;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public String getGoodsImg() {
		return goodsImg;
	}
}
