/*
 * Shows RetMessage.MessageInfo entries as rows with a title, a content preview and two renderings
 * of the same timestamp. A null or empty title or content is replaced by fixed placeholder text
 * before display.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.RetMessage;
import com.nornerel.utils.Utils;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {
	private List<RetMessage.MessageInfo> mList;
	private LayoutInflater mLayoutInflater;

	public final class ViewHolder {
		private TextView tv_name;
		private TextView tv_date;
		private TextView tv_intro;
		private TextView tv_time;
	}

	/**
	 * Only the inflater is kept; no Context reference is stored.
	 */
	public MessageListAdapter(Context context) {
		mLayoutInflater = LayoutInflater.from(context);
	}

	public void setList(List<RetMessage.MessageInfo> list) {
		mList = list;
	}

	@Override
	public int getCount() {
		if (mList == null) {
			return 0;
		} else {
			return mList.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// Positions are shifted by one here: 0 and anything above the list size yield null, and
		// other positions yield the element at position - 1. With three items, getItem(3) returns
		// the third and getItem(1) the first.
		if (mList == null) {
			return null;
		} else {
			if (position == 0) {
				return null;
			} else if (position > mList.size()) {
				return null;
			} else {
				return mList.get(position - 1);
			}
		}
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.layout_list_item_message_new, null);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_message_name);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_message_date);
			holder.tv_intro = (TextView) convertView.findViewById(R.id.tv_message_intro);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_message_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

			// A null entry skips all binding, so a recycled row keeps the text of whatever it
			// showed before.
			RetMessage.MessageInfo info = mList.get(position);
			
			if (info != null) {
				String title = info.getTitle();
				
				if (title == null || title.equals("")) {
					title = "无标题";
				}
				
				holder.tv_name.setText(title);

				String content = info.getContent();
				
				if (content == null || content.equals("")) {
					content = "无内容";
				}
				
				holder.tv_intro.setText(content);
				// Both time views read the same getTime value, passed through two different Utils
				// formatters.
				holder.tv_time.setText(Utils.convertTime(info.getTime()));
				holder.tv_date.setText(Utils.formatTime(info.getTime()));
			}

		return convertView;
	}
}
