package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.RedFlowerElement;

/**
 * One page of the red flowers the user was given. URL and parameters are those of RedFlowerElement.
 */
public class RedFlowerPresent {

    private RedFlowerElement mElement = new RedFlowerElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String pageIndex, String pageSize) {
        mElement.setParams(pageIndex, pageSize);
        return ElementParams.toHttpParams(mElement);
    }
}
