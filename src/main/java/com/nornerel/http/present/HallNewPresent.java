package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.HallNewElement;

/**
 * The hall: transferred, not accepted and handling tickets. URL and parameters are those of HallNewElement.
 */
public class HallNewPresent {

    private HallNewElement mElement = new HallNewElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams() {
        return ElementParams.toHttpParams(mElement);
    }
}
