/*
 * Turns the old-style ticket details body, whose request TicketDetailsPresent builds, into a
 * RetTicketDetails for BaseCallback.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetTicketDetails;
import com.nornerel.download.TicketDetailsElement;

/**
 * Parses the response into RetTicketDetails with TicketDetailsElement's parser.
 */
public class TicketDetailsCallback extends BaseCallback<RetTicketDetails> {

    public TicketDetailsCallback(Context context) {
        super(context);
    }

    @Override
    protected RetTicketDetails parse(String body) {
        // A fresh element per call, so a callback reused for another response holds nothing from
        // an earlier parse.
        TicketDetailsElement element = new TicketDetailsElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
