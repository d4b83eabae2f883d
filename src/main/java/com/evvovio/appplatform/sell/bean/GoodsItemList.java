package com.evvovio.appplatform.sell.bean;

import java.util.List;

public class GoodsItemList {
	private List<GoodsItem> goodsList;

	public List<GoodsItem> getGoodsList() {
		return goodsList;
	}
}
