package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.BaseElement;

import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Turns the form parameters an Element builds (its own, the token and the stat params) into the
 * types OkGo requests take. Null values are left out, as OkGo does.
 */
public final class ElementParams {

    private ElementParams() {
    }

    /**
     * getUrl runs first because the Elements log their URL while building the parameters.
     */
    public static List<NameValuePair> of(BaseElement element) {
        element.getUrl();
        return element.generateParams();
    }

    public static HttpParams toHttpParams(BaseElement element) {
        return toHttpParams(of(element));
    }

    public static HashMap<String, String> toHashMap(BaseElement element) {
        return toHashMap(of(element));
    }

    public static HttpParams toHttpParams(List<NameValuePair> list) {
        HttpParams params = new HttpParams();
        for (NameValuePair pair : list) {
            if (pair.getValue() != null) {
                params.put(pair.getName(), pair.getValue());
            }
        }
        return params;
    }

    public static HashMap<String, String> toHashMap(List<NameValuePair> list) {
        HashMap<String, String> params = new HashMap<>();
        for (NameValuePair pair : list) {
            if (pair.getValue() != null) {
                params.put(pair.getName(), pair.getValue());
            }
        }
        return params;
    }
}
