/*
 * Builds RetArea from each body with a new AreaElement. If getRet is null, convertResponse throws
 * and the request goes to onError.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetArea;
import com.nornerel.download.AreaElement;

/**
 * Parses the response into RetArea with AreaElement's parser.
 */
public class AreaCallback extends BaseCallback<RetArea> {

    public AreaCallback(Context context) {
        super(context);
    }

    @Override
    protected RetArea parse(String body) {
        AreaElement element = new AreaElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
