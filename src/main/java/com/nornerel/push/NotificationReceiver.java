package com.nornerel.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nornerel.activity.LogoNewActivity;
import com.nornerel.home.HomeActivity;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.LogUtils;

/**
 * A tap on a push notification (PushNotification.ACTION_PUSH with KEY_PUSH_INFO). Logged in: the
 * info goes to HomeActivity (onNewIntent picks my tickets, the hall or the refund screen).
 * Otherwise it is kept in CacheUtils and the app starts; HomeActivity reads it after the login.
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PushNotification.ACTION_PUSH.equals(intent.getAction())) {
            return;
        }
        ParserPushData.PushInfo info = (ParserPushData.PushInfo) intent.getSerializableExtra(PushNotification.KEY_PUSH_INFO);
        if (info == null) {
            return;
        }
        LogUtils.d("PUSH", "notification clicked");
        Intent start;
        if (CacheUtils.isLogin()) {
            start = new Intent(context, HomeActivity.class);
            start.putExtra(PushNotification.KEY_PUSH_INFO, info);
            start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            CacheUtils.setPushInfo(info);
            start = new Intent(context, LogoNewActivity.class);
        }
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(start);
    }
}
