/*
 * Binds AreaNode entries to list rows and reports taps on a row's child line to an
 * OnChildClickListener by position. Each bind first hides both the parent title and the child line
 * and clears their text. It then picks what to show from the node's info type and its directCity
 * value, so a row that matches no case stays hidden and blank. setList must come before rows are
 * drawn, because getView reads the list by position. The list is kept by reference.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.AreaNode;

import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private Context mContext;
    private List<AreaNode> mList;
    private OnChildClickListener mListener;

    public CityListAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.mListener = listener;
    }

    public void setList(List<AreaNode> list) {
        this.mList = list;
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
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the row root's layout params are not resolved
            // against the ListView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_city, null);
            holder = new ViewHolder();
            holder.tv_parent = (TextView) convertView.findViewById(R.id.tv_parent);
            holder.lly_child = (LinearLayout) convertView.findViewById(R.id.id_child);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reattached on every bind so the captured pos follows the recycled view. It only fires
        // while lly_child is visible, and with no listener set the tap is ignored.
        holder.lly_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onChildClick(pos);
                }
            }
        });

        AreaNode bean = mList.get(pos);
        // Both lines and their text are reset before the type check, because a recycled view may
        // still show an earlier node's state.
        holder.tv_parent.setVisibility(View.GONE);
        holder.lly_child.setVisibility(View.GONE);
        holder.tv_parent.setText("");
        holder.tv_name.setText("");
        // A null node, or a node without info, leaves the row hidden and blank after the reset
        // above.
        if (bean != null && bean.getInfo() != null) {
            // For OBT002, directCity 0 and 1 both hide the whole row. The name is still written to
            // tv_parent, but it stays hidden. Only directCity 2 shows the child line. Any other
            // value leaves the row hidden.
            if ("OBT002".equals(bean.getInfo().getType())) {
                if (bean.getDirectCity() == 0) {
                    holder.tv_parent.setVisibility(View.GONE);
                    holder.lly_child.setVisibility(View.GONE);
                    holder.tv_parent.setText(bean.getName());
                } else if (bean.getDirectCity() == 1) {
                    holder.tv_parent.setVisibility(View.GONE);
                    holder.lly_child.setVisibility(View.GONE);
                    holder.tv_parent.setText(bean.getName());
                } else if (bean.getDirectCity() == 2) {
                    holder.tv_parent.setVisibility(View.GONE);
                    holder.lly_child.setVisibility(View.VISIBLE);
                    holder.tv_name.setText(bean.getName());
                }
            } else if ("OBT003".equals(bean.getInfo().getType())) {
                // OBT003 nodes always show the child line with the node name, whatever their
                // directCity value is.
                holder.tv_parent.setVisibility(View.GONE);
                holder.lly_child.setVisibility(View.VISIBLE);
                holder.tv_name.setText(bean.getName());
            }
        }

        return convertView;
    }

    /**
     * Views found once at inflate time and reused by every later bind of this row.
     */
    public final class ViewHolder {
        private TextView tv_parent;
        private LinearLayout lly_child;
        private TextView tv_name;
    }

    public interface OnChildClickListener {
        /**
         * position is the index in the list passed to setList.
         */
        void onChildClick(int position);
    }

}
