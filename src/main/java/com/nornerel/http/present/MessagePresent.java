package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.MessageElement;

/**
 * One page of the user's messages. URL and parameters are those of MessageElement.
 */
public class MessagePresent {

    private MessageElement mElement = new MessageElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String pageNum) {
        mElement.setParams(pageNum);
        return ElementParams.toHttpParams(mElement);
    }
}
