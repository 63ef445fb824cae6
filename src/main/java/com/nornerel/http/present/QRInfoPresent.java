package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.QRInfoElement;

/**
 * The user's pass QR information. URL and parameters are those of QRInfoElement.
 */
public class QRInfoPresent {

    private QRInfoElement mElement = new QRInfoElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams() {
        return ElementParams.toHttpParams(mElement);
    }
}
