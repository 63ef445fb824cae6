package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.DepositElement;

/**
 * One page of the user's cash-withdrawal records. URL and parameters are those of DepositElement.
 */
public class DepositPresent {

    private DepositElement mElement = new DepositElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String pageIndex, String pageSize) {
        mElement.setParams(pageIndex, pageSize);
        return ElementParams.toHttpParams(mElement);
    }
}
