package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.TurnElement;

/**
 * Transfers a ticket from one user to another with a reason. URL and parameters are those of TurnElement.
 */
public class TurnPresent {

    private TurnElement mElement = new TurnElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String woId, String turnBy, String acceptBy, String remark) {
        mElement.setParams(woId, turnBy, acceptBy, remark);
        return ElementParams.toHttpParams(mElement);
    }
}
