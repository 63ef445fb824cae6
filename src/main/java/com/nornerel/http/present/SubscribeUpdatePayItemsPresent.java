package com.nornerel.http.present;

import com.lzy.okgo.model.HttpParams;
import com.nornerel.download.SubscribeUpdatePayItemsElement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Updates the prices of a subscription's pay items. The caller passes them as a JSON array of
 * {"id", "price"}; SubscribeUpdatePayItemsElement sends them as payTerm.
 */
public class SubscribeUpdatePayItemsPresent {

    private SubscribeUpdatePayItemsElement mElement = new SubscribeUpdatePayItemsElement();

    public String getUrl() {
        return mElement.getUrl();
    }

    public HttpParams setParams(String subId, String payTerm) {
        mElement.setParams(subId);
        mElement.clearPriceParams();
        try {
            JSONArray items = new JSONArray(payTerm);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    mElement.addPriceParams(item.optString("id"), item.optString("price"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ElementParams.toHttpParams(mElement);
    }
}
