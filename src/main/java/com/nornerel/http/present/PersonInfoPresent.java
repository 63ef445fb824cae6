package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.PersonInfoElement;

/**
 * The logged-in user's profile. URL and parameters are those of PersonInfoElement.
 */
public class PersonInfoPresent {

    private PersonInfoElement mElement = new PersonInfoElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams() {
        return ElementParams.toHttpParams(mElement);
    }
}
