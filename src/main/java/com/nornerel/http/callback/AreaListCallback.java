/*
 * Parses every body with a fresh AreaListElement and returns its RetAreaList. A null result makes
 * convertResponse throw, sending the request to onError.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetAreaList;
import com.nornerel.download.AreaListElement;

/**
 * Parses the response into RetAreaList with AreaListElement's parser.
 */
public class AreaListCallback extends BaseCallback<RetAreaList> {

    public AreaListCallback(Context context) {
        super(context);
    }

    @Override
    protected RetAreaList parse(String body) {
        AreaListElement element = new AreaListElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
