package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.AftermarketFinishElement;

/**
 * Finishes (type "1") or agrees to (type "2") an after-sale request. URL and parameters are those of AftermarketFinishElement.
 */
public class AftermarketFinishPresent {

    private AftermarketFinishElement mElement = new AftermarketFinishElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String id, String type) {
        mElement.setParams(id, type);
        return ElementParams.toHttpParams(mElement);
    }
}
