package com.nornerel.wallet.http.present;

import com.nornerel.utils.ConfigUtils;

/**
 * The wallet of the user's company: state, payee, businesses (POST, JSON body).
 */
public class EnterpriseWalletInfoPresent {

    public String getUrl() {
        return ConfigUtils.URL_BASE_WALLET + "/enterpriseWalletInfo";
    }

    public String setEncryptParams() {
        return WalletParams.json();
    }
}
