/*
 * Shows Bluetooth devices in an expandable list, where each group is a title string and each child
 * is a device row with name, address and a connection check box. Groups and children arrive as two
 * parallel lists through setList, the child list at index i belonging to group i. Group and child
 * rows inflate the same layout: group rows show only the title part, and child rows fill the
 * device views. Tapping a child's check box hands the group and child positions, click type 0 and
 * the device record to OnItemClickListener; the adapter never changes the connection state itself.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.BluetoothDeviceInfo;

import java.util.List;

/**
 * 蓝牙设备列表适配器
 */
public class BluetoothDeviceExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * 设置子类适配器响应的监听器
     */
    public interface OnItemClickListener {
        public void onItemClick(int groupPosition, int childPosition, int onClickType, BluetoothDeviceInfo info);
    }

    private Context mContext;
    private OnItemClickListener mListener;
    private List<String> mGroup;
    /**
     * Indexed by group position and must be at least as long as mGroup, because getChildrenCount
     * calls get(groupPos) without a range check.
     */
    private List<List<BluetoothDeviceInfo>> mChildren;
    private LayoutInflater mLayoutInflater;

    public BluetoothDeviceExpandableListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置数据
     *
     * @param group
     * @param children
     */
    public void setList(List<String> group, List<List<BluetoothDeviceInfo>> children) {
        this.mGroup = group;
        this.mChildren = children;
    }

    @Override
    public Object getChild(int groupPos, int childPos) {
        // Always null; the listener receives the device record directly instead.
        return null;
    }

    @Override
    public long getChildId(int groupPos, int childPos) {
        return childPos;
    }

    @Override
    public int getChildrenCount(int groupPos) {
        // A null entry for a group counts as zero children.
        return (mChildren != null && mChildren.get(groupPos) != null) ? mChildren.get(groupPos).size() : 0;
    }

    @Override
    public View getChildView(int groupPos, int childPos, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_bluetooth_device, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_addr = (TextView) convertView.findViewById(R.id.tv_addr);
            holder.cb_connect = (CheckBox) convertView.findViewById(R.id.cb_switch);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Read without null checks on mChildren, relying on getChildrenCount having reported
        // children for this group.
        BluetoothDeviceInfo bdf = mChildren.get(groupPos).get(childPos);
        if (bdf != null) {
            // A record without a device keeps the name and address the recycled row last showed.
            if (bdf.getDevice() != null) {
                holder.tv_name.setText(bdf.getDevice().getName());
                holder.tv_addr.setText(bdf.getDevice().getAddress());
            }
            // The box mirrors isConnected, so a tap flips it on screen but the next bind restores
            // it from the model.
            holder.cb_connect.setChecked(bdf.isConnected());

            // Type 0 is the only click type this adapter sends.
            holder.cb_connect.setOnClickListener(new MyOnClickListener(groupPos, childPos, 0, bdf));
        }

        return convertView;
    }

    @Override
    public int getGroupCount() {
        return mGroup != null ? mGroup.size() : 0;
    }

    @Override
    public Object getGroup(int groupPos) {
        return null;
    }

    @Override
    public long getGroupId(int groupPos) {
        return groupPos;
    }

    @Override
    public View getGroupView(int groupPos, boolean isExpand, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_bluetooth_device, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.v_content = (View) convertView.findViewById(R.id.id_content);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Group rows show the title and hide the content block of the shared layout, so a group
        // holder never fills the device fields.
        holder.tv_title.setVisibility(View.VISIBLE);
        holder.v_content.setVisibility(View.GONE);
        holder.tv_title.setText(mGroup.get(groupPos));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPos, int childPos) {
        return true;
    }

    /**
     * 展开所有group
     *
     * @param expandableListView
     */
    public void expandAll(ExpandableListView expandableListView) {
        // Expands groups 0 through getGroupCount() - 1; a null view or empty data does nothing.
        if (expandableListView != null) {
            for (int i = 0; i < getGroupCount(); i++) {
                expandableListView.expandGroup(i);
            }
        }
    }

    private class MyOnClickListener implements View.OnClickListener {

        private BluetoothDeviceInfo bdf;
        private int onClickType;
        private int groupPosition;
        private int childPosition;

        public MyOnClickListener(int groupPosition, int childPosition, int onclickType, BluetoothDeviceInfo bdf) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            this.onClickType = onclickType;
            this.bdf = bdf;
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(groupPosition, childPosition, onClickType, bdf);
            }
        }
    }

    /**
     * Shared by both row kinds: group holders fill only tv_title and v_content, and child holders
     * fill only the other three fields.
     */
    public final class ViewHolder {
        private CheckBox cb_connect;
        private TextView tv_title;
        private TextView tv_name;
        private TextView tv_addr;
        private View v_content;
    }
}
