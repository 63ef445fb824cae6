/*
 * Collects a free-text suggestion of up to 500 characters and posts it to the server. The submit
 * button is enabled only while the trimmed text is non-empty. submit shows the loading dialog and
 * disables the button before calling getFeedbackRequest, whose callbacks dismiss the dialog and
 * re-enable the button. A success code closes the screen after a confirmation toast, and a text
 * link dials a support number through Utils.callUp.
 */
package com.nornerel.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.data.RetBase;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.http.present.FeedbackPresent;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.LimitEditText;
import com.nornerel.view.MyTextWatcher;

/**
 * Class description：意见反馈
 */
public class FeedbackActivity extends SwipeBackActivity {

    private LimitEditText et_suggest;
    private Button btn_submit;
    private TextView tvCallPhone;
    private FeedbackPresent mFeedbackPresent;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        initTitleBar();
        init();
        initEvent();
    }

    private void initEvent() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        et_suggest.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input keeps submit disabled, matching the trimmed check in
                // submit.
                if (s.toString().trim().equals("")) {
                    btn_submit.setEnabled(false);
                } else {
                    btn_submit.setEnabled(true);
                }
            }
        });

        tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.callUp(FeedbackActivity.this, "000-00000000");
            }
        });
    }

    private void initTitleBar() {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        textView.setText(getResources().getString(R.string.title_feedback));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        et_suggest = (LimitEditText) findViewById(R.id.et_suggest);
        btn_submit = (Button) findViewById(R.id.btn_commit);
        tvCallPhone = (TextView) findViewById(R.id.tv_call_phone);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);

        mFeedbackPresent = new FeedbackPresent();

        // Starts disabled because the field is empty; the watcher enables it once non-blank text
        // is typed.
        btn_submit.setEnabled(false);
        // LimitEditText caps the input at 500 characters, and the field shows at least 5 lines.
        et_suggest.setCountLimit(500);
        et_suggest.setHint("您在使用产品的过程中，哪些地方有让你觉得用的不爽或有好的建议，请给我们指点一下，谢谢！");
        et_suggest.setMinLines(5);
    }

    private void submit() {
        String etSuggest = et_suggest.getText().toString().trim();
        // Blank text is also rejected here with a toast, so a request never carries an empty
        // suggestion.
        if (TextUtils.isEmpty(etSuggest)) {
            ErrorUtils.showToastLong(FeedbackActivity.this, R.string.info_feedback_none, null);
            return;
        }
        mLoadingDialog.show();
        // The button is disabled before the request, so a second tap cannot send the same feedback
        // again while the first is in flight.
        btn_submit.setEnabled(false);
        getFeedbackRequest(etSuggest);
    }

    private void getFeedbackRequest(String feedback) {
        OkGo.<RetBase>post(mFeedbackPresent.getUrl())
                .tag(this)
                .params(mFeedbackPresent.setParams(feedback))
                .execute(new CommonCallback(this) {
                    @Override
                    public void onSuccess(Response<RetBase> response) {
                        // The button is re-enabled on every outcome. Code "000" closes the screen
                        // after a toast. Otherwise the version-update check runs first, and an
                        // error toast with the code appears only when that check returns false and
                        // the code is not "10000".
                        super.onSuccess(response);
                        mLoadingDialog.dismiss();
                        btn_submit.setEnabled(true);
                        RetBase result = response.body();
                        if (result.getCode().equals("000")) {
                            ErrorUtils.showToastLong(FeedbackActivity.this, R.string.info_feedback_ok, null);
                            finish();
                        } else if (Utils.checkVersionUpdate(FeedbackActivity.this, result)) {
                            // 检查app更新
                        } else if (!"10000".equals(result.getCode())) {
                            ErrorUtils.showToastLong(FeedbackActivity.this, R.string.error_feedback, result.getCode());
                        }
                    }

                    @Override
                    public void onError(Response<RetBase> response) {
                        // The typed text is kept on failure, so re-enabling the button lets the
                        // user retry.
                        super.onError(response);
                        mLoadingDialog.dismiss();
                        btn_submit.setEnabled(true);
                        ErrorUtils.showToastLong(FeedbackActivity.this, R.string.error_failed, null);
                    }
                });
    }
}
