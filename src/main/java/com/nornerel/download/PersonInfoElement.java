/*
 * Loads the signed-in user's profile from the personal-center server into a RetPersonalInfo. The
 * request carries the user id and token read from CacheUtils when the params are built.
 * parseResponse copies the top-level code, describe and version data. It then maps each field of
 * "data" onto a PersonalInfo attached to the result, which getRet exposes once a reply has been
 * parsed.
 */
package com.nornerel.download;

import com.nornerel.data.RetPersonalInfo;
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

public class PersonInfoElement extends BaseElement{
    private final String  TAG = "PersonInfo";
    private String mUrl;
    private String mId;
    private String mToken;
    
    private String mAction = "Action.PersonInfo";
    private RetPersonalInfo mRetPersonalInfo;

   
    public PersonInfoElement(){
    }

   
    public void setFixedParams(String id, String token){
    	mId = id;
        mToken = token;
    }
    
    

    public RetPersonalInfo getRet(){
        return mRetPersonalInfo;
    }

    @Override
    public String getUrl() {
        mUrl =  ConfigUtils.SERVER_PERSONAL + "/personalCenter/personalInfo";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
    
    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Both the user id and the token come from CacheUtils each time params are built.
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);

        try {
            mRetPersonalInfo = new RetPersonalInfo();
            JSONObject jsonObj = new JSONObject(response);
            mRetPersonalInfo.setCode(jsonObj.optString("code"));
            mRetPersonalInfo.setDescribe(jsonObj.optString("describe"));
            // Receives the whole top-level reply object rather than one field of it.
            mRetPersonalInfo.setVersionUpdate(jsonObj);
            // getJSONObject throws when "data" is missing or is not an object. The catch then only
            // prints the trace, so code, describe and version data stay set while no PersonalInfo
            // is attached and print is skipped.
            JSONObject jsonExtra = jsonObj.getJSONObject("data");
            if (jsonExtra != null) {
            	RetPersonalInfo.PersonalInfo  PersonalInfo = new RetPersonalInfo.PersonalInfo ();
            	mRetPersonalInfo.setPersonalInfo(PersonalInfo);
            	
            	PersonalInfo.setUserId(jsonExtra.optString("userId"));
            	PersonalInfo.setHeadPhoto(jsonExtra.optString("headPhoto"));
            	// The key "headPhotoURL" differs in case from the setter name. Keys must match the
            	// reply's spelling exactly, because on a mismatch optString silently gives an
            	// empty string.
            	PersonalInfo.setHeadPhotoUrl(jsonExtra.optString("headPhotoURL"));
            	PersonalInfo.setIndividualName(jsonExtra.optString("individualName"));
            	PersonalInfo.setNickName(jsonExtra.optString("nickName"));
            	PersonalInfo.setGender(jsonExtra.optString("gender"));
            	PersonalInfo.setSysAccount(jsonExtra.optString("sysAccount"));
            	PersonalInfo.setTel(jsonExtra.optString("tel"));
            	// "pEmail" and "cEmail" are separate keys that fill separate fields.
            	PersonalInfo.setPEmail(jsonExtra.optString("pEmail"));
            	PersonalInfo.setCEmail(jsonExtra.optString("cEmail"));
            	PersonalInfo.setAcceptWo(jsonExtra.optString("acceptWo"));
            	PersonalInfo.setFinishWo(jsonExtra.optString("finishWo"));
            	PersonalInfo.setScore(jsonExtra.optString("score"));
            	PersonalInfo.setImgId(jsonExtra.optString("imgId"));
            	PersonalInfo.setRegId(jsonExtra.optString("regId"));
            	PersonalInfo.setDocCode(jsonExtra.optString("docCode"));
            	PersonalInfo.setPersonalitySignature(jsonExtra.optString("personalitySignature"));	
            	
            }
            mRetPersonalInfo.print();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
