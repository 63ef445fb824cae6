/*
 * Builds a request for the access-device list, sending the cached token and user id along with the
 * stat parameters. Its action name is fixed when the element is constructed, and parseResponse
 * keeps no state from the reply.
 */
package com.nornerel.ehouse;

import com.nornerel.download.BaseElement;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取门禁设备列表元素
 *
 */

public class InstructElement extends BaseElement {
    private final String TAG = "InstructElement";
    private String mAction = "Action.InstructElement";
    private String mUrl;

    public InstructElement() {
        // The current time in milliseconds is appended once here, so each instance has its own
        // action string; unlike the download elements, getAction does not use getId().
        mAction += System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HTTPS + "/ehome-action/ehome/getAccessDeviceList";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> urlParameters = new ArrayList<>();
        urlParameters.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        urlParameters.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        CacheUtils.addStatParams(urlParameters);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, urlParameters));
        return urlParameters;
    }

    @Override
    public void parseResponse(String string) {
    }
}
