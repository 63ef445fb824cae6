/*
 * Turns the new-style ticket details body, whose request TicketDetailsNewPresent builds, into the
 * same RetTicketDetails type that TicketDetailsCallback returns.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetTicketDetails;
import com.nornerel.download.TicketDetailsNewElement;

/**
 * Parses the response into RetTicketDetails with TicketDetailsNewElement's parser.
 */
public class TicketDetailsNewCallback extends BaseCallback<RetTicketDetails> {

    public TicketDetailsNewCallback(Context context) {
        super(context);
    }

    @Override
    protected RetTicketDetails parse(String body) {
        // Only the parser differs from TicketDetailsCallback.
        TicketDetailsNewElement element = new TicketDetailsNewElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
