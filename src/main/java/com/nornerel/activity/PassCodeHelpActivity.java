/*
 * Lets the user type a suggestion and posts it to the feedback endpoint under the screen title
 * "使用帮助". Typing updates a character counter and the submit button's enabled state. Submit trims
 * the text, shows a loading dialog and sends the text through FeedbackPresent. The callback closes
 * the screen on code "000" and otherwise may show a toast.
 */
package com.nornerel.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.data.RetBase;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.http.present.FeedbackPresent;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.Utils;

/**
 * Describe: 发送建议
 */
public class PassCodeHelpActivity extends SwipeBackActivity {
    private EditText et_suggest;
    private Button btn_submit;
    private FeedbackPresent mFeedbackPresent;
    private LoadingDialog mLoadingDialog;
    private TextView tvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code_help);
        initTitleBar();
        init();
        initEvent();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText("使用帮助");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 完成控件和数据初始化
     */
    private void init() {
        et_suggest = (EditText) findViewById(R.id.et_suggest);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        tvCount = (TextView) findViewById(R.id.tv_count);
        mLoadingDialog = new LoadingDialog(this);
        // Touching outside does not dismiss the dialog, so it stays up until the request's success
        // or error callback closes it.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mFeedbackPresent = new FeedbackPresent();
        // Submit starts disabled because the box starts empty; afterTextChanged enables it once
        // any text is present.
        btn_submit.setEnabled(false);
    }

    /**
     * 设置事件
     */
    private void initEvent() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        //建议输入框字数显示
        et_suggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //s输入后的内容
            }

            @Override
            public void afterTextChanged(Editable s) {
                //edit为输入后的内容
                String edit = s.toString();
                // Typing "abc" shows "3/500". Clearing the box shows "0/500" and disables submit.
                // The 500 appears only in this label, and this code does not shorten the text.
                if (TextUtils.isEmpty(edit)) {
                    btn_submit.setEnabled(false);
                    tvCount.setText("0/500");
                } else {
                    btn_submit.setEnabled(true);
                    tvCount.setText(edit.length() + "/500");
                }


            }
        });
    }

    private void submit() {
        // Because of the trim, text made only of spaces enables the button in afterTextChanged but
        // still gets the prompt toast below.
        String sug = et_suggest.getText().toString().trim();

        if (sug != null && !sug.equals("")) {
            mLoadingDialog.show();
            getFeedbackPresent(sug);
        } else {
            ErrorUtils.showToastLong(this, "请输入您的建议!", null);
        }

    }

    /**
     * 反馈功能
     * @param sug 建议内容
     */
    private void getFeedbackPresent(String sug) {
        PostRequest<RetBase> request = OkGo.<RetBase>post(mFeedbackPresent.getUrl()).tag(this);
        request.params(mFeedbackPresent.setParams(sug));
        request.execute(new CommonCallback(this) {
            @Override
            public void onSuccess(Response<RetBase> response) {
                super.onSuccess(response);
                mLoadingDialog.dismiss();
                RetBase feedbackBase = response.body();
                // Code "000" counts as success: the toast is shown and the screen closes.
                if (feedbackBase.getCode().equals("000")) {
                    ErrorUtils.showToastLong(PassCodeHelpActivity.this, R.string.info_feedback_ok, null);
                    finish();
                } else if (!Utils.checkVersionUpdate(PassCodeHelpActivity.this, feedbackBase) && !"10000".equals(feedbackBase.getCode())) {
                    ErrorUtils.showToastLong(PassCodeHelpActivity.this, R.string.error_feedback, feedbackBase.getCode());
                }
            }

            @Override
            public void onError(Response<RetBase> response) {
                super.onError(response);
                mLoadingDialog.dismiss();
                // A failed request keeps the screen open with the typed text intact, so the user
                // can submit again.
                ErrorUtils.showToastLong(PassCodeHelpActivity.this, R.string.error_failed, null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
