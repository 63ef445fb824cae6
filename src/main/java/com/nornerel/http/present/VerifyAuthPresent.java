package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.VerifyAuthElement;

/**
 * Checks the SMS code of a register or password reset. URL and parameters are those of VerifyAuthElement.
 */
public class VerifyAuthPresent {

    private VerifyAuthElement mElement = new VerifyAuthElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String account, String code) {
        mElement.setParams(account, code);
        return ElementParams.toHttpParams(mElement);
    }
}
