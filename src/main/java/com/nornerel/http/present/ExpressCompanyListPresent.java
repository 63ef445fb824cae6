package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.ExpressCompanyListElement;

/**
 * The express companies a waybill can name. URL and parameters are those of ExpressCompanyListElement.
 */
public class ExpressCompanyListPresent {

    private ExpressCompanyListElement mElement = new ExpressCompanyListElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams() {
        return ElementParams.toHttpParams(mElement);
    }
}
