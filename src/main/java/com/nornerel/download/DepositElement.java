/*
 * Fetches one page of the user's withdrawal records from the personal server and maps the whole
 * JSON reply onto a DepositBean with Gson. setParams supplies the page index and size, and
 * generateParams adds the cached token. parseResponse replaces the bean that getRet returns.
 */
package com.nornerel.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerel.data.DepositBean;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 我的提现
 */
public class DepositElement extends BaseElement{
    private final String TAG = "RedFlowerElement";
    private String mAction = "Action.Message";

    private String mUrl;

    private String pageIndex,pageSize;

    private DepositBean mDepositBean;

    /**
     * Both page values are kept as strings and sent unchanged, so no range check happens here.
     */
    public void setParams(String pageIndex, String pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public DepositBean getRet() {
        return mDepositBean;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL+"/reward/getMyCashWithdrawalList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String ret) {
        LogUtils.d(TAG, "response:" + ret);
        Gson gson = new Gson();
        // Unlike the other elements, no exception is caught here, so a malformed reply makes Gson
        // throw out of parseResponse.
        mDepositBean = gson.fromJson(ret, new TypeToken<DepositBean>(){}.getType());
        LogUtils.i(TAG, mDepositBean.toString());
    }

    @Override
    public String getAction() {
        // The action string is the fixed prefix followed by getId().
        return mAction + getId();
    }
}
