package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.SubscribePayItemsElement;

/**
 * The pay items of a subscription. URL and parameters are those of SubscribePayItemsElement.
 */
public class SubscribePayItemsPresent {

    private SubscribePayItemsElement mElement = new SubscribePayItemsElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String subId) {
        mElement.setParams(subId);
        return ElementParams.toHttpParams(mElement);
    }
}
