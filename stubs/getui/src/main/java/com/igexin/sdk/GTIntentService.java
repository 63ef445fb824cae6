// Stand-in for the Getui push SDK: the app's receiver service; PushManager calls it on the main thread.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    /** The client id this install registered under. */
    public abstract void onReceiveClientId(Context context, String clientid);

    /** A pass-through message. */
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    /** PushManager creates the registered class itself, so it gets the app context here. */
    void attach(Context context) {
        attachBaseContext(context.getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
