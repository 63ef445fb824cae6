package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.DealTicketElement;

/**
 * Grabs, accepts or otherwise deals with a ticket. The action ("Action.GrabTicket",
 * "Action.AcceptTicket", ... as in DealTicketElement) picks the URL.
 */
public class DealTicketPresent {

    private DealTicketElement mElement = new DealTicketElement();

    public String getUrl(String action) {
        mElement.setAction(action);
        return mElement.getUrl();
    }

    public HttpParams setParams(String woId) {
        mElement.setParams(woId);
        return ElementParams.toHttpParams(mElement);
    }
}
