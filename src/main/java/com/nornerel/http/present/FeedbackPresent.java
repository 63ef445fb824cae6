package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.data.RetLogin;
import com.nornerel.download.FeedbackElement;
import com.nornerel.utils.CacheUtils;

/**
 * Sends a feedback text. URL and parameters are those of FeedbackElement; userName is the cached
 * login's user name.
 */
public class FeedbackPresent {

    private FeedbackElement mElement = new FeedbackElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String content) {
        RetLogin.LoginInfo info = CacheUtils.getLoginInfo();
        mElement.setFixedParams(CacheUtils.getUserId(), info != null ? info.getUserName() : "", CacheUtils.getToken());
        mElement.setParams(content);
        return ElementParams.toHttpParams(mElement);
    }
}
