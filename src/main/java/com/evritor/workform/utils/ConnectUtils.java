/*
 * Keeps one passport websocket client and turns its JSON messages into SocketClientInfo objects.
 * createConnect builds the URL from SERVER_PASSPORT, the type and the login token, gives each new
 * client the next number, attaches the caller's listener and starts connecting. closeConnect ends
 * the current client, and parserMessage is a stateless static helper.
 */
package com.evritor.workform.utils;

import com.evritor.workform.data.SocketClientInfo;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.drafts.Draft_17;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectUtils {
	
	public static ConnectUtils sInstance = null;
	/**
	 * Counts clients created; the first createConnect gives id 1.
	 */
	public static int sId = 0;
	private SocketClient mClient;
	
	public static ConnectUtils getInstance() {
		if (sInstance == null) {
			sInstance = new ConnectUtils();
		}
		return sInstance;
	}
	
	private ConnectUtils() {}
	
	public void createConnect(String type, String loginToken, OnConnectionListener listener) {
		String url = ConfigUtils.SERVER_PASSPORT;
		url += "/";
		url += type;
		url += "/";
		// With type "a" and token "t", the URL is SERVER_PASSPORT + "/a/t".
		url += loginToken;
		
		try {
			mClient = new SocketClient(new URI(url), new Draft_17());
			mClient.setId(++sId);
			mClient.setOnConnectionListener(listener);
			mClient.connect();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}
	
	public void closeConnect() {
		if (mClient != null) {
			// The listener is detached first, so SocketClient.onClose finds no listener and the
			// caller gets no "close" message for this deliberate close.
			mClient.setOnConnectionListener(null);
			mClient.close();
		}
	}
	
	/**
	 * Absent keys become empty strings through optString. The two private fields become null when
	 * absent or JSON null, so callers can tell them apart from empty values. Text that is not
	 * valid JSON returns null.
	 */
	public static SocketClientInfo parserMessage(String message) {
		try{
			SocketClientInfo info = new SocketClientInfo();
			JSONObject ret = new JSONObject(message);  
			 info.setAct(ret.optString("act"));
			 info.setCode(ret.optString("code"));
			 info.setQrVal(ret.optString("qrVal"));
			 info.setQrNum(ret.optString("qrNum"));
			 info.setDescribe(ret.optString("describe"));
			 info.setQrType(ret.optString("qrType"));
			 info.setObjectType(ret.optString("objectType"));
			 info.setLoseTime(ret.optString("loseTime"));
			 info.setActiveTime(ret.optString("activeTime"));

			 info.setPrivateVal(ret.isNull("privateVal") ? null : ret.optString("privateVal"));
			 info.setPrivateNum(ret.isNull("privateNum") ? null : ret.optString("privateNum"));
			 info.setPassType(ret.optString("passType"));
			 return info;
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public interface OnConnectionListener {
		public void onMessage(String message);
	}
	
}
