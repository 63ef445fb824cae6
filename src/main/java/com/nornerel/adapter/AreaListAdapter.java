/*
 * Shows AreaNode rows whose info type decides between a plain header and a child row with a name
 * and check box, while mAction swaps the check box for an image. Tapping a child row's body
 * reports its position through OnChildClickListener. Tapping the check box calls setAllCheck on
 * the node with the inverse of its current check state, then fires the OnItemCheckChangedListener
 * borrowed from ProjectListAdapter. setList and setAction only store values, so the caller must
 * refresh the list view afterwards.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.AreaNode;

import java.util.List;

/**
 * 区域列表适配器
 */
public class AreaListAdapter extends BaseAdapter {

    /**
     * 设置子类适配器响应的监听器
     */
    public interface OnChildClickListener {
        public void onChildClick(int position);
    }

    private Context mContext;
    private OnChildClickListener mListener;
    /**
     * Called with no arguments after every check-box tap, once the model has been updated.
     */
    private ProjectListAdapter.OnItemCheckChangedListener mItemCheckChangedListener;
    private List<AreaNode> mList;
    /**
     * 0 shows the image and hides the check box, 1 does the reverse; any other value leaves the
     * recycled row's visibility unchanged.
     */
    private int mAction;

    public AreaListAdapter(Context context) {
        this.mContext = context;
        mAction = 0;
    }

    /**
     * 设置监听器
     * 
     * @param listener
     */
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.mListener = listener;
    }

    public void setOnItemCheckChangedListener(ProjectListAdapter.OnItemCheckChangedListener listener) {
        this.mItemCheckChangedListener = listener;
    }

    /**
     * 0-隐藏勾选框，1-显示勾选框
     * 
     * @param action
     */
    public void setAction(int action) {
        this.mAction = action;
    }

    /**
     * 设置数据
     * 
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
        // Always null; rows are identified by position only.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View v, ViewGroup arg2) {
        ViewHolder holder;
        // Inflates only for a new row and caches its five views in the tag for reuse.
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_area, null);
            holder = new ViewHolder();
            holder.tv_parent = (TextView) v.findViewById(R.id.tv_parent);
            holder.lly_child = (LinearLayout) v.findViewById(R.id.id_child);
            holder.cb_check = (CheckBox) v.findViewById(R.id.cb_area);
            holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
            holder.iv_gradual = (ImageView) v.findViewById(R.id.iv_gradual);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Set before the data is bound, so even rows with no info keep a listener; the callback
        // receives the final pos captured here.
        holder.lly_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onChildClick(pos);
                }
            }
        });

        final AreaNode info = mList.get(pos);
        if (info != null) {
            // A node without info hides both sections, leaving an empty row.
            if (info.getInfo() == null) {
                holder.tv_parent.setVisibility(View.GONE);
                holder.lly_child.setVisibility(View.GONE);
            } else if ("OBT005".equals(info.getInfo().getType())) {
                if (info.getDirectCity() == 0) {
                    holder.tv_parent.setVisibility(View.VISIBLE);
                    holder.lly_child.setVisibility(View.GONE);
                    holder.tv_parent.setText(info.getName());
                } else if (info.getDirectCity() == 1) {
                    holder.tv_parent.setVisibility(View.VISIBLE);
                    holder.lly_child.setVisibility(View.GONE);
                    holder.tv_parent.setText(info.getName());
                } else if (info.getDirectCity() == 2) {
                    holder.tv_parent.setVisibility(View.GONE);
                    holder.lly_child.setVisibility(View.VISIBLE);
                    holder.tv_name.setText(info.getName());

                    holder.cb_check.setChecked(info.getCheck());
                }
            } else if ("OBT006".equals(info.getInfo().getType())) {
                holder.tv_parent.setVisibility(View.GONE);
                holder.lly_child.setVisibility(View.VISIBLE);
                holder.tv_name.setText(info.getName());

                holder.cb_check.setChecked(info.getCheck());
            }
        }

        holder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info != null) {
                    // Uses setAllCheck rather than setCheck, so whatever AreaNode does beyond this
                    // node is applied; the listener still fires when info is null.
                    info.setAllCheck(!info.getCheck());
                }
                if (mItemCheckChangedListener != null) {
                    mItemCheckChangedListener.onItemCheckChanged();
                }
            }
        });

        // Runs after the data is bound, so it sets check-box visibility on every row, including
        // header rows whose child section is already hidden.
        if (mAction == 0) {
            holder.cb_check.setVisibility(View.GONE);
            holder.iv_gradual.setVisibility(View.VISIBLE);
        } else if (mAction == 1) {
            holder.cb_check.setVisibility(View.VISIBLE);
            holder.iv_gradual.setVisibility(View.GONE);
        }

        return v;
    }

    public final class ViewHolder {
        private TextView tv_parent;
        private LinearLayout lly_child;
        private CheckBox cb_check;
        private ImageView iv_gradual;
        private TextView tv_name;
    }
}
