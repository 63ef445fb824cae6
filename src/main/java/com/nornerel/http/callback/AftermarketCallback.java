/*
 * Builds RetAftermarket by running a fresh AftermarketElement's parser on each body. A null getRet
 * makes BaseCallback.convertResponse throw, so the request then ends in onError.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetAftermarket;
import com.nornerel.download.AftermarketElement;

/**
 * Parses the response into RetAftermarket with AftermarketElement's parser.
 */
public class AftermarketCallback extends BaseCallback<RetAftermarket> {

    public AftermarketCallback(Context context) {
        super(context);
    }

    @Override
    protected RetAftermarket parse(String body) {
        AftermarketElement element = new AftermarketElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
