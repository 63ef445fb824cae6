/*
 * Closes the user's account after an explicit confirmation. The account from the extra is shown,
 * and the submit button's enabled state follows the checkbox. A click that is not a fast double
 * click posts the shared stat parameters plus token, userId and account to writeOffAccount, with a
 * loading dialog for the whole request. The code "000" shows a success toast, sets RESULT_OK and
 * finishes. Other codes show a failure toast unless checkVersionUpdate handles them or the code is
 * "10000", and a network error shows the generic failure toast.
 */
package com.nornerel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.data.RetBase;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.Utils;

import java.util.HashMap;

/**
 * 注销账户页面。Extra key_account_no_of_write_off 为要注销的账号(手机号或系统账号)。
 * 勾选已知晓后提交注销请求，成功时返回RESULT_OK（调用方随后退出登录）。
 */
public class WriteOffActivity extends SwipeBackActivity {
    private String mAccount;
    private Button btnWriteOff;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_off);
        mAccount = getIntent().getStringExtra("key_account_no_of_write_off");
        // A missing extra becomes "", so both the label and the request carry an empty account
        // rather than null.
        if (mAccount == null) {
            mAccount = "";
        }

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.ui_write_off_title);
        Button btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvAccount = findViewById(R.id.tv_write_off_account);
        tvAccount.setText(getString(R.string.ui_write_off_account, mAccount));

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);

        // The button's state changes only when the checkbox changes, so its starting state comes
        // from the layout.
        btnWriteOff = findViewById(R.id.btn_write_off);
        CheckBox cbAgree = findViewById(R.id.cb_write_off_agree);
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnWriteOff.setEnabled(isChecked);
            }
        });
        btnWriteOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that Utils.isFastDoubleClick flags are dropped, so a quick double tap
                // does not send two requests.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                writeOff();
            }
        });
    }

    private void writeOff() {
        mLoadingDialog.show();
        // The other keys are put into the map that addStatParams returns, and put replaces any
        // entry already stored under the same key.
        HashMap<String, String> params = CacheUtils.addStatParams();
        params.put("token", CacheUtils.getToken());
        params.put("userId", CacheUtils.getUserId());
        params.put("account", mAccount);
        OkGo.<RetBase>post(ConfigUtils.SERVER_PERSONAL + "/personalCenter/writeOffAccount")
                .tag(this)
                .params(params)
                .execute(new CommonCallback(this) {
                    @Override
                    public void onSuccess(Response<RetBase> response) {
                        super.onSuccess(response);
                        // The loading dialog is dismissed in both onSuccess and onError.
                        mLoadingDialog.dismiss();
                        RetBase ret = response.body();
                        if ("000".equals(ret.getCode())) {
                            ErrorUtils.showToastLong(WriteOffActivity.this, R.string.ui_write_off_ok, null);
                            setResult(RESULT_OK);
                            finish();
                        } else if (!Utils.checkVersionUpdate(WriteOffActivity.this, ret)
                                && !"10000".equals(ret.getCode())) {
                            // Reached only when the code is neither "000" nor "10000" and
                            // checkVersionUpdate returned false.
                            ErrorUtils.showToastLong(WriteOffActivity.this, R.string.ui_write_off_failed, ret.getCode());
                        }
                    }

                    @Override
                    public void onError(Response<RetBase> response) {
                        super.onError(response);
                        mLoadingDialog.dismiss();
                        ErrorUtils.showToastLong(WriteOffActivity.this, R.string.error_failed, null);
                    }
                });
    }
}
