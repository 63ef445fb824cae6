package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.AuditStatusElement;

/**
 * The user's identity audit status. URL and parameters are those of AuditStatusElement.
 */
public class AuditStatusPresent {

    private AuditStatusElement mElement = new AuditStatusElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams() {
        return ElementParams.toHttpParams(mElement);
    }
}
