package com.evvovio.appplatform.common.ui;

import android.app.Activity;

/** Started by this code; its screen is not part of it. */
public class SearchActivity extends Activity {
}
