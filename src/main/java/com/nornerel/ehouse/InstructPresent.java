package com.nornerel.ehouse;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.http.present.ElementParams;

/**
 * The door devices the user may open remotely, by project and building. URL and parameters are
 * those of InstructElement.
 */
public class InstructPresent {

    private InstructElement mElement = new InstructElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams() {
        return ElementParams.toHttpParams(mElement);
    }
}
