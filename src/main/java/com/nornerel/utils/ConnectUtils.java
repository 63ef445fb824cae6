/*
 * Opens a WebSocket (RFC 6455 draft) to the passport service for one activity and project, handing
 * incoming messages to a listener, and parses those JSON messages into SocketClientInfo objects. A
 * single lazily created instance holds the current client, which closeConnect detaches and closes.
 */
package com.nornerel.utils;

import com.nornerel.data.SocketClientInfo;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.drafts.Draft_6455;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectUtils {

    /**
     * Global counter; each client created gets the next value, starting at 1.
     */
    public static ConnectUtils sInstance;
    private SocketClient mClient;
    public static int sId;

    public static ConnectUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ConnectUtils();
        }
        return sInstance;
    }

    private ConnectUtils() {

    }

    public void createConnect(String activityId, String projectId, OnConnectionListener listener) {
        // With activityId "a1" and projectId "p1", the URL is SERVER_PASSPORT + "/a1/p1".
        String url = ConfigUtils.SERVER_PASSPORT + "/";
        url += activityId;
        url += "/";
        url += projectId;
        try {
            mClient = new SocketClient(new URI(url), new Draft_6455());
            mClient.setId(++sId);
            mClient.setOnConnectionListener(listener);
            mClient.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void closeConnect() {
        if (mClient != null) {
            mClient.setOnConnectionListener(null);
            mClient.close();
        }
    }

    public static SocketClientInfo parserMessage(String message) {
        try {
               SocketClientInfo info = new SocketClientInfo();
               // optString gives an empty string for missing keys. privateVal and privateNum
               // become null when absent or JSON null, and text that is not valid JSON makes the
               // method return null.
               JSONObject json = new JSONObject(message);
               info.setAct(json.optString("act"));
               info.setCode(json.optString("code"));
               info.setQrVal(json.optString("qrVal"));
               info.setQrNum(json.optString("qrNum"));
               info.setDescribe(json.optString("describe"));
               info.setQrType(json.optString("qrType"));
               info.setObjectType(json.optString("objectType"));
               info.setLoseTime(json.optString("loseTime"));
               info.setActiveTime(json.optString("activeTime"));
               info.setPrivateVal(json.isNull("privateVal") ? null : json.optString("privateVal"));
               info.setPrivateNum(json.isNull("privateNum") ? null : json.optString("privateNum"));
               info.setPassType(json.optString("passType"));
               return info;
           } catch (JSONException e) {
               e.printStackTrace();
           }
     return null;
    }

    public interface OnConnectionListener {
        void onMessage(String message);
    }

}
