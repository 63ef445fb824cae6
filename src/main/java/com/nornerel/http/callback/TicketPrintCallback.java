/*
 * Turns the receipt-data body of a ticket, whose request TicketPrintPresent builds, into a
 * RetTicketPrint for BaseCallback.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetTicketPrint;
import com.nornerel.download.TicketPrintElement;

/**
 * Parses the response into RetTicketPrint with TicketPrintElement's parser.
 */
public class TicketPrintCallback extends BaseCallback<RetTicketPrint> {

    public TicketPrintCallback(Context context) {
        super(context);
    }

    @Override
    protected RetTicketPrint parse(String body) {
        // The element is new for every body, so parses never share state.
        TicketPrintElement element = new TicketPrintElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
