/*
 * Fetches one page of notices for a project and builds a RetNotice whose list holds one NoticeInfo
 * per array entry. setParams supplies the project id and page number as strings, generateParams
 * sends them with the cached token, and parseResponse fills the result that getRet returns. getUrl
 * sets mUrl, which the request log in generateParams reads, so the order of those two calls
 * decides whether the log shows the address.
 */
package com.nornerel.download;

import android.util.Log;

import com.nornerel.data.RetNotice;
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

public class NoticeElement extends BaseElement{
    private final String  TAG = "Notice";
    private String mUrl;
    private String mToken;
    private String mProjectId;
    private String mPageNum;
    private String mAction = "Action.Notice";
    private RetNotice mRetNotice;

   
    public NoticeElement(){
    }

    public void setFixedParams(String token){
        mToken = token;
    }
    
    /**
     * Both values are sent exactly as given, so the page number must already be a string such as
     * "1"; nulls pass through unchanged.
     */
    public void setParams(String projectId,String pageNum){
        mProjectId = projectId;
        mPageNum = pageNum;

    }

    public RetNotice getRet(){
        return mRetNotice;
    }

    @Override
    public String getUrl() {
        mUrl =  ConfigUtils.SERVER_NOTICE + "/prm/announcement/list";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
    
    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", mProjectId));
        params.add(new BasicNameValuePair("pageNum",mPageNum));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        Log.d(TAG, "response:" + response);

        try {
            // Replaced on every parse, so the previous page's result is dropped even when the new
            // reply fails to parse.
            mRetNotice = new RetNotice();
            JSONObject jsonObj = new JSONObject(response);
            mRetNotice.setCode(jsonObj.optString("code"));
            mRetNotice.setDescribe(jsonObj.optString("describe"));
            // A missing or non-array "data" leaves no list set; an empty array gives an empty
            // list.
            JSONArray jsonExtra = jsonObj.optJSONArray("data");
            if (jsonExtra != null) {
            	List<RetNotice.NoticeInfo> NoticeLists = new ArrayList<RetNotice.NoticeInfo>();

            	// The list is attached before the loop fills it. If getJSONObject throws on an
            	// entry that is not an object, the result keeps the notices added up to that
            	// point, and the catch below skips print.
            	mRetNotice.setList(NoticeLists);
                for (int i = 0; i < jsonExtra.length(); i++) {
                    JSONObject obj = jsonExtra.getJSONObject(i);
                    if (obj == null) {
                        continue;
                    }
                    RetNotice.NoticeInfo NoticeInfo = new RetNotice.NoticeInfo();
                    NoticeInfo.setId(obj.optString("id"));
                	NoticeInfo.setTitle(obj.optString("title"));
                	NoticeInfo.setImages(obj.optString("images"));    
                	// As in the detail request, the reply key "content" fills the text field.
                	NoticeInfo.setText(obj.optString("content"));
                	NoticeInfo.setCreateTime(obj.optString("createTime"));
                	NoticeInfo.setReader(obj.optString("reader"));
                	NoticeInfo.setAnnouncementType(obj.optString("announcementType"));
                	NoticeInfo.setImportantDegree(obj.optString("importantDegree"));
                	NoticeInfo.setAnnouncementName(obj.optString("announcementName")); 
                	
                	NoticeLists.add(NoticeInfo);
                }
            }
            // Reached only when every entry parsed without an exception.
            mRetNotice.print();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
