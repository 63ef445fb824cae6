/*
 * Builds RetRegistger from each body with a new RegisterElement. If getRet is null,
 * convertResponse throws and the request is handled by onError.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetRegistger;
import com.nornerel.download.RegisterElement;

/**
 * Parses the response into RetRegistger with RegisterElement's parser.
 */
public class RegisterCallback extends BaseCallback<RetRegistger> {

    public RegisterCallback(Context context) {
        super(context);
    }

    @Override
    protected RetRegistger parse(String body) {
        RegisterElement element = new RegisterElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
