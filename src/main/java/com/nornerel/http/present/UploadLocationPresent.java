package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.UploadLocationElement;
import com.nornerel.utils.CacheUtils;

/**
 * Reports the device position for the logged-in user. URL and parameters are those of
 * UploadLocationElement; the user id (objectId) comes from the cached login.
 */
public class UploadLocationPresent {

    private UploadLocationElement mElement = new UploadLocationElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String latitude, String longitude) {
        mElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        mElement.setParams(latitude, longitude);
        return ElementParams.toHttpParams(mElement);
    }
}
