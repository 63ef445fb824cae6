/*
 * Binds a list of CalendarTicket entries to ListView rows, one row per entry, and forwards taps on
 * a row's ticket area to an OnItemActionListener by position. The owner calls setList and then
 * refreshes the list. getCount reads that same list, and getView looks entries up by position, so
 * a list must be set before any row is drawn. Only rows whose entry is a parent show the date
 * header. Any row shows the ticket block only when its entry carries a ticket item. Rows are
 * reused through a ViewHolder kept in each row's tag.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.CalendarTicket;
import com.nornerel.data.RetTicket;
import com.nornerel.utils.ImageLoadUtils;

import java.util.List;

public class CalendarListAdapter extends BaseAdapter {

    /**
     * Held by reference and not copied, so changes to the caller's list appear once the adapter is
     * refreshed.
     */
    private List<CalendarTicket> mList;
    private LayoutInflater mLayoutInflater;
    private OnItemActionListener mListener;

    public CalendarListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.mListener = listener;
    }

    public void setList(List<CalendarTicket> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        // With no list set, the ListView gets zero rows and never asks getView for one.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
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
        ViewHolder holder;

        // A row is inflated only when no recycled view is offered. Its child views are looked up
        // once and cached in the tag, so later binds skip findViewById.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_calendar, null);
            holder = new ViewHolder();
            holder.tv_today = (TextView) convertView.findViewById(R.id.tv_ticket_today);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_ticket_date);
            holder.tv_week = (TextView) convertView.findViewById(R.id.tv_ticket_week);
            holder.iv_weather = (ImageView) convertView.findViewById(R.id.iv_ticket_weather);
            holder.tv_point = (TextView) convertView.findViewById(R.id.tv_ticket_point);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_calendar_name);
            holder.tv_addr = (TextView) convertView.findViewById(R.id.tv_calendar_addr);
            holder.rtly_ticket = (RelativeLayout) convertView.findViewById(R.id.id_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the first row shows the today label. The else branch hides it again because a
        // recycled view may have been row 0 before.
        if (pos == 0) {
            holder.tv_today.setVisibility(View.VISIBLE);
        } else {
            holder.tv_today.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so the captured pos matches the entry this
        // recycled view now shows. With no listener set, the tap does nothing.
        holder.rtly_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(pos);
                }
            }
        });


        CalendarTicket bean = mList.get(pos);

        // INVISIBLE rather than GONE keeps the header's space, so rows without a header keep the
        // same layout as parent rows.
        if (!bean.isParent()) {
            holder.tv_date.setVisibility(View.INVISIBLE);
            holder.tv_week.setVisibility(View.INVISIBLE);
            holder.iv_weather.setVisibility(View.INVISIBLE);
            holder.tv_point.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_week.setVisibility(View.VISIBLE);
            holder.iv_weather.setVisibility(View.VISIBLE);
            holder.tv_point.setVisibility(View.VISIBLE);

            holder.tv_date.setText(bean.getDate());
            holder.tv_week.setText(bean.getWeek());
            ImageLoadUtils.getInstance().asyncLoadImage(bean.getWeather(), holder.iv_weather,
                    R.drawable.test__weather);
        }

        RetTicket.TicketItem ticketItem = bean.getTicketItem();
        if (ticketItem == null) {
            // Hidden with INVISIBLE so the ticket area keeps its space; its click listener is
            // still attached but cannot receive taps while hidden.
            holder.rtly_ticket.setVisibility(View.INVISIBLE);
        } else {
            holder.rtly_ticket.setVisibility(View.VISIBLE);

            // The name line joins the entry's own time and the ticket subject with two spaces:
            // time "09:00" and subject "Meeting" give "09:00  Meeting".
            holder.tv_name.setText(bean.getTime() + "  " + ticketItem.getSubject());
            holder.tv_addr.setText(ticketItem.getAddress());

        }

        return convertView;

    }

    /**
     * Caches a row's child views. Its fields are filled only in getView, at the moment the row is
     * inflated.
     */
    public final class ViewHolder {
        private TextView tv_today;
        private TextView tv_date;
        private TextView tv_week;
        private ImageView iv_weather;
        private TextView tv_point;
        private TextView tv_name;
        private TextView tv_addr;
        private RelativeLayout rtly_ticket;
    }


    public interface OnItemActionListener {
        /**
         * 点击事件监听器
         *
         * @param position 当前点击的位置(0~(mList.size()-1)
         */
        public void onItemClick(int position);
    }


}
