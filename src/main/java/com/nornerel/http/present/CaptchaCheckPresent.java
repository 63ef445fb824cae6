package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.CaptchaCheckElement;

/**
 * Checks the SMS code sent for binding a phone. URL and parameters are those of CaptchaCheckElement.
 */
public class CaptchaCheckPresent {

    private CaptchaCheckElement mElement = new CaptchaCheckElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String account, String code) {
        mElement.setParams(account, code);
        return ElementParams.toHttpParams(mElement);
    }
}
