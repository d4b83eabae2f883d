/*
 * Base fragment for the shop home screen that manages a shared title bar and request-error
 * display. A subclass must assign mTitleText, mBack, mSearch, titleImg and unexpected from its own
 * layout before calling the setters that use them. onAttach requires a ShopHomeActivity host,
 * which is later used for finishing, toasts and cancelling progress. A failed request cancels
 * progress and then shows the error. It uses a toast when cached data is already shown, and
 * otherwise an image and message chosen from the status code.
 */
package com.evvovio.appplatform.sell.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvovio.appplatform.application.BaseApplication;
import com.evvovio.appplatform.common.bean.ThemeStyle;
import com.evvovio.appplatform.common.ui.SearchActivity;
import com.evvovio.appplatform.common.utils.Utils;
import com.evvovio.appplatform.sell.ui.ShopHomeActivity;
import com.evvovio.framework.volley.Response;
import com.evvovio.framework.volley.VolleyError;
import com.evvovio.sqcwyy.R;

public class HomeFragment extends Fragment implements Response.ErrorListener {
	public RelativeLayout mTopLayout;
	/** 公共定制：标题、模块图标、主题色 */
	public TextView mTitleText;
	public Button mBack;
	public ImageView mSearch, mMenu, titleImg;
	public ThemeStyle themeStyle;

	protected FrameLayout unexpected;
	protected ShopHomeActivity mActivity;
	/**
	 * A subclass sets this once cached data is on screen; onErrorResponse reads it to choose
	 * between a toast and the full error layout.
	 */
	protected boolean hasCache = false;

	public void setImg(int resId) {
		titleImg.setVisibility(View.VISIBLE);
		titleImg.setImageResource(resId);
	}

	public void hideImg() {
		titleImg.setVisibility(View.GONE);
	}

	/**
	 * 设置标题文字
	 * 
	 * @param resId
	 */
	public void setTitleText(int resId) {
		setTitleText(getString(resId));
	}

	/**
	 * 设置标题文字
	 * 
	 * @param text
	 */
	public void setTitleText(String text) {
		mTitleText.setText(text);
		mTitleText.setVisibility(View.VISIBLE);
	}

	/**
	 * 默认返回键
	 */
	public void setLeftButton() {
		mBack.setVisibility(View.VISIBLE);
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		});
	}

	public void setSearch() {
		mSearch.setVisibility(View.VISIBLE);
		mSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// searchType 1 is passed with no keyword extra.
				Intent i = new Intent(HomeFragment.this.getActivity(), SearchActivity.class);
				i.putExtra("searchType", 1);
				startActivity(i);
			}
		});
	}

	public void initUnexpectedLayout(FrameLayout unexpected, int imgId, String msg) {
		((ImageView) unexpected.findViewById(R.id.empty_img)).setImageResource(imgId);
		((TextView) unexpected.findViewById(R.id.empty_title)).setText(msg);
		unexpected.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast fails for any other host, and the rethrown exception carries the host's
		// description.
		try {
			mActivity = (ShopHomeActivity) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must extends BaseActivity");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		themeStyle = BaseApplication.getInstance().getThemeStyle();
	}

	public void showUnexpectedLayout(VolleyError error) {
		if (unexpected != null) {
			// Does nothing while unexpected is null; otherwise the status code picks both the
			// image and the message text.
			initUnexpectedLayout(unexpected, Utils.errorImg(error.mStatus), Utils.error(error.mStatus, getActivity(), error.message));
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Progress is cancelled first, so the indicator goes away whichever way the error is then
		// shown.
		mActivity.cancelProgress();
		if (hasCache) {
			Toast.makeText(mActivity, Utils.error(error.mStatus, getActivity(), error.message), Toast.LENGTH_SHORT).show();
		} else {
			showUnexpectedLayout(error);
		}
	}
}
