package com.evvovio.appplatform.news.ui;

import android.app.Activity;

/** Started by this code; its screen is not part of it. */
public class NewsCommonListActivity extends Activity {
}
