/*
 * Binds a new phone number, personal email or company email to the account, with the kind chosen
 * by the ACCOUNTTYPE extra (1, 2 or 3) and the current value passed in ACCOUNT. Two text watchers
 * keep mFlag up to date, one flag for the account field and one for the code field, and those
 * flags decide whether the Next and Get-code buttons are enabled. For a phone, the user requests a
 * code, which starts a 180-second countdown; Next then checks the code, and only a "000" reply
 * leads to the account update. For the email kinds the code row is hidden, the second flag starts
 * true, and Next sends the update request directly. A successful update returns the new account
 * with result code 1 and closes the screen.
 */
package com.nornerel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.data.RetBase;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.http.present.CaptchaCheckPresent;
import com.nornerel.http.present.CaptchaGainPresent;
import com.nornerel.http.present.UpdateAccountInfoPresent;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.Utils;

import java.util.HashMap;

/**
 * 绑定手机号、个人邮箱、企业邮箱显示界面
 * 依据账号不同执行不同的操作
 */
public class BindActivity extends SwipeBackActivity {

	private Context mContext;
	
	//Button
	private Button btn_getauth;
	private Button btn_next;
	
	//EditText
	private EditText et_account;
	private EditText et_auth;
	
	//Layout
	private LinearLayout lly_auth;
	
	//flag标记各个参数是否获取完整
	private boolean[] mFlag = {false, false};
	
	//标记验证码是否已获取
	private boolean isGetAuth;
	
	//新收件账号
	private String mAccount;
	
	//验证码
	private String mAuthCode;
	
	/**
	 * Each present object supplies the URL and the parameter map for one request: code sending,
	 * code checking and the account update.
	 */
	private LoadingDialog mLoadingDialog;
	private CaptchaGainPresent mCaptchaGainPresent;
	private CaptchaCheckPresent mCaptchaCheckPresent;
	private UpdateAccountInfoPresent mUpdateAccountInfoPresent;
	//三种账号:1:手机 2:个人邮箱 3:企业邮箱
	private int mAccountType = 1; //默认是手机
	//原始手机号或者邮箱号
	private String mPrevAccount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind);

		mContext = this;
		
		// The extras are read before initTitleBar and init because both branch on mAccountType; if
		// the extra is missing, the type defaults to 1 (phone).
		Intent intent = getIntent();
		if (intent != null) {
			mAccountType = intent.getIntExtra("ACCOUNTTYPE", 1);	
			mPrevAccount = intent.getStringExtra("ACCOUNT");
		}
		//Init Title Bar
		initTitleBar();
		//初始化请求类参数
		initData();
		//Init Button,LayOut
		init();
		//初始化Button等点击事件处理
		initEvent();
	}
	
	//初始化Button等点击事件处理
	private void initEvent() {
		// getAccount validates the field and stores the trimmed text in mAccount, which the
		// request methods then read, so it must run before any request.
		btn_getauth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (getAccount()) {
					getAuthRequest();
				}
			}
		});
		
		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (getAccount()) {
					// Only the phone path needs a code. The email paths skip verification and send
					// the account in the third (personal) or fourth (company) parameter slot.
					if (mAccountType == 1) {
						//手机
						boolean flag = isGetAuth;
						if (getAuthCode()) {
							CaptchaCheckRequest();
						}
					} else if (mAccountType == 2) {
						//个人邮箱
						UpdateAccountInfoRequest(
								mUpdateAccountInfoPresent.setParams("", "", mAccount, ""));
					} else if (mAccountType == 3) {
						//企业邮箱
						UpdateAccountInfoRequest(
								mUpdateAccountInfoPresent.setParams("", "", "", mAccount));
					}
				}
			}
		});
	}
	
	//初始化请求类参数
	private void initData() {
		mCaptchaGainPresent = new CaptchaGainPresent();
		mCaptchaCheckPresent = new CaptchaCheckPresent();
		mUpdateAccountInfoPresent = new UpdateAccountInfoPresent();
	}
	
	//Init Title Bar
	private void initTitleBar() {
		View.OnClickListener listener;
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);
		
		// A type outside 1–3 sets no title here, so the layout's own text stays.
		if (mAccountType == 1) {
			tv_title.setText("绑定手机号");
		} else if (mAccountType == 2) {
			tv_title.setText("绑定个人邮箱");
		} else if (mAccountType ==3) {
			tv_title.setText("绑定企业邮箱");
		}
		listener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		};
		btn_back.setOnClickListener(listener);
	}
	
	private void init() {
		btn_getauth = (Button) findViewById(R.id.btn_getauth);
		btn_next = (Button) findViewById(R.id.btn_next);
		et_account = (EditText) findViewById(R.id.et_account);
		et_auth = (EditText) findViewById(R.id.et_authcode);
		lly_auth = (LinearLayout) findViewById(R.id.id_auth);
		
		// mFlag[1] is set to true for email so that Next depends only on the account field. For a
		// type outside 1–3 the flag stays false, so Next can never be enabled.
		if (mAccountType == 1) {
			lly_auth.setVisibility(View.VISIBLE);
			et_account.setHint("请输入手机号");
			mFlag[1] = false; //手机号方式需要验证
		} else if (mAccountType == 2 || (mAccountType == 3)) {
			lly_auth.setVisibility(View.GONE);
			et_account.setHint("请输入邮箱");
			mFlag[1] = true; //邮箱方式可以不需要验证
		}
		mLoadingDialog = new LoadingDialog(mContext);
		mLoadingDialog.setCanceledOnTouchOutside(false);
		
		// Both buttons start disabled, and only the watchers (or the timer's onFinish) enable
		// them.
		btn_getauth.setEnabled(false);
		btn_next.setEnabled(false);
		et_account.addTextChangedListener(new MyTextWatcher(0));
		et_auth.addTextChangedListener(new MyTextWatcher(1));
	}
	
	//获取账号
	private boolean getAccount() {
		// Checks run in this order: empty input, then unchanged from mPrevAccount, then a format
		// check for the type. Each failure shows a toast and stops the caller's request.
		mAccount = et_account.getText().toString().trim();
		if ((mAccount == null) || (mAccount.equals(""))) {
			ErrorUtils.showToastLong(this, R.string.info_account_none, null);
			return false;
		} else if (mAccount.equals(mPrevAccount)) {
			ErrorUtils.showToastLong(this, R.string.info_account_not_change, null);
			return false;
		}
		
		if (mAccountType == 1) {
			//手机
			if (!Utils.isMobileNO(mAccount)) {	
				ErrorUtils.showToastLong(this, R.string.info_tel_error, null);
				return false;
			}	
		} else if (mAccountType == 2 || mAccountType == 3) {
			//个人邮箱 || 企业邮箱
			if (!Utils.isEmail(mAccount)) {	
				ErrorUtils.showToastLong(this, R.string.info_email_error, null);
				return false;
			}
		}
		return true;
	}
	
	//获取验证码
	private boolean getAuthCode() {
		// A code is required only to be non-blank; its real check happens on the server.
		mAuthCode = et_auth.getText().toString().trim();
		if ((mAuthCode == null) || (mAuthCode.equals(""))) {
			ErrorUtils.showToastLong(this, R.string.register_code_none, null);
			return false;
		}
		return true;
	}
	
	/**
	 * Next is enabled only when every entry in mFlag is true.
	 */
	private void checkNext() {
		boolean flag = true;
		for (int i = 0; i < mFlag.length ; i++) {
			if (!mFlag[i]) {
				flag = false;
				break;
			}
		}
		if (flag) {
			btn_next.setEnabled(true);
		} else {
			btn_next.setEnabled(false);
		}
	}
	
	//限制手机验证码获取的有效输入
	private void checkGetAuth() {
		// Get-code stays disabled while the countdown runs, even if the phone number is valid.
		btn_getauth.setEnabled(mFlag[0] && !mCounting);
	}
	
	//标记验证码计时是否进行中
	private boolean mCounting;
	
	//获取验证码计时
	private CountDownTimer mTimer = new CountDownTimer(180 * 1000, 1 * 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			// Shows the remaining whole seconds; for example, 179500 ms left gives 179 followed by
			// the wait suffix.
			btn_getauth.setText(millisUntilFinished/1000 + getResources().getString(R.string.register_getauth_wait));
		}

		@Override
		public void onFinish() {
			// Clearing mCounting and re-enabling the button lets the user request a new code once
			// 180 s have passed.
			mCounting = false;
			btn_getauth.setEnabled(true);
			btn_getauth.setText(getResources().getString(R.string.register_getauth));
		}
	};
	
	@Override
	protected void onDestroy() {
		// Cancelling stops ticks from reaching the button after the activity is destroyed.
		mTimer.cancel();
		super.onDestroy();
	}
	
	//Text Watcher 函数
	public class MyTextWatcher implements TextWatcher {

		/**
		 * 0 means the account field and 1 the code field; the value is used directly as the index
		 * into mFlag.
		 */
		private int mIndex;
		
		public MyTextWatcher(int index) {
			mIndex = index;
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			//根据输入内容是否为空更新对应index的标记
			if (s.toString().trim().equals("")) {
				mFlag[mIndex] = false;
			} else {
				mFlag[mIndex] = true;
			}
			
			//手机号须为11位才能获取验证码
			if (mIndex == 0 && mAccountType == 1) {
				// For a phone, the account flag is true only when the trimmed length is exactly
				// 11; 10 digits, for example, turns it off and disables Get-code and Next. For the
				// email kinds checkGetAuth is not called here, so Get-code keeps the disabled
				// state it was given in init.
				if (s.toString().trim().length() != 11) { 
					mFlag[mIndex] = false;
				}
				checkGetAuth();
			} 
			checkNext();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
		}
	}
	
	//Network code
	//验证码获取请求
	private void getAuthRequest() {
		// The button is disabled while the request is pending so it cannot be sent twice; both
		// callbacks re-enable it, and a success disables it again for the countdown.
		btn_getauth.setEnabled(false);
		mLoadingDialog.show();
		//request servant
		PostRequest request = OkGo.<RetBase>post(mCaptchaGainPresent.getUrl())
				.tag(this);
		// The second parameter tells the server how to deliver the code: "1" for a phone, "2" for
		// either email kind.
		if (mAccountType == 1) {
			request.params(mCaptchaGainPresent.setParams(mAccount, "1"));
		} else if (mAccountType == 2 || mAccountType == 3) {
			request.params(mCaptchaGainPresent.setParams(mAccount, "2"));
		}
		request.execute(new CommonCallback(this) {

				@Override
				public void onSuccess(Response<RetBase> response) {
					super.onSuccess(response);
					mLoadingDialog.dismiss();
					btn_getauth.setEnabled(true);
					RetBase base = response.body();
					// "000" starts the countdown and sets isGetAuth, and "101" means the account
					// is already registered. Any other code shows a generic toast unless
					// checkVersionUpdate handles it or the code is "10000".
					if (base.getCode().equals("000")) {
						if (mAccountType == 1) {
							//手机
							ErrorUtils.showToastLong(BindActivity.this, R.string.register_send_code_ok, null);
						} else if (mAccountType == 2 || mAccountType == 3) {
							//个人邮箱 || 企业邮箱
							ErrorUtils.showToastLong(BindActivity.this, R.string.register_send_code_ok, null);
						}
						//start timer
						mCounting = true;
						mTimer.start();
						btn_getauth.setEnabled(false);
						isGetAuth = true;
					} else if (base.getCode().equals("101")) {
						//账号已经注册
						if (mAccountType == 1) {
							//手机
							ErrorUtils.showToastLong(BindActivity.this, R.string.error_tel_registered, base.getCode());
						} else if (mAccountType == 2 || mAccountType == 3) {
							//个人邮箱 || 企业邮箱
							ErrorUtils.showToastLong(BindActivity.this, R.string.error_email_registered, base.getCode());
						}
					} else {
						if (!Utils.checkVersionUpdate(BindActivity.this, base) && !"10000".equals(base.getCode())) {
							ErrorUtils.showToastLong(BindActivity.this, R.string.error_get_auth, base.getCode());
						}
					}
				}

				@Override
				public void onError(Response<RetBase> response) {
					super.onError(response);
					mLoadingDialog.dismiss();
					btn_getauth.setEnabled(true);
					ErrorUtils.showToastLong(BindActivity.this, R.string.error_failed, null);
				}
		});
	}
	
	//验证码校验请求
	private void CaptchaCheckRequest() {
		// Sends the account and the typed code; this is reached only from the phone branch of
		// Next.
		mLoadingDialog.show();
		//request servant
		OkGo.<RetBase>post(mCaptchaCheckPresent.getUrl())
			.tag(this)
			.params(mCaptchaCheckPresent.setParams(mAccount, mAuthCode))
			.execute(new CommonCallback(this) {

						@Override
						public void onSuccess(Response<RetBase> response) {
							super.onSuccess(response);
							mLoadingDialog.dismiss();
							RetBase base = response.body();
							// After a "000" check the account goes into the slot for its type, the
							// second slot for a phone, and the update starts. "112" means a wrong
							// code and "113" an expired one.
							if (base.getCode().equals("000")) {
								//验证码校验成功,更新绑定的账号
								HashMap<String, String> params = new HashMap<>();
								if (mAccountType == 1) {
									//手机
									params = mUpdateAccountInfoPresent.setParams("", mAccount, "", ""); 
								} else if (mAccountType == 2) {
									//个人邮箱
									params = mUpdateAccountInfoPresent.setParams("", "", mAccount, "");
								} else if (mAccountType == 3) {
									//企业邮箱
									params = mUpdateAccountInfoPresent.setParams("", "", "", mAccount);
								}
								UpdateAccountInfoRequest(params);
							} else if (base.getCode().equals("112")) {
								//验证码错误
								ErrorUtils.showToastLong(BindActivity.this, R.string.error_code_error, base.getCode());
							} else if (base.getCode().equals("113")) {
								//验证码过期
								ErrorUtils.showToastLong(BindActivity.this, R.string.error_code_timeout, base.getCode());
							} else {
								if (!Utils.checkVersionUpdate(BindActivity.this, base) && !"10000".equals(base.getCode())) {
									ErrorUtils.showToastLong(BindActivity.this, R.string.error_verify_auth, base.getCode());
								}
							}
						}

						@Override
						public void onError(Response<RetBase> response) {
							super.onError(response);
							mLoadingDialog.dismiss();
							ErrorUtils.showToastLong(BindActivity.this, R.string.error_failed, null);
						}
			});
	}
		
	/**
	 * 更新账号信息,成功后返回新绑定的账号
	 */
	private void UpdateAccountInfoRequest(HashMap<String, String> params) {
		// On "000" the new account is returned under ACCOUNT with result code 1 and the screen
		// finishes. Other codes follow the same toast rule as the other requests.
		mLoadingDialog.show();
		OkGo.<RetBase>post(mUpdateAccountInfoPresent.getUrl())
			.tag(this)
			.params(params)
			.execute(new CommonCallback(this) {
	
				@Override
				public void onSuccess(Response<RetBase> response) {
					super.onSuccess(response);
					mLoadingDialog.dismiss();
					RetBase base = response.body();
		            if (base.getCode().equals("000")) {
		            	//返回提交成功码、新绑定的账号
		            	Intent intent = new Intent();
		            	intent.putExtra("ACCOUNT", mAccount);
		            	setResult(1, intent);
		            	finish();
		            } else {
		            	if (!Utils.checkVersionUpdate(BindActivity.this, base) && !"10000".equals(base.getCode())) {
		            		ErrorUtils.showToastLong(BindActivity.this, R.string.error_bind, base.getCode());
		            	}
		            }
				}
	
				@Override
				public void onError(Response<RetBase> response) {
					super.onError(response);
					mLoadingDialog.dismiss();
					ErrorUtils.showToastLong(BindActivity.this, R.string.error_failed, null);
				}
			});
	}
}
