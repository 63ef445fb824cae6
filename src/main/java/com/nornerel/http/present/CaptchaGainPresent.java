package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.CaptchaGainElement;

/**
 * Asks for an SMS code to bind a phone (codeType as BindActivity passes it). URL and parameters are those of CaptchaGainElement.
 */
public class CaptchaGainPresent {

    private CaptchaGainElement mElement = new CaptchaGainElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String account, String codeType) {
        mElement.setParams(account, codeType);
        return ElementParams.toHttpParams(mElement);
    }
}
