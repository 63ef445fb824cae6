package com.nornerel.wallet.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.utils.ConfigUtils;

/**
 * Sends an SMS code to a phone for a wallet operation (type, e.g. "activeEnterprise"); a GET with
 * query parameters.
 */
public class SendSmsByPhonePresent {

    public String getUrl() {
        return ConfigUtils.URL_BASE_WALLET + "/sendSmsByPhone";
    }

    public HttpParams setEncryptParams(String phoneNum, String type) {
        return WalletParams.query("phoneNum", phoneNum, "type", type);
    }
}
