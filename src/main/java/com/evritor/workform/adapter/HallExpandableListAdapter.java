/*
 * Shows groups of work items as expandable sections, with a header per group and a set of child
 * rows under it. setList supplies the group list and a parallel list of child lists, where
 * children.get(i) holds the rows of group i; expandAll then opens every section. Each child row's
 * visible text and buttons depend on its group's type (1, 2 or 3) and, for type 2, on the child's
 * woType. Taps on a row or its buttons go through a MyOnClickListener made at bind time, which
 * passes group index, child index, an ACTION_ constant and the child data to the registered
 * OnItemClickListener.
 */
package com.evritor.workform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.evritor.workform.R;
import com.evritor.workform.data.HallChildInfo;
import com.evritor.workform.data.HallGroupInfo;
import com.evritor.workform.utils.Utils;

import java.util.List;

public class HallExpandableListAdapter extends BaseExpandableListAdapter {

    private LayoutInflater mLayoutInflater;
    
    private Context mContext;

    /**
     * mChildren must have an entry for every index of mGroup, because getChildrenCount and
     * getChildView index both lists with the same groupPosition.
     */
    private List<HallGroupInfo> mGroup;
    private List<List<HallChildInfo>> mChildren;

    /**
     * These values arrive as the event argument of onItemClick: CLICK for the whole row, REJECT
     * and ACCEPT from type 1 groups, GRAB and TAKE from type 2 groups.
     */
    public static final int ACTION_CLICK = 0;
    public static final int ACTION_REJECT = 1;
    public static final int ACTION_ACCEPT = 2;
    public static final int ACTION_GRAB = 3;
    public static final int ACTION_TAKE = 4;

    /**
     * Read when a tap happens rather than when a row is bound, so the listener may be set or
     * replaced after rows are already on screen.
     */
    private OnItemClickListener mListener;

    public HallExpandableListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }
    
    public interface OnItemClickListener {
    	
    	/**
    	 * 点击事件处理方法
    	 * @param groupPosition 父类索引
    	 * @param childPosition 子类索引
    	 * @param event 事件类型
    	 */
        public void onItemClick(int groupPosition, int childPosition, int event, HallChildInfo info);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mListener = l;
    }
    
    /**
     * 设置列表数据
     * @param group 父类数据
     * @param children 子类数据
     */
    public void setList(List<HallGroupInfo> group, List<List<HallChildInfo>> children) {
        // Only the references are stored and nothing is redrawn here, so later changes to these
        // lists show up the next time rows are bound.
        mGroup = group;
        mChildren = children;
    }
    
    /**
     * Does nothing if the view is null or no groups are set, because the loop bound comes from
     * getGroupCount. Call it after setList.
     */
    public void expandAll(ExpandableListView list) {

        if (list != null) {
            for (int i = 0; i < getGroupCount(); i++) {
                list.expandGroup(i);
            }
        }
    }

    @Override
    public int getGroupCount() {
        return mGroup != null ? mGroup.size() : 0;
    }

    /**
     * 获取子类个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A null outer list or a null entry for this group counts as zero children, so that
        // section expands to nothing.
        return mChildren != null && mChildren.get(groupPosition) != null ? mChildren.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds reports false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder = null;
        // Inflation and view lookups happen only for a new row; a recycled row gets its cached
        // holder back from the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_hall_group, null);
            holder = new GroupViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        HallGroupInfo info = mGroup.get(groupPosition);
        if (info != null) {
            // The title gets the count in full-width parentheses, for example a title of "A" with
            // size 3 becomes "A（3）". A null group leaves whatever text the recycled view had.
            holder.tv_title.setText(info.getTitle() + "（" + info.getSize() + "）");
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_hall_child, null);
            holder = new ChildViewHolder();
            holder.v_item = convertView.findViewById(R.id.id_hall_item);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_hall_name);
            holder.tv_addr = (TextView) convertView.findViewById(R.id.tv_hall_addr);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_hall_time);
            holder.tv_turn = (TextView) convertView.findViewById(R.id.tv_hall_turn);
            holder.tv_handling = (TextView) convertView.findViewById(R.id.tv_hall_dealing);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_hall_status);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_hall_price);
            holder.btn_reject = (Button) convertView.findViewById(R.id.btn_cancel);
            holder.btn_accept = (Button) convertView.findViewById(R.id.btn_ok);
            holder.btn_grab = (Button) convertView.findViewById(R.id.btn_grab);
            holder.btn_take = (Button) convertView.findViewById(R.id.btn_accept);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        HallGroupInfo groupInfo = mGroup.get(groupPosition);
        // A null child skips all binding below, so a recycled view keeps its previous content and
        // listeners.
        HallChildInfo info = mChildren.get(groupPosition).get(childPosition);
        if (info != null) {

            holder.tv_name.setText(info.getSubject());
            holder.tv_addr.setText(info.getAddress());
            // The time line is the child's label, a full-width colon, then the start time
            // formatted by Utils.formatTime2.
            holder.tv_time.setText(info.getLable() + "：" + Utils.formatTime2(info.getPlanStartTime()));

            // A new listener is attached on every bind so a recycled view reports its current
            // positions and data, not those of the row it showed before.
            holder.v_item.setOnClickListener(new MyOnClickListener(groupPosition, childPosition, ACTION_CLICK, info));

            // Every branch sets the visibility of all eight optional widgets because views are
            // recycled. A type other than 1, 2 or 3 changes none of them, so the row keeps the
            // layout of its previous use.
            int type = groupInfo.getType();
            // Type 1 rows show who the item was handed to, along with reject and accept buttons.
            if (type == 1) {

                holder.tv_turn.setVisibility(View.VISIBLE);
                holder.tv_handling.setVisibility(View.GONE);
                holder.tv_status.setVisibility(View.GONE);
                holder.tv_price.setVisibility(View.GONE);
                holder.btn_reject.setVisibility(View.VISIBLE);
                holder.btn_accept.setVisibility(View.VISIBLE);
                holder.btn_grab.setVisibility(View.GONE);
                holder.btn_take.setVisibility(View.GONE);
                holder.tv_turn.setText(info.getHandleBy());
                holder.btn_reject.setOnClickListener(new MyOnClickListener(groupPosition, childPosition, ACTION_REJECT, info));
                holder.btn_accept.setOnClickListener(new MyOnClickListener(groupPosition, childPosition, ACTION_ACCEPT, info));
            } else if (type == 2) {

                holder.tv_turn.setVisibility(View.GONE);
                holder.tv_handling.setVisibility(View.GONE);
                holder.tv_status.setVisibility(View.GONE);

                holder.btn_reject.setVisibility(View.GONE);
                holder.btn_accept.setVisibility(View.GONE);
                // woType "1" gets only the take button. "2" and "5" get the price and the grab
                // button. Any other woType shows no action button, leaving only the row tap.
                if("1".equals(info.getWoType())){
                	holder.tv_price.setVisibility(View.GONE);
                	holder.btn_grab.setVisibility(View.GONE);
                	holder.btn_take.setVisibility(View.VISIBLE);
                	holder.btn_take.setOnClickListener(new MyOnClickListener(groupPosition, childPosition, ACTION_TAKE, info));
                }else if("2".equals(info.getWoType())||"5".equals(info.getWoType())){
                	holder.tv_price.setVisibility(View.VISIBLE);
                	holder.btn_grab.setVisibility(View.VISIBLE);
                	holder.btn_take.setVisibility(View.GONE);
                	// The price shows only for a positive amount. For example, money "30" gives
                	// prefix + "30" + postfix, while "0" clears the text. The clear is needed
                	// because a recycled view may still hold an older price.
                	if (Utils.parseFloat(info.getMoney()) > 0) {
                        holder.tv_price.setText(mContext.getResources().getString(R.string.hall_price_prefix)
                        		+ info.getMoney() + mContext.getResources().getString(R.string.hall_price_postfix));
                    } else {
                        holder.tv_price.setText("");
                    }
                	holder.btn_grab.setOnClickListener(new MyOnClickListener(groupPosition, childPosition, ACTION_GRAB, info));
                }else{
                	holder.tv_price.setVisibility(View.GONE);
                	holder.btn_grab.setVisibility(View.GONE);
                	holder.btn_take.setVisibility(View.GONE);
                }
            } else if (type == 3) {

                // Type 3 rows have no buttons and only show who is handling the item and its
                // status text.
                holder.tv_turn.setVisibility(View.GONE);
                holder.tv_handling.setVisibility(View.VISIBLE);
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_price.setVisibility(View.GONE);
                holder.btn_reject.setVisibility(View.GONE);
                holder.btn_accept.setVisibility(View.GONE);
                holder.btn_grab.setVisibility(View.GONE);
                holder.btn_take.setVisibility(View.GONE);

                holder.tv_handling.setText(info.getHandleBy());
                holder.tv_status.setText(info.getWoStatusStr());
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private final class GroupViewHolder {
        private TextView tv_title;
    }

    private final class ChildViewHolder {
        private View v_item;
        private TextView tv_name;
        private TextView tv_addr;
        private TextView tv_time;
        private TextView tv_turn;
        private TextView tv_handling;
        private TextView tv_status;
        private TextView tv_price;
        private Button btn_reject;
        private Button btn_accept;
        private Button btn_grab;
        private Button btn_take;
    }

    /**
     * Holds a snapshot of positions, action and data taken when the row was bound. A tap while no
     * listener is registered is dropped.
     */
    private class MyOnClickListener implements View.OnClickListener {

        private HallChildInfo mInfo;
        private int mAction;
        private int mGroupPosition;
        private int mChildPosition;

        public MyOnClickListener(int groupPosition, int childPosition, int action, HallChildInfo info) {
            mGroupPosition = groupPosition;
            mChildPosition = childPosition;
            mAction = action;
            mInfo = info;
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(mGroupPosition, mChildPosition, mAction, mInfo);
            }
        }
    }
}
