/*
 * Splash screen that waits a fixed delay while it sets up image caching and push, checks for a
 * version update and tries an automatic login with saved credentials. The login outcome is stored
 * in mLoadType. The delayed runnable and the login listener both read it, so whichever runs second
 * does the navigation. The update result is stored in mUpdateType, and the navigation methods read
 * it to decide whether to open VersionUpdateActivity before finishing. isPassed and isFinished let
 * a late update response know whether navigation already happened.
 */
package com.nornerel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.evritor.models.LoginModel;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.data.RetVersionUpdate;
import com.nornerel.home.HomeActivity;
import com.nornerel.http.callback.VersionUpdateCallback;
import com.nornerel.http.present.VersionUpdatePresent;
import com.nornerel.push.GetuiIntentService;
import com.nornerel.push.GetuiPushService;
import com.nornerel.utils.ActivityUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.ImageLoadUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

public class LogoActivity extends BaseActivity {
	/**
	 * Delay in milliseconds before the splash may leave; 1000 ms is one second.
	 */
	private static final int WAITTIME = 1000;
	private Handler mHandler = new Handler();
	/**
	 * Set only by the delayed runnable; before that, outcome handlers just record mLoadType and
	 * leave navigation to the runnable.
	 */
	private boolean isTimeout = false;
	/**
	 * Outcome codes the runnable acts on: 0 login screen, 2 home, 3 to 5 error toast then login
	 * screen, 10 offline home; 1 means a login is still running, so the runnable does nothing.
	 */
	private int mLoadType = 0;
	/**
	 * Kept for the runnable's toast when login fails before the delay ends.
	 */
	private String mErrorCode;
	
	private VersionUpdatePresent mVersionUpdatePresent;
	/**
	 * 1 means no update, an unknown answer or an error, 2 is code "000", 3 is "001" with type 0,
	 * and 4 is "002" with type 1.
	 */
	private int mUpdateType = 1;
	/**
	 * The update details are stored so navigation can pass them to VersionUpdateActivity later.
	 */
	private String mUrl;
	private String mVersion;
	private int mType;
	private String mInfo;
	
	/**
	 * isPassed is set once the splash has navigated; isFinished once it has finished itself.
	 */
	private boolean isFinished = false;
	private boolean isPassed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo);
		mHandler.postDelayed(new Runnable() {
			public void run() {
				isTimeout = true;
				// mLoadType 1 falls through on purpose: when login completes, the listener sees
				// isTimeout true and navigates itself.
				if(mLoadType == 0) {
					gotoLogin();
				} else if (mLoadType == 2){
					gotoHome();
				} else if (mLoadType == 3){
	        		ErrorUtils.showToastLong(LogoActivity.this, R.string.error_failed, mErrorCode);
					gotoLogin();
				} else if (mLoadType == 4){
	        		ErrorUtils.showToastLong(LogoActivity.this, R.string.error_login, mErrorCode);
					gotoLogin();
				} else if (mLoadType == 5){
	        		ErrorUtils.showToastLong(LogoActivity.this, R.string.error_user_or_pwd, mErrorCode);
					gotoLogin();
				} else if (mLoadType == 10){
					offlineLogin();
				}
			} 
		}, WAITTIME);
		
		// Images are cached under the app's internal files directory.
		ImageLoadUtils.getInstance().setCacheDir(getFilesDir().toString());
		
		// 使用SDK初始化方式
	    PushManager.getInstance().initialize(this.getApplicationContext(), GetuiPushService.class);
	    // 注册个推push服务
		PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GetuiIntentService.class);
		// -1 means no stored choice, so the first launch saves 1 and turns push on.
		int pushSwitch = Utils.getPushSwitch(this);
		if (pushSwitch == -1) {
			Utils.setPushSwitch(this, 1);
			PushManager.getInstance().turnOnPush(this.getApplicationContext());
		} else if (pushSwitch == 0) {
			PushManager.getInstance().turnOffPush(this.getApplicationContext());
		} else if (pushSwitch == 1) {
			PushManager.getInstance().turnOnPush(this.getApplicationContext());
		}
		
		mVersionUpdatePresent = new VersionUpdatePresent();
		// The version request is asynchronous. goToLogin runs while isTimeout is still false, so
		// any navigation it chooses here is left to the runnable.
		checkVersionUpdate();
		goToLogin();
	}

	@Override
	protected void onDestroy() {
		// This removes the pending runnable so no screen is started after the activity is
		// destroyed.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	  /**
	   * The listener removes itself on its first callback, so it handles only one status change
	   * per registration.
	   */
	  private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
		  public void onLoginStatusChanged(int status, int reason, String message) {
			  LogUtils.e("MM", "onLoginStatusChanged:" + status + "," + reason + "," + message);
			  LoginModel.getInstance().removeLoginStatusChangedListener(listener);
			  if(LoginModel.getInstance().isLogin()) {
				  mLoadType = 2;
				  if(isTimeout) {
					  gotoHome();
				  }
			  } else if(LoginModel.getInstance().isLoginFailed()) {
				  mLoadType = 5;
				  if(isTimeout) {
		        		ErrorUtils.showToastLong(LogoActivity.this, R.string.error_user_or_pwd, "100");
						gotoLogin();
				  } else {
					  mErrorCode = "100";
				  }
		      } else if(LoginModel.getInstance().isOfflineLogin()) {
		    	  mLoadType = 10;
		    	  if(isTimeout) {
		    		  offlineLogin();
		    	  }
			  }
		  }
	  };
	  
	  /**
	   * Chooses mLoadType from the saved login flag, the stored credentials and LoginModel's
	   * current state. For example, a set flag with an empty stored password gives 0, the login
	   * screen.
	   */
	  private void goToLogin() {
		if(Utils.getLoginStatus(this)) {
			String[] strings = Utils.getPassword(this);
			if(strings[0].equals("") || strings[1].equals("")) {
				mLoadType = 0;
			} else {
				// isNone starts a new login and listens; isLoading only listens to the login
				// already in progress.
				if(LoginModel.getInstance().isNone()) {
					mLoadType = 1;
					LoginModel.getInstance().addLoginStatusChangedListener(listener);
					LoginModel.getInstance().login(strings[0], strings[1]);
				} else if(LoginModel.getInstance().isLoading()) {
					mLoadType = 1;
					LogUtils.e("MM", "isLoading");
					LoginModel.getInstance().addLoginStatusChangedListener(listener);
				} else if(LoginModel.getInstance().isLogin()) {
					mLoadType = 2;
					if(isTimeout) {
						gotoHome();
					}
				} else if(LoginModel.getInstance().isLoginFailed()) {
					mLoadType = 5;
					if(isTimeout) {
			        	ErrorUtils.showToastLong(LogoActivity.this, R.string.error_user_or_pwd, "100");
						gotoLogin();
					} else {
						mErrorCode = "100";
					}
		        } else if(LoginModel.getInstance().isOfflineLogin()) {
		        	mLoadType = 10;
		        	if(isTimeout) {
		        		offlineLogin();
		        	}
				}
			}
		} else {
			mLoadType = 0;
		}
	}
	/**
	 * Posts the current version name; the callback sets mUpdateType and may finish the activity if
	 * navigation already happened.
	 */
	private void checkVersionUpdate() {
	  	OkGo.<RetVersionUpdate>post(mVersionUpdatePresent.getUrl())		// 请求方式和请求url
	  		.tag(this)							// 请求的 tag, 主要用于取消对应的请求
	  		.params(mVersionUpdatePresent.setParams(Utils.getVersionName(this)))
	  		.execute(new VersionUpdateCallback(LogoActivity.this) {
			public void onSuccess(Response<RetVersionUpdate> response) {
				super.onSuccess(response);
				// Reset first so any code not matched below counts as no update.
				mUpdateType = 1;
				RetVersionUpdate retVersionUpdate = response.body();
				if(retVersionUpdate.getCode().equals("000")) {
					mUpdateType = 2;
					// If the splash has already navigated but not finished, the answer finishes it
					// now.
					if(isPassed && !isFinished) {
						LogoActivity.this.finish();
					}
				} else if(retVersionUpdate.getCode().equals("001")) {
					mUpdateType = 3;
					mUrl = retVersionUpdate.getUrl();
					mVersion = retVersionUpdate.getVersion();
					mType = 0;
					mInfo = getUpdateStr(retVersionUpdate.getList());
					if(isPassed && !isFinished) {
						// The update screen is opened from the most recent activity, because this
						// one is about to finish.
						if(ActivityUtils.getInstance().getLatestActivity() != null) {
							showUpdateDialog(ActivityUtils.getInstance().getLatestActivity(), 
									mType, mUrl, mVersion, mInfo);
						}
						LogoActivity.this.finish();
					}
				} else if(retVersionUpdate.getCode().equals("002")) {
					mUpdateType = 4;
					mUrl = retVersionUpdate.getUrl();
					mVersion = retVersionUpdate.getVersion();
					mType = 1;
					mInfo = getUpdateStr(retVersionUpdate.getList());
					if(isPassed && !isFinished) {
						if(ActivityUtils.getInstance().getLatestActivity() != null) {
							showUpdateDialog(ActivityUtils.getInstance().getLatestActivity(),
									mType, mUrl, mVersion, mInfo);
						}
						LogoActivity.this.finish();
					}
				} else if("10000".equals(retVersionUpdate.getCode())) {
				} else {
					if(isPassed && !isFinished) {
						LogoActivity.this.finish();
					}
				}
			}
			public void onError(Response<RetVersionUpdate> response) {
				super.onError(response);
				mUpdateType = 1;
				if(isPassed && !isFinished) {
					LogoActivity.this.finish();
				}
			}
		});
   	}
	/**
	 * Opens the login screen, then finishes. For update types 3 and 4, it first opens
	 * VersionUpdateActivity on top.
	 */
	private void gotoLogin() {
	    startActivity(new Intent(LogoActivity.this, LoginActivity.class));
	    isPassed = true;
	    // Every value the code assigns to mUpdateType is 1 to 4, so one of the first two branches
	    // runs.
	    switch (mUpdateType) {
	    	case 1:
	    	case 2:
	    		isFinished = true;
	    		LogoActivity.this.finish();
	    		break;
	    	case 3:
	    	case 4:
				showUpdateDialog(this, mType, mUrl, mVersion, mInfo);
	    		isFinished = true;
				LogoActivity.this.finish();
	    		break;
	    	default:
	    		ActivityUtils.getInstance().removeActivity(this);
	    		break;
	    }
	}
	/**
	 * Same flow as gotoLogin, with HomeActivity as the destination.
	 */
	private void gotoHome() {
	    startActivity(new Intent(LogoActivity.this, HomeActivity.class));
	    isPassed = true;
	    switch (mUpdateType) {
    	case 1:
    	case 2:
    		isFinished = true;
    		LogoActivity.this.finish();
    		break;
    	case 3:
    	case 4:
    		showUpdateDialog(this, mType, mUrl, mVersion, mInfo);
    		isFinished = true;
    		LogoActivity.this.finish();
    		break;
    	default:
    		ActivityUtils.getInstance().removeActivity(this);
    		break;
	    }
	}
	  /**
	   * Each entry is followed by a newline, so ["a","b"] gives "a\nb\n"; a null list gives "".
	   */
	  private String getUpdateStr(String[] list) {
		  if(list == null) {
			  return "";
		  }
		  StringBuffer stringBuffer = new StringBuffer();
		  for(int i = 0;i < list.length;i++) {
			  stringBuffer.append(list[i]);
			  stringBuffer.append("\n");
		  }
		  return stringBuffer.toString();
	  }
	  /**
	   * VersionUpdateActivity reads the extras TYPE, URL, VERSION and INFO.
	   */
	  private void showUpdateDialog(Context context, int type, String url, String version, String info) {
		  Intent intent = new Intent(context, VersionUpdateActivity.class);
		  intent.putExtra("TYPE", type);
		  intent.putExtra("URL", url);
		  intent.putExtra("VERSION", version);
		  intent.putExtra("INFO", info);
		  context.startActivity(intent);
	  }
	  /**
	   * Offline login goes home and finishes without checking mUpdateType, so no update screen is
	   * shown.
	   */
	  private void offlineLogin() {
		  startActivity(new Intent(LogoActivity.this, HomeActivity.class));
		  isPassed = true;
		  isFinished = true;
		  LogoActivity.this.finish();
	}
}
