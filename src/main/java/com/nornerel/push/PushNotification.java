/*
 * Builds and posts system notifications for parsed push messages. The public showNotification
 * turns a PushInfo into a title, content, a sound flag and a broadcast PendingIntent to
 * NotificationReceiver carrying the info. It then builds the notification, through a channel on
 * API 26 and later, and posts it. Static counters give each notification its own id and each
 * PendingIntent its own request code. init must run before any post, because posting goes through
 * the static manager set there.
 */
package com.nornerel.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.module.servant.R;
import com.nornerel.utils.Utils;

/**
 * 消息推送
 *
 */
public class PushNotification {

    /**
     * Returned and then incremented, so ids run 1, 2, 3…; distinct ids keep each new notification
     * from replacing an earlier one.
     */
    private static int mNotifyId = 1;
    /**
     * Incremented before use, so the first request code is 1. Distinct codes matter because
     * PendingIntents with the same action and component but different extras would otherwise
     * match, and FLAG_UPDATE_CURRENT would overwrite the earlier one's info.
     */
    private static int mRequestCode = 0;
    private static NotificationManager mNotificationManager;

    public static final String ACTION_PUSH = "com.action.PUSH_CLICK";
    public static final String KEY_PUSH_INFO = "KEY_PUSH_INFO";

    public static void init(Context context){
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static int showNotification(Context context, ParserPushData.PushInfo info){
        String title = info.getTitle();
        String content = info.getContent();
        // Any non-zero value counts as sound here, unlike the receiver, which plays its own sound
        // only for 1.
        boolean isPlaySound = info.getPlaySound()!=0;
        return showNotification(context,title,content, getDefaultIntent(context,info),isPlaySound);
    }

    /**
     *
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param intent 跳转的意图
     * @param isPlaySound 是否播放声音
     */
    private static int showNotification(Context context,String title,String content,PendingIntent intent,boolean isPlaySound){
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){ //如果SDK大于等于26
            //按照channel创建通知栏
            createNotificationChannel(manager);
            // The channel id is the app_name string, the same id createNotificationChannel
            // registers, so the two must stay equal.
            builder = new Notification.Builder(context,Utils.getString(R.string.app_name));
        }else{ // 如果SDK小于26
            //兼容当前的通知栏
            builder = new Notification.Builder(context);
        }

        builder.setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
                .setTicker(content)
                .setWhen(0)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setSmallIcon(R.drawable.icon);
        // With isPlaySound true only default vibration is set; with false all defaults apply.
        if(isPlaySound){
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }else{
            builder.setDefaults(Notification.DEFAULT_ALL);
        }
        int notifyId = getNotifyId();
        // Posts through the static manager from init; the locally fetched manager is used only to
        // register the channel.
        mNotificationManager.notify(notifyId, builder.build());
        return notifyId;
    }

    private static int getNotifyId(){
        return mNotifyId ++;
    }

    private static PendingIntent getDefaultIntent(Context context,ParserPushData.PushInfo info) {
        mRequestCode ++;
        Intent intent = new Intent(context,NotificationReceiver.class);
        intent.setAction(ACTION_PUSH);
        intent.putExtra(KEY_PUSH_INFO,info);
        // Immutable, so the notification system cannot alter the intent's contents.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, mRequestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    /**
     * 创建消息渠道
     * @param manager
     */
    public static void createNotificationChannel(NotificationManager manager){
        // Runs on every post on API 26 and later; registering an existing id again does not create
        // a duplicate channel.
        NotificationChannel channel = new NotificationChannel(Utils.getString(R.string.app_name),"消息",
                NotificationManager.IMPORTANCE_HIGH);
        manager.createNotificationChannel(channel);
    }
}
