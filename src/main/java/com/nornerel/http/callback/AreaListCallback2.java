/*
 * Parses each body with a new AreaListElement2 and returns its RetAreaList2. A null result makes
 * BaseCallback.convertResponse throw, so onError handles it.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetAreaList2;
import com.nornerel.download.AreaListElement2;

/**
 * Parses the response into RetAreaList2 with AreaListElement2's parser.
 */
public class AreaListCallback2 extends BaseCallback<RetAreaList2> {

    public AreaListCallback2(Context context) {
        super(context);
    }

    @Override
    protected RetAreaList2 parse(String body) {
        AreaListElement2 element = new AreaListElement2();
        element.parseResponse(body);
        return element.getRet();
    }
}
