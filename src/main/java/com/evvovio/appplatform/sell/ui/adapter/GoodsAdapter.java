package com.evvovio.appplatform.sell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovio.appplatform.application.BaseApplication;
import com.evvovio.appplatform.common.ui.adapter.BaseListAdapter;
import com.evvovio.appplatform.common.utils.Utils;
import com.evvovio.appplatform.sell.bean.GoodsItem;
import com.evvovio.sqcwyy.R;

import java.util.List;

/** 商品列表：图片、名称、价格 */
public class GoodsAdapter extends BaseListAdapter<GoodsItem> {
	private final Context context;
	private List<GoodsItem> goodsList;

	public GoodsAdapter(Context context, List<GoodsItem> goodsList) {
		this.context = context;
		this.goodsList = goodsList;
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public GoodsItem getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.goods_item, parent, false);
			holder.image = (ImageView) view.findViewById(R.id.iv_goods_img);
			holder.name = (TextView) view.findViewById(R.id.tv_goods_name);
			holder.price = (TextView) view.findViewById(R.id.tv_goods_price);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		GoodsItem item = getItem(position);
		holder.name.setText(item.getGoodsName());
		holder.price.setText("¥" + item.getShopPrice());
		BaseApplication.getInstance().getImageLoader().displayImage(Utils.appendUrl(item.getGoodsImg()), holder.image);
		return view;
	}

	@Override
	public void refreshData(List<GoodsItem> data) {
		goodsList = data;
		notifyDataSetChanged();
	}

	class ViewHolder {
		private ImageView image;
		private TextView name, price;
	}
}
