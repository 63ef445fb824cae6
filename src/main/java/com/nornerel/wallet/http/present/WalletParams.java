package com.nornerel.wallet.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.http.present.ElementParams;
import com.nornerel.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parameters of the wallet requests: the request's own values, the user's token and id, and the
 * app's stat params, whose sys_keySecret is RSA-encrypted with the app's public key.
 */
final class WalletParams {

    private WalletParams() {
    }

    /**
     * keysAndValues: key, value, key, value, ...
     */
    private static List<NameValuePair> build(String... keysAndValues) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.add(new BasicNameValuePair(keysAndValues[i], keysAndValues[i + 1]));
        }
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        CacheUtils.addStatParams(params);
        return params;
    }

    /**
     * A JSON body for PostRequest.upJson.
     */
    static String json(String... keysAndValues) {
        JSONObject body = new JSONObject();
        try {
            for (NameValuePair pair : build(keysAndValues)) {
                if (pair.getValue() != null) {
                    body.put(pair.getName(), pair.getValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body.toString();
    }

    /**
     * Query parameters for a GET request.
     */
    static HttpParams query(String... keysAndValues) {
        return ElementParams.toHttpParams(build(keysAndValues));
    }
}
