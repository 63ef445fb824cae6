/*
 * Backs a list of pay items in which each row shows a description and an editable price, and
 * typing in the price writes the trimmed text back into that item of the list. getView inflates or
 * recycles a row, reuses its ViewHolder, and points the row's one watcher at the current position
 * before filling the views. The watcher's afterTextChanged then updates mList at that position.
 * setList has to be called before rows are drawn, since getView and the watcher read mList
 * directly.
 */
package com.nornerel.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.data.RetSubscribePayItems;

import java.util.List;

public class SubscribePayItemsListAdapter extends BaseAdapter {
    
    private LayoutInflater mLayoutInflater;
    private List<RetSubscribePayItems.PayItmeInfo> mList;
    
    public SubscribePayItemsListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }
    
    public void setList(List<RetSubscribePayItems.PayItmeInfo> list) {
        mList = list;
    }
    
    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_pay_items, null);
            holder = new ViewHolder();
            holder.tv_desc = (TextView)convertView.findViewById(R.id.tv_price_name);
            holder.et_price = (EditText)convertView.findViewById(R.id.et_price);
            // Each inflated row gets exactly one watcher, kept in the holder, so recycling a row
            // never stacks extra listeners on its EditText.
            holder.mTextWatcher = new userTextWatcher();
            holder.et_price.addTextChangedListener(holder.mTextWatcher);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // The position must be set before setText below, because setText fires afterTextChanged;
        // otherwise a recycled row would write this item's price into the item it showed before.
        holder.mTextWatcher.setPosition(index);
        RetSubscribePayItems.PayItmeInfo info = mList.get(index);
        if (info != null) {
            holder.tv_desc.setText(info.getPayDesc());
            holder.et_price.setText(info.getPrice());
        }
        return convertView;
    }
    
    public final class ViewHolder {
        private TextView tv_desc;
        private EditText et_price;
        private userTextWatcher mTextWatcher;
    }
    
    public class userTextWatcher implements TextWatcher {
        
        private int mPosition = 0;
        
        public void setPosition(int position) {
            mPosition = position;
        }
        
        @Override
        public void afterTextChanged(Editable editable) {
            if (mList.get(mPosition) != null) {
                // Blank input is stored as "0", so "  " becomes "0", while " 12 " is stored as
                // "12".
                if (editable.toString().trim().equals("")) {
                    mList.get(mPosition).setPrice("0");
                } else {
                    mList.get(mPosition).setPrice(editable.toString().trim());
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
        }
    }
}
