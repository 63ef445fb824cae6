/*
 * Lets the user edit their personal signature, starting from the PersonalInfo passed in the
 * KEY_PERSONAL_INFO extra. A text watcher enables Save only while the field is non-empty, and Save
 * posts the text through SignaturePresent. On a "000" reply the editor text is returned under
 * RESULT_SAVE_SIGNATURE with result code 4 and the screen closes.
 */
package com.nornerel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.data.RetBase;
import com.nornerel.data.RetPersonalInfo;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.http.present.SignaturePresent;
import com.nornerel.utils.ErrorUtils;

/**
 * 个性签名
 */
public class ChangeSignatureActivity extends SwipeBackActivity {

    private static final String TAG = "ChangeSignatureActivity";

    private Button btnSave;
    private EditText et_signature;

    /**
     * Created in initData and filled only when the save succeeds.
     */
    private Intent resultIntent;

    private RetPersonalInfo.PersonalInfo mPersonalInfo;
    private SignaturePresent mSignaturePresent;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_signature);
        // initData and initView must run before initEvent, which reads mPersonalInfo and uses the
        // views they set up.
        initTitleBar();
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        resultIntent = new Intent();
        mSignaturePresent = new SignaturePresent();
        mPersonalInfo = (RetPersonalInfo.PersonalInfo) getIntent().getSerializableExtra("KEY_PERSONAL_INFO");
    }


    private void initView() {
        btnSave = (Button) findViewById(R.id.btn_next);
        et_signature = (EditText) findViewById(R.id.et_signature);
        et_signature.requestFocus(); //获取焦点
        et_signature.setFocusableInTouchMode(true);
        mLoadingDialog = new LoadingDialog(this);
    }

    private void initTitleBar() {
        View.OnClickListener onClickListener;
        TextView tv_title = (TextView) findViewById(R.id.tv_title); //标题
        Button btn_back = (Button) findViewById(R.id.btn_back);
        //Set Title Text
        tv_title.setText("个性签名");
        //Click
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeSignatureActivity.this.finish();
            }
        };
        btn_back.setOnClickListener(onClickListener);
    }


    private void initEvent() {
        et_signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // No trimming is done, so text made only of spaces still enables Save.
                if (TextUtils.isEmpty(editable.toString())) {
                    btnSave.setEnabled(false);
                } else {
                    btnSave.setEnabled(true);
                }
            }
        });
        // The text is set after the watcher is registered so that the watcher sets Save's initial
        // state; a null or empty signature becomes "", which leaves Save disabled. mPersonalInfo
        // is used without a check, so the extra is required.
        et_signature.setText(!TextUtils.isEmpty(mPersonalInfo.getPersonalitySignature()) ? mPersonalInfo.getPersonalitySignature() : "");
        // Puts the cursor after the prefilled text so that typing continues from its end.
        et_signature.setSelection(et_signature.getText().length()); //将光标移动到最后
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String signature = et_signature.getText().toString();
                // This repeats the watcher's check in case the field is cleared while Save is
                // still enabled.
                if (TextUtils.isEmpty(signature)) {
                    Toast.makeText(ChangeSignatureActivity.this, "请输入个性签名", Toast.LENGTH_SHORT).show();
                } else {
                    signatureRequest(signature);
                }
            }
        });
    }

    private void signatureRequest(final String signature) {
        //request servant
        mLoadingDialog.show();
        OkGo.<RetBase>post(mSignaturePresent.getUrl())
                .tag(this)
                .params(mSignaturePresent.setParams(signature))
                .execute(new CommonCallback(this) {
                     @Override
                     public void onSuccess(Response<RetBase> response) {
                         super.onSuccess(response);
                         mLoadingDialog.dismiss();
                         RetBase retBase = response.body();
                         // The result carries the editor's current text, read when the reply
                         // arrives, rather than the signature argument.
                         if ("000".equals(retBase.getCode())) {
                             resultIntent.putExtra("RESULT_SAVE_SIGNATURE", et_signature.getText().toString());
                             setResult(4, resultIntent);
                             finish();
                         } else if (!"10000".equals(retBase.getCode())){
                             Toast.makeText(ChangeSignatureActivity.this, "修改个性签名失败", Toast.LENGTH_SHORT).show();
                         }
                     }

                     @Override
                     public void onError(Response<RetBase> response) {
                         super.onError(response);
                         mLoadingDialog.dismiss();
                         // A network or parsing failure leaves the screen open so the user can try
                         // again.
                         ErrorUtils.showToastLong(ChangeSignatureActivity.this, R.string.error_failed, null);
                     }
                });
    }
}
