/*
 * Turns each body into RetSubscribePayItems with a fresh SubscribePayItemsElement, so no parsed
 * state carries over between requests. A null result makes convertResponse throw, and onError
 * handles it.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetSubscribePayItems;
import com.nornerel.download.SubscribePayItemsElement;

/**
 * Parses the response into RetSubscribePayItems with SubscribePayItemsElement's parser.
 */
public class SubscribePayItemsCallback extends BaseCallback<RetSubscribePayItems> {

    public SubscribePayItemsCallback(Context context) {
        super(context);
    }

    @Override
    protected RetSubscribePayItems parse(String body) {
        SubscribePayItemsElement element = new SubscribePayItemsElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
