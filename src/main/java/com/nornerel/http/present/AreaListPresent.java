package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.AreaListElement;

/**
 * The user's pass authorisations (old list). URL and parameters are those of AreaListElement.
 */
public class AreaListPresent {

    private AreaListElement mElement = new AreaListElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams() {
        return ElementParams.toHttpParams(mElement);
    }
}
