package com.nornerel.wallet.http.present;

import com.nornerel.utils.ConfigUtils;

/**
 * Activates the company wallet with an activation code and the SMS code sent to phoneNum (POST, JSON body).
 */
public class ActiveEnterpriseWalletPresent {

    public String getUrl() {
        return ConfigUtils.URL_BASE_WALLET + "/activeEnterpriseWallet";
    }

    public String setEncryptParams(String phoneNum, String activeCode, String verificationCode) {
        return WalletParams.json("phoneNum", phoneNum, "activeCode", activeCode, "verificationCode", verificationCode);
    }
}
