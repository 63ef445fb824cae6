package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.TurnListElement;

/**
 * The colleagues a ticket can be transferred to. URL and parameters are those of TurnListElement.
 */
public class TurnListPresent {

    private TurnListElement mElement = new TurnListElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String woId) {
        mElement.setParams(woId);
        return ElementParams.toHttpParams(mElement);
    }
}
