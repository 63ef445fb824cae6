/*
 * Binds a list of RetHall.HallItem records to rows that show subject, address, price and planned
 * start time, each row with two buttons. The caller supplies data with setList and reacts through
 * OnItemActionListener: a tap on the row body reports onItemClick(pos), and the two buttons report
 * onItemAction(pos, 0) and onItemAction(pos, 1). The woType of each item picks the button captions
 * and the second button's background. getItem and getItemId return fixed placeholders, so callers
 * must look items up in their own list by position.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.RetHall;
import com.nornerel.utils.Utils;

import java.util.List;

public class HallListAdapter extends BaseAdapter {
	private Context mContext;
	private List<RetHall.HallItem> mList;
	private LayoutInflater mLayoutInflater;

	/**
	 * May stay null; every click handler checks it before calling, so clicks are then ignored.
	 */
	private OnItemActionListener mListener;

	public interface OnItemActionListener {
		public void onItemClick(int position);
		public void onItemAction(int position, int type);
	}

	/**
	 * Caches the row's child views and is stored as the row's tag, so a recycled row skips the
	 * findViewById lookups.
	 */
	public final class ViewHolder {
		private RelativeLayout rtly_item;
		private TextView tv_name;
		private TextView tv_addr;
		private TextView tv_price;
		private TextView tv_time;
		private Button btn_cancel;
		private Button btn_ok;
	}

	public HallListAdapter(Context context) {
		mLayoutInflater = LayoutInflater.from(context);
		mContext = context;
	}

	public void setOnItemActionListener(OnItemActionListener l) {
		this.mListener = l;
	}

	/**
	 * Keeps the caller's list by reference and does not notify, so notifyDataSetChanged must
	 * follow for the view to redraw.
	 */
	public void setList(List<RetHall.HallItem> list) {
		mList = list;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView never reads mList before setList.
		if (mList == null) {
			return 0;
		}
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.layout_list_item_hall, null);
			holder = new ViewHolder();
			holder.rtly_item = (RelativeLayout) convertView.findViewById(R.id.id_hall_item);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_hall_name);
			holder.tv_addr = (TextView) convertView.findViewById(R.id.tv_hall_addr);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_hall_price);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_hall_time);
			holder.btn_cancel = (Button) convertView.findViewById(R.id.btn_cancel);
			holder.btn_ok = (Button) convertView.findViewById(R.id.btn_ok);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Handlers are set again on every bind because a recycled row would otherwise report the
		// position it was first bound to; each one captures the final pos.
		holder.btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onItemAction(pos, 0);
				}
			}
		});

		holder.btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onItemAction(pos, 1);
				}
			}
		});

		holder.rtly_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onItemClick(pos);
				}
			}
		});
		
		RetHall.HallItem info = mList.get(pos);

		// Any other woType leaves the captions and background as the recycled row last had them.
		if ("2".equals(info.getWoType())) {
			holder.btn_cancel.setText(mContext.getResources().getString(R.string.hall_ignore));
			holder.btn_ok.setText(mContext.getResources().getString(R.string.hall_get));
			holder.btn_ok.setBackgroundResource(R.drawable.button_red);
		} else if ("1".equals(info.getWoType())) {
			holder.btn_cancel.setText(mContext.getResources().getString(R.string.hall_reject));
			holder.btn_ok.setText(mContext.getResources().getString(R.string.hall_accept));
			holder.btn_ok.setBackgroundResource(R.drawable.button_yellow);
		}
		
		holder.tv_name.setText(info.getSubject());
		holder.tv_addr.setText(info.getAddress());
		holder.tv_price.setText(mContext.getResources().getString(R.string.hall_price_prefix)
				+ info.getMoney()
				+ mContext.getResources().getString(R.string.hall_price_postfix));
		
		holder.tv_time.setText(mContext.getResources().getString(R.string.hall_time) + Utils.formatTime2(info.getPlanStartTime()));

		return convertView;
	}
}
