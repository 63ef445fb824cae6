/*
 * Yields the same RetCertificate type as CertificateCallback, but built with QRInfoElement's
 * parser. A null result makes convertResponse throw, so the request ends in onError.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetCertificate;
import com.nornerel.download.QRInfoElement;

/**
 * Parses the response into RetCertificate with QRInfoElement's parser.
 */
public class QRInfoCallback extends BaseCallback<RetCertificate> {

    public QRInfoCallback(Context context) {
        super(context);
    }

    @Override
    protected RetCertificate parse(String body) {
        QRInfoElement element = new QRInfoElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
