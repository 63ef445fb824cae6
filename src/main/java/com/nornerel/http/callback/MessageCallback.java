/*
 * Builds RetMessage from each body with a fresh MessageElement. A null getRet makes
 * convertResponse throw, and the request then goes to onError.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetMessage;
import com.nornerel.download.MessageElement;

/**
 * Parses the response into RetMessage with MessageElement's parser.
 */
public class MessageCallback extends BaseCallback<RetMessage> {

    public MessageCallback(Context context) {
        super(context);
    }

    @Override
    protected RetMessage parse(String body) {
        MessageElement element = new MessageElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
