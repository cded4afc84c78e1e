/*
 * Renders friend-request rows in a ListView from a list the caller passes in and the adapter keeps
 * by reference. Each row shows a nick name, avatar, message, time and a state label. The label's
 * text and style depend on the row's type and status. Tapping the label forwards the position, the
 * view and the row item to the registered listener. Row views are reused through a ViewHolder
 * stored as each view's tag.
 */
package com.obvovia.fifdeg.business.cart.newfrends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.utils.BindImgUtils;
import com.obvovia.fifdeg.utils.StringUtls;

import java.util.List;

public class NewFriendListAdapter extends BaseAdapter {
	protected Context mContext;
	/**
	 * This is the caller's list itself, so changes made to it by either side show after the next
	 * notifyDataSetChanged.
	 */
	protected List<NewFriendModel.DataBean> dataSet;
	protected LayoutInflater mInflater;
	OnItemButtonClick mOnItemButtonClick;

	public NewFriendListAdapter(Context context, List<NewFriendModel.DataBean> data) {
		this.mContext = context;
		this.dataSet = data;
		this.mInflater = LayoutInflater.from(mContext);
	}

	/**
	 * A null list is ignored; otherwise the items are appended and the view refreshes.
	 */
	public void addData(List<NewFriendModel.DataBean> list) {
		if (list != null) {
			dataSet.addAll(list);
			notifyDataSetChanged();
		}
	}


	@Override
	public int getCount() {
		return dataSet.size();
	}

	@Override
	public Object getItem(int position) {
		return dataSet.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the user's id rather than the position; the presenter's row-tap handler
		// uses it to open that member page.
		return dataSet.get(position).getUser_data().getUser_id();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		// A layout is inflated and its views are looked up only when no reused view is supplied; a
		// reused view gets its holder back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.rs_ada_user_ship, parent, false);

			holder.mName = (TextView) convertView.findViewById(R.id.ship_name);
			holder.mMessage = (TextView) convertView.findViewById(R.id.ship_message);
			holder.mHead = (ImageView)convertView.findViewById(R.id.new_header);
			holder.mtime = (TextView) convertView.findViewById(R.id.ship_time);
			holder.mState = (TextView) convertView.findViewById(R.id.ship_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final NewFriendModel.DataBean bean = dataSet.get(position);

		holder.mName.setText(StringUtls.utf8ToString(bean.getUser_data().getNick_name()));
		BindImgUtils.circleImage(holder.mHead,bean.getUser_data().getUser_header());
		holder.mMessage.setText(StringUtls.utf8ToString(bean.getContent()));
		holder.mtime.setText(bean.getTime());
		// A new listener is set on every bind and captures this position and bean, so a reused
		// view reports the row it now shows.
		holder.mState.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemButtonClick!=null){
					mOnItemButtonClick.onButtonClick(position,v,bean);
				}
			}
		});
		// Color and background are reset first because a reused view may still carry the
		// white-on-drawable styling of an agree button.
		holder.mState.setTextColor(mContext.getResources().getColor(R.color.color333));
		holder.mState.setBackgroundDrawable(null);
		// Type 1 rows show only status text. Type 2 rows with status 2 get the styled agree
		// button. Statuses other than 2, 1 and -1 set no text here.
		if (bean.getType() == 1) {
			switch (bean.getStatus()) {
				case 2:
					holder.mState.setText("等待对方接收");
					break;
				case 1:
					holder.mState.setText("对方已接受");
					break;
				case -1:
					holder.mState.setText("对方已拒绝");
					break;
			}
		} else if (bean.getType() == 2) {
			switch (bean.getStatus()) {
				case 2:
					holder.mState.setText(R.string.agree);
					holder.mState.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
					holder.mState.setPadding(16,9,16,9);
					holder.mState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.de_add_friend_selector));
					break;
				case 1:
					holder.mState.setText("已同意");
					break;
				case -1:
					holder.mState.setText("已拒绝");
					break;
			}
		}
		return convertView;
	}

	public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
		mOnItemButtonClick = onItemButtonClick;
	}

	/**
	 * The boolean a listener returns is not read by this adapter.
	 */
	public interface OnItemButtonClick{
		boolean onButtonClick(int position, View view, NewFriendModel.DataBean bean);
	}
	class ViewHolder {
		TextView mName;
		TextView mMessage;
		TextView mState;
		TextView mtime;
		ImageView mHead;
	}
}
