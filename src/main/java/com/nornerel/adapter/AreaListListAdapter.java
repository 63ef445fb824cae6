/*
 * Lists AreaListInfo records, choosing which text fields fill the row by the customer identity
 * code and which status icon and retry button to show by the audit status. Pressing the retry
 * button reports the row position through OnChildClickListener. The listener is rebound on each
 * getView so it matches the row the recycled view now shows. setList only stores the list; the
 * caller refreshes the view.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.RetAreaList.AreaListInfo;

import java.util.List;

/**
 * 楼盘列表适配器
 */
public class AreaListListAdapter extends BaseAdapter {

    /**
     * 设置子类适配器响应的监听器
     */
    public interface OnChildClickListener {
        public void onChildClick(int position);
    }

    private OnChildClickListener mListener;
    private List<AreaListInfo> mList;
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater mLayoutInflater;

    public AreaListListAdapter(Context context) {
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
    public void setList(List<AreaListInfo> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; callers work with positions and their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View v, ViewGroup arg2) {
        ViewHolder holder;
        if (v == null) {
            v = mLayoutInflater.inflate(R.layout.layout_list_item_area_list, null);
            holder = new ViewHolder();
            holder.iv_status = (ImageView) v.findViewById(R.id.iv_status);
            holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
            holder.tv_sub = (TextView) v.findViewById(R.id.tv_sub);
            holder.tv_time = (TextView) v.findViewById(R.id.tv_time);
            holder.btn_retry = (Button) v.findViewById(R.id.btn_retry);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Bound before the data check, so a row with a null record still reports its position.
        holder.btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onChildClick(pos);
                }
            }
        });

        AreaListInfo info = mList.get(pos);
        if (info != null) {
            // Only UIT001 shows the subtitle; UIT002 and UIT003 put the description in the title,
            // and UIT004 puts it there split into lines. An identity outside these four keeps the
            // text the recycled view last showed.
            if ("UIT001".equals(info.getCustIdentity())) {
                holder.tv_sub.setVisibility(View.VISIBLE);
                holder.tv_name.setText(info.getProjectName());
                holder.tv_sub.setText(info.getDescription());
                // String concatenation turns a null lose time into the text "null" after the fixed
                // prefix.
                holder.tv_time.setText("有效期至" + info.getLoseTime());
            } else if ("UIT002".equals(info.getCustIdentity())) {
                // INVISIBLE rather than GONE keeps the subtitle's space, so row height stays the
                // same across identities.
                holder.tv_sub.setVisibility(View.INVISIBLE);
                holder.tv_name.setText(info.getDescription());
                holder.tv_time.setText("有效期至" + info.getLoseTime());
            } else if ("UIT003".equals(info.getCustIdentity())) {
                holder.tv_sub.setVisibility(View.INVISIBLE);
                holder.tv_name.setText(info.getDescription());
                holder.tv_time.setText("有效期至" + info.getLoseTime());
            } else if ("UIT004".equals(info.getCustIdentity())) {
                holder.tv_sub.setVisibility(View.INVISIBLE);
                holder.tv_name.setText(getAreaStr(info.getDescription()));
                holder.tv_time.setText("有效期至" + info.getLoseTime());
            }

            // Statuses 2 and 3 hide the retry button and 4 and 5 show it, each with its own icon;
            // any other value keeps the recycled icon and button state.
            String status = info.getAuditStatus();
            if ("2".equals(status)) {
                holder.iv_status.setImageResource(R.drawable.acc_audit);
                holder.btn_retry.setVisibility(View.GONE);
            } else if ("3".equals(status)) {
                holder.iv_status.setImageResource(R.drawable.acc_through);
                holder.btn_retry.setVisibility(View.GONE);
            } else if ("4".equals(status)) {
                holder.iv_status.setImageResource(R.drawable.acc_notpass);
                holder.btn_retry.setVisibility(View.VISIBLE);
            } else if ("5".equals(status)) {
                holder.iv_status.setImageResource(R.drawable.acc_expire);
                holder.btn_retry.setVisibility(View.VISIBLE);
            }
        }

        return v;
    }

    /**
     * Replaces every comma with a newline, e.g. "A,B,C" becomes three lines; null or empty input
     * gives "". Spaces after commas are kept.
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

    public final class ViewHolder {
        private ImageView iv_status;
        private TextView tv_name;
        private TextView tv_sub;
        private TextView tv_time;
        private Button btn_retry;
    }
}
