package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.EnterpriseElement;

/**
 * The companies an identity can name: code "UIT002" lists employers, "UIT003" service companies
 * (EnterpriseElement's URLs).
 */
public class EnterprisePresent {

    private EnterpriseElement mElement = new EnterpriseElement();

    public String getUrl(String code) {
        mElement.setType(code);
        return mElement.getUrl();
    }

    public HttpParams setParams() {
        return ElementParams.toHttpParams(mElement);
    }
}
