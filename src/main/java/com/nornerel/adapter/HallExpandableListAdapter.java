/*
 * Feeds an ExpandableListView with groups of hall work items. Each group is a HallGroupInfo, and
 * its children come from the list at the same index in the children list, so setList expects the
 * two lists to line up by position. A group's type decides which fields and buttons its child rows
 * show: type 1 offers reject and accept, type 2 offers take or grab depending on the item's
 * woType, and type 3 shows who handles the item and its status. Every tap goes through
 * MyOnClickListener, which passes the positions, one of the ACTION_ constants and the item to the
 * OnItemClickListener. expandAll opens each group once the lists are set.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.HallChildInfo;
import com.nornerel.data.HallGroupInfo;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

import java.util.List;

public class HallExpandableListAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "HallExpandableListAdapter";

    /**
     * Action codes passed to onItemClick to tell which part of a child row was tapped: the row
     * itself, or the reject, accept, grab or take button.
     */
    public static final int ACTION_CLICK = 0;
    public static final int ACTION_REJECT = 1;
    public static final int ACTION_ACCEPT = 2;
    public static final int ACTION_GRAB = 3;
    public static final int ACTION_TAKE = 4;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mListener;
    /**
     * Parallel lists: mChildren.get(i) holds the children of mGroup.get(i). Both are replaced
     * together by setList.
     */
    private List<HallGroupInfo> mGroup;
    private List<List<HallChildInfo>> mChildren;

    public HallExpandableListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setList(List<HallGroupInfo> group, List<List<HallChildInfo>> children) {
        this.mGroup = group;
        this.mChildren = children;
    }

    @Override
    public int getGroupCount() {
        if (mGroup != null) {
            return mGroup.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null children list, or a null entry for this group, counts as zero children. The group
        // index must still be within mChildren.
        if (mChildren != null && mChildren.get(groupPosition) != null) {
            return mChildren.get(groupPosition).size();
        } else {
            return 0;
        }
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
        // Ids are plain positions and hasStableIds is false, so an id carries no identity across
        // data changes.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        GroupViewHolder holder;

        if (convertView == null) {
            // Inflated once per recycled view. The title view is cached in the tag.
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_hall_group, null);
            holder = new GroupViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        HallGroupInfo hallGroupInfo = mGroup.get(groupPosition);

        if (hallGroupInfo != null) {
            // The title is followed by the group size in full-width parentheses: title "A" with
            // size 3 gives "A（3）".
            holder.tv_title.setText(hallGroupInfo.getTitle() + "（" + hallGroupInfo.getSize() + "）");
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        ChildViewHolder holder;

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_hall_child, null);
            holder = new ChildViewHolder();
            holder.v_item = convertView.findViewById(R.id.id_hall_item);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_hall_name);
            holder.iv_have_picture = (ImageView) convertView.findViewById(R.id.iv_have_picture);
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

        HallGroupInfo hallGroupInfo = mGroup.get(groupPosition);
        // info is final so that each MyOnClickListener built below holds this row's item. The
        // group's type comes from the parallel group list at the same index.
        final HallChildInfo info = mChildren.get(groupPosition).get(childPosition);

        if (info != null) {

            holder.tv_name.setText(info.getSubject());
            holder.tv_addr.setText(info.getAddress());

            // When formatTime2 returns a non-empty string, the line is the label, a full-width
            // colon and the time. Otherwise only the label is shown.
            String strTime= Utils.formatTime2(info.getPlanStartTime());
            if(strTime!=null&&!strTime.equals("")){
                holder.tv_time.setText(info.getLable()+"："+strTime);
            }else{
                holder.tv_time.setText(info.getLable());
            }

            LogUtils.i(TAG, "是否有图片显示: "+info.getImgFlag());
            // The picture marker shows only for imgFlag "1". Any other value, null included, hides
            // it.
            if("1".equals(info.getImgFlag())){
                holder.iv_have_picture.setVisibility(View.VISIBLE);
            }else{
                holder.iv_have_picture.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind and capture this row's positions and item, so a
            // recycled view reports the row it shows now.
            holder.v_item.setOnClickListener(new MyOnClickListener(groupPosition, childPosition,
                    ACTION_CLICK, info));


            int type = hallGroupInfo.getType();
            // Type 1 shows the handler in tv_turn and offers the reject and accept buttons, each
            // tagged with its own action code.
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
                holder.btn_reject.setOnClickListener(new MyOnClickListener(groupPosition,
                        childPosition, ACTION_REJECT, info));
                holder.btn_accept.setOnClickListener(new MyOnClickListener(groupPosition,
                        childPosition, ACTION_ACCEPT, info));
            } else if (type == 2) {
                holder.tv_turn.setVisibility(View.GONE);
                holder.tv_handling.setVisibility(View.GONE);
                holder.tv_status.setVisibility(View.GONE);
                holder.btn_reject.setVisibility(View.GONE);
                holder.btn_accept.setVisibility(View.GONE);
                // In type 2 groups, woType picks the button: "1" shows take only, "2" or "5" show
                // grab with an optional price, and any other value shows neither button.
                if ("1".equals(info.getWoType())) {
                    holder.tv_price.setVisibility(View.GONE);
                    holder.btn_grab.setVisibility(View.GONE);
                    holder.btn_take.setVisibility(View.VISIBLE);
                    holder.btn_take.setOnClickListener(new MyOnClickListener(groupPosition,
                            childPosition, ACTION_TAKE, info));
                } else if ("2".equals(info.getWoType()) || "5".equals(info.getWoType())) {
                    holder.tv_price.setVisibility(View.VISIBLE);
                    holder.btn_grab.setVisibility(View.VISIBLE);
                    holder.btn_take.setVisibility(View.GONE);

                    // The price text is set only when the money parses above zero, as the prefix
                    // string, the raw money text and the postfix string. Money "0" blanks the text
                    // while the view stays visible.
                    if (Utils.parseFloat(info.getMoney()) > 0) {
                        holder.tv_price.setText(mContext.getResources().getString(R.string.hall_price_prefix)
                                + info.getMoney()
                                + mContext.getResources().getString(R.string.hall_price_postfix));
                    } else {
                        holder.tv_price.setText("");
                    }

                    holder.btn_grab.setOnClickListener(new MyOnClickListener(groupPosition,
                            childPosition, ACTION_GRAB, info));
                } else {
                    holder.tv_price.setVisibility(View.GONE);
                    holder.btn_grab.setVisibility(View.GONE);
                    holder.btn_take.setVisibility(View.GONE);
                }
            } else if (type == 3) {
                // Type 3 rows have no action buttons. They show the handler and a status string,
                // and tapping the row itself still reports ACTION_CLICK.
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
        // Returning true lets the list itself treat child rows as selectable, in addition to
        // v_item's own listener.
        return true;
    }

    /**
     * Expands groups 0 through getGroupCount()-1, so it belongs after setList. With no groups set,
     * nothing is expanded, and a null view is ignored.
     */
    public void expandAll(ExpandableListView expandableListView) {
        if (expandableListView == null) {
            return;
        }

        for (int i = 0; i < getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    /**
     * Stores the row positions, action code and item at bind time. It reads mListener only when
     * clicked, so a listener set later still receives taps.
     */
    private class MyOnClickListener implements View.OnClickListener {

        private int mGroupPosition;
        private int mChildPosition;
        private int mAction;
        private HallChildInfo mInfo;

        public MyOnClickListener(int groupPosition, int childPosition, int action,
                                 HallChildInfo info) {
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


    public interface OnItemClickListener {
        void onItemClick(int groupPosition, int childPosition, int action, HallChildInfo info);
    }


    /**
     * Caches the group title view of one group row.
     */
    private final class GroupViewHolder {
        private TextView tv_title;
    }

    /**
     * Caches every view of a child row. Which of them are visible depends on the group type at
     * bind time.
     */
    private final class ChildViewHolder {
        private View v_item;
        private TextView tv_name;
        private ImageView iv_have_picture;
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

}
