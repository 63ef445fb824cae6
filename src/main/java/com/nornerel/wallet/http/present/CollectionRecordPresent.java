package com.nornerel.wallet.http.present;

import com.nornerel.utils.ConfigUtils;

/**
 * One page of collection records, grouped by month (POST, JSON body); yearMonth "" for the newest.
 */
public class CollectionRecordPresent {

    public String getUrl() {
        return ConfigUtils.URL_BASE_WALLET + "/collectionRecord";
    }

    public String setEncryptParams(String opType, String yearMonth, String pageNumber, String pageSize) {
        return WalletParams.json("opType", opType, "yearMonth", yearMonth, "pageNumber", pageNumber, "pageSize", pageSize);
    }
}
