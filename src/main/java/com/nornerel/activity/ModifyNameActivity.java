/*
 * Lets the user change a name that arrives in the "NAME" intent extra and saves it to the server.
 * onCreate reads the old name, then sets up the title bar, the views and the listeners, in that
 * order. A text watcher keeps the next button disabled while the trimmed input is empty or equal
 * to the old name. On click, getAccount checks the input again and stores it in mName before the
 * update request is posted. On a "000" reply the activity returns result code 1 with the new name
 * under "NAME" and closes.
 */
package com.nornerel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.data.RetUpdatePersonalInfo;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.UpdatePersonInfoCallback;
import com.nornerel.http.present.UpdatePersonInfoPresent;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.Utils;

public class ModifyNameActivity extends SwipeBackActivity {
    private Button btn_next;
    private EditText et_name;
    private String mName;
    /**
     * May be null when the intent carries no "NAME" extra; then the equals checks against it are
     * simply false, so any non-empty input counts as a change.
     */
    private String mPrevName;
    private LoadingDialog mLoadingDialog;
    private UpdatePersonInfoPresent mUpdatePersonInfoPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_name);
        Intent intent = getIntent();
        if (intent != null) {
            mPrevName = intent.getStringExtra("NAME");
        }
        initTitleBar();
        // init must run before initEvent, because initEvent attaches listeners to the views that
        // init looks up.
        init();
        initEvent();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);

        tv_title.setText("姓名");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        btn_next = (Button) findViewById(R.id.btn_next);
        et_name = (EditText) findViewById(R.id.et_name);

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mUpdatePersonInfoPresent = new UpdatePersonInfoPresent();
        et_name.setText(mPrevName);
        // Puts the cursor after the last character of the prefilled name.
        et_name.setSelection(et_name.getText().length());
        // The text watcher is only added later, in initEvent, so the setText above does not
        // re-enable the button; it stays off until the user edits.
        btn_next.setEnabled(false);
    }

    private void initEvent() {
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAccount also writes the trimmed input into mName, which both the request and
                // the success handler read.
                if (getAccount()) {
                    mLoadingDialog.show();
                    // Only the nickname slot carries a value; every other field is passed as an
                    // empty string.
                    getUpdatePersonInfoRequest("", mName, "", "", "", "");
                }
            }
        });

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String txt = editable.toString().trim();
                // Comparison is on trimmed text: with old name "Li", typing " Li " trims to "Li"
                // and leaves the button disabled.
                if (txt.equals("")
                        || txt.equals(mPrevName))
                    btn_next.setEnabled(false);
                else
                    btn_next.setEnabled(true);
            }
        });
    }

    private void getUpdatePersonInfoRequest(String headImg, String nickname,
                                            String sex, String birthday,
                                            String custId, String phone) {
        OkGo.<RetUpdatePersonalInfo>post(mUpdatePersonInfoPresent.getUrl())
                .tag(this)
                .params(mUpdatePersonInfoPresent.setParams(headImg, nickname, sex, birthday, custId, phone))
                .execute(new UpdatePersonInfoCallback(this){
                    @Override
                    public void onSuccess(Response<RetUpdatePersonalInfo> response) {
                        super.onSuccess(response);
                        mLoadingDialog.dismiss();
                        RetUpdatePersonalInfo info = response.body();
                        // Only code "000" counts as success; the new name is sent back to the
                        // caller and the screen closes.
                        if (info.getCode().equals("000")) {
                            Intent r = new Intent();
                            r.putExtra("NAME", mName);
                            setResult(1, r);
                            finish();
                        } else {
                            // When the version check returns true, or the code is "10000", no save
                            // error toast is shown.
                            boolean isUpdate = Utils.checkVersionUpdate(ModifyNameActivity.this, info);
                            if (!isUpdate) {
                                if (!"10000".equals(info.getCode())) {
                                    ErrorUtils.showToastLong(ModifyNameActivity.this, R.string.error_save, info.getCode());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<RetUpdatePersonalInfo> response) {
                        super.onError(response);
                        mLoadingDialog.dismiss();
                        ErrorUtils.showToastLong(ModifyNameActivity.this, R.string.error_failed, null);
                    }
                });
    }

    /**
     * Returns false with a toast when the trimmed input is empty or unchanged, and true otherwise.
     */
    private boolean getAccount() {
        mName = et_name.getText().toString().trim();
        if (mName == null || mName.equals("")) {
            ErrorUtils.showToastLong(this, R.string.info_name_none, null);
            return false;
        }
        if (mName.equals(mPrevName)) {
            ErrorUtils.showToastLong(this, R.string.info_name_not_change, null);
            return false;
        }
        return true;
    }
}
