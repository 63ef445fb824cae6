package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.AreaListElement2;

/**
 * The user's pass authorisations, with their review records. URL and parameters are those of AreaListElement2.
 */
public class AreaListPresent2 {

    private AreaListElement2 mElement = new AreaListElement2();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams() {
        return ElementParams.toHttpParams(mElement);
    }
}
