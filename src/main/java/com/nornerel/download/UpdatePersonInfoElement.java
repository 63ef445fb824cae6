/*
 * Updates the user's profile on the personal-center server and reads back the stored profile.
 * setParams supplies head photo, name and gender, and setExtraParams adds an image id, a
 * registration id and a document code. generateParams sends the cached user id and token plus each
 * of these values that is non-empty. parseResponse stores code and description, and builds a
 * PersonalInfo from the data object. That PersonalInfo is attached to the RetUpdatePersonalInfo
 * that getRet returns.
 */
package com.nornerel.download;

import com.nornerel.data.RetPersonalInfo;
import com.nornerel.data.RetUpdatePersonalInfo;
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
 * 修改个人信息接口
 */
public class UpdatePersonInfoElement extends BaseElement {
    private final String TAG = "UpdatePersonInfo";

    private String mId;
    private String mToken;
    private String mHeadPhoto;
    private String mName; // 名
    private String mGender; // 性别
    private String mImgId;
    private String mRegId;
    private String mDocCode;

    private RetUpdatePersonalInfo mRetUpdatePersonalInfo;

    private String mUrl;
    private String mAction = "Action.UpdatePersonInfo";

    public void setFixedParams(String id, String token) {
        mId = id;
        mToken = token;
    }

    public void setParams(String headPhoto, String name, String gender) {
        mHeadPhoto = headPhoto;
        mName = name;
        mGender = gender;
    }

    /**
     * setExtraParams is independent of setParams, and its values persist. A reused element resends
     * earlier extras unless they are overwritten with empty strings.
     */
    public void setExtraParams(String imgId, String regId, String docCode) {
        mImgId = imgId;
        mRegId = regId;
        mDocCode = docCode;
    }

    public RetUpdatePersonalInfo getRet() {
        return mRetUpdatePersonalInfo;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/updatePersonalInfo";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // userId and token come from the cache at build time, not from setFixedParams.
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // Null or empty fields are omitted. For example, setParams("", "", "1") with no extras
        // sends only userId, token and gender, plus the stat params.
        if (mHeadPhoto != null && !mHeadPhoto.equals("")) {
            params.add(new BasicNameValuePair("headPhoto", mHeadPhoto));
        }
        if (mName != null && !mName.equals("")) {
            // The name is sent under the key individualName, the same key the reply uses when it
            // is read below.
            params.add(new BasicNameValuePair("individualName", mName));
        }
        if (mGender != null && !mGender.equals("")) {
            params.add(new BasicNameValuePair("gender", mGender));
        }
        if (mImgId != null && !mImgId.equals("")) {
            params.add(new BasicNameValuePair("imgId", mImgId));
        }
        if (mRegId != null && !mRegId.equals("")) {
            params.add(new BasicNameValuePair("regId", mRegId));
        }
        if (mDocCode != null && !mDocCode.equals("")) {
            params.add(new BasicNameValuePair("docCode", mDocCode));
        }
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String responseStr) {
        LogUtils.d(TAG, "response:" + responseStr);
        try {
            // The result is created before parsing, so malformed JSON leaves a non-null result
            // without a code.
            mRetUpdatePersonalInfo = new RetUpdatePersonalInfo();
            JSONObject response = new JSONObject(responseStr);
            mRetUpdatePersonalInfo.setCode(response.optString("code"));
            mRetUpdatePersonalInfo.setDescribe(response.optString("describe"));
            mRetUpdatePersonalInfo.setVersionUpdate(response);
            // getJSONObject, unlike optJSONObject, throws JSONException when data is missing or is
            // not an object. The catch below swallows that exception, so the result keeps its code
            // and describe but gets no personal info, and print is not reached.
            JSONObject jsonObject = response.getJSONObject("data");
            if (jsonObject != null) {
                RetPersonalInfo.PersonalInfo personalInfo = new RetPersonalInfo.PersonalInfo();
                // The info is attached first and then filled in place, so the result sees every
                // value set below.
                mRetUpdatePersonalInfo.setPersonalInfo(personalInfo);
                personalInfo.setUserId(jsonObject.optString("userId"));
                personalInfo.setHeadPhoto(jsonObject.optString("headPhoto"));
                // The reply's headPhoto and headPhotoURL keys feed separate setters. Any missing
                // key becomes an empty string through optString.
                personalInfo.setHeadPhotoUrl(jsonObject.optString("headPhotoURL"));
                personalInfo.setIndividualName(jsonObject.optString("individualName"));
                personalInfo.setNickName(jsonObject.optString("nickName"));
                personalInfo.setGender(jsonObject.optString("gender"));
                personalInfo.setSysAccount(jsonObject.optString("sysAccount"));
                personalInfo.setTel(jsonObject.optString("tel"));
                personalInfo.setPEmail(jsonObject.optString("pEmail"));
                personalInfo.setCEmail(jsonObject.optString("cEmail"));
                personalInfo.setAcceptWo(jsonObject.optString("acceptWo"));
                personalInfo.setFinishWo(jsonObject.optString("finishWo"));
                personalInfo.setScore(jsonObject.optString("score"));
                personalInfo.setImgId(jsonObject.optString("imgId"));
                personalInfo.setRegId(jsonObject.optString("regId"));
                // imgId, regId and docCode are read back under the same keys that generateParams
                // sends.
                personalInfo.setDocCode(jsonObject.optString("docCode"));
            }
            mRetUpdatePersonalInfo.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        // Example: "Action.UpdatePersonInfo" with getId() of 9 gives "Action.UpdatePersonInfo9".
        return mAction + getId();
    }
}
