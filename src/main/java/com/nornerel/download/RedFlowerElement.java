/*
 * Requests one page of the user's reward list and lets Gson map the whole reply onto a
 * RedFlowerBean. setParams supplies the page index and size as strings, and generateParams sends
 * them with the cached token. parseResponse replaces the bean that getRet returns.
 */
package com.nornerel.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerel.data.RedFlowerBean;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RedFlowerElement extends BaseElement {
    private final String  TAG = "RedFlowerElement";
    private String mUrl;
    private RedFlowerBean mRedFlowerBean;
    private String mAction = "Action.Message";
    private String pageIndex;
    private String pageSize;
    public RedFlowerElement(){
    }

    /**
     * Both strings are sent unchanged and stay null if this is never called.
     */
    public void setParams(String index,String size){
        pageIndex = index;
        pageSize = size;
    }

    public RedFlowerBean getRet(){
        return mRedFlowerBean;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/reward/getMyRewardList";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction + getId();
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
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        Gson gson=new Gson();
        // For a non-generic class this TypeToken describes the same type as RedFlowerBean.class.
        Type type = new TypeToken<RedFlowerBean>(){}.getType();
        // There is no try block here, unlike the org.json elements. Malformed JSON makes Gson
        // throw JsonSyntaxException out of parseResponse, and mRedFlowerBean keeps its previous
        // value because the assignment never happens.
        mRedFlowerBean = gson.fromJson(response,type);
        LogUtils.i(TAG,mRedFlowerBean.toString());
    }
}
