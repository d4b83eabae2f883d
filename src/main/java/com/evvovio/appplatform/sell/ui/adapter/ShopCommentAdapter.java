/*
 * Displays GoodComment entries as rows of the comment_text layout and holds the row views in a
 * HolderView stored as the row tag. Each bind sets the rating, content, user name and add time. It
 * substitutes fixed placeholder text when the content or user name is null or empty. refreshData
 * replaces the list reference and triggers a redraw.
 */
package com.evvovio.appplatform.sell.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvovio.appplatform.common.ui.adapter.BaseListAdapter;
import com.evvovio.appplatform.common.view.RatingView;
import com.evvovio.appplatform.sell.bean.GoodComment;
import com.evvovio.sqcwyy.R;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentAdapter extends BaseListAdapter<GoodComment> {
	private Context context;

	private List<GoodComment> commentList = new ArrayList<GoodComment>();

	/**
	 * Leaves context unset, and getView inflates through context, so building rows relies on the
	 * two-argument constructor.
	 */
	public ShopCommentAdapter() {

	}

	public ShopCommentAdapter(Context context, List<GoodComment> commentList) {
		this.context = context;
		this.commentList = commentList;
	}

	@Override
	public int getCount() {
		return commentList.size();
	}

	@Override
	public Object getItem(int position) {
		return commentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holdView = null;
		if (convertView == null) {
			holdView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.comment_text, null);
			holdView.content = (TextView) convertView.findViewById(R.id.comment_content);
			holdView.username = (TextView) convertView.findViewById(R.id.comment_username);
			holdView.createdate = (TextView) convertView.findViewById(R.id.comment_createdate);
			holdView.ratingView = (RatingView) convertView.findViewById(R.id.raing_view);
			convertView.setTag(holdView);
		} else {
			holdView = (HolderView) convertView.getTag();
		}

		GoodComment comment = commentList.get(position);
		holdView.ratingView.setRaing(comment.getCommentRank());
		// Rating and clicked state are set on every bind, not just on inflation, so a recycled row
		// does not keep a previous comment's values.
		holdView.ratingView.setClicked(false);
		String content = comment.getContent();
		if (TextUtils.isEmpty(content)) {
			content = "暂无评价";
		}
		holdView.content.setText(content);

		String username = comment.getUserName();
		if (TextUtils.isEmpty(username)) {
			username = "匿名";
		}
		holdView.username.setText(username);
		holdView.createdate.setText(comment.getAddTime());
		return convertView;
	}

	@Override
	public void refreshData(List<GoodComment> data) {

		// The given list is held by reference, not copied, so later changes to it appear on the
		// next redraw.
		this.commentList = data;
		notifyDataSetChanged();

	}

	class HolderView {
		private TextView content, username, createdate;
		private RatingView ratingView;
	}

}
