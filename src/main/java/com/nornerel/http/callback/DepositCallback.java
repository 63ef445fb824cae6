/*
 * Parses each body with a fresh DepositElement and returns its DepositBean. A null result makes
 * convertResponse throw, so the request reaches onError.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.DepositBean;
import com.nornerel.download.DepositElement;

/**
 * Parses the response into DepositBean with DepositElement's parser.
 */
public class DepositCallback extends BaseCallback<DepositBean> {

    public DepositCallback(Context context) {
        super(context);
    }

    @Override
    protected DepositBean parse(String body) {
        DepositElement element = new DepositElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
