package com.nornerel.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.SoundUtils;

/**
 * Receives the push SDK's events (registered with PushManager.registerPushIntentService) and hands
 * them to PushDemoReceiver in the SDK's broadcast form (action 10001 payload, 10002 client id),
 * so there is one place that binds the client id and shows a pushed message.
 */
public class GetuiIntentService extends GTIntentService {

    private static boolean sSoundLoaded;

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.d("PUSH", "onReceiveClientId:" + clientid);
        // The SDK reports the client id as it starts: load the sound now so it is ready to play.
        loadSound(context);
        Bundle bundle = new Bundle();
        bundle.putInt("action", 10002);
        bundle.putString("clientid", clientid);
        forward(context, bundle);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        loadSound(context);
        Bundle bundle = new Bundle();
        bundle.putInt("action", 10001);
        bundle.putByteArray("payload", msg.getPayload());
        bundle.putString("taskid", msg.getTaskId());
        bundle.putString("messageid", msg.getMessageId());
        forward(context, bundle);
    }

    private static void loadSound(Context context) {
        if (!sSoundLoaded) {
            sSoundLoaded = true;
            SoundUtils.getInstance().init(context.getApplicationContext());
        }
    }

    private static void forward(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        new PushDemoReceiver().onReceive(context, intent);
    }
}
