package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.TicketOperateElement;

/**
 * Runs an operation (operateId) on a new-style ticket. URL and parameters are those of
 * TicketOperateElement; the optional fields go only when given.
 */
public class TicketOperatePresent {

    private TicketOperateElement mElement = new TicketOperateElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    /**
     * Starts a request: optional values of an earlier request are cleared.
     */
    public HttpParams setParams(String operateId, String woId) {
        mElement.setParams(operateId, woId);
        mElement.setExtraParams2(null, null, null);
        return ElementParams.toHttpParams(mElement);
    }

    public HttpParams setExtraParams(String money, String imgId, String description) {
        mElement.setExtraParams(money, imgId, description);
        return ElementParams.toHttpParams(mElement);
    }

    public HttpParams setExtraParams2(String deliveryCode, String deliveryName, String deliveryNo) {
        mElement.setExtraParams2(deliveryCode, deliveryName, deliveryNo);
        return ElementParams.toHttpParams(mElement);
    }
}
