/*
 * Fetches print details for one order from the ticket server and turns the JSON reply into a
 * RetTicketPrint. setParams stores the order id, and generateParams sends it with the cached
 * token. parseResponse fills the result's code and description. When the reply has a data object,
 * it also builds an info block with contact, customer, pricing, product and total values. getRet
 * returns whatever the last parseResponse built.
 */
package com.nornerel.download;

import com.nornerel.data.RetTicketPrint;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取 申告单 打印信息
 */
public class TicketPrintElement extends BaseElement {
    private final String TAG = "TicketPrint";

    private String mOwner; // 用户帐号
    private String mTicket;

    private String woId;

    private RetTicketPrint mRet;

    private String mUrl;
    private String mAction = "Action.TicketPrint";

    public void setFixedParams(String owner, String token) {
        mOwner = owner;
        mTicket = token;
    }

    public void setParams(String woId) {
        this.woId = woId;
    }

    public RetTicketPrint getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_TICKET + "/wo/printSubscribeInfo";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The token is read from the cache each time params are built, so it reflects the session
        // at send time.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("woId", woId));
        CacheUtils.addStatParams(params);
        // mUrl is set only by getUrl, so the logged address is present only if getUrl was called
        // first.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String responseStr) {
        LogUtils.d(TAG, "response:" + responseStr);
        try {
            // Creating the result before parsing means malformed JSON still leaves a non-null
            // RetTicketPrint, with code, describe and info unset.
            mRet = new RetTicketPrint();
            JSONObject response = new JSONObject(responseStr);
            mRet.setCode(response.optString("code"));
            mRet.setDescribe(response.optString("describe"));
            mRet.setVersionUpdate(response);

            // Without a data object the result carries only code, describe and version data, and
            // no info is attached.
            JSONObject data = response.optJSONObject("data");
            if (data != null) {
                RetTicketPrint.TicketPrintInfo info = new RetTicketPrint.TicketPrintInfo();
                info.setSubId(data.optString("subId"));
                info.setContactName(data.optString("contactName"));
                info.setContactTel(data.optString("contactTel"));
                info.setDescription(data.optString("description"));
                info.setSubscribeCode(data.optString("subscribeCode"));
                info.setPayType(data.optString("payType"));
                info.setAddr(data.optString("addr"));
                info.setCustomer(data.optString("customer"));
                info.setCustomerTel(data.optString("customerTel"));
                info.setCreateTime(data.optString("createTime"));
                info.setDiscountPay(data.optString("discountPay"));
                info.setActualPrice(data.optString("actualPrice"));
                JSONArray productList = data.optJSONArray("productList");
                // A missing or empty productList leaves the info's product list unset rather than
                // empty. Array entries that are not objects are skipped, so an array of three with
                // one null entry yields two ProductInfo items.
                if (productList != null && productList.length() > 0) {
                    List<RetTicketPrint.ProductInfo> products = new ArrayList<>();
                    for (int i = 0; i < productList.length(); i++) {
                        JSONObject product = productList.optJSONObject(i);
                        if (product != null) {
                            RetTicketPrint.ProductInfo productInfo = new RetTicketPrint.ProductInfo();
                            productInfo.setProductName(product.optString("productName"));
                            productInfo.setPrice(product.optString("price"));
                            productInfo.setSubNum(product.optString("subNum"));
                            products.add(productInfo);
                        }
                    }
                    info.setProductList(products);
                }
                // Totals come from the nested totalPay object: its price and subNum become the
                // info's total price and total count. Both stay unset when totalPay is absent.
                JSONObject total = data.optJSONObject("totalPay");
                if (total != null) {
                    info.setTotalPrice(total.optString("price"));
                    info.setTotalNum(total.optString("subNum"));
                }
                // The info is attached only after every field is filled, and each value remains
                // the string optString returned, with an empty string for a missing key.
                mRet.setInfo(info);
            }
            mRet.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
}
