package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.UpdatePersonInfoElement;

/**
 * Changes the profile: head photo, name, gender and the head photo's imgId/regId/docCode. URL and
 * parameters are those of UpdatePersonInfoElement; only the non-empty values are sent.
 */
public class UpdatePersonInfoPresent {

    private UpdatePersonInfoElement mElement = new UpdatePersonInfoElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String headPhoto, String name, String gender, String imgId, String regId, String docCode) {
        mElement.setParams(headPhoto, name, gender);
        mElement.setExtraParams(imgId, regId, docCode);
        return ElementParams.toHttpParams(mElement);
    }
}
