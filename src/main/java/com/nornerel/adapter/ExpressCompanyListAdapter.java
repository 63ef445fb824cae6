/*
 * Lists express companies from a list that the caller hands in, and reports 0 rows while no list
 * is set. Each row is the inflated layout used directly as a TextView showing the delivery name.
 * Every bind stores that row's company in the view's tag and attaches the shared listener, so the
 * listener reads the clicked company from the tag.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.RetExpressCompanyList;

import java.util.List;

/**
 * 快递公司列表。每行的tag是该行的快递公司，点击交给setOnItemClickListener设置的监听。
 */
public class ExpressCompanyListAdapter extends BaseAdapter {

    private Context mContext;
    private List<RetExpressCompanyList.ExpressCompanyInfo> mList;
    private View.OnClickListener mListener;

    public ExpressCompanyListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference without refreshing, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setList(List<RetExpressCompanyList.ExpressCompanyInfo> list) {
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
        // Returns null while no list is set.
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_express_company_list_adapter, parent, false);
        }
        // The cast requires the root of layout_express_company_list_adapter to be a TextView.
        tvName = (TextView) convertView;
        RetExpressCompanyList.ExpressCompanyInfo info = mList.get(position);
        tvName.setText(info.getDeliveryName());
        // Rebound on every bind so a recycled row carries the company it now shows.
        convertView.setTag(info);
        convertView.setOnClickListener(mListener);
        return convertView;
    }
}
