/*
 * Runs a fresh AuditStatusElement's parser over each body and returns its RetAuditStatus. A null
 * result makes convertResponse throw, so the request goes to onError.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetAuditStatus;
import com.nornerel.download.AuditStatusElement;

/**
 * Parses the response into RetAuditStatus with AuditStatusElement's parser.
 */
public class AuditStatusCallback extends BaseCallback<RetAuditStatus> {

    public AuditStatusCallback(Context context) {
        super(context);
    }

    @Override
    protected RetAuditStatus parse(String body) {
        AuditStatusElement element = new AuditStatusElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
