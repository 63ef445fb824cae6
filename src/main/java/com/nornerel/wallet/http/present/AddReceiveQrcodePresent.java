package com.nornerel.wallet.http.present;

import com.nornerel.utils.ConfigUtils;

/**
 * Creates a receiving QR code for a business, an amount and a remark (POST, JSON body).
 */
public class AddReceiveQrcodePresent {

    public String getUrl() {
        return ConfigUtils.URL_BASE_WALLET + "/addReceiveQrcode";
    }

    public String setEncryptParams(String businessName, String amount, String remark) {
        return WalletParams.json("businessName", businessName, "amount", amount, "remark", remark);
    }
}
