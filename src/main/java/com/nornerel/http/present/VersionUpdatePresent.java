package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.VersionUpdateElement;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;

/**
 * Checks the installed version against the server's. URL and parameters are those of
 * VersionUpdateElement; cType is this client's type, as the login sends it.
 */
public class VersionUpdatePresent {

    private VersionUpdateElement mElement = new VersionUpdateElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String version) {
        mElement.setFixedParams(CacheUtils.getToken(), ConfigUtils.CLIENT_TYPE, version);
        return ElementParams.toHttpParams(mElement);
    }
}
