/*
 * Runs a fresh RedFlowerElement's parser over each body and returns its RedFlowerBean. A null
 * result makes BaseCallback.convertResponse throw, sending the request to onError.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RedFlowerBean;
import com.nornerel.download.RedFlowerElement;

/**
 * Parses the response into RedFlowerBean with RedFlowerElement's parser.
 */
public class RedFlowerCallback extends BaseCallback<RedFlowerBean> {

    public RedFlowerCallback(Context context) {
        super(context);
    }

    @Override
    protected RedFlowerBean parse(String body) {
        RedFlowerElement element = new RedFlowerElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
