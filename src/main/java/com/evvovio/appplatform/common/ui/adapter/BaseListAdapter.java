package com.evvovio.appplatform.common.ui.adapter;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	/** 替换列表数据并刷新 */
	public abstract void refreshData(List<T> data);
}
