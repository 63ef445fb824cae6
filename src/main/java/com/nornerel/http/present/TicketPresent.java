package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.TicketElement;

/**
 * One page of the user's tickets in a status (woStatus 03/04/05/06). URL and parameters are those of TicketElement.
 */
public class TicketPresent {

    private TicketElement mElement = new TicketElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String status, String pageNum) {
        mElement.setParams(status, pageNum);
        return ElementParams.toHttpParams(mElement);
    }
}
