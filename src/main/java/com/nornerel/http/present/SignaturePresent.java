package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.SignatureElement;

/**
 * Saves the user's personality signature. URL and parameters are those of SignatureElement.
 */
public class SignaturePresent {

    private SignatureElement mElement = new SignatureElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String signature) {
        mElement.setParams(signature);
        return ElementParams.toHttpParams(mElement);
    }
}
