/*
 * Turns a navigation Category into an Intent for the screen its numeric tag selects, and turns a
 * short key string into a list-screen launch. intentConfig switches on the tag, puts tag-specific
 * extras on an empty Intent, then hands it to setClass, which resolves the target activity by its
 * class name and drops the Intent if that class cannot be loaded. link matches the key against a
 * few of the constants below, starts the chosen activity itself, and shows a short toast when
 * nothing matches. Callers of intentConfig must null-check its result; link never returns an
 * Intent.
 */
package com.evvovio.appplatform.common.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evvovio.appplatform.common.bean.Category;
import com.evvovio.appplatform.news.ui.NewsCommonListActivity;
import com.evvovio.appplatform.sell.ui.SellCommonListActivity;
import com.evvovio.sqcwyy.R;

/**
 * 页面跳转设置
 */
public class AppConfig {
	
	/**
	 * Collection keys for link; only COLLECT_ARTICLE and COLLECT_GOODS are matched there, so the
	 * hotel, food and car keys fall through to the toast branch.
	 */
	public static final String COLLECT_ARTICLE = "collect_article";   //收藏-文章
	public static final String COLLECT_GOODS = "collect_goods";   //收藏-商品
	public static final String COLLECT_HOTEL = "collect_hotel";   //收藏-酒店
	public static final String COLLECT_FOOD = "collect_food";     //收藏-美食
	public static final String COLLECT_CAR = "collect_car";       //收藏-汽车
	
	/**
	 * Review keys; link only matches REVIEW_ARTICLE and REVIEW_GOODS, so the other three end in
	 * the toast.
	 */
	public static final String REVIEW_ARTICLE = "review_article";   //评论
	public static final String REVIEW_GOODS = "review_goods";
	public static final String REVIEW_FOOD = "review_food";
	public static final String REVIEW_HOTEL = "review_hotel";
	public static final String REVIEW_CAR = "review_car";
	
	/**
	 * Order keys are never compared in link, so passing any of them shows the toast.
	 */
	public static final String ORDER_GOODS = "order_goods";   //订单
	public static final String ORDER_FOOD = "order_food";
	public static final String ORDER_HOTEL = "order_hotel";
	public static final String ORDER_CAR = "order_car";  
	
	/**
	 * Only COUPON_GOODS is matched in link; COUPON_FOOD ends in the toast.
	 */
	public static final String COUPON_GOODS = "coupon_goods";   //优惠券
	public static final String COUPON_FOOD = "coupon_food";  
	
	 /**
     * 新闻和商品的跳转，未知类型或找不到目标类时返回null
     */
    public static Intent intentConfig(Category category, Context context) {
        // The Intent starts with no component; each case adds extras first and setClass then sets
        // the target, so the extras survive unless setClass returns null.
        Intent intent = new Intent();
        // The tag is converted to an Integer and unboxed for the switch, so the tag must hold a
        // whole number.
        switch (Integer.valueOf(category.getTag())) {
           case 1:
               // Tag 1 sends the category's own cateId as parentId, while tag 2 sends bindid as
               // parentId and cateId as navId.
               intent.putExtra("parentId", category.getCateId());
               intent.putExtra("parentname",category.getCateName());
               intent.putExtra("common_listview_type", 1);
               intent = setClass(intent,
                       "com.evvovio.appplatform.news.ui.NewsCommonListActivity", context);
                break;
           case 2:
                // Here the list is keyed by the bound id, with the category id carried separately
                // as a string navId.
                intent.putExtra("parentId", category.getBindid());
                intent.putExtra("parentname", category.getCateName());
                intent.putExtra("navId", String.valueOf(category
                        .getCateId()));
                intent.putExtra("common_listview_type",
                        1);
                intent = setClass(intent,
                        "com.evvovio.appplatform.news.ui.NewsCommonListActivity", context);
                break;
           case 3:
               // Tag 3 passes only the web address and title; no list type is set because the
               // target is not the common list screen.
               intent.putExtra("webUrl",
                        category.getWebUrl());
                intent.putExtra("parentname", category.getCateName());
                intent = setClass(intent,
                        "com.evvovio.appplatform.news.ui.WebActivity", context);
                break;
           case 4:
               // Tag 4 uses the bound id as typeId and switches the shared list screen to type 2.
               intent.putExtra("typeId", category
                        .getBindid());
                intent.putExtra("parentname", category.getCateName());
                intent.putExtra("navId", String.valueOf(category
                        .getCateId()));
                intent.putExtra(
                        "common_listview_type",
                        2);
                intent = setClass(intent,
                        "com.evvovio.appplatform.news.ui.NewsCommonListActivity", context);
                break;
           case 5:
               // The bound id is sent as a string, so a category with bindid 42 yields articleId
               // "42" for the article detail screen.
               intent.putExtra("articleId", String
                        .valueOf(category.getBindid()));
                intent.putExtra("parentname", category.getCateName());
                intent = setClass(intent,
                        "com.evvovio.appplatform.news.ui.ArticleDetailActivity", context);
                break;
           case 6:
               // 专辑
                intent.putExtra("parentname", category.getCateName());
                // Tag 6 sends no parentId, only the title and navId, with list type 3.
                intent.putExtra("navId", String.valueOf(category
                        .getCateId()));
                intent.putExtra(
                        "common_listview_type",
                        3);
                intent = setClass(intent,
                        "com.evvovio.appplatform.news.ui.NewsCommonListActivity", context);
                break;
           case 7:
               // 全景
                intent.putExtra("panoramicId", category.getBindid());
                intent = setClass(intent,
                        "com.evvovio.appplatform.news.ui.FullViewActivity", context);
                break;
           case 8:
               // 图文
                intent.putExtra("parentname", category.getCateName());
                // Tag 8 sends just the title and list type 4, so the list screen gets no id from
                // the category.
                intent.putExtra("common_listview_type",
                        4);
                intent = setClass(intent,
                        "com.evvovio.appplatform.news.ui.NewsCommonListActivity", context);
                break;
            case 9:
                //相册
                intent.putExtra("albumname", category.getCateName());
                // The album screen reads its title under albumname rather than parentname.
                intent.putExtra("albumId", category.getBindid());
                intent = setClass(intent,
                        "com.evvovio.appplatform.news.ui.AlbumDetailTemplateOneActivity", context);
                break;
            case 10:
               intent.putExtra("parentname", category.getCateName());
                intent.putExtra("navId", String.valueOf(category
                        .getCateId()));
                intent = setClass(intent,
                        "com.evvovio.appplatform.news.ui.MessageActivity", context);
                break;
           case 11:
               // 更多频道
                intent.putExtra("parentname", category.getCateName());
                intent = setClass(intent,
                        "com.evvovio.appplatform.news.ui.MoreActivity", context);
                break;
               case 86:
				   //砸金蛋
				   intent.putExtra("parentname", category.getCateName());
				   // Tags 86 to 89 share one layout: title plus the bound id as activityId,
				   // differing only in target class.
				   intent.putExtra("activityId", category.getBindid());

				   intent = setClass(intent,
								   "com.evvovio.appplatform.common.ui.SmashGoldEggActivity", context);
				   break;
				case 87:
					//摇一摇
					intent.putExtra("parentname", category.getCateName());
					intent.putExtra("activityId", category.getBindid());
					intent = setClass(intent,
								"com.evvovio.appplatform.common.ui.ShakeActivity", context);
					break;
				case 88:
					intent.putExtra("parentname", category.getCateName());
					intent.putExtra("activityId", category.getBindid());
					intent = setClass(intent,
								"com.evvovio.appplatform.common.ui.Circle", context);
					break;
				case 89:
					//刮刮卡
					intent.putExtra("parentname", category.getCateName());
					intent.putExtra("activityId", category.getBindid());
					intent = setClass(intent,
								"com.evvovio.appplatform.common.ui.ScratchActivity", context);
				break;
				case 96 :
					// Tags 96, 97 and 100 add no extras; the target screens start with nothing
					// from the category.
					intent = setClass(intent,
								"com.evvovio.appplatform.car.ui.ServiceOrderActivity", context);
					break;
				case 97 :
					intent = setClass(intent,
							"com.evvovio.appplatform.car.ui.AssistantActivity", context);
					break;
				case 100:
					intent = setClass(intent,
							"com.evvovio.appplatform.sell.ui.ShopHomeActivity", context);
					break;
                case 101:
                    // 分类
                    intent.putExtra("parentname", category.getCateName());
                    intent = setClass(intent, "com.evvovio.appplatform.sell.ui.ClassifyActivity", context);
                    break;
                case 103:
                    intent.putExtra("parentname", category.getCateName());
                    intent.putExtra("common_listview_type", 103);
                    intent = setClass(intent, "com.evvovio.appplatform.sell.ui.SelectedListActivity", context);
                    break;
                case 104:
                	// Tag 104 reuses list type 103 from tag 103 but targets SellCommonListActivity
                	// and adds brandId as a string.
                	intent.putExtra("common_listview_type", 103);
                    intent.putExtra("brandId", String.valueOf(category.getBindid()));
                    intent.putExtra("parentname", category.getCateName());
                    intent = setClass(intent, "com.evvovio.appplatform.sell.ui.SellCommonListActivity", context);
                    break;
                case 105:
                    intent.putExtra("parentname", category.getCateName());
                    intent.putExtra("activity_type", "groupPurchase");
                    intent = setClass(intent, "com.evvovio.appplatform.sell.ui.TuanActivity", context);
                    break;
                case 106:
                    intent.putExtra("parentname", category.getCateName());
                    // Tags 106 and 107 open the same SeckillActivity and differ only in the
                    // activity_type value.
                    intent.putExtra("activity_type", "flashSale");
                    intent = setClass(intent, "com.evvovio.appplatform.sell.ui.SeckillActivity", context);
                    break;
                    case 107:
                    intent.putExtra("parentname", category.getCateName());
                    intent.putExtra("activity_type", "seckill");
                    intent = setClass(intent, "com.evvovio.appplatform.sell.ui.SeckillActivity", context);
                    break;
                case 108:
                intent.putExtra("parentname", category.getCateName());
                intent.putExtra("common_listview_type", 16);
                intent = setClass(intent, "com.evvovio.appplatform.sell.ui.SellCommonListActivity", context);
                break;
				case 109:
				    // 待付款
				    intent.putExtra("parentname", category.getCateName());
                    // currindex carries a view id resource value, which the order screen can use
                    // to pick its starting tab.
                    intent.putExtra("currindex", R.id.need_pay_order);
                    intent.putExtra("orderType", "bepaid");
                    intent = setClass(intent, "com.evvovio.appplatform.sell.ui.OrderActivity", context);
				    break;
                case 110:
                    // 购物车
                    intent.putExtra("parentname", category.getCateName());
                    intent = setClass(intent, "com.evvovio.appplatform.sell.ui.ShoppingCartActivity", context);
                    break;
                case 111:
                    // 积分商城
                    intent.putExtra("parentname", category.getCateName());
                    intent = setClass(intent, "com.evvovio.appplatform.sell.ui.ScoreProductActivity", context);
                    break;
                case 112:
				    // 推荐商品
				   intent.putExtra("parentname", category.getCateName());
				   intent.putExtra("common_listview_type", 12);
				   intent = setClass(intent, "com.evvovio.appplatform.sell.ui.SellCommonListActivity", context);
				   break;
				default:
               // Any tag without a case yields null, the same result a failed class lookup gives.
               intent = null;
               break;
		}
        // Null here means either an unknown tag or a class that could not be loaded.
        return intent;
    }
    
    /**
     * Starts the matched screen directly with a class literal, so a missing class cannot produce
     * null here the way it can in intentConfig.
     */
    public static void link(Context context, String linkAddress){
		Intent intent = null;
		// Calling equals on the constant keeps a null linkAddress from throwing; null simply
		// matches no branch and reaches the toast.
		if(COLLECT_ARTICLE.equals(linkAddress)){
			intent = new Intent(context, NewsCommonListActivity.class);
			intent.putExtra("common_listview_type",
					6);
		}else if(COLLECT_GOODS.equals(linkAddress)){
			intent = new Intent(context, SellCommonListActivity.class);
			intent.putExtra("common_listview_type", 
					17);
		}else if(REVIEW_ARTICLE.equals(linkAddress)){
			intent = new Intent(context, NewsCommonListActivity.class);
			intent.putExtra("common_listview_type",
					7);

		}else if(REVIEW_GOODS.equals(linkAddress)){
			intent = new Intent(context, SellCommonListActivity.class);
			intent.putExtra("common_listview_type",
					19);

		}else if(COUPON_GOODS.equals(linkAddress)){
			intent = new Intent(context, SellCommonListActivity.class);
			intent.putExtra("common_listview_type",
					14);
			
		}
		
		// An unmatched key shows a short toast instead of starting anything.
		if(intent==null){
			Toast.makeText(context, "该功能尚未开发", Toast.LENGTH_SHORT).show();
		}else{
			context.startActivity(intent);
		}
	}

    /**
     * Looks up the activity class by name through reflection, so a misspelled name compiles but
     * fails at run time.
     */
    private static Intent setClass(Intent intent, String className, Context context) {
        try {
            intent.setClass(context, Class.forName(className));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // On a failed lookup the Intent and its extras are discarded; callers assign the
            // result back, so intentConfig then returns null.
            intent = null;
        }
        return intent;
    }
}
