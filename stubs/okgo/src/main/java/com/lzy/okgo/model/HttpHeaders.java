// Stand-in for OkGo 3.x: only the members this app calls, over OkHttp 3.
package com.lzy.okgo.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

/** Request headers, one value per name (put replaces). */
public class HttpHeaders implements Serializable {

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null && headers.headersMap != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    @Override
    public String toString() {
        return "HttpHeaders{" + "headersMap=" + headersMap + '}';
    }
}
