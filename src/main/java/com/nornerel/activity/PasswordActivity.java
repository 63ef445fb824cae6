/*
 * Collects a new password twice and, depending on the REGISTER extra, either forwards it to
 * ProjectActivity to continue registration or posts it to the server as a reset and then logs in
 * automatically. onCreate reads the REGISTER, ACCOUNT and TYPE extras before building the views,
 * because the title and button labels depend on isRegister. Two text watchers keep mFlag in step
 * with whether each field is blank, and checkNext enables the submit button only when neither is.
 * After a "000" server reply, autoLogin registers a listener on the LoginModel singleton; on the
 * first status change the listener removes itself and, if logged in, saves the password and opens
 * HomeActivity.
 */
package com.nornerel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.models.LoginModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.data.RetRegistger;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.home.HomeActivity;
import com.nornerel.http.callback.RegisterCallback;
import com.nornerel.http.present.RegisterPresent;
import com.nornerel.utils.ActivityUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.Utils;

public class PasswordActivity extends SwipeBackActivity {
    private EditText et_pwd,et_confirm;
    private Button btn_commit;
    private Context mContext;
    /**
     * One slot per field: index 0 is the password field, index 1 the confirm field; a slot is true
     * while that field holds non-blank text.
     */
    private boolean[] mFlag = {false, false};
    private boolean isRegister;
    private String mAccountType,mAccount,mPasscode,mConfirm;
    private RegisterPresent mRegisterPresent;
    private LoadingDialog mLoadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        mContext = this;
        // Registration mode is the default both when there is no intent and when the REGISTER
        // extra is absent.
        isRegister = true;
        Intent intent = getIntent();
        if(intent != null){
            isRegister = intent.getBooleanExtra("REGISTER",true);
            mAccount = intent.getStringExtra("ACCOUNT");
            mAccountType = intent.getStringExtra("TYPE");
        }
        // Called after the extras are read, because the title text is chosen from isRegister.
        inintTitleBar();
        initData();
        initView();
        initEvent();
    }

    private void initView() {
        et_pwd = (EditText)findViewById(R.id.et_password);
        et_confirm = (EditText)findViewById(R.id.et_confirm);
        btn_commit = (Button)findViewById(R.id.btn_submit);
        if(isRegister) {
            btn_commit.setText(getResources().getString(R.string.password_next));
        } else {
            btn_commit.setText(getResources().getString(R.string.password_submit));
        }
        // Starts disabled; checkNext turns it on only once both watchers have reported non-blank
        // text.
        btn_commit.setEnabled(false);
        mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    private void inintTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        if(isRegister) {
            tv_title.setText(getResources().getString(R.string.password_title));
        } else {
            tv_title.setText(getResources().getString(R.string.password_reset));
        }
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mRegisterPresent = new RegisterPresent();
    }

    private void initEvent() {
        et_pwd.addTextChangedListener(new MyTextWatcher(0));
        et_confirm.addTextChangedListener(new MyTextWatcher(1));
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Checks run in order (blank, then format, then match), and each failure shows one toast and
     * stops, so only the first problem is reported.
     */
    private void submit(){
        mPasscode = et_pwd.getText().toString().trim();
        mConfirm = et_confirm.getText().toString().trim();
        if(mPasscode == null || mPasscode.equals("") || mConfirm == null){
            ErrorUtils.showToastLong(this,R.string.password_pwd_none,null);
            return;
        }
        // trim only strips the ends, so an inner space still fails here: "abc 123" is 7 characters
        // but is rejected for its space, while "abc12" is rejected for being under 6.
        if(mPasscode.length() < 6 || mPasscode.length() > 12||mPasscode.contains(" ")){
            ErrorUtils.showToastLong(this,R.string.password_pwd_format,null);
            return;
        }
        if(!mPasscode.equals(mConfirm)){
            ErrorUtils.showToastLong(this,R.string.password_pwd_different,null);
            return;
        }
        // In registration mode nothing is sent to the server here; the password travels as an
        // extra with ACTION_TYPE 1 to the next screen.
        if(isRegister){
            Intent intent = new Intent(this,ProjectActivity.class);
            intent.putExtra("ACTION_TYPE",1);
            intent.putExtra("ACCOUNT",mAccount);
            intent.putExtra("TYPE",mAccountType);
            intent.putExtra("PASSWORD",mPasscode);
            startActivity(intent);
        } else {
            mLoadingDialog.show();
            getRegisterRequest();
        }
    }

    private void getRegisterRequest(){
        // submit calls this only in reset mode, so !isRegister is true on every call and
        // isRegister is false in the callbacks below.
        PostRequest request = OkGo.<RetRegistger>post(mRegisterPresent.getUrl(!isRegister)).tag(this);
        request.params(mRegisterPresent.setParams(mAccountType,mAccount,mAccount,mPasscode)).execute(new RegisterCallback(this){
            @Override
            public void onSuccess(Response<RetRegistger> response) {
                super.onSuccess(response);
                mLoadingDialog.dismiss();
                RetRegistger retRegister = response.body();
                // On "000", a toast confirms the change, and autoLogin signs in with the account
                // and the password just set.
                if(retRegister.getCode().equals("000")){
                    if(isRegister){
                        ErrorUtils.showToastShort(PasswordActivity.this,R.string.password_register_ok,null);
                    } else {
                        ErrorUtils.showToastShort(PasswordActivity.this,R.string.password_reset_ok,null);
                    }
                    autoLogin();
                } else if(retRegister.getCode().equals("101")){
                    ErrorUtils.showToastLong(PasswordActivity.this,R.string.error_tel_exsit,retRegister.getCode());
                } else if(Utils.checkVersionUpdate(PasswordActivity.this, retRegister) || "10000".equals(retRegister.getCode())){

                } else {
                    // Codes for which checkVersionUpdate returns true, and "10000", fall into the
                    // empty branch above and show nothing here; any other code is shown with the
                    // generic password error.
                    ErrorUtils.showToastLong(PasswordActivity.this,R.string.error_password,retRegister.getCode());
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<RetRegistger> response) {
                super.onError(response);
                // The loading dialog is dismissed on both the success and the error path, so it
                // never stays open after a reply.
                mLoadingDialog.dismiss();
                ErrorUtils.showToastLong(PasswordActivity.this,R.string.error_failed,null);
            }
        });

    }

    public void gotoHomePage() {
        // Runs before HomeActivity starts, and this activity then finishes itself.
        ActivityUtils.getInstance().exitAllExcept(this);
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Also removes the listener when the activity closes before any login status change
        // arrives.
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
        super.onDestroy();
    }

    public void autoLogin(){
        // The listener is added before login is called so that a status change caused by this
        // login is received.
        mLoadingDialog.show();
        LoginModel.getInstance().addLoginStatusChangedListener(listener);
        LoginModel.getInstance().login(mAccount, mPasscode, false);
    }

    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {

        @Override
        public void onLoginStatusChanged(int status, int reason, String message) {
            // Removes itself on the first callback, so later login status changes do not navigate
            // or toast again from this screen.
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);

            if (LoginModel.getInstance().isLogin()) {
                mLoadingDialog.dismiss();
                // 修改密码，保存用户信息
                Utils.savePassword(PasswordActivity.this, mAccount, mPasscode);
                gotoHomePage();
            } else {
                mLoadingDialog.dismiss();
                // Wrong-credential failures are told apart by comparing the message with the
                // localized error_user_or_pwd text; they get code "100", and every other failure
                // gets "0".
                if (getString(R.string.error_user_or_pwd).equals(message)) {
                    ErrorUtils.showToastLong(PasswordActivity.this, R.string.error_user_or_pwd, "100");
                } else {
                    ErrorUtils.showToastLong(PasswordActivity.this, R.string.error_login, "0");
                }
            }
        }
    };

    /**
     * All slots must be true: {true, false} leaves the button disabled, {true, true} enables it.
     */
    private void checkNext(){
        boolean flag = true;
        for(boolean f : this.mFlag){
            if(!f){
                flag = false;
                break;
            }
        }
        btn_commit.setEnabled(flag);
    }

    /**
     * The index given at construction picks which mFlag slot this watcher updates.
     */
    public class MyTextWatcher implements TextWatcher {
        private int mIndex;

        public MyTextWatcher(int index){
            mIndex = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only input counts as empty, matching the trim done in submit.
            if(s.toString().trim().equals("")){
                mFlag[mIndex] = false;
            } else {
                mFlag[mIndex] = true;
            }
            checkNext();
        }
    }
}
