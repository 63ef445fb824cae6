/*
 * Builds RetEnterprise from each body with a new EnterpriseElement. If getRet is null,
 * BaseCallback.convertResponse throws and the request goes to onError.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetEnterprise;
import com.nornerel.download.EnterpriseElement;

/**
 * Parses the response into RetEnterprise with EnterpriseElement's parser.
 */
public class EnterpriseCallback extends BaseCallback<RetEnterprise> {

    public EnterpriseCallback(Context context) {
        super(context);
    }

    @Override
    protected RetEnterprise parse(String body) {
        EnterpriseElement element = new EnterpriseElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
