package com.evvovio.appplatform.sell.ui;

import android.app.Activity;

/** Started by this code; its screen is not part of it. */
public class TuanActivity extends Activity {
}
