package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.TurnDealElement;

/**
 * Accepts (opType "1") or rejects ("2") a ticket transferred to the user. URL and parameters are those of TurnDealElement.
 */
public class TurnDealPresent {

    private TurnDealElement mElement = new TurnDealElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String id, String opType) {
        mElement.setParams(id, opType);
        return ElementParams.toHttpParams(mElement);
    }
}
