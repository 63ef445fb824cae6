/*
 * Binds a flat list of RetHall.HallItem into rows that show name, address, price and start time,
 * plus two buttons. The button labels and the second button's background depend on the item's
 * woType. Taps go to the OnItemActionListener: the first button calls onItemAction(position, 0),
 * the second calls onItemAction(position, 1), and the row itself calls onItemClick(position).
 * setList must be called before the list draws, since getView indexes mList directly.
 */
package com.evritor.workform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.workform.R;
import com.evritor.workform.data.RetHall;
import com.evritor.workform.utils.Utils;

import java.util.List;

/**
 * 工单大厅列表适配器
 */
public class HallListAdapter extends BaseAdapter {

    /** 设置子项点击回调函数 */
    public interface OnItemActionListener {
    	
    	/**
    	 * 子项点击事件
         * @param position 列表索引
    	 * @param event 事件类型
    	 */
        public void onItemAction(int position, int event);
        /**
         * Called for a tap on the row body, separately from the two button actions.
         */
        public void onItemClick(int position);
    }

    /**
     * Caches the row's views in the view tag so recycled rows skip findViewById.
     */
    public final class ViewHolder {
        private RelativeLayout rtly_item;
        private TextView tv_name;
        private TextView tv_addr;
        private TextView tv_price;
        private TextView tv_time;
        private Button btn_cancel;
        private Button btn_ok;
    }

    /**
     * getCount treats null as empty, but getView reads this list directly for each position it is
     * asked for.
     */
    private List<RetHall.HallItem> mList;
    private Context mContext;
    private OnItemActionListener mListener;
    private LayoutInflater mLayoutInflater;

    /**
     * 构造函数，创建工单大厅列表适配器
     * @param context 界面上下文
     */
    public HallListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }
    
    /**
     * 设置子项点击回调函数
     * @param l 回调函数
     */
    public void setOnItemActionListener(OnItemActionListener l) {
        // Checked inside each click handler, so a null listener just makes taps do nothing.
        mListener = l;
    }

    /**
     * 设置数据列表
     * @param list 数据列表
     */
    public void setList(List<RetHall.HallItem> list) {
        mList = list;
    }
    
    /**
     * 获取数据列表长度
     * @return 返回数据列表长度
     */
    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 根据索引返回数据
     * @param position 列表索引
     * @return 返回指定数据
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * 获取数据ID
     * @param position 列表索引
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 绘制子项数据
     * @param position 列表索引
     * @param convertView 可复用的子项布局
     * @param parent 当前数据列表
     * @return 绘制后的子项view
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_hall, null);
            holder = new ViewHolder();
            holder.rtly_item = (RelativeLayout) convertView.findViewById(R.id.id_hall_item);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_hall_name);
            holder.tv_addr = (TextView) convertView.findViewById(R.id.tv_hall_addr);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_hall_price);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_hall_time);
            holder.btn_cancel = (Button) convertView.findViewById(R.id.btn_cancel);
            holder.btn_ok = (Button) convertView.findViewById(R.id.btn_ok);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // 拒接
        final int pos = position;
        // All three handlers are replaced on every bind so a recycled view reports the position it
        // now shows, captured in pos.
        holder.btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Event 0 always means the first button, whatever label woType gave it; event
                    // 1 means the second.
                    mListener.onItemAction(pos, 0);
                }
            }
        });
        
        // 接单
        holder.btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemAction(pos, 1);
                }
            }
        });
        
        // 点击列表项
        holder.rtly_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(pos);
                }
            }
        });

        final RetHall.HallItem hallItem = mList.get(position);
        // woType "2" labels the buttons ignore and get on a red background, and "1" labels them
        // reject and accept on yellow. Other woTypes leave the labels and background from the
        // layout or from the view's previous use.
        if ("2".equals(hallItem.getWoType())) {
            holder.btn_cancel.setText(mContext.getResources().getString(R.string.hall_ignore));
            holder.btn_ok.setText(mContext.getResources().getString(R.string.hall_get));
            holder.btn_ok.setBackgroundResource(R.drawable.button_red);
        } else if ("1".equals(hallItem.getWoType())) {
            holder.btn_cancel.setText(mContext.getResources().getString(R.string.hall_reject));
            holder.btn_ok.setText(mContext.getResources().getString(R.string.hall_accept));
            holder.btn_ok.setBackgroundResource(R.drawable.button_yellow);
        }
        holder.tv_name.setText(hallItem.getSubject());
        holder.tv_addr.setText(hallItem.getAddress());
        // The price is always shown with no check on the amount. For example, money "30" becomes
        // prefix + "30" + postfix.
        holder.tv_price.setText(mContext.getResources().getString(R.string.hall_price_prefix) +
                hallItem.getMoney() + mContext.getResources().getString(R.string.hall_price_postfix));
        // The start time is shown after the hall_time string, formatted by Utils.formatTime2.
        holder.tv_time.setText(mContext.getResources().getString(R.string.hall_time) +
                Utils.formatTime2(hallItem.getPlanStartTime()));
        return convertView;
    }

}
