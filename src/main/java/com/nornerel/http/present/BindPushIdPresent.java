package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.BindPushIdElement;

/**
 * Binds the push client id to the logged-in user. URL and parameters are those of BindPushIdElement.
 */
public class BindPushIdPresent {

    private BindPushIdElement mElement = new BindPushIdElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String cid) {
        mElement.setParams(cid);
        return ElementParams.toHttpParams(mElement);
    }
}
