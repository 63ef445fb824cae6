package com.nornerel.wallet.http.callback;

import com.nornerel.wallet.http.bean.OrderListBean;

/**
 * Parses a wallet answer into OrderListBean.
 */
public class CollectionRecordListCallback extends WalletJsonCallback<OrderListBean> {

    public CollectionRecordListCallback() {
        super(OrderListBean.class);
    }
}
