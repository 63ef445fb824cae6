/*
 * Builds a settings screen that shows the app version and printer connection state and links to
 * the feedback, terms, privacy and printer pages. The push checkbox mirrors a stored 0/1 value;
 * tapping it turns the push service on or off and stores the new value. The update row posts the
 * current version through VersionUpdatePresent, and replies "001" and "002" keep the download URL
 * and version and show UpdateDialog. That dialog's confirm callback, onVersionUpdateClick, queues
 * the APK download with DownloadManager. Returning from PrinterActivity with RESULT_OK refreshes
 * the printer indicator.
 */
package com.nornerel.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.data.RetVersionUpdate;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.dialog.UpdateDialog;
import com.nornerel.http.callback.VersionUpdateCallback;
import com.nornerel.http.present.VersionUpdatePresent;
import com.nornerel.printer.BluetoothConnection;
import com.nornerel.printer.PrinterActivity;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.PermissionUtils;
import com.nornerel.utils.Utils;

public class SettingActivity extends SwipeBackActivity implements UpdateDialog.OnVersionUpdateClickListener{
	private TextView tv_version;
	private RelativeLayout rtly_feedback;
	private RelativeLayout rtly_tos;
	private RelativeLayout rtly_privacy;
	private RelativeLayout rtly_update;
	private RelativeLayout rtly_printer;
	private CheckBox btn_switch;
	private TextView tv_printer;

	private String mAppVersion;
	private boolean mPushSwitch;

	/**
	 * Download URL and version from the last update reply, read by onVersionUpdateClick when the
	 * user confirms.
	 */
	private String mUrl;
	private LoadingDialog mLoadingDialog;
	private UpdateDialog mUpdateDialog;

	private DownloadManager downloadManager;

	private VersionUpdatePresent mVersionUpdatePresent;

	private String mVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		initTitleBar();
		initData();
		initView();
		initEvent();
	}

	private void initTitleBar(){
		TextView title = (TextView) findViewById(R.id.tv_title); 
		Button btnBack = (Button) findViewById(R.id.btn_back); 

		title.setText(getResources().getString(R.string.title_setting));
		btnBack.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				SettingActivity.this.finish();
			}
		});
	}

	private void initData(){
		// The version name is sent with the update request and also shown in tv_version.
		mAppVersion = Utils.getVersionName(this);
		downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

		mVersionUpdatePresent = new VersionUpdatePresent();
	}

	private void initView(){
		tv_version = (TextView) findViewById(R.id.tv_about_version);
		btn_switch = (CheckBox) findViewById(R.id.btn_push_switch);
		rtly_feedback = (RelativeLayout) findViewById(R.id.id_feedback);
		rtly_tos = (RelativeLayout) findViewById(R.id.id_tos);
		rtly_update = (RelativeLayout) findViewById(R.id.id_version_up);
		rtly_printer = (RelativeLayout) findViewById(R.id.id_printer);
		tv_printer = (TextView) findViewById(R.id.tv_printer);
		rtly_privacy = (RelativeLayout) findViewById(R.id.id_privacy_agreement);

		setPrinterFlag();

		tv_version.setText("版本："+mAppVersion);

		// Only 0 and 1 change state; any other stored value leaves mPushSwitch false and the
		// checkbox at its layout default.
		int flag = Utils.getPushSwitch(this);
		if(flag==0){
			mPushSwitch = false;
			btn_switch.setChecked(false);
		}else if(flag==1){
			mPushSwitch = true;
			btn_switch.setChecked(true);
		}

		mLoadingDialog = new LoadingDialog(this);
		mLoadingDialog.setCanceledOnTouchOutside(false);

		mUpdateDialog = new UpdateDialog(this);
		mUpdateDialog.setOnVersionUpdateClickListener(this);
	}

	private void initEvent(){
		btn_switch.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The new state comes from mPushSwitch rather than the checkbox, and setChecked
				// rewrites the box so it matches the stored value after the CheckBox's own click
				// toggle.
				if(mPushSwitch){
					btn_switch.setChecked(mPushSwitch=false);
					PushManager.getInstance().turnOffPush(SettingActivity.this);
					Utils.setPushSwitch(SettingActivity.this,0);
				}else{
					btn_switch.setChecked(mPushSwitch=true);
					PushManager.getInstance().turnOnPush(SettingActivity.this);
					Utils.setPushSwitch(SettingActivity.this,1);
				}
			}
		});

		rtly_feedback.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActivity.this,FeedbackActivity.class);
				startActivity(intent);
			}
		});

		rtly_tos.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActivity.this,AgreementActivity.class);
				startActivity(intent);
			}
		});

		rtly_update.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				getVersionUpdateRequest();
			}
		});

		rtly_printer.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActivity.this,PrinterActivity.class);
				// Request code 0 is the value onActivityResult checks before refreshing the
				// printer indicator.
				startActivityForResult(intent,0);
			}
		});

		rtly_privacy.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActivity.this, PrivacyAgreementActivity.class);
				intent.putExtra("key_privacy_agreement_display_button",true);
				startActivity(intent);
			}
		});
	}

	private void getVersionUpdateRequest(){
		OkGo.<RetVersionUpdate>post(mVersionUpdatePresent.getUrl())
		.tag(this)
		.params(mVersionUpdatePresent.setParams(mAppVersion))
		.execute(new VersionUpdateCallback(this){
			@Override
			public void onSuccess(Response<RetVersionUpdate> response) {
				super.onSuccess(response);

				mLoadingDialog.dismiss();
				RetVersionUpdate data = response.body();

				// "001" and "002" differ only in the dialog type passed to UpdateDialog (0 or 1);
				// both save mUrl and mVersion before showing it. Other codes give a toast unless
				// the code is "10000".
				if(data.getCode().equals("000")){
					ErrorUtils.showToastLong(SettingActivity.this,R.string.info_latest_version,null);
				}else if(data.getCode().equals("001")){
					mUrl = data.getUrl();
					mVersion = data.getVersion();
					mUpdateDialog.setType(0);
					mUpdateDialog.setInfo("V"+data.getVersion(),getUpdateStr(data.getList()));
					mUpdateDialog.show();
				}else if(data.getCode().equals("002")){
					mUrl = data.getUrl();
					mVersion = data.getVersion();
					mUpdateDialog.setType(1);
					mUpdateDialog.setInfo("V"+data.getVersion(),getUpdateStr(data.getList()));
					mUpdateDialog.show();
				}else{
					if(!"10000".equals(data.getCode())){
						ErrorUtils.showToastLong(SettingActivity.this,R.string.error_version_update,data.getCode());
					}
				}
			}

			@Override
			public void onError(Response<RetVersionUpdate> response) {
				super.onError(response);

				mLoadingDialog.dismiss();

				ErrorUtils.showToastLong(SettingActivity.this,R.string.error_failed,null);
			}
		});
	}

	/**
	 * Joins the update notes one per line with a trailing newline: {"fix A","fix B"} gives "fix
	 * A\nfix B\n", and null gives an empty string.
	 */
	private String getUpdateStr(String[] list){
		if(list==null){
			return "";
		}

		StringBuffer buffer = new StringBuffer();

		for(int i=0;i<list.length;i++){
			buffer.append(list[i]);
			buffer.append("\n");
		}

		return buffer.toString();
	}

	@Override
	public void onVersionUpdateClick(boolean flag) {
		// Only a true flag starts a download; false does nothing here.
		if(flag){
			// The shared updating flag stops a second download from being queued while an earlier
			// one is still marked in progress.
			if(CacheUtils.getVersionUpdating()){
				ErrorUtils.showToastLong(this,R.string.info_version_updating,null);
			}else{
				// Without storage write permission it asks for it with request code 100 and
				// downloads nothing, so the user must confirm again after granting.
				if(PermissionUtils.hasPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})){
					DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mUrl));//设置请求下载地址
					request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, ConfigUtils.UPDATE_APK_NAME);//设置请求下载文件路径
					request.allowScanningByMediaScanner();//设置允许MediaScanner扫描到这次下载的文件
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);//设置在通知栏显示下载状态
					request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);//设置允许下载的网络连接
					long downloadId = downloadManager.enqueue(request);//开始下载,得到下载服务生成的该下载任务的id

					// Stores the version with the id that enqueue returned, then sets the updating
					// flag checked above.
					Utils.saveVersionUpdate(this,mVersion,Long.toString(downloadId));
					CacheUtils.setVersionUpdating(true);

					LogUtils.d("VersionUpdate","downloadId:"+downloadId);
				}else{
					PermissionUtils.requestPermissions(this,"需要手机存储空间权限",100,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},null);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode,resultCode,data);

		// Only a RESULT_OK return from the printer page, launched with request code 0, refreshes
		// the indicator.
		if(requestCode==0&&resultCode==Activity.RESULT_OK){
			setPrinterFlag();
		}
	}

	/**
	 * Shows tv_printer when the BluetoothConnection singleton reports a connection and sets it to
	 * GONE otherwise; it runs once at start and again after the printer page returns.
	 */
	private void setPrinterFlag(){
		BluetoothConnection connection = BluetoothConnection.getInstance();
		if(connection.isConnected()){
			tv_printer.setVisibility(View.VISIBLE);
		}else{
			tv_printer.setVisibility(View.GONE);
		}
	}
}
