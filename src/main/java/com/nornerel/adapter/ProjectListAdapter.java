/*
 * Lists AreaNode entries as rows with a building name and a checkbox reflecting the node's check
 * state. A tap on the box flips the node's state and then tells the listener. The listener
 * receives no arguments and must re-read the list it passed to setList.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.AreaNode;

import java.util.List;

public class ProjectListAdapter extends BaseAdapter {
    private Context mContext;
    private List<AreaNode> mList;

    private OnItemCheckChangedListener mListener;

    public interface OnItemCheckChangedListener {
        public void onItemCheckChanged();
    }

    public final class ViewHolder {
        private TextView tv_name;
        private CheckBox cb_check;
    }

    public ProjectListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemCheckChangedListener(OnItemCheckChangedListener l) {
        this.mListener = l;
    }

    public void setList(List<AreaNode> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_project, null);
            holder = new ViewHolder();
            holder.cb_check = (CheckBox) convertView.findViewById(R.id.cb_area);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final AreaNode info = mList.get(position);

        if (info != null) {
            // getInfo() is assumed non-null here.
            holder.tv_name.setText(info.getInfo().getBuildName());
            // setChecked here does not fire the handler below, which is a click listener, so
            // binding a row never changes a node.
            holder.cb_check.setChecked(info.getCheck());
        }

        // Rebuilt on each bind so the handler captures this position's node; a recycled checkbox
        // would otherwise toggle the node it was first bound to.
        holder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info != null) {
                    // The new state comes from the node rather than from the checkbox: a node
                    // reading false gets setAllCheck(true).
                    info.setAllCheck(!info.getCheck());
                }

                if (mListener != null) {
                    mListener.onItemCheckChanged();
                }
            }
        });

        return convertView;
    }
}
