package com.nornerel.wallet.http.callback;

import com.nornerel.wallet.http.bean.WalletCommonBean;

/**
 * Parses a wallet answer into WalletCommonBean.
 */
public class WalletCommonCallback extends WalletJsonCallback<WalletCommonBean> {

    public WalletCommonCallback() {
        super(WalletCommonBean.class);
    }
}
