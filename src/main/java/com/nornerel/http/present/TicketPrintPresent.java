package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.TicketPrintElement;

/**
 * The receipt data of a ticket. URL and parameters are those of TicketPrintElement.
 */
public class TicketPrintPresent {

    private TicketPrintElement mElement = new TicketPrintElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String woId) {
        mElement.setParams(woId);
        return ElementParams.toHttpParams(mElement);
    }
}
