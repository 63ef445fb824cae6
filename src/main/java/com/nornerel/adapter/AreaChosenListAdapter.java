/*
 * Renders a flat list of AreaNode rows as either a header row or a checkable child row, chosen by
 * each node's level. The caller passes the list through setList and must refresh the list view
 * afterwards, since setList only swaps the reference. Tapping a child's check box writes the
 * flipped state straight into that AreaNode, so the caller's list is the only record of what is
 * chosen.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.AreaNode;

import java.util.List;

/**
 * 选择楼盘列表适配器
 */
public class AreaChosenListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied; null makes the list count as empty.
     */
    private List<AreaNode> mList;

    public AreaChosenListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 设置数据
     * @param list
     */
    public void setList(List<AreaNode> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so chosen items must be read from the list given to
        // setList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int pos, View v, ViewGroup arg2) {
        ViewHolder holder;
        // Inflates only when there is no recycled view, and caches the four child views in the tag
        // so later calls skip findViewById.
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_area_chosen, null);
            holder = new ViewHolder();
            holder.tv_parent = (TextView) v.findViewById(R.id.tv_parent);
            holder.lly_child = (LinearLayout) v.findViewById(R.id.id_child);
            holder.cb_check = (CheckBox) v.findViewById(R.id.cb_chosen);
            holder.tv_name = (TextView) v.findViewById(R.id.tv_name);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        AreaNode info = mList.get(pos);
        if (info != null) {
            // Level 4 shows only the header text and level 5 only the name and check box; any
            // other level leaves the recycled row's views as they were.
            if (info.getLevel() == 4) {
                holder.tv_parent.setVisibility(View.VISIBLE);
                holder.lly_child.setVisibility(View.GONE);
                holder.tv_parent.setText(info.getInfo().getBuildName());
            } else if (info.getLevel() == 5) {
                holder.tv_parent.setVisibility(View.GONE);
                holder.lly_child.setVisibility(View.VISIBLE);
                holder.tv_name.setText(info.getInfo().getBuildName());

                // Resets the box from the model because a recycled row may still show the previous
                // node's state.
                holder.cb_check.setChecked(info.getCheck());
            }
        }

        // Rebound on every call so the click flips the node now shown, not the node the row first
        // held.
        holder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info != null) {
                    info.setCheck(!info.getCheck());
                }
            }
        });

        return v;
    }

    public interface OnChildClickListener {
        public void onChildClick(int position);
    }

    public final class ViewHolder {
        private TextView tv_parent;
        private LinearLayout lly_child;
        private CheckBox cb_check;
        private TextView tv_name;
    }
}
