/*
 * Runs an enterprise wallet activation form with three inputs: activation code, phone number and
 * SMS verification code. A three-slot flag array records which inputs are non-empty, and each text
 * change updates its slot and calls WalletUtils.checkButton with the submit view. The code button
 * sends a GET request and, on a success code, starts a 60-second countdown that blocks repeat
 * sends. Submit posts the three values as JSON and, on success, returns RESULT_OK and closes. Both
 * requests are tagged with the activity and share one loading dialog.
 */
package com.nornerel.wallet;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.module.servant.R2;
import com.nornerel.activity.SwipeBackActivity;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.Utils;
import com.nornerel.wallet.http.bean.WalletCommonBean;
import com.nornerel.wallet.http.callback.WalletCommonCallback;
import com.nornerel.wallet.http.present.ActiveEnterpriseWalletPresent;
import com.nornerel.wallet.http.present.SendSmsByPhonePresent;
import com.nornerel.wallet.util.WalletUtils;

public class ActivateEnterpriseWalletActivity extends SwipeBackActivity {
    @BindView(R2.id.et_activate_code)
    EditText etActivateCode;
    @BindView(R2.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R2.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R2.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;

    /**
     * Both helpers supply a request URL and the encrypted parameters. initData creates them before
     * any click can use them.
     */
    private SendSmsByPhonePresent mSendSmsByPhonePresent;
    private ActiveEnterpriseWalletPresent mActiveEnterpriseWalletPresent;
    /**
     * One non-cancelable dialog serves both requests. Each success and error callback dismisses
     * it.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Index 0 is the activation code, 1 the phone and 2 the verification code; a slot is true
     * while its field is non-empty.
     */
    private boolean[] mFlag = new boolean[]{false, false, false};

    /**
     * Runs 60 s with 1000 ms ticks. Each tick disables the button and shows whole seconds left by
     * integer division, so 45300 ms shows 45. onFinish re-enables the button and restores its
     * label.
     */
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetVerificationCode.setEnabled(false);
            tvGetVerificationCode.setText(Utils.getString(R.string.residue) + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvGetVerificationCode.setEnabled(true);
            tvGetVerificationCode.setText(Utils.getString(R.string.register_getauth));

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_enterprise_wallet);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initView();
        initEvent();
        // Initial refresh, so the submit state reflects a phone number prefilled by initView
        // before any text change.
        WalletUtils.checkButton(mFlag, tvSubmit);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick touches the views after the activity is destroyed.
        mTimer.cancel();
        super.onDestroy();
    }

    private void initView(){
        mLoadingDialog = new LoadingDialog(this,"获取验证码中......");
        mLoadingDialog.setCancelable(false);
        // The phone field is prefilled from the cached login info when it holds a non-empty
        // number.
        if(!TextUtils.isEmpty(CacheUtils.getLoginInfo().getTel())){
            etPhoneNum.setText(CacheUtils.getLoginInfo().getTel());
            // The watchers are added later, in initEvent, so this setText changes no flag; the
            // slot is set here by hand, and initView must run before initEvent.
            mFlag[1] = true;
        }
    }

    private void initData() {
        mSendSmsByPhonePresent = new SendSmsByPhonePresent();
        mActiveEnterpriseWalletPresent = new ActiveEnterpriseWalletPresent();
    }

    private void initTitleBar() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        tvTitle.setText("激活");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initEvent() {
        etActivateCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // TextUtils.isEmpty only tests for null or zero length, so whitespace-only input
                // counts as filled.
                if (!TextUtils.isEmpty(editable.toString())) {
                    mFlag[0] = true;
                } else {
                    mFlag[0] = false;
                }
                WalletUtils.checkButton(mFlag, tvSubmit);
            }
        });
        etPhoneNum.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

                if (!TextUtils.isEmpty(editable)) {
                    mFlag[1] = true;
                } else {
                    mFlag[1] = false;
                }
                WalletUtils.checkButton(mFlag, tvSubmit);
            }
        });
        etVerificationCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (!TextUtils.isEmpty(editable)) {
                    mFlag[2] = true;
                } else {
                    mFlag[2] = false;
                }
                WalletUtils.checkButton(mFlag, tvSubmit);
            }
        });

        tvGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty phone field is required; "activeEnterprise" is sent as the type
                // of the SMS request.
                if (mFlag[1]) {
                    getAuthCode(etPhoneNum.getText().toString(), "activeEnterprise");
                } else {
                    Toast.makeText(ActivateEnterpriseWalletActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current contents of all three fields, read at click time.
                activeEnterpriseWallet(etPhoneNum.getText().toString(), etActivateCode.getText().toString(), etVerificationCode.getText().toString());
            }
        });
    }

    private void activeEnterpriseWallet(String phoneNum, String activeCode, String verificationCode) {
        mLoadingDialog.show();
        // Tagging with this activity lets OkGo cancel the request by tag.
        PostRequest<WalletCommonBean> request = OkGo.<WalletCommonBean>post(mActiveEnterpriseWalletPresent.getUrl()).tag(this);
        // The encrypted parameters go out as the JSON request body.
        request.upJson(mActiveEnterpriseWalletPresent.setEncryptParams(phoneNum, activeCode, verificationCode)).execute(new WalletCommonCallback() {
            @Override
            public void onSuccess(Response<WalletCommonBean> response) {
                super.onSuccess(response);
                mLoadingDialog.dismiss();
                WalletCommonBean bean = response.body();
                // A null body only dismisses the dialog and shows no message.
                if (bean != null) {
                    // Success is a code equal to the wallet_response_success string resource. Any
                    // other code shows the server's message in the centered custom toast.
                    if (Utils.getString(R.string.wallet_response_success).equals(bean.getCode())) {
                        // Reports success to the launching activity before closing.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<WalletCommonBean> response) {
                super.onError(response);
                mLoadingDialog.dismiss();
                Toast.makeText(ActivateEnterpriseWalletActivity.this, Utils.getString(R.string.error_common), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getAuthCode(String phoneNum, String type) {
        mLoadingDialog.show();
        GetRequest<WalletCommonBean> request = OkGo.<WalletCommonBean>get(mSendSmsByPhonePresent.getUrl()).tag(this);
        // Unlike the submit request, this GET request carries the encrypted parameters as request
        // params.
        request.params(mSendSmsByPhonePresent.setEncryptParams(phoneNum, type)).execute(new WalletCommonCallback() {
            @Override
            public void onSuccess(Response<WalletCommonBean> response) {
                super.onSuccess(response);
                mLoadingDialog.dismiss();
                WalletCommonBean bean = response.body();
                if (bean != null) {
                    if (Utils.getString(R.string.wallet_response_success).equals(bean.getCode())) {
                        // The countdown starts only after a confirmed send, so a failed send
                        // leaves the button enabled for a retry.
                        mTimer.start();
                        Toast.makeText(ActivateEnterpriseWalletActivity.this, "验证码已发送,请注意查收", Toast.LENGTH_SHORT).show();
                    } else {
                        showToast(bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<WalletCommonBean> response) {
                super.onError(response);
                mLoadingDialog.dismiss();
                Toast.makeText(ActivateEnterpriseWalletActivity.this, Utils.getString(R.string.error_common), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * No-op base watcher, so the anonymous watchers override only afterTextChanged; their super
     * calls do nothing.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Inflates the custom toast layout and puts the message in its text view. The toast is built
     * on the application context.
     */
    private void showToast(String msg) {
        View toastView = getLayoutInflater().inflate(R.layout.layout_toast_custom, null);
        TextView tv = (TextView) toastView.findViewById(R.id.tv);
        tv.setText(msg);
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);// 居中
        toast.setView(toastView);// 定制toast外观
        toast.show();
    }
}
