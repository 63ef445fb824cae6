/*
 * Parses each body with a new PersonInfoElement and returns its RetPersonalInfo. If that result is
 * null, BaseCallback.convertResponse throws and the request reaches onError.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetPersonalInfo;
import com.nornerel.download.PersonInfoElement;

/**
 * Parses the response into RetPersonalInfo with PersonInfoElement's parser.
 */
public class PersonInfoCallback extends BaseCallback<RetPersonalInfo> {

    public PersonInfoCallback(Context context) {
        super(context);
    }

    @Override
    protected RetPersonalInfo parse(String body) {
        PersonInfoElement element = new PersonInfoElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
