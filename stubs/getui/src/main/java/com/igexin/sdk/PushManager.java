// Stand-in for the Getui push SDK: no push server; it registers a client id per install and delivers payloads locally.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * Client id and messages reach the app the way the SDK's do: the registered GTIntentService
 * (onReceiveClientId / onReceiveMessageData) and the broadcast "com.igexin.sdk.action." + app id
 * (extras under PushConsts keys), both on the main thread.
 */
public class PushManager {
    private static final String TAG = "PushManager";
    private static final String PREFS = "getui_sdk";
    private static final String KEY_CID = "clientid";
    private static final String KEY_PUSH_ON = "push_on";

    private static PushManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** The application that called initialize; a new application (a new process) must call it again. */
    private Context mAppContext;
    private Class<? extends GTIntentService> mIntentServiceClass;
    private int mTaskSeq;

    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    /** Starts the app's push service and registers; the client id follows on the main thread. */
    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        final Context app = context.getApplicationContext();
        mAppContext = app;
        if (userServiceClass != null) {
            try {
                app.startService(new Intent(app, userServiceClass));
            } catch (RuntimeException e) {
                Log.w(TAG, "push service not started: " + e);
            }
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isInitialized(app)) {
                    deliverClientId(app, getOrCreateClientId(app));
                }
            }
        });
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        mIntentServiceClass = serviceClass;
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean(KEY_PUSH_ON, true).apply();
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean(KEY_PUSH_ON, false).apply();
    }

    /** The client id, or null before this install first initialized. */
    public String getClientid(Context context) {
        return prefs(context).getString(KEY_CID, null);
    }

    /**
     * Delivers a pass-through message as if the push server had sent one. Nothing is delivered
     * before initialize or while push is turned off. Returns the message id, or null if dropped.
     */
    public String deliverPayload(Context context, byte[] payload) {
        final Context app = context.getApplicationContext();
        if (!isInitialized(app) || !prefs(app).getBoolean(KEY_PUSH_ON, true)) {
            return null;
        }
        String appid = getAppId(app);
        String taskId = "TASK_" + (++mTaskSeq);
        String messageId = UUID.randomUUID().toString().replace("-", "");
        final GTTransmitMessage msg = new GTTransmitMessage(appid, taskId, messageId, payload);
        final Intent intent = broadcast(app, PushConsts.GET_MSG_DATA);
        intent.putExtra(PushConsts.KEY_PAYLOAD, payload);
        intent.putExtra(PushConsts.KEY_TASKID, taskId);
        intent.putExtra(PushConsts.KEY_MESSAGEID, messageId);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                GTIntentService service = newIntentService(app);
                if (service != null) {
                    service.onReceiveMessageData(app, msg);
                }
                app.sendBroadcast(intent);
            }
        });
        return messageId;
    }

    private void deliverClientId(Context app, String cid) {
        GTIntentService service = newIntentService(app);
        if (service != null) {
            service.onReceiveClientId(app, cid);
        }
        Intent intent = broadcast(app, PushConsts.GET_CLIENTID);
        intent.putExtra(PushConsts.KEY_CLIENT_ID, cid);
        app.sendBroadcast(intent);
    }

    private boolean isInitialized(Context app) {
        return mAppContext != null && mAppContext == app;
    }

    private Intent broadcast(Context app, int action) {
        String appid = getAppId(app);
        Intent intent = new Intent(PushConsts.ACTION_BROADCAST_PREFIX + appid);
        intent.setPackage(app.getPackageName());
        Bundle extras = new Bundle();
        extras.putInt(PushConsts.CMD_ACTION, action);
        extras.putString(PushConsts.KEY_APPID, appid);
        intent.putExtras(extras);
        return intent;
    }

    /** A new instance per delivery, as the SDK starts the service for each one. */
    private GTIntentService newIntentService(Context app) {
        if (mIntentServiceClass == null) {
            return null;
        }
        try {
            GTIntentService service = mIntentServiceClass.newInstance();
            service.attach(app);
            return service;
        } catch (Exception e) {
            Log.e(TAG, "cannot create " + mIntentServiceClass, e);
            return null;
        }
    }

    private static synchronized String getOrCreateClientId(Context app) {
        SharedPreferences prefs = prefs(app);
        String cid = prefs.getString(KEY_CID, null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CID, cid).commit();
        }
        return cid;
    }

    /** The PUSH_APPID manifest meta-data, else the package name. */
    private static String getAppId(Context app) {
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object id = info.metaData.get(PushConsts.META_APPID);
                if (id != null && id.toString().length() > 0) {
                    return id.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info: " + e);
        }
        return app.getPackageName();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
