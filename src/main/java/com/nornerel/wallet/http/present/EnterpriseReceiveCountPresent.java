package com.nornerel.wallet.http.present;

import com.nornerel.utils.ConfigUtils;

/**
 * Today's and total receipts of the company wallet (POST, JSON body).
 */
public class EnterpriseReceiveCountPresent {

    public String getUrl() {
        return ConfigUtils.URL_BASE_WALLET + "/enterpriseReceiveCount";
    }

    public String setEncryptParams() {
        return WalletParams.json();
    }
}
