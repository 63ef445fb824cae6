package com.nornerel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evritor.models.LoginModel;
import com.nornerel.home.HomeActivity;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

/**
 * Registered by HomeActivity for connectivity changes. When the network is back while the login
 * is an offline one, logs in again with the saved account; once online, HomeActivity updates its
 * passcode page (new code, socket).
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (!Utils.isNetworkConnected(context) || !LoginModel.getInstance().isOfflineLogin()) {
            return;
        }
        String[] user = Utils.getPassword(context);
        if (user[0].equals("") || user[1].equals("")) {
            return;
        }
        LogUtils.d("NET", "network back, login again");
        LoginModel.getInstance().addLoginStatusChangedListener(new LoginModel.LoginStatusChangedListener() {
            @Override
            public void onLoginStatusChanged(int status, int reason, String message) {
                LoginModel.getInstance().removeLoginStatusChangedListener(this);
                if (LoginModel.getInstance().isLogin() && context instanceof HomeActivity) {
                    ((HomeActivity) context).updateView();
                }
            }
        });
        LoginModel.getInstance().login(user[0], user[1]);
    }
}
