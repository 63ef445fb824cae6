package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.AreaElement;

/**
 * The area tree (cities, counties, projects, buildings) since a version; "" for all. URL and parameters are those of AreaElement.
 */
public class AreaPresent {

    private AreaElement mElement = new AreaElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String version) {
        mElement.setParams(version);
        return ElementParams.toHttpParams(mElement);
    }
}
