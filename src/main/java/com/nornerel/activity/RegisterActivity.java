/*
 * Drives a two-step phone verification screen used for registering and, when the launching intent
 * passes false for key_is_register_account, for recovering a password. Two text watchers keep
 * mFlag in step with the account and code fields, and those flags decide when the get-code and
 * next buttons are enabled. Tapping get-code validates the number and posts it through
 * GetAuthPresent; a reply code of "000" starts a three-minute countdown that keeps that button
 * disabled. Tapping next posts the number and code through VerifyAuthPresent and, on "000", opens
 * PasswordActivity with the account data. In register mode the screen also fetches the device
 * location once and uploads it.
 */
package com.nornerel.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.data.RetBase;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.http.present.GetAuthPresent;
import com.nornerel.http.present.UploadLocationPresent;
import com.nornerel.http.present.VerifyAuthPresent;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.LocationUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;
import com.nornerel.utils.ViewUtil;

public class RegisterActivity extends SwipeBackActivity{
	private EditText et_account;
	private EditText et_auth;
	private Button btn_getauth;
	private Button btn_next;
	private TextView tvAgreement;

	private String mAccount; 
	private String mAccountType; //1:手机号
	private String mAuthCode; 
	private boolean isGetAuth;
	private boolean isRegister;
	/**
	 * Validity of the account field (index 0) and the code field (index 1), written by
	 * MyTextWatcher and read by checkNext and checkGetAuth; both start false, so both buttons
	 * begin disabled.
	 */
	private boolean[] mFlag = new boolean[]{false,false};

	private LoadingDialog mLoadingDialog;

	private GetAuthPresent mGetAuthPresent;
	private VerifyAuthPresent mVerifyAuthPresent;
	private UploadLocationPresent mUploadLocationPresent;

	/**
	 * Runs 180000 ms (3*60*1000) and ticks each second; with 179000 ms left, onTick shows "179"
	 * followed by the wait suffix. It is started only after a "000" get-code reply and is
	 * cancelled in onDestroy.
	 */
	private CountDownTimer mTimer = new CountDownTimer(3*60*1000,1000){

		@Override
		public void onTick(long millisUntilFinished) {
			btn_getauth.setEnabled(false);
			btn_getauth.setText((millisUntilFinished/1000)+getResources().getString(R.string.register_getauth_wait));
		}

		@Override
		public void onFinish() {
			btn_getauth.setEnabled(true);
			btn_getauth.setText(getResources().getString(R.string.register_getauth));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		Intent intent = getIntent();
		// Defaults to register mode when the extra is absent; the flag must be set before
		// initTitleBar and init, which both read it.
		isRegister = intent.getBooleanExtra("key_is_register_account",true);

		initTitleBar();
		init();
		initEvent();
		setTextViewPartClick();

		if(isRegister){
			// A result of 0 equals PackageManager.PERMISSION_GRANTED; below API 23 permissions are
			// granted at install, so location starts without asking.
			boolean hasPermission = (getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,getPackageName())==0);
			if(Build.VERSION.SDK_INT<23||hasPermission){
				startLocation();
			}else{
				requestPermission();
			}
		}
	}

	/**
	 * Turns fixed character ranges of the agreement text into links: characters 10 to 20 open
	 * AgreementActivity and 22 to 29 open PrivacyAgreementActivity. The ranges are applied only
	 * when the text has at least 30 characters, so a shorter string stays plain instead of making
	 * setSpan throw on out-of-range indices.
	 */
	private void setTextViewPartClick(){
		// A transparent highlight hides the tint that LinkMovementMethod would otherwise draw over
		// a pressed span.
		tvAgreement.setHighlightColor(android.graphics.Color.TRANSPARENT);
		String wholeStr = tvAgreement.getText().toString();

		SpannableStringBuilder style = new SpannableStringBuilder(wholeStr);



		ClickableSpan privacyClick = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Intent intent = new Intent(RegisterActivity.this,PrivacyAgreementActivity.class);
				startActivity(intent);
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				// Drops the default link underline and paints the span in the theme yellow, the
				// same as the agreement span below.
				ds.setUnderlineText(false);
				ds.setColor(getResources().getColor(R.color.theme_yellow));
			}
		};
		ClickableSpan agreementClick = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Intent intent = new Intent(RegisterActivity.this,AgreementActivity.class);
				startActivity(intent);
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
				ds.setColor(getResources().getColor(R.color.theme_yellow));
			}
		};


		if(tvAgreement.getText().toString().length()>=30){
			style.setSpan(agreementClick,10,21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(privacyClick,22,30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Without LinkMovementMethod the ClickableSpans would not receive taps.
		tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
		tvAgreement.setText(style);
	}

	private static final int REQUEST_PERMISSION = 0;
	/**
	 * The answer arrives in onRequestPermissionsResult with REQUEST_PERMISSION as the request
	 * code.
	 */
	private void requestPermission(){
		ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},REQUEST_PERMISSION);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if(requestCode==REQUEST_PERMISSION){
			// Location starts only when the single requested permission was granted; a denial or
			// an empty result, as from a cancelled dialog, shows a toast instead.
			if(grantResults.length==1&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
				startLocation();
			}else{
				Toast.makeText(this,"获取定位权限失败",Toast.LENGTH_SHORT).show();
			}
		}else{
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	private void initTitleBar(){
		TextView title = (TextView) findViewById(R.id.tv_title); 
		Button btnBack = (Button) findViewById(R.id.btn_back); 

		if(isRegister){
			title.setText(getResources().getString(R.string.register_title));
		}else{
			title.setText(getResources().getString(R.string.password_getpwd));
		}
		btnBack.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				RegisterActivity.this.finish();
			}
		});
	}

	private void init(){
		btn_getauth = (Button) findViewById(R.id.btn_getauth);
		btn_next = (Button) findViewById(R.id.btn_next);
		et_account = (EditText) findViewById(R.id.et_account);
		et_auth = (EditText) findViewById(R.id.et_authcode);
		tvAgreement = findViewById(R.id.tv_agreement);
		if(isRegister){
			ViewUtil.visiable(tvAgreement);
		}

		mUploadLocationPresent = new UploadLocationPresent();

		mLoadingDialog = new LoadingDialog(this);
		mLoadingDialog.setCanceledOnTouchOutside(false);

		isGetAuth = false;
		// Both buttons start disabled until the text watchers see valid input.
		btn_getauth.setEnabled(false);
		btn_next.setEnabled(false);

		mVerifyAuthPresent = new VerifyAuthPresent();
		mGetAuthPresent = new GetAuthPresent();
	}

	private void initEvent(){
		et_account.addTextChangedListener(new MyTextWatcher(0));
		et_auth.addTextChangedListener(new MyTextWatcher(1));

		btn_getauth.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// getAccount both validates the number and stores mAccount and mAccountType, which
				// getAuthRequest then sends; the button stays disabled until a reply arrives, so
				// the request is not sent twice.
				if(getAccount()){
					mLoadingDialog.show();

					btn_getauth.setEnabled(false);
					getAuthRequest();
				}
			}
		});

		btn_next.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The number is rechecked before the code, so verifyAuthRequest sends the current
				// mAccount and mAuthCode.
				if(getAccount()){
					if(getAuthCode()){
						mLoadingDialog.show();

						verifyAuthRequest();
					}
				}
			}
		});

	}

	private void verifyAuthRequest(){
		OkGo.<RetBase>post(mVerifyAuthPresent.getUrl())
		.tag(this)
		.params(mVerifyAuthPresent.setParams(mAccount,mAuthCode))
		.execute(new CommonCallback(this){
			@Override
			public void onSuccess(Response<RetBase> response) {
				super.onSuccess(response);

				mLoadingDialog.dismiss();

				RetBase data = response.body();

				// Codes "112" and "113" get their own toasts; any other code is first passed to
				// Utils.checkVersionUpdate, and the generic toast appears only when that returns
				// false and the code is not "10000".
				if(data.getCode().equals("000")){
					gotoPasswordPage();
				} else if(data.getCode().equals("112")) {
					ErrorUtils.showToastLong(RegisterActivity.this, R.string.error_code_error, data.getCode());
				}else if(data.getCode().equals("113")){
					ErrorUtils.showToastLong(RegisterActivity.this,R.string.error_code_timeout,data.getCode());
				}else{
					if(!Utils.checkVersionUpdate(RegisterActivity.this, data)){
						if(!"10000".equals(data.getCode())){
							ErrorUtils.showToastLong(RegisterActivity.this,R.string.error_verify_auth,data.getCode());
						}
					}

				}
			}

			@Override
			public void onError(Response<RetBase> response) {
				super.onError(response);

				mLoadingDialog.dismiss();

				ErrorUtils.showToastLong(RegisterActivity.this,R.string.error_failed,null);
			}
		});
	}

	private void getAuthRequest(){
		// The URL depends on the mode: getUrl receives true when recovering a password.
		OkGo.<RetBase>post(mGetAuthPresent.getUrl(!isRegister))
		.tag(this)
		.params(mGetAuthPresent.setParams(mAccount,mAccountType))
		.execute(new CommonCallback(this){

			@Override
			public void onSuccess(Response<RetBase> response) {
				super.onSuccess(response);

				mLoadingDialog.dismiss();
				// The button is re-enabled on every reply and disabled again below only when the
				// countdown starts.
				btn_getauth.setEnabled(true);

				RetBase data = response.body();

				if(data.getCode().equals("000")){
					ErrorUtils.showToastLong(RegisterActivity.this,R.string.register_send_code_ok,null);

					mTimer.start();
					btn_getauth.setEnabled(false);

					isGetAuth = true;
				} else if(data.getCode().equals("101")) {
					ErrorUtils.showToastLong(RegisterActivity.this, R.string.error_user_exsit, data.getCode());
				}else if(data.getCode().equals("105")){
					ErrorUtils.showToastLong(RegisterActivity.this,R.string.error_user_not_exsit,data.getCode());
				}else{
					if(!Utils.checkVersionUpdate(RegisterActivity.this, data)){
						if(!"10000".equals(data.getCode())){
							ErrorUtils.showToastLong(RegisterActivity.this,R.string.error_get_auth,data.getCode());
						}
					}
				}
			}

			@Override
			public void onError(Response<RetBase> response) {
				super.onError(response);

				mLoadingDialog.dismiss();
				btn_getauth.setEnabled(true);

				ErrorUtils.showToastLong(RegisterActivity.this,R.string.error_failed,null);
			}
		});
	}

	private boolean getAccount(){
		mAccount = et_account.getText().toString().trim();
		// An empty trimmed number shows one toast, and a non-empty one that Utils.isMobileNO
		// rejects shows another; only an accepted number sets mAccountType.
		if(mAccount==null||mAccount.equals("")){
			ErrorUtils.showToastLong(this,R.string.register_account_none,null);
			return false;
		}else if(Utils.isMobileNO(mAccount)){
			mAccountType = "1";
			return true;
		}
		ErrorUtils.showToastLong(this,R.string.register_tel_error,null);
		return false;
	}

	private boolean getAuthCode(){
		mAuthCode = et_auth.getText().toString().trim();
		if(mAuthCode==null||mAuthCode.equals("")){
			ErrorUtils.showToastLong(this,R.string.register_code_none,null);
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Watches one field, chosen by the index given at construction, and records in mFlag[index]
	 * whether that field holds usable text.
	 */
	public class MyTextWatcher implements TextWatcher{
		private int mIndex;

		public MyTextWatcher(int index){
			mIndex = index;
		}

		@Override
		public void afterTextChanged(Editable s) {
			if(s.toString().trim().equals("")){
				mFlag[mIndex] = false;
			}else{
				mFlag[mIndex] = true;
			}
			if(mIndex == 0){
				// The account flag also requires exactly 11 trimmed characters: "1380013800" (10)
				// clears it and disables get-code, while an 11-digit entry sets it. Full number
				// checking is left to getAccount.
				if(s.toString().trim().length()!=11){
					mFlag[mIndex] = false;
				}
				checkGetAuth();
			}
			// Runs for both fields, so the next button follows the code field as well as the
			// account.
			checkNext();
		}

		@Override
		public void beforeTextChanged(CharSequence s,
				int start, int count, int after) {
		
		}

		@Override
		public void onTextChanged(CharSequence s, int start,
				int before, int count) {
		
		}

	}

	/**
	 * Enables next only when every entry of mFlag is true, that is, an 11-character account and a
	 * non-blank code.
	 */
	private void checkNext(){
		boolean flag = true;
		for(int i=0;i<mFlag.length;i++){
			if(!mFlag[i]){
				flag = false;
				break;
			}
		}

		btn_next.setEnabled(flag);
	}

	private void checkGetAuth(){
		btn_getauth.setEnabled(mFlag[0]);
	}

	@Override
	protected void onDestroy() {
		// Cancelling first stops onTick and onFinish from touching the button after the screen is
		// gone.
		mTimer.cancel();
		super.onDestroy();
	}

	/**
	 * PasswordActivity receives the mode, number and account type under the keys REGISTER, ACCOUNT
	 * and TYPE.
	 */
	private void gotoPasswordPage(){
		Intent intent = new Intent(this,PasswordActivity.class);
		intent.putExtra("REGISTER",isRegister);
		intent.putExtra("ACCOUNT",mAccount);
		intent.putExtra("TYPE",mAccountType);
		startActivity(intent);
	}

	private void startLocation(){
		// The loading dialog shown here is dismissed in the upload callback's onFinish, which
		// follows either success or error.
		mLoadingDialog.show();
		LocationUtils.getInstance().startLocation(getApplicationContext(), new LocationUtils.OnLocationListener(){
			@Override
			public void onLocation(double latitude, double longitude) {
				LogUtils.d("LOCATION","lat==>"+latitude+"\nlon===>"+longitude);

				// Coordinates are sent as their decimal string forms, with a callback built on a
				// null context; the outcome is only logged, so the form stays usable whether or
				// not the upload works.
				OkGo.<RetBase>post(mUploadLocationPresent.getUrl())
					.tag(RegisterActivity.this)
					.params(mUploadLocationPresent.setParams(""+latitude,""+longitude))
					.execute(new CommonCallback(null){
						@Override
						public void onSuccess(Response<RetBase> response) {
							super.onSuccess(response);
							
							RetBase data = response.body();
							
							if(data.getCode().equals("000")){
								LogUtils.d("LOCATION","上传位置成功！");
							}else{
								if(!Utils.checkVersionUpdate(RegisterActivity.this, data)){
									LogUtils.d("LOCATION","上传位置失败！");
								}
							}
						}
						
						@Override
						public void onError(Response<RetBase> response){
							super.onError(response);
							
							LogUtils.d("LOCATION","上传位置失败！");
						}
						
						@Override
						public void onFinish(){
							super.onFinish();
							
							mLoadingDialog.dismiss();
						}
					});
			}
		});
	}
}
