/*
 * Builds the shop home screen: a themed title bar, then a goods list whose header holds a banner
 * pager, a search box, five module entries and a more link. onCreateView wires the title, calls
 * initControl to build the header and item clicks, and then starts requestNew for the newest
 * goods. Cached and network responses each replace newsest and install a fresh GoodsAdapter. A
 * cached response also sets hasCache, so a later error shows a toast rather than the error layout.
 * onClick maps each header view id to the screen it opens.
 */
package com.evvovio.appplatform.sell.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvovio.appplatform.application.BaseApplication;
import com.evvovio.appplatform.common.bean.Banner;
import com.evvovio.appplatform.common.ui.SearchActivity;
import com.evvovio.appplatform.common.utils.Utils;
import com.evvovio.appplatform.common.view.CirclePageIndicator;
import com.evvovio.appplatform.sell.bean.GoodsItem;
import com.evvovio.appplatform.sell.bean.GoodsItemList;
import com.evvovio.appplatform.sell.bean.SearchConditionBean;
import com.evvovio.appplatform.sell.ui.ProductDetailActivity;
import com.evvovio.appplatform.sell.ui.ScoreProductActivity;
import com.evvovio.appplatform.sell.ui.SeckillActivity;
import com.evvovio.appplatform.sell.ui.SellCommonListActivity;
import com.evvovio.appplatform.sell.ui.TuanActivity;
import com.evvovio.appplatform.sell.ui.adapter.GoodsAdapter;
import com.evvovio.appplatform.sell.ui.adapter.ImageAdapter;
import com.evvovio.framework.volley.Response;
import com.evvovio.sqcwyy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城首页Fragment
 */
public class ShopHomeFragment extends HomeFragment implements View.OnClickListener, Response.Listener<Object>, Response.CacheListener<Object>, Response.ErrorListener {
	private FrameLayout bannerLayout;
	private ImageAdapter imgAdapter;
	private CirclePageIndicator indicator;
	private ViewPager pager;
	private List<Banner> banners = new ArrayList<Banner>();
	private List<GoodsItem> newsest = new ArrayList<GoodsItem>();
	private ListView listView;
	/**
	 * Public and static: the search button stores the typed keyword here rather than in the
	 * intent, and the value outlives this fragment.
	 */
	public static String TEXTKEY = "";
	private EditText searchKey;
	private GoodsAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Banners are loaded in onCreate, before onCreateView runs initControl, which uses them to
		// decide whether to build the pager.
		banners = BaseApplication.getInstance().getBanner();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.shop_home, container, false);
		listView = (ListView) view.findViewById(R.id.goods_list);
		mTopLayout = (RelativeLayout) view.findViewById(R.id.common_title_layout);
		mTitleText = (TextView) view.findViewById(R.id.tv_title);		
		mBack = (Button) view.findViewById(R.id.btn_title_left);

		// Each theme colour is applied only when a theme exists and its colour string is
		// non-empty; otherwise the layout's own colours stay.
		if (themeStyle != null && !TextUtils.isEmpty(themeStyle.getTitlebgcolor()))
			mTopLayout.setBackgroundColor(Utils.getSimpleColor(themeStyle.getTitlebgcolor()));
		if (themeStyle != null && !TextUtils.isEmpty(themeStyle.getTitlefontcolor())){
			mTitleText.setTextColor(Utils.getSimpleColor(themeStyle.getTitlefontcolor()));						
		}
		// mBack and mTitleText are assigned just above, and these base-class setters depend on
		// them.
		setLeftButton();
		setTitleText(R.string.into_store_review);

		// initControl adds the list header before requestNew, whose responses call setAdapter;
		// older Android versions reject a header added after setAdapter.
		initControl();
		requestNew();

		return view;
	}

	private void initControl() {
		View titleView = LayoutInflater.from(getActivity()).inflate(R.layout.shop_home_head, null);
		bannerLayout = (FrameLayout) titleView.findViewById(R.id.fl);		
		searchKey = (EditText) titleView.findViewById(R.id.et_search_key);
		titleView.findViewById(R.id.home_module_item_1).setOnClickListener(this);
		titleView.findViewById(R.id.home_module_item_2).setOnClickListener(this);
		titleView.findViewById(R.id.home_module_item_3).setOnClickListener(this);
		titleView.findViewById(R.id.home_module_item_4).setOnClickListener(this);
		titleView.findViewById(R.id.home_module_item_5).setOnClickListener(this);		
		titleView.findViewById(R.id.search_btn).setOnClickListener(this);
		titleView.findViewById(R.id.tv_goods_more).setOnClickListener(this);
		
		// 初始化Banner
		if (banners != null && !banners.isEmpty()) {
			pager = (ViewPager) titleView.findViewById(R.id.pager);
			indicator = (CirclePageIndicator) titleView.findViewById(R.id.indicator);
			imgAdapter = new ImageAdapter(getActivity(), banners);
			pager.setAdapter(imgAdapter);
			// The offscreen limit equals the banner count, so with 3 banners every page stays
			// created while swiping.
			pager.setOffscreenPageLimit(banners.size());
			indicator.setViewPager(pager);
			indicator.setCurrentItem(0);
		} else {
			// With no banners the whole banner frame is hidden, and the pager and indicator stay
			// unset.
			bannerLayout.setVisibility(View.GONE);
		}
		listView.addHeaderView(titleView);
		// 列表的点击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the header view
				if (position < 1) {
					return;
				}
				Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
				// List positions count the header, so position 3 maps to newsest index 2.
				intent.putExtra("productbean", newsest.get(position - 1));
				intent.putExtra("activity_type", "common");
				startActivity(intent);
			}

		});
	}

	// 产品列表
	private void requestNew() {
		// Requests page 1 with 8 goods sorted by release time, newest first, together with the
		// user's token.
		SearchConditionBean condition = new SearchConditionBean();
		condition.setToken(BaseApplication.getInstance().getmToken());
		condition.setSorttype("releasetime");
		condition.setSort("desc");
		condition.setPagenow(1);
		condition.setPagecount(8);
		Map<String, String> params = new HashMap<String, String>();
		String url = Utils.createServerUrl("/index.php?g=Api&m=Shops&a=mall_getgoodslist");
		// The whole condition travels as one JSON string under the single form key params.
		params.put("params", Utils.searchBeanToJson(condition));
		// This fragment serves as success, cache and error listener, so onResponse,
		// onCacheResponse and the inherited onErrorResponse receive the outcome.
		BaseApplication.getInstance().getVolleyHttpClient().post(url, GoodsItemList.class, null, params, this, this,
				this, true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
	}

	@Override
	public void onResponse(Object response) {
		// A network response replaces whatever a cached response showed, with a new adapter over
		// the fresh list.
		newsest = ((GoodsItemList) response).getGoodsList();
		adapter = new GoodsAdapter(getActivity(), newsest);	
		listView.setAdapter(adapter);
	}

	@Override
	public void onCacheResponse(Object response) {
		newsest = ((GoodsItemList) response).getGoodsList();
		// Marks that goods are on screen, so a later failure only shows a toast.
		hasCache = true;
		adapter = new GoodsAdapter(getActivity(),newsest);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		// Stays null when the search key is empty or the id is unknown, and then nothing is
		// started.
		Intent intent = null;
		switch (v.getId()) {			
		case R.id.home_module_item_1://团购
			intent = new Intent(getActivity(), TuanActivity.class);
			break;
		case R.id.home_module_item_2:
		{
			intent = new Intent(getActivity(), SellCommonListActivity.class);
			intent.putExtra("common_listview_type", 16);
			break;
		}
		case R.id.home_module_item_3://抢购
		{
			intent = new Intent(getActivity(), SeckillActivity.class);
			intent.putExtra("activity_type", "seckill");
			break;
		}
		case R.id.home_module_item_4://特卖
		{
			intent = new Intent(getActivity(), SeckillActivity.class);
			intent.putExtra("activity_type", "flashSale");
			break;
		}
		case R.id.home_module_item_5://积分商城
			intent = new Intent(getActivity(), ScoreProductActivity.class);
			break;
			
		case R.id.search_btn://搜索
			// The key is stored even when empty. Only a non-empty key opens the search screen;
			// otherwise a key_not_null toast appears.
			TEXTKEY = searchKey.getText().toString();
			if (!TextUtils.isEmpty(TEXTKEY)) {
				intent = new Intent(getActivity(), SearchActivity.class);
				intent.putExtra("searchType", 1);
			} else {
				Toast.makeText(getActivity(), R.string.key_not_null, Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.tv_goods_more:// 查看更多产品
		{
			intent = new Intent(getActivity(), SellCommonListActivity.class);
			intent.putExtra("common_listview_type", 12);
		}
			break;
		default:
			break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

}
