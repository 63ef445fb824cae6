/*
 * Builds RetCertificate with a new CertificateElement for each body. A null getRet makes
 * BaseCallback.convertResponse throw, and the request then ends in onError.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetCertificate;
import com.nornerel.download.CertificateElement;

/**
 * Parses the response into RetCertificate with CertificateElement's parser.
 */
public class CertificateCallback extends BaseCallback<RetCertificate> {

    public CertificateCallback(Context context) {
        super(context);
    }

    @Override
    protected RetCertificate parse(String body) {
        CertificateElement element = new CertificateElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
