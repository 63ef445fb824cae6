/*
 * Lists AreaListInfo2 records with an optional name and subtitle, a lose time and at most one
 * action view, chosen from getLleave, getAStatus, getLstatus and the identity code. Renewal and
 * retry clicks go through one ChildClickListener that reports the row position and a type, 1 for
 * renewal and 0 for retry. getItem and getItemId return the record and the position, and setList
 * only stores the list, so the caller must refresh the view.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.RetAreaList2.AreaListInfo2;
import com.nornerel.utils.ViewUtil;

import java.util.List;

/**
 * 楼盘列表适配器
 */
public class AreaListListAdapter2 extends BaseAdapter {

    /**
     * 设置子类适配器响应的监听器
     */
    public interface OnChildClickListener {
        public void onChildClick(int position, int type);
    }

    private OnChildClickListener mListener;
    private List<AreaListInfo2> mList;
    private LayoutInflater mLayoutInflater;

    public AreaListListAdapter2(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setList(List<AreaListInfo2> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Bounds-checked, so a negative or too-large position, or a null list, yields null instead
        // of throwing.
        if (position >= 0 && mList != null && position < mList.size()) {
            return mList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it moves when the list changes.
        return position;
    }

    @Override
    public View getView(final int pos, View v, ViewGroup arg2) {
        ViewHolder holder;
        if (v == null) {
            v = mLayoutInflater.inflate(R.layout.layout_list_item_area_list_new, null);
            holder = new ViewHolder();
            holder.tv_status = (TextView) v.findViewById(R.id.tv_status);
            holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
            holder.tv_sub = (TextView) v.findViewById(R.id.tv_sub);
            holder.tv_time = (TextView) v.findViewById(R.id.tv_time);
            holder.tv_retry = (TextView) v.findViewById(R.id.tv_retry);
            holder.tv_renewal = (TextView) v.findViewById(R.id.tv_renewal);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        AreaListInfo2 info = mList.get(pos);
        if (info != null) {
            // TextUtils.isEmpty treats null and "" alike, hiding the view instead of showing blank
            // text.
            if (TextUtils.isEmpty(info.getProjectName())) {
                ViewUtil.gone(holder.tv_name);
            } else {
                ViewUtil.visiable(holder.tv_name);
                holder.tv_name.setText(info.getProjectName());
            }
            if (TextUtils.isEmpty(info.getCname())) {
                ViewUtil.gone(holder.tv_sub);
            } else {
                ViewUtil.visiable(holder.tv_sub);
                holder.tv_sub.setText(info.getCname());
            }
            // A null lose time prints as "null" after the prefix.
            holder.tv_time.setText("有效期至" + info.getLoseTime());
            // All three action views are hidden first, so a recycled row starts clean and each
            // branch below only needs to turn one on.
            ViewUtil.gone(holder.tv_status);
            ViewUtil.gone(holder.tv_renewal);
            ViewUtil.gone(holder.tv_retry);
            // Tested before the audit status, so a Lleave of "0" hides every action; e.g. Lleave
            // "0" with AStatus "4" shows no retry.
            if ("0".equals(info.getLleave())) {
                ViewUtil.gone(holder.tv_status);
                ViewUtil.gone(holder.tv_renewal);
                ViewUtil.gone(holder.tv_retry);
            } else if ("2".equals(info.getAStatus())) {
                ViewUtil.visiable(holder.tv_status);
                ViewUtil.gone(holder.tv_renewal);
                ViewUtil.gone(holder.tv_retry);
            } else if ("3".equals(info.getAStatus())) {
                // With AStatus "3", Lstatus "0" shows renewal with type 1; "1" or any other value
                // shows nothing.
                if ("0".equals(info.getLstatus())) {
                    ViewUtil.gone(holder.tv_status);
                    ViewUtil.visiable(holder.tv_renewal);
                    ViewUtil.gone(holder.tv_retry);
                    holder.tv_renewal.setOnClickListener(new ChildClickListener(pos, 1));
                } else if ("1".equals(info.getLstatus())) {
                    ViewUtil.gone(holder.tv_status);
                    ViewUtil.gone(holder.tv_renewal);
                    ViewUtil.gone(holder.tv_retry);
                }
            } else if ("4".equals(info.getAStatus())) {
                ViewUtil.gone(holder.tv_status);
                ViewUtil.gone(holder.tv_renewal);
                ViewUtil.visiable(holder.tv_retry);
                // A new listener per bind carries this row's position with type 0.
                holder.tv_retry.setOnClickListener(new ChildClickListener(pos, 0));
            }

            // Applied last, so for these two identities retry stays hidden even when AStatus is
            // "4"; renewal is not affected.
            if ("UIT001".equals(info.getIdentity())
                    || "UIT002".equals(info.getIdentity())) {
                ViewUtil.gone(holder.tv_retry);
            }
        }

        return v;
    }

    /**
     * Turns each comma into a newline; null or empty gives "".
     */
    private String getAreaStr(String area) {
        if (area == null || area.equals("")) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        char[] areas = area.toCharArray();
        for (char s : areas) {
            if (s == ',') {
                sb.append('\n');
            } else {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /**
     * Captures position and type when the row is bound, so the callback does not depend on which
     * view was clicked.
     */
    private class ChildClickListener implements View.OnClickListener {

        private int mPosition;
        private int mType;

        public ChildClickListener(int pos, int type) {
            mPosition = pos;
            mType = type;
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onChildClick(mPosition, mType);
            }
        }
    }

    public final class ViewHolder {
        private TextView tv_status;
        private TextView tv_name;
        private TextView tv_sub;
        private TextView tv_time;
        private TextView tv_retry;
        private TextView tv_renewal;
    }
}
