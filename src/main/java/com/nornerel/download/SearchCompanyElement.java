/*
 * Searches enterprises on the identity server by text, page by page for one project, and collects
 * the matches into a RetSearchCompany. setParams sets the search text, paging and project. Before
 * generateParams runs, the two setExtraParams overloads can set the industry flag and a search
 * type. parseResponse reads code and describe with org.json, then hands the "data" value to Gson
 * as a list of CompanySearchBean.
 */
package com.nornerel.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerel.data.CompanySearchBean;
import com.nornerel.data.RetSearchCompany;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchCompanyElement extends BaseElement {
	private final String TAG = "SearchCompany";
	private String mUrl;
	private String mToken;

	private String searchVal;
	private int pageIndex;
	private int pageSize;
	private String mProjectId;

	private String mAction = "Action.SearchCompany";
	private RetSearchCompany mRet;
	private String searchType;

	// sent as "hasIndustry": "0" when true, "1" when false
	private boolean hasIndustry = true;

	public SearchCompanyElement() {
	}

	public void setFixedParams(String token) {
		mToken = token;
	}

	/**
	 * pageIndex and pageSize are ints here and become decimal strings in generateParams. If this
	 * is never called they are sent as "0".
	 */
	public void setParams(String searchVal
			, int pageIndex, int pageSize, String projectId) {
		this.searchVal = searchVal;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.mProjectId = projectId;
	}

	public void setExtraParams(boolean hasIndustry) {
		this.hasIndustry = hasIndustry;
	}

	/**
	 * Until this is called searchType stays null, and generateParams leaves the parameter out
	 * entirely.
	 */
	public void setExtraParams(String searchType) {
		this.searchType = searchType;
	}

	public RetSearchCompany getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY + "/dataSync/getEnterpriseList";
		return mUrl;
	}

	@Override
	public String getAction() {
		return mAction + getId();
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("searchVal", searchVal));
		// Concatenation with "" turns an int such as 2 into "2".
		params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
		params.add(new BasicNameValuePair("pageSize", pageSize + ""));
		params.add(new BasicNameValuePair("projectId", mProjectId));
		params.add(new BasicNameValuePair("hasIndustry", hasIndustry ? "0" : "1"));
		if (searchType != null) {
			params.add(new BasicNameValuePair("searchType", searchType));
		}
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {
			mRet = new RetSearchCompany();
			JSONObject jsonObj = new JSONObject(response);
			mRet.setCode(jsonObj.optString("code"));
			mRet.setDescribe(jsonObj.optString("describe"));
			mRet.setVersionUpdate(jsonObj);
			// The data value is taken as JSON text, so an array reaches Gson in its serialized
			// form.
			String jsonExtra = jsonObj.optString("data");
			if (jsonExtra != null) {
				Gson gson = new Gson();
				Type itemsType = new TypeToken<List<CompanySearchBean>>() {
				}.getType();
				List<CompanySearchBean> companySearchBeen = null;
				// Gson failures are caught here and not by the outer catch. Code and describe
				// therefore stay set and print still runs, just with no list attached.
				try {
					companySearchBeen = gson.fromJson(jsonExtra, itemsType);
					mRet.setList(companySearchBeen);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mRet.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
