/*
 * Turns the body of a subscription pay-item price update, whose request
 * SubscribeUpdatePayItemsPresent builds, into a RetSubscribeUpdatePayItems for BaseCallback.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetSubscribeUpdatePayItems;
import com.nornerel.download.SubscribeUpdatePayItemsElement;

/**
 * Parses the response into RetSubscribeUpdatePayItems with SubscribeUpdatePayItemsElement's parser.
 */
public class SubscribeUpdatePayItemsCallback extends BaseCallback<RetSubscribeUpdatePayItems> {

    /**
     * The context goes unchanged to BaseCallback.
     */
    public SubscribeUpdatePayItemsCallback(Context context) {
        super(context);
    }

    @Override
    protected RetSubscribeUpdatePayItems parse(String body) {
        // A new element for each response, so nothing parsed earlier carries over.
        SubscribeUpdatePayItemsElement element = new SubscribeUpdatePayItemsElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
