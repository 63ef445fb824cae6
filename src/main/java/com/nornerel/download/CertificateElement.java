/*
 * Submits an identity certification to the identity server and parses the reply, including an
 * optional data object, into a RetCertificate. The caller first picks an identity code with
 * setIdentity and fills the field group that code needs through one of the setParams methods. For
 * UIT003 the caller also calls setOtherType. Optional image and document values go in through
 * setExtraParams. generateParams assembles only the keys for the chosen identity, and
 * parseResponse fills the result returned by getRet.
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

/**
 * 资料认证
 */
public class CertificateElement extends BaseElement{
    private final String TAG = "Certificate";
    private String mAction = "Action.Certificate";
    
    private String mUrl;

    private String mIdentity;  // 身份
    private String mToken;
    private String mName;
    private String mPhone;
    private String mProperty;
    private String mJod;
    private String mEnterprise;
    private String mEmail;
    private String mImgList;
    private String mBuildingId;
    private String mCause;
    private String mCredentialVal;
    /**
     * Chooses between the two UIT003 branches: 1 sends the company fields and 0 sends the person
     * fields. 0 is also the default when setOtherType is never called. Any other value adds no
     * identity-specific keys at all.
     */
    private int mOtherType;
    private String image;
    private String imageId;
    private String docCode;
    private String action;
    private String objectId;

    private RetCertificate mRetCertificate;
    
    /**
     * generateParams compares this value with UIT001, UIT002 and UIT003. Any other value,
     * including null, sends only token, custName, the non-empty extras and the stat params.
     */
    public void setIdentity(String identity){
        mIdentity = identity;
    }
    
    public void setFixedParams(String token){
        mToken = token;
    }
    
    /**
     * Each of these five values is sent only when it is neither null nor empty, so passing "" for
     * one leaves its key out of the request.
     */
    public void setExtraParams(String image, String imageId, String docCode, String action, String objectId){
        this.image = image;
        this.imageId = imageId;
        this.docCode = docCode;
        this.action = action;
        this.objectId = objectId;
    }
    
    /**
     * Feeds the UIT001 branch: name, phone and property become custName, custPhone and
     * userightunitId.
     */
    public void setParamsOwner(String name, String phone, String property){
        mName = name;
        mPhone = phone;
        mProperty = property;
    }
    
    /**
     * Feeds the UIT002 branch. These setters share mName, mPhone and mImgList, so on a reused
     * instance the last setter called decides those values.
     */
    public void setParamsStaff(String name, String jod, String enterprise, String email, String imgInfo){
        mName = name;
        mJod = jod;
        mEnterprise = enterprise;
        mEmail = email;
        mImgList = imgInfo;
    }
    
    public void setOtherType(int type){
        mOtherType = type;
    }
    
    /**
     * Feeds the UIT003 branch when the other type is 1, sending enterpriseId and credentialsVal
     * with the phone and image info.
     */
    public void setParamsOtherCompany(String name, String phone, String enterprise, String credential, String imgInfo){
        mName = name;
        mPhone = phone;
        mEnterprise = enterprise;
        mCredentialVal = credential;
        mImgList = imgInfo;
    }
    
    /**
     * Feeds the UIT003 branch when the other type is 0, sending buildingId and the cause as
     * auditDesc.
     */
    public void setParamsOtherPerson(String name, String phone, String buildingId, String cause, String credential, String imgInfo){
        mName = name;
        mPhone = phone;
        mBuildingId = buildingId;
        mCause = cause;
        mCredentialVal = credential;
        mImgList = imgInfo;
    }
    
    public RetCertificate getRet(){
        return mRetCertificate;
    }
    
    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/certification212";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The token sent is read from CacheUtils, not from the value given to setFixedParams.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("custName", mName));
        
        // Example: identity UIT003 with other type 1 sends token, custName, custIdentity=UIT003,
        // custPhone, enterpriseId, credentialsVal and imgInfoList, then any non-empty extras, then
        // the stat params.
        if ("UIT001".equals(mIdentity)) {
            params.add(new BasicNameValuePair("custIdentity", mIdentity));
            params.add(new BasicNameValuePair("custPhone", mPhone));
            params.add(new BasicNameValuePair("userightunitId", mProperty));

        } else if ("UIT002".equals(mIdentity)) {
            params.add(new BasicNameValuePair("custIdentity", mIdentity));
            params.add(new BasicNameValuePair("job", mJod));
            params.add(new BasicNameValuePair("enterpriseId", mEnterprise));
            params.add(new BasicNameValuePair("email", mEmail));
            params.add(new BasicNameValuePair("imgInfoList", mImgList));

        } else if ("UIT003".equals(mIdentity)) {
            if (mOtherType == 1) { // 单位
                params.add(new BasicNameValuePair("custIdentity", "UIT003"));
                params.add(new BasicNameValuePair("custPhone", mPhone));
                params.add(new BasicNameValuePair("enterpriseId", mEnterprise));
                params.add(new BasicNameValuePair("credentialsVal", mCredentialVal));
                params.add(new BasicNameValuePair("imgInfoList", mImgList));

            } else if (mOtherType == 0) { // 个人
                params.add(new BasicNameValuePair("custIdentity", "UIT003"));
                params.add(new BasicNameValuePair("custPhone", mPhone));
                params.add(new BasicNameValuePair("buildingId", mBuildingId));
                params.add(new BasicNameValuePair("auditDesc", mCause));
                params.add(new BasicNameValuePair("credentialsVal", mCredentialVal));
                params.add(new BasicNameValuePair("imgInfoList", mImgList));
            }

        }
        // The extras are appended after the identity keys whatever identity was chosen, even when
        // no branch matched.
        if (image != null && !image.equals("")) {
            params.add(new BasicNameValuePair("image", image));
        }
        if (imageId != null && !imageId.equals("")) {
            params.add(new BasicNameValuePair("imageId", imageId));
        }
        if (docCode != null && !docCode.equals("")) {
            params.add(new BasicNameValuePair("docCode", docCode));
        }
        if (action != null && !action.equals("")) {
            params.add(new BasicNameValuePair("action", action));
        }
        if (objectId != null && !objectId.equals("")) {
            params.add(new BasicNameValuePair("objectId", objectId));
        }
        
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String ret) {
        LogUtils.d(TAG, "response:" + ret);
        try {
            mRetCertificate = new RetCertificate();
            JSONObject json = new JSONObject(ret);
            mRetCertificate.setCode(json.optString("code"));
            mRetCertificate.setDescribe(json.optString("describe"));
            mRetCertificate.setVersionUpdate(json);
            
            // data is optional; when it is missing or not an object, no CertificateInfo is
            // attached and only code and describe are filled.
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                RetCertificate.CertificateInfo info = new RetCertificate.CertificateInfo();
                // The info is attached before its fields are set, so if a setter threw, the result
                // would already hold a partly filled info.
                mRetCertificate.setCertificateInfo(info);
                
                info.setId(data.optString("id"));
                info.setObjectType(data.optString("objectType"));
                info.setObjectId(data.optString("objectId"));
                info.setQrType(data.optString("qrType"));
                info.setQrNum(data.optString("qrNum"));
                info.setQrVal(data.optString("qrVal"));
                info.setEffTime(data.optString("effTime"));
                info.setLoseTime(data.optString("loseTime"));
                info.setValidTims(data.optString("validTims"));
                info.setUseTimes(data.optString("useTimes"));
                info.setSurTimes(data.optString("surTimes"));
                info.setPreUseTime(data.optString("preUseTime"));
                info.setGoUrl(data.optString("goUrl"));
                info.setgoType(data.optString("goType"));
                info.setGoPara(data.optString("goPara"));
                info.setStatus(data.optString("status"));
                info.setTimeStamp(data.optString("timeStamp"));
                info.setCreateBy(data.optString("createBy"));
                info.setCreateTime(data.optString("createTime"));
                info.setModifyBy(data.optString("modifyBy"));
                info.setModifyTime(data.optString("modifyTime"));
                info.setAuditDesc(data.optString("auditDesc"));
            }
            
            mRetCertificate.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
}
