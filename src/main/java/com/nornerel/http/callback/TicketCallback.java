/*
 * Turns the body of a ticket-page request, built by TicketPresent from the same TicketElement
 * type, into a RetTicket for BaseCallback.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetTicket;
import com.nornerel.download.TicketElement;

/**
 * Parses the response into RetTicket with TicketElement's parser.
 */
public class TicketCallback extends BaseCallback<RetTicket> {

    public TicketCallback(Context context) {
        super(context);
    }

    @Override
    protected RetTicket parse(String body) {
        // A fresh element per body, so parses never share state.
        TicketElement element = new TicketElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
