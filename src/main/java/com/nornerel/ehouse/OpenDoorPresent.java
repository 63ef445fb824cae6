package com.nornerel.ehouse;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.http.present.ElementParams;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Opens one door device (a facility of the device list) remotely. Beside the device list on the
 * same server.
 */
public class OpenDoorPresent {

    public String getUrl() {
        return ConfigUtils.SERVER_HTTPS + "/ehome-action/ehome/openDoor";
    }

    public HttpParams setParams(String facilityId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("facilityId", facilityId));
        CacheUtils.addStatParams(params);
        return ElementParams.toHttpParams(params);
    }
}
