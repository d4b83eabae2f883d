package com.evvovio.appplatform.sell.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evvovio.appplatform.sell.ui.fragment.ShopHomeFragment;

/** 商城首页 */
public class ShopHomeActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShopHomeFragment()).commit();
		}
	}

	/** Nothing here shows a progress dialog, so there is none to close. */
	public void cancelProgress() {
	}
}
