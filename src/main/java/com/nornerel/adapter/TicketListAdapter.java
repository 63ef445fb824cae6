/*
 * Fills a list of ticket rows, each showing the subject, address and converted modify time of one
 * TicketItem from the list handed to setList. getView inflates the row layout only when no view is
 * recycled and caches its three TextViews in a ViewHolder tag, so reused rows skip the lookups.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.RetTicket;
import com.nornerel.utils.Utils;

import java.util.List;

public class TicketListAdapter extends BaseAdapter {
    
    private LayoutInflater mLayoutInflater;
    private List<RetTicket.TicketItem> mList;
    
    public TicketListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }
    
    public void setList(List<RetTicket.TicketItem> list) {
        mList = list;
    }
    
    @Override
    public int getCount() {
        // With no list set the count is 0, so getView is not asked for rows and its unchecked
        // mList access is not reached.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_ticket, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView)convertView.findViewById(R.id.tv_ticket_name);
            holder.tv_addr = (TextView)convertView.findViewById(R.id.tv_ticket_addr);
            holder.tv_time = (TextView)convertView.findViewById(R.id.tv_ticket_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        RetTicket.TicketItem item = mList.get(index);
        if (item != null) {
            holder.tv_name.setText(item.getSubject());
            holder.tv_addr.setText(item.getAddress());
            // The time text is the modify value passed through Utils.convertTime rather than shown
            // raw.
            holder.tv_time.setText(Utils.convertTime(item.getModify()));
        }
        return convertView;
    }
    
    /**
     * Holds the row's views so they are looked up only once per inflated row.
     */
    public final class ViewHolder {
        private TextView tv_name;
        private TextView tv_addr;
        private TextView tv_time;
    }
}
