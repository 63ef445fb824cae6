package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.TicketActionElement;

/**
 * Runs an action (actionCode) on an old-style ticket. URL and parameters are those of
 * TicketActionElement; description, imgId and money go only when given to setExtendParams.
 */
public class TicketActionPresent {

    private TicketActionElement mElement = new TicketActionElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    /**
     * Starts a request: extend values of an earlier request are cleared.
     */
    public HttpParams setParams(String woId, String actionCode) {
        mElement.setParams(woId, actionCode);
        mElement.setExtendParams(null, null, null);
        return ElementParams.toHttpParams(mElement);
    }

    public HttpParams setExtendParams(String desc, String imgId, String money) {
        mElement.setExtendParams(desc, imgId, money);
        return ElementParams.toHttpParams(mElement);
    }
}
