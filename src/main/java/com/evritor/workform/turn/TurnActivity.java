/*
 * Lets the user hand a work order, named by the TICKET_CODE extra, over to another user with a
 * written reason. The submit button stays disabled until both mFlag entries are true: the first
 * follows whether the reason field holds non-blank text, and the second is set once a user comes
 * back from TurnListActivity. submit fills a TurnElement with the order, the current user, the
 * chosen user and the reason, then sends it through HttpDownload. Its onDownloadFinished callback
 * closes the dialog and, on success, returns RESULT_OK and finishes.
 */
package com.evritor.workform.turn;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.workform.R;
import com.evritor.workform.SwipeBackActivity;
import com.evritor.workform.data.RetBase;
import com.evritor.workform.data.RetTurnList;
import com.evritor.workform.dialog.LoadingDialog;
import com.evritor.workform.download.HttpDownload;
import com.evritor.workform.download.TurnElement;
import com.evritor.workform.utils.CacheUtils;
import com.evritor.workform.utils.ErrorUtils;
import com.evritor.workform.utils.LogUtils;
import com.evritor.workform.utils.Utils;

public class TurnActivity extends SwipeBackActivity implements HttpDownload.OnDownloadFinishedListener {

    private EditText et_cause;

    private View v_turn;

    private TextView tv_turn;

    private Button btn_submit;

    /**
     * Index 0 tracks the reason text and index 1 a chosen recipient; checkButton enables submit
     * only when every entry is true.
     */
    private boolean[] mFlag = new boolean[2];

    private String mWoId;

    private LoadingDialog mLoadingDialog;
    private HttpDownload mHttpDownload;
    private TurnElement mTurnElement;
    /**
     * Recipient returned by the picker; null until one comes back, and submit refuses to send
     * while it is null.
     */
    private RetTurnList.TurnUserInfo mTurnUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turn);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar_normal);
        mWoId = getIntent().getStringExtra("TICKET_CODE");
        initTitleBar();
        init();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(getResources().getString(R.string.title_turn));
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        et_cause = (EditText) findViewById(R.id.et_cause);
        v_turn = findViewById(R.id.id_turn);
        tv_turn = (TextView) findViewById(R.id.tv_turn);
        btn_submit = (Button) findViewById(R.id.btn_commit);
        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submit();
            }
        });

        mLoadingDialog = new LoadingDialog(this);
        // Touches outside the dialog don't close it, so it stays up until onDownloadFinished
        // dismisses it.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mHttpDownload = new HttpDownload(this);
        mTurnElement = new TurnElement();
        // Starts disabled because neither flag holds yet.
        btn_submit.setEnabled(false);
        et_cause.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace alone counts as empty: typing only spaces clears the flag and
                // disables submit.
                if (s.toString().trim().equals("")) {
                    mFlag[0] = false;
                } else {
                    mFlag[0] = true;
                }
                checkButton();
            }
        });
        v_turn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TurnActivity.this, TurnListActivity.class);
                intent.putExtra("TICKET_CODE", mWoId);
                // Request code 0 is the one onActivityResult checks for.
                startActivityForResult(intent, 0);
            }
        });
    }

    private void submit() {
        String suggest = et_cause.getText().toString().trim();
        if (suggest == null || suggest.equals("")) {
            // The button state is checked again here, with a separate prompt for each case: the
            // first asks for a reason, the second for a recipient.
            ErrorUtils.showToastLong(this, "请输入转单事由", null);
        } else {
            if (mTurnUserInfo == null) {
                ErrorUtils.showToastLong(this, "请选择转单人", null);
            } else {
                mTurnElement.setParams(mWoId, CacheUtils.getUserId(), mTurnUserInfo.getId(), suggest);
                mLoadingDialog.show();
                mHttpDownload.downloadTask(mTurnElement);
            }
        }
    }

    @Override
    public void onDownloadFinished(String action, int ret, String describe) {
        LogUtils.d("Download", "finished:" + action + "," + ret + "," + describe);
        // The dialog closes for any finished task, before the result is checked.
        mLoadingDialog.dismiss();
        // A non-zero ret is a transport failure, reported with its description; the response code
        // is read only when ret is 0 and the action matches this task.
        if (ret != 0) {
            ErrorUtils.showToastLong(this, R.string.error_failed, describe);
        } else if (mTurnElement.getAction().equals(action)) {
            RetBase retCommon = mTurnElement.getRet();
            // "000" means success and "10000" an expired login; any other code goes to
            // Utils.checkVersionUpdate, and the generic error toast shows only when that returns
            // false.
            if (retCommon.getCode().equals("000")) {
                ErrorUtils.showToastLong(this, R.string.info_turn_ok, null);
                // RESULT_OK tells the calling screen that the order was handed over.
                setResult(RESULT_OK);
                finish();
            } else if (retCommon.getCode().equals("10000")) {
                ErrorUtils.showToastLong(this, R.string.error_login_timeout, retCommon.getCode());
                Utils.loginTimeout(this);
            } else if (!Utils.checkVersionUpdate(this, mTurnElement.getRet())) {
                ErrorUtils.showToastLong(this, R.string.error_common, retCommon.getCode());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own request is handled, and only when it returned RESULT_OK; backing
        // out of the picker leaves the current choice as it was.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                mTurnUserInfo = (RetTurnList.TurnUserInfo) data.getSerializableExtra("TURNUSERINFO");
                // The flag and label change only when a user actually came back.
                if (mTurnUserInfo != null) {
                    mFlag[1] = true;
                    tv_turn.setText(mTurnUserInfo.getUserName());
                }
            }
            // Rechecked even when no user came back, so the button reflects both flags as they now
            // stand.
            checkButton();
        }
    }

    private void checkButton() {
        // Stops at the first false entry: a typed reason with no recipient gives {true, false} and
        // leaves the button disabled.
        for (int i = 0; i < mFlag.length; i++) {
            if (!mFlag[i]) {
                btn_submit.setEnabled(false);
                return;
            }
        }
        btn_submit.setEnabled(true);
    }
}
