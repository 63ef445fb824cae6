/*
 * Binds collection records to a list with two row types: type 0 rows show one order's time, name
 * and amount, and type 1 rows show a month header. These type numbers must match the ones the
 * fragment assigns when it turns each month group into a header row followed by its order rows.
 */
package com.nornerel.wallet.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.servant.R;
import com.nornerel.wallet.bean.CollectionRecordBean;
import com.nornerel.wallet.util.WalletUtils;

import java.util.List;

public class CollectionRecordListAdapter extends BaseMultiItemQuickAdapter<CollectionRecordBean, BaseViewHolder> {

    public CollectionRecordListAdapter(List<CollectionRecordBean> data) {
        super(data);
        addItemType(0, R.layout.item_transaction_record_detail);
        addItemType(1, R.layout.item_transaction_record_date);

    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionRecordBean item) {
        switch (item.getItemType()) {
            case 0:
                TextView tvOrderTime = (TextView) helper.getView(R.id.tv_order_time);
                TextView tvOrderName = (TextView) helper.getView(R.id.tv_order_name);
                TextView tvOrderAmount = (TextView) helper.getView(R.id.tv_order_amount);
                tvOrderAmount.setText(item.getAmount());
                tvOrderName.setText(item.getOrderName());
                // The amount string is shown as received; only the creation time is reformatted,
                // through WalletUtils.
                tvOrderTime.setText(WalletUtils.transferToDateWithoutYear(item.getCreateTime()));
                break;

            case 1:
                helper.setText(R.id.tv_date, item.getYearMonth());
                break;
        }


    }


}
