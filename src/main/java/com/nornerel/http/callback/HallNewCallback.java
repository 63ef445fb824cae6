/*
 * Parses each body with a new HallNewElement and returns its RetHallNew. A null result makes
 * convertResponse throw, so the request ends in onError.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetHallNew;
import com.nornerel.download.HallNewElement;

/**
 * Parses the response into RetHallNew with HallNewElement's parser.
 */
public class HallNewCallback extends BaseCallback<RetHallNew> {

    public HallNewCallback(Context context) {
        super(context);
    }

    @Override
    protected RetHallNew parse(String body) {
        HallNewElement element = new HallNewElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
