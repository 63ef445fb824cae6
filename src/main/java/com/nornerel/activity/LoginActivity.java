/*
 * Signs a user in through the LoginModel singleton; on success it clears the other activities and
 * opens HomeActivity. init prefills the fields from Utils.getPassword, and the watchers keep the
 * login button enabled only while both fields hold text. goToLogin registers a status listener
 * before calling login. The listener removes itself, saves the credentials on success and shows an
 * error toast otherwise. The screen also links to the agreement and privacy pages, registration, a
 * support call and a configuration switch.
 */
package com.nornerel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.models.LoginModel;
import com.module.servant.R;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.home.HomeActivity;
import com.nornerel.utils.ActivityUtils;
import com.nornerel.utils.ChangeConfigUtil;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.MyTextWatcher;

/**
 * Class description：用户登录
 */
public class LoginActivity extends BaseActivity {

    private EditText et_user;
    private EditText et_pwd;
    private Button btn_login;
    private TextView tvAgreement;
    private TextView tvCallPhone;
    private String mUser;
    private String mPwd;
    private LoadingDialog mLoadingDialog;
    /**
     * One-shot listener: it unregisters itself on its first callback, so later status changes do
     * not reach this screen until goToLogin adds it again.
     */
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {

        @Override
        public void onLoginStatusChanged(int result, int failReason, String message) {
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            // The outcome comes from isLogin rather than the result argument. mUser and mPwd still
            // hold the trimmed values read in goToLogin, and those are what gets saved.
            if (LoginModel.getInstance().isLogin()) {
                mLoadingDialog.dismiss();
                // 保存上次登录的用户名和密码
                Utils.savePassword(LoginActivity.this, mUser, mPwd);
                gotoHomePage();
            } else {
                mLoadingDialog.dismiss();
                // A message equal to the error_user_or_pwd string shows that text with code "100".
                // Any other message falls back to the generic login error with "0".
                if (getString(R.string.error_user_or_pwd).equals(message)) {
                    ErrorUtils.showToastLong(LoginActivity.this, R.string.error_user_or_pwd, "100");
                } else {
                    ErrorUtils.showToastLong(LoginActivity.this, R.string.error_login, "0");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Either layout must provide every id looked up in init, setTextViewPartClick and
        // configChange.
        if(ConfigUtils.isSpecLoginForm()) {
            setContentView(R.layout.activity_login_spec);
        }else{
            setContentView(R.layout.activity_login);
        }
        init();
        initEvent();
        setTextViewPartClick();
        configChange();
    }

    private void init() {
        et_user = (EditText) findViewById(R.id.et_name);
        et_pwd = (EditText) findViewById(R.id.et_password);
        btn_login = (Button) findViewById(R.id.btn_login);
        tvAgreement = (TextView) findViewById(R.id.tv_agreement);
        tvCallPhone = (TextView) findViewById(R.id.tv_call_phone);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);

        // Element 0 is the saved user name and element 1 the password. Both are used with equals
        // below, so they must be non-null; an empty value means nothing was saved.
        String[] loginInfo = Utils.getPassword(this);
        mUser = loginInfo[0];
        mPwd = loginInfo[1];

        et_user.setText(mUser);
        et_pwd.setText(mPwd);

        // The watchers are added later in initEvent, so the setText calls above do not trigger
        // them, and the button state has to be set here.
        if (mUser.equals("") || mPwd.equals("")) {
            btn_login.setEnabled(false);
        } else {
            btn_login.setEnabled(true);
        }
    }

    private void initEvent() {
        et_user.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the user name also clears the password, and that setText fires the
                // password watcher, which disables the button again. The user field is tested
                // untrimmed here, while the password field is trimmed.
                if (s.toString().equals("")) {
                    et_pwd.setText("");
                    btn_login.setEnabled(false);
                } else if (et_pwd.getText().toString().trim().equals("")) {
                    btn_login.setEnabled(false);
                } else {
                    btn_login.setEnabled(true);
                }
            }
        });
        et_pwd.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    btn_login.setEnabled(false);
                } else if (et_user.getText().toString().trim().equals("")) {
                    btn_login.setEnabled(false);
                } else {
                    btn_login.setEnabled(true);
                }
            }
        });
        tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.callUp(LoginActivity.this, "000-00000000");
            }
        });
    }

    // 设置textview部分文字点击事件
    private void setTextViewPartClick() {
        // 不显示点击效果
        tvAgreement.setHighlightColor(Color.TRANSPARENT);

        // Spans go onto a copy of the current text, which is set back at the end.
        // LinkMovementMethod is what lets the spans receive taps.
        SpannableStringBuilder textBuilds = new SpannableStringBuilder(tvAgreement.getText().toString());
        ClickableSpan protocolClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, PrivacyAgreementActivity.class);
                startActivity(intent);

            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.theme_white));//设置文字颜色
            }
        };
        ClickableSpan agreementClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.theme_white));//设置文字颜色

            }
        };
        // The offsets are fixed. With text of at least 30 characters, characters 10 to 20 open
        // AgreementActivity and 22 to 29 open PrivacyAgreementActivity. Shorter text gets no
        // links, which keeps the span ends inside the text.
        if(tvAgreement.getText().toString().length() >= 30) {
            textBuilds.setSpan(agreementClick, 10, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textBuilds.setSpan(protocolClick, 22, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(textBuilds);

    }

    /**
     * Public with a single View parameter, the signature Android requires for onClick handlers
     * named in layout XML.
     */
    public void clickLogin(View view) {
        goToLogin();
    }

    private void goToLogin() {
        mUser = et_user.getText().toString().trim();
        mPwd = et_pwd.getText().toString().trim();
        // After trim, blank input is empty rather than null, so the empty checks reject it with a
        // toast before any request is made.
        if (mUser == null || mUser.equals("")) {
            ErrorUtils.showToastLong(this, R.string.login_username_none, null);
            return;
        }

        if (mPwd == null || mPwd.equals("")) {
            ErrorUtils.showToastLong(this, R.string.login_password_none, null);
            return;
        }
        mLoadingDialog.show();
        // Registered before login is called, so a result reported during the call is not missed.
        LoginModel.getInstance().addLoginStatusChangedListener(listener);
        LoginModel.getInstance().login(mUser, mPwd, false);
    }

    @Override
    protected void onDestroy() {
        // Also removed here in case the screen closes while a login is pending, so the listener
        // does not call into a destroyed activity.
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
        super.onDestroy();
    }

    /**
     * Registration and clickForget both open RegisterActivity and differ only in the
     * key_is_register_account extra: true here, false in clickForget.
     */
    public void clickRegister(View view) {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        intent.putExtra("key_is_register_account", true);
        startActivity(intent);
    }

    public void clickForget(View view) {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("key_is_register_account", false);
        startActivity(intent);
    }

    public void gotoHomePage() {
        // Runs exitAllExcept(this) first, then finishes this screen after starting Home, so Back
        // from Home does not return to login.
        ActivityUtils.getInstance().exitAllExcept(this);
        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    //配置切换
    private void configChange() {
        // Tapping tv_change_config hands control to ChangeConfigUtil.changeConfig with this
        // activity.
        TextView tvConfigChange = (TextView) findViewById(R.id.tv_change_config);
        tvConfigChange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ChangeConfigUtil.changeConfig(LoginActivity.this);
            }
        });
    }

}
