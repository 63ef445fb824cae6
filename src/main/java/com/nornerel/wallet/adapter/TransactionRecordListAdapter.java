/*
 * Binds transaction records to a list of month-header rows (type 1) and detail rows (type 0), and
 * both kinds write the bean's data string into the tv_date view. Binding a detail row also sets an
 * adapter-wide item click listener that opens TransactionRecordDetailActivity. That listener is
 * replaced each time a detail row is bound, and whichever was set last handles clicks on any row.
 */
package com.nornerel.wallet.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.servant.R;
import com.nornerel.utils.LogUtils;
import com.nornerel.wallet.TransactionRecordDetailActivity;
import com.nornerel.wallet.bean.TransactionRecordBean;

import java.util.List;

public class TransactionRecordListAdapter extends BaseMultiItemQuickAdapter<TransactionRecordBean, BaseViewHolder> {

    private static final String TAG = "TransactionRecordListAd";

    /**
     * The list is raw-typed, so its elements must be TransactionRecordBean instances for convert
     * to receive them.
     */
    public TransactionRecordListAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_transaction_record_date);
        addItemType(0, R.layout.item_transaction_record_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecordBean item) {
        switch (item.getItemType()) {
            case 1:
                LogUtils.d(TAG, "convert TYPE_DATE");
                helper.setText(R.id.tv_date, item.getDataString());
                break;

            case 0:
                LogUtils.d(TAG, "convert TYPE_ACCOUNT");
                helper.setText(R.id.tv_date, item.getDataString());
                setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The intent carries no extras, so the detail screen is not told which row
                        // was tapped.
                        Intent intent = new Intent(mContext, TransactionRecordDetailActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                break;
        }


    }


}
