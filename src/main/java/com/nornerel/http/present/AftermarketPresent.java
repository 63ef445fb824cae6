package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.AftermarketElement;

/**
 * After-sale request of a subscription (subscribeId). URL and parameters are those of AftermarketElement.
 */
public class AftermarketPresent {

    private AftermarketElement mElement = new AftermarketElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String subId) {
        mElement.setParams(subId);
        return ElementParams.toHttpParams(mElement);
    }
}
