/*
 * Fetches the current user's pass certificate and copies every field of the reply's data object
 * into a RetCertificate. Only the session token from CacheUtils plus the statistics pairs are
 * sent, so no per-request parameters are set. Call getUrl before generateParams so the cached
 * address appears in the request log, then parseResponse, then getRet.
 */
package com.evritor.workform.download;

import com.evritor.workform.data.RetCertificate;
import com.evritor.workform.utils.CacheUtils;
import com.evritor.workform.utils.ConfigUtils;
import com.evritor.workform.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**获取快速通关证书信息
 */
public class QRInfoElement extends BaseElement{
	private final String TAG="QRInfo";
	private String mAction="Action.QRInfo";
	private String mToken;
	private String mUrl;

	private RetCertificate mRetCertificate;

	public QRInfoElement(){}
	public void setFixedParams(String token){
		this.mToken=token;
	}

	public RetCertificate getRet(){
		return mRetCertificate;
	}
	@Override
	public String getUrl() {
		// The address is rebuilt from ConfigUtils.SERVER_IDENTITY on each call and kept in mUrl
		// for logging.
		this.mUrl=ConfigUtils.SERVER_IDENTITY+"/pass/getQrInfo";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list=new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token",CacheUtils.getToken()));
	    CacheUtils.addStatParams(list);
		// the parameters carry the session token, so only the URL is logged
		LogUtils.d(TAG, "request:"+mUrl);
		return list;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:"+response);
		try {
			// A new certificate result replaces the old one on each call; if the text is not JSON,
			// it stays without code or info.
			mRetCertificate=new RetCertificate();
			JSONObject root=new JSONObject(response);
			mRetCertificate.setCode(root.optString("code"));
			mRetCertificate.setDescribe(root.optString("describe"));
			mRetCertificate.setVersionUpdate(root);
			// optJSONObject returns null for a missing or non-object data field, leaving only code
			// and describe set.
			JSONObject object=root.optJSONObject("data");
			if(null!=object){
				RetCertificate.CertificateInfo info=new RetCertificate.CertificateInfo();
				mRetCertificate.setCertificateInfo(info);
				info.setId(object.optString("id"));
				info.setObjectType(object.optString("objectType"));
				info.setObjectId(object.optString("objectId"));
				info.setQrType(object.optString("qrType"));
				info.setQrNum(object.optString("qrNum"));
				info.setQrVal(object.optString("qrVal"));
				info.setEffTime(object.optString("effTime"));
				info.setLoseTime(object.optString("loseTime"));
				// Keys are read with optString, so absent fields such as validTims or surTimes
				// become empty strings and numbers arrive as their string form.
				info.setValidTims(object.optString("validTims"));
				info.setUseTimes(object.optString("useTimes"));
				info.setSurTimes(object.optString("surTimes"));
				info.setPreUseTime(object.optString("preUseTime"));
				info.setGoUrl(object.optString("goUrl"));
				info.setgoType(object.optString("goType"));
				info.setGoPara(object.optString("goPara"));
				info.setStatus(object.optString("status"));
				info.setTimeStamp(object.optString("timeStamp"));
				info.setCreateBy(object.optString("createBy"));
				info.setCreateTime(object.optString("createTime"));
				info.setModifyBy(object.optString("modifyBy"));
				info.setModifyTime(object.optString("modifyTime"));
				info.setAuditDesc(object.optString("auditDesc"));
			}
			mRetCertificate.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public String getAction() {
		return mAction+getId();
	}
}
