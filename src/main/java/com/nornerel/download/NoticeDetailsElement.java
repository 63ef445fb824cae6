/*
 * Requests the details of one notice from the notice server and turns the JSON reply into a
 * RetNoticeDetails. Callers set the notice id with setParams. The request layer then reads getUrl,
 * getAction and generateParams, and later passes the reply text to parseResponse, after which
 * getRet holds the result. getUrl stores the address in mUrl, which generateParams reads only for
 * its log line, so calling getUrl first keeps that line complete.
 */
package com.nornerel.download;

import android.util.Log;

import com.nornerel.data.RetNoticeDetails;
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

public class NoticeDetailsElement extends BaseElement{
    private final String  TAG = "NoticeDetails";
    private String mUrl;
    private String mToken;
    private String mNoticeId;
  
    private String mAction = "Action.NoticeDetails";
    private RetNoticeDetails mRetNoticeDetails;

   
    public NoticeDetailsElement(){
    }

    public void setFixedParams(String token){
        mToken = token;
    }
    
    public void setParams(String noticeId){
    	mNoticeId = noticeId;
    }

    public RetNoticeDetails getRet(){
        return mRetNoticeDetails;
    }

    @Override
    public String getUrl() {
        mUrl =  ConfigUtils.SERVER_NOTICE + "/prm/announcement/detail";
        return mUrl;
    }

    @Override
    public String getAction() {
        // The fixed prefix is joined with whatever getId() returns, so instances with different
        // ids report different action strings.
        return mAction + getId();
    }
    
    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // If setParams was never called, mNoticeId is still null and goes into the pair as it is.
        params.add(new BasicNameValuePair("id", mNoticeId));
        // The token is read from CacheUtils on every call to this method.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        Log.d(TAG, "response:" + response);

        try {
        	// The result is created before parsing starts, so when the text is not valid JSON,
        	// getRet returns this empty object rather than the result of an earlier reply.
        	mRetNoticeDetails = new RetNoticeDetails();
            JSONObject jsonObj = new JSONObject(response);
            mRetNoticeDetails.setCode(jsonObj.optString("code"));
            mRetNoticeDetails.setDescribe(jsonObj.optString("describe"));
            // optJSONObject yields null when "data" is missing or is not an object; then only code
            // and describe are filled and no NoticeInfo is attached.
            JSONObject jsonExtra = jsonObj.optJSONObject("data");
            if (jsonExtra != null) {
            	RetNoticeDetails.NoticeInfo  NoticeInfo = new RetNoticeDetails.NoticeInfo();
            	mRetNoticeDetails.setNoticeInfo(NoticeInfo);
            	
            	NoticeInfo.setId(jsonExtra.optString("id"));
            	NoticeInfo.setTitle(jsonExtra.optString("title"));
            	NoticeInfo.setImages(jsonExtra.optString("images"));    
            	
            	// The reply key "content" fills the text field. optString gives an empty string
            	// for any missing key here rather than throwing.
            	NoticeInfo.setText(jsonExtra.optString("content"));
            	NoticeInfo.setCreateTime(jsonExtra.optString("createTime"));
            	NoticeInfo.setReader(jsonExtra.optString("reader"));
            	NoticeInfo.setPublisher(jsonExtra.optString("publisher"));    
            	NoticeInfo.setAnnouncementType(jsonExtra.optString("announcementType"));
            	NoticeInfo.setImportantDegree(jsonExtra.optString("importantDegree"));
            	NoticeInfo.setAnnouncementName(jsonExtra.optString("announcementName")); 
            	

            }
            
            // Skipped when the reply fails to parse, because the exception jumps straight to the
            // catch.
            mRetNoticeDetails.print();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
