/*
 * Re-logs in silently with stored credentials. login keeps the context, reads the saved pair and,
 * only when both parts are non-empty, sends the login request through HttpDownload. The reply
 * arrives in onDownloadFinished. On code "000" it caches the login info, stores the two private
 * values with the context that login kept, and refreshes the home screen. login must therefore run
 * before a reply can be handled.
 */
package com.evritor.workform.utils;

import android.content.Context;

import com.evritor.workform.data.RetLogin;
import com.evritor.workform.download.HttpDownload;
import com.evritor.workform.download.LoginElement;
import com.evritor.workform.home.HomeActivity;

public class LoginUtils implements HttpDownload.OnDownloadFinishedListener {

	private static LoginUtils instance = null;
	
	private LoginElement mLoginElement;
    private HttpDownload mHttpDownload;
    private Context mContext;
	
	public static LoginUtils getInstance() {
		if (instance == null) {
			instance = new LoginUtils();
		}
		
		return instance;
	}
	
	public LoginUtils() {
		mHttpDownload = new HttpDownload(this);
		mLoginElement = new LoginElement();
	}
	
	@Override
	public void onDownloadFinished(String action, int ret, String describe) {
		LogUtils.d("Download", "finished:" + action + "," + ret + "," + describe);
		if (ret == 0) {
			// Only the login element's own action is handled, and only when ret is 0; other
			// finished downloads are ignored.
			if (mLoginElement.getAction().equals(action)) {
				RetLogin retLogin = mLoginElement.getRet();
				if (retLogin.getCode().equals("000")) {
					CacheUtils.setLoginInfo(retLogin.getLoginInfo());
					Utils.savePassCode(mContext, retLogin.getLoginInfo().getPrivateVal(), retLogin.getLoginInfo().getPrivateNum());
					// setLoginInfo has already cleared the offline flag, and passing false leaves
					// the cached status untouched, because only true clears it.
					CacheUtils.setOfflineLogin(false);
					updateView();
					LogUtils.e("Download", "login success...");
				} else if (retLogin.getCode().equals("100")) {
					
				}
			}
		}
	}
	
	public void login(Context context) {
		mContext = context;
		
		String user[] = Utils.getPassword(context);

    	// Both the first and the second stored entry must be non-empty, or no request is sent.
    	if ((!user[0].equals("")) && (!user[1].equals(""))) {
    		mLoginElement.setFixedParams(Utils.getVersionName(context));
            mLoginElement.setParams(user[0], user[1]);
            mHttpDownload.downloadTask(mLoginElement);
        }
	}
	
	public void update() {
		updateView();
	}
	
	/**
	 * Does nothing while no HomeActivity is registered with ActivityUtils.
	 */
	private void updateView() {
		HomeActivity activity = ActivityUtils.getInstance().getHomeActivity();
        if (activity != null) {
        	activity.updateView();
        }
	}
}
