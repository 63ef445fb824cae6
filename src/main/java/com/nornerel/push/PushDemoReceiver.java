/*
 * Receives broadcasts from the push SDK and dispatches on the integer "action" extra. One action
 * carries a byte payload that is parsed into a PushInfo, shown as a notification and optionally
 * followed by a sound. Another carries a client ID, which is bound to the logged-in user through
 * an HTTP POST whose outcome is only logged. Any other action is ignored.
 */
package com.nornerel.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nornerel.data.RetBase;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.http.present.BindPushIdPresent;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.SoundUtils;

public class PushDemoReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // 获取个推SDK的数据
        Bundle bundle = intent.getExtras();
        LogUtils.d("PUSH", "onReceive() action=" + bundle.getInt("action"));

        LogUtils.d("PUSH", "onReceive:" + intent.toString());
        LogUtils.d("PUSH", "onReceive:" + bundle.toString());
        // Only the two codes below are handled; any other value falls to default and does nothing.
        int action = bundle.getInt("action");
        switch (action) {
            case 10001:
                // 获取透传(payload)数据
                byte[] payload = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                if (payload != null) {
                    // Decoded with the platform default charset.
                    String data = new String(payload);
                    LogUtils.d("PUSH", "receiver payload : " + data + "," + taskid + "," + messageid);
                    // The same parsed info drives both the notification and the sound decision.
                    ParserPushData.PushInfo info = ParserPushData.parseData(data);
                    PushNotification.showNotification(context, info);
                    //播放提示音
                    playSound(info);
                }

                break;

            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                LogUtils.d("PUSH", "receiver cid : " + cid);
                //绑定推送ID
                if(CacheUtils.isLogin()){
                    BindPushIdPresent present = new BindPushIdPresent();
                    // Code "000" counts as a successful bind; any other code, or a transport
                    // error, is logged as a failure with no retry.
                    OkGo.<RetBase>post(present.getUrl()).params(present.setParams(cid)).execute(new CommonCallback(null){
                        @Override
                        public void onSuccess(Response<RetBase> response) {
                            super.onSuccess(response);
                            RetBase retBase = response.body();
                            if (retBase.getCode().equals("000")) {
                                LogUtils.d("PUSH","绑定成功！");
                            }else{
                                LogUtils.d("PUSH","绑定失败！");
                            }
                        }

                        @Override
                        public void onError(Response<RetBase> response) {
                            super.onError(response);
                            LogUtils.d("PUSH","绑定失败！");
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    private void playSound(ParserPushData.PushInfo info) {
        int playSound = info.getPlaySound();
        // Only a value of exactly 1 plays the sound here.
        if(playSound == 1){
            SoundUtils.getInstance().play();
        }
    }
}
