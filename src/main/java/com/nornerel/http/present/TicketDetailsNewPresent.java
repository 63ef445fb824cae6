package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.TicketDetailsNewElement;

/**
 * Details of a ticket, new style (steps, actions by button type, pay items). URL and parameters are those of TicketDetailsNewElement.
 */
public class TicketDetailsNewPresent {

    private TicketDetailsNewElement mElement = new TicketDetailsNewElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String woId) {
        mElement.setParams(woId);
        return ElementParams.toHttpParams(mElement);
    }
}
