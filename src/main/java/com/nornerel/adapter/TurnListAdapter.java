/*
 * Lists people a ticket can be handed over to. The list and the click listener are set from
 * outside, and there are 0 rows while no list is set. Each row keeps a ViewHolder in the row's
 * tag. A person with type 1 shows the group header with its title above the person's details. Only
 * the person area carries the click listener and has the person as its tag, so the header takes no
 * clicks.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.RetTurnList;

import java.util.List;

/**
 * 转单处理人列表。type为1的人上方显示分组标题(title)。人员行的tag是该行的处理人，
 * 点击交给setOnItemClickListener设置的监听；分组标题不可点。
 */
public class TurnListAdapter extends BaseAdapter {

    private Context mContext;
    private List<RetTurnList.TurnUserInfo> mList;
    private View.OnClickListener mListener;

    public TurnListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference without refreshing, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setList(List<RetTurnList.TurnUserInfo> list) {
        this.mList = list;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_turn_list_adapter, parent, false);
            holder = new ViewHolder();
            holder.tv_group = (TextView) convertView.findViewById(R.id.tv_turn_group);
            holder.lly_user = convertView.findViewById(R.id.ll_turn_user);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_turn_name);
            holder.tv_tel = (TextView) convertView.findViewById(R.id.tv_turn_tel);
            // The ViewHolder sits in the row root's tag, while the person sits in lly_user's tag,
            // so the two tags never collide.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RetTurnList.TurnUserInfo info = mList.get(position);
        // Visibility is set in both branches because rows are recycled: a reused header row would
        // otherwise keep its header under a person of another type.
        if (info.getType() == 1) {
            holder.tv_group.setVisibility(View.VISIBLE);
            holder.tv_group.setText(info.getTitle());
        } else {
            holder.tv_group.setVisibility(View.GONE);
        }
        holder.tv_name.setText(info.getUserName());
        holder.tv_tel.setText(info.getTelphone());
        holder.lly_user.setTag(info);
        // The listener is set on the person area only, so a click on the group header does
        // nothing.
        holder.lly_user.setOnClickListener(mListener);
        return convertView;
    }

    private static final class ViewHolder {
        private TextView tv_group;
        private View lly_user;
        private TextView tv_name;
        private TextView tv_tel;
    }
}
