// Stand-in for the Getui push SDK: the keys and codes of the broadcast it sends to the app's receiver.
package com.igexin.sdk;

public class PushConsts {
    /** Broadcast action prefix; the app's receiver listens for this plus its Getui app id. */
    public static final String ACTION_BROADCAST_PREFIX = "com.igexin.sdk.action.";
    /** Manifest meta-data that holds the Getui app id. */
    public static final String META_APPID = "PUSH_APPID";

    public static final String CMD_ACTION = "action";
    /** A pass-through message: extras payload, taskid, messageid, appid. */
    public static final int GET_MSG_DATA = 10001;
    /** The client id: extra clientid. */
    public static final int GET_CLIENTID = 10002;

    public static final String KEY_PAYLOAD = "payload";
    public static final String KEY_TASKID = "taskid";
    public static final String KEY_MESSAGEID = "messageid";
    public static final String KEY_CLIENT_ID = "clientid";
    public static final String KEY_APPID = "appid";
}
