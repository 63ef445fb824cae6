/*
 * Binds WalletJsonCallback to EnterpriseWalletInfoBean, so the JSON body parses into that type
 * before reaching the inherited success and error handlers.
 */
package com.nornerel.wallet.http.callback;

import com.nornerel.wallet.http.bean.EnterpriseWalletInfoBean;

/**
 * Parses a wallet answer into EnterpriseWalletInfoBean.
 */
public class EnterpriseWalletInfoCallback extends WalletJsonCallback<EnterpriseWalletInfoBean> {

    public EnterpriseWalletInfoCallback() {
        super(EnterpriseWalletInfoBean.class);
    }
}
