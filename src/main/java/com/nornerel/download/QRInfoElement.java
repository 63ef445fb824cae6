/*
 * Fetches the current user's QR pass record from the identity server and maps it onto a
 * RetCertificate. The request sends just the cached token plus the shared stat params.
 * parseResponse fills code, describe and version data, then copies each known key of the "data"
 * object into a CertificateInfo attached to the result. getRet returns null until parseResponse
 * has run once.
 */
package com.nornerel.download;

import com.nornerel.data.RetCertificate;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class QRInfoElement extends BaseElement{
    private final String  TAG = "QRInfo";
    private String mUrl;
    private String mToken;
    
    private String mAction = "Action.QRInfo";
    private RetCertificate mRetCertificate;

   
    public QRInfoElement(){
    }

   
    public void setFixedParams(String token){
        mToken = token;
    }
    
  

    public RetCertificate getRet(){
        return mRetCertificate;
    }

    @Override
    public String getUrl() {
        mUrl =  ConfigUtils.SERVER_IDENTITY + "/pass/getQrInfo";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
    
    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Apart from the stat params, the token is the only value sent; no pass id is part of the
        // request.
        params.add(new BasicNameValuePair("token",  CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);

        try {
        	// A new result is built for each reply, so a reply that is not JSON leaves an empty
        	// result rather than the previous record.
        	mRetCertificate = new RetCertificate();
            JSONObject jsonObj = new JSONObject(response);
            mRetCertificate.setCode(jsonObj.optString("code"));
            mRetCertificate.setDescribe(jsonObj.optString("describe"));
            mRetCertificate.setVersionUpdate(jsonObj);
            // optJSONObject yields null when "data" is absent or not an object; then no
            // CertificateInfo is attached.
            JSONObject jsonExtra = jsonObj.optJSONObject("data");
            if (jsonExtra != null) {
            	RetCertificate.CertificateInfo  CertificateInfo = new RetCertificate.CertificateInfo ();
            	mRetCertificate.setCertificateInfo(CertificateInfo);
            	
            	CertificateInfo.setId(jsonExtra.optString("id"));
            	CertificateInfo.setObjectType(jsonExtra.optString("objectType"));
            	CertificateInfo.setObjectId(jsonExtra.optString("objectId"));
            	CertificateInfo.setQrType(jsonExtra.optString("qrType"));
            	CertificateInfo.setQrNum(jsonExtra.optString("qrNum"));
            	CertificateInfo.setQrVal(jsonExtra.optString("qrVal"));
            	// Times, counts and status are copied as raw strings, with no date or number
            	// parsing here, so any conversion is left to callers.
            	CertificateInfo.setEffTime(jsonExtra.optString("effTime"));
            	CertificateInfo.setLoseTime(jsonExtra.optString("loseTime"));
            	// The key must match the reply's spelling exactly; with optString, a renamed key
            	// leaves the field as an empty string without any error.
            	CertificateInfo.setValidTims(jsonExtra.optString("validTims"));
            	CertificateInfo.setUseTimes(jsonExtra.optString("useTimes"));
            	CertificateInfo.setSurTimes(jsonExtra.optString("surTimes"));
            	CertificateInfo.setPreUseTime(jsonExtra.optString("preUseTime"));
            	CertificateInfo.setGoUrl(jsonExtra.optString("goUrl"));
            	CertificateInfo.setgoType(jsonExtra.optString("goType"));
            	CertificateInfo.setGoPara(jsonExtra.optString("goPara"));
            	CertificateInfo.setStatus(jsonExtra.optString("status"));
            	CertificateInfo.setTimeStamp(jsonExtra.optString("timeStamp"));
            	CertificateInfo.setCreateBy(jsonExtra.optString("createBy"));
            	CertificateInfo.setCreateTime(jsonExtra.optString("createTime"));
            	CertificateInfo.setModifyBy(jsonExtra.optString("modifyBy"));
            	CertificateInfo.setModifyTime(jsonExtra.optString("modifyTime"));
            	CertificateInfo.setAuditDesc(jsonExtra.optString("auditDesc"));
            	
              }
            // Runs only when the reply parsed as JSON.
            mRetCertificate.print();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
