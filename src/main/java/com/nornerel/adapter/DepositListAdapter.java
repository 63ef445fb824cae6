/*
 * Binds DepositBean.DataBean records to rows that show a withdrawal title, a creation time and
 * four label/value pairs: flower count, value, platform commission and actual income. The title
 * month and the creation time are parsed from strings with SimpleDateFormat and then written back
 * out. The three money strings are parsed to double and reformatted with at most two decimals.
 * Captions go through AlignedTextUtils.formatText before they are set. setList must run before
 * rows are drawn, since getView reads the list by position.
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
import com.nornerel.data.DepositBean;
import com.nornerel.utils.AlignedTextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DepositListAdapter extends BaseAdapter {

    private List<DepositBean.DataBean> mList;
    private LayoutInflater mLayoutInflater;

    public DepositListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list itself. The list is read again on every getCount and getView.
     */
    public void setList(List<DepositBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        if(mList == null){
            return 0;
        }else {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // Inflated only when no recycled view is offered. The ten text views are cached in the
            // tag so rebinding skips the lookups.
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_deposit, null);
            holder = new ViewHolder();
            holder.tv_deposit_record = (TextView) convertView.findViewById(R.id.tv_deposit_record);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_red_flower_num = (TextView) convertView.findViewById(R.id.tv_red_flower_num);
            holder.tv_red_flower_num_1 = (TextView) convertView.findViewById(R.id.tv_red_flower_num_1);
            holder.tv_total_price = (TextView) convertView.findViewById(R.id.tv_total_price);
            holder.tv_total_price_1 = (TextView) convertView.findViewById(R.id.tv_total_price_1);
            holder.tv_commission = (TextView) convertView.findViewById(R.id.tv_commission);
            holder.tv_commission_1 = (TextView) convertView.findViewById(R.id.tv_commission_1);
            holder.tv_realization = (TextView) convertView.findViewById(R.id.tv_realization);
            holder.tv_realization_1 = (TextView) convertView.findViewById(R.id.tv_realization_1);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        DepositBean.DataBean bean = mList.get(position);
        if(bean != null){
            String date = bean.getCreateTime();
            // A null or empty createTime hides the time line. Any other value makes it visible and
            // is rewritten through a parse and a format.
            if(!TextUtils.isEmpty(date)){
                holder.tv_time.setVisibility(View.VISIBLE);
                // Parsing and then formatting with the same pattern normalizes the text.
                // SimpleDateFormat is lenient by default, so input with unpadded fields comes out
                // with two-digit month, day, hour, minute and second.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date time = sdf.parse(date);
                    String formattedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time.getTime());
                    holder.tv_time.setText(formattedTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else {
                holder.tv_time.setVisibility(View.GONE);
            }

            String depositRecord = bean.getRecordTime();
            if(!TextUtils.isEmpty(depositRecord)){
                // recordTime is read as year and month, and only the month goes into the title, as
                // two digits followed by a fixed suffix. A value ending in "-3" or "-03" gives
                // "03".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                try {
                    Date depositRecordDate = sdf.parse(depositRecord);
                    String s = new SimpleDateFormat("MM").format(depositRecordDate.getTime());
                    holder.tv_deposit_record.setText(s+"月小红花提现");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else {
                // An empty recordTime blanks the title, so a recycled row does not keep an earlier
                // record's month.
                holder.tv_deposit_record.setText("");
            }

            // The pattern 0.## drops trailing zeros and keeps at most two decimals, rounding
            // half-even by default: 10.0 gives "10", 12.5 gives "12.5", and 3.456 gives "3.46".
            DecimalFormat df = new DecimalFormat("0.##");

            String recordCost = bean.getRecordCost();
            String platformCommision = bean.getPlatformCommision();
            String actualIncome = bean.getActualIncome();

            // Each money field has to be a numeric string. Double.parseDouble throws
            // NumberFormatException for null or non-numeric input, and that exception propagates
            // out of getView.
            double recordCostValue = Double.parseDouble(recordCost);
            double platformCommisionValue = Double.parseDouble(platformCommision);
            double actualIncomeValue = Double.parseDouble(actualIncome);

            String recordCostStr = df.format(recordCostValue);
            String platformCommisionStr = df.format(platformCommisionValue);
            String actualIncomeStr = df.format(actualIncomeValue);

            // Each caption goes into its own view, and the matching value view gets a colon, two
            // spaces, the value and a unit suffix.
            holder.tv_red_flower_num.setText(AlignedTextUtils.formatText("红　花　数"));
            // The flower count is shown exactly as the record gives it, with no number formatting.
            holder.tv_red_flower_num_1.setText(":  "+bean.getRecordNum()+"朵");
            holder.tv_total_price.setText(AlignedTextUtils.formatText("价　　值"));
            holder.tv_total_price_1.setText(":  "+recordCostStr+"元");
            holder.tv_commission.setText(AlignedTextUtils.formatText("平台佣金"));
            holder.tv_commission_1.setText(":  "+platformCommisionStr+"元");
            holder.tv_realization.setText(AlignedTextUtils.formatText("实　　得"));
            holder.tv_realization_1.setText(":  "+actualIncomeStr+"元");
        }



        return convertView;
    }



    /**
     * Holds the caption and value views of one row. Fields are set only when the row is inflated.
     */
    public final class ViewHolder{
        private TextView tv_deposit_record;
        private TextView tv_time;
        private TextView tv_red_flower_num;
        private TextView tv_red_flower_num_1;
        private TextView tv_total_price;
        private TextView tv_total_price_1;
        private TextView tv_commission;
        private TextView tv_commission_1;
        private TextView tv_realization;
        private TextView tv_realization_1;
    }




}
