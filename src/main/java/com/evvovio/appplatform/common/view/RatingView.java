package com.evvovio.appplatform.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** 星级评分 */
public class RatingView extends RatingBar {

	public RatingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRaing(int rank) {
		setRating(rank);
	}

	/** false：只显示，不能点击评分 */
	public void setClicked(boolean clicked) {
		setIsIndicator(!clicked);
	}
}
