/*
 * Turns the body listing the colleagues a ticket can be transferred to, whose request
 * TurnListPresent builds, into a RetTurnList for BaseCallback.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetTurnList;
import com.nornerel.download.TurnListElement;

/**
 * Parses the response into RetTurnList with TurnListElement's parser.
 */
public class TurnListCallback extends BaseCallback<RetTurnList> {

    public TurnListCallback(Context context) {
        super(context);
    }

    /**
     * The body reaches this override as plain text.
     */
    @Override
    protected RetTurnList parse(String body) {
        TurnListElement element = new TurnListElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
