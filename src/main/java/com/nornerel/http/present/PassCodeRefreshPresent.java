package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Tells the server the passcode just generated (the raw code, before encoding), so a door reader
 * can check the code shown as text and QR.
 */
public class PassCodeRefreshPresent {

    public String getUrl() {
        return ConfigUtils.SERVER_IDENTITY + "/pass/refreshPassCode";
    }

    public HttpParams setParams(String passCode) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("passCode", passCode));
        CacheUtils.addStatParams(params);
        return ElementParams.toHttpParams(params);
    }
}
