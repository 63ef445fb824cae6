package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.TicketDetailsElement;

/**
 * Details of a ticket, old style. URL and parameters are those of TicketDetailsElement.
 */
public class TicketDetailsPresent {

    private TicketDetailsElement mElement = new TicketDetailsElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String woId) {
        mElement.setParams(woId);
        return ElementParams.toHttpParams(mElement);
    }
}
