package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.GetAuthElement;

/**
 * Asks for an SMS code: for a new account, or (isForget) for a password reset. URL and parameters
 * are those of GetAuthElement.
 */
public class GetAuthPresent {

    private GetAuthElement mElement = new GetAuthElement();

    public String getUrl(boolean isForget) {
        mElement.setType(isForget);
        return mElement.getUrl();
    }

    public HttpParams setParams(String account, String type) {
        mElement.setParams(account, type);
        return ElementParams.toHttpParams(mElement);
    }
}
