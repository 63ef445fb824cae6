/*
 * Screen for handing a work order to another user. It collects a reason and a chosen recipient,
 * then POSTs the transfer. mFlag tracks the two inputs: the text watcher and the result from
 * TurnListActivity each set one entry and call checkButton, which enables submit only when both
 * are true. The recipient is picked by starting TurnListActivity with request code 0 and reading
 * back the serializable "TURNUSERINFO" extra. On success the screen sets RESULT_OK and finishes,
 * so the caller can react to the transfer.
 */
package com.nornerel.turn;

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
import com.nornerel.activity.SwipeBackActivity;
import com.nornerel.data.RetBase;
import com.nornerel.data.RetTurnList;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.http.present.TurnPresent;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.Utils;

/**
 * 转单主界面
 */
public class TurnActivity extends SwipeBackActivity {
    private EditText et_cause;
    private View v_turn;
    private TextView tv_turn;
    private Button btn_submit;
    private LoadingDialog mLoadingDialog;

    private String mWoId;
    private TurnPresent mTurnPresent;
    private RetTurnList.TurnUserInfo mTurnUserInfo;

    //[0]:已填写事由 [1]:已选择转单人
    private boolean[] mFlag = {false,false};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turn);
        // Work order id; passed on to the recipient list and sent with the transfer request.
        mWoId = getIntent().getStringExtra("TICKET_CODE");
        initTitleBar();
        init();
    }

    private void initTitleBar() {
        TextView titleBar = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        titleBar.setText(getResources().getString(R.string.title_turn));
        //设置返回监听
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
                submit();
            }
        });
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mTurnPresent = new TurnPresent();
        // Stays disabled until checkButton sees both inputs present.
        btn_submit.setEnabled(false);
        et_cause.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so whitespace-only input such as "  " leaves the reason flag false.
                if(editable.toString().trim().equals("")){
                    mFlag[0] = false;
                }else{
                    mFlag[0] = true;
                }
                checkButton();
            }
        });
        v_turn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TurnActivity.this,TurnListActivity.class);
                intent.putExtra("TICKET_CODE",mWoId);
                // Request code 0 is what onActivityResult checks for.
                startActivityForResult(intent,0);
            }
        });
    }

    //提交
    private void submit(){
        String remarks = et_cause.getText().toString().trim();
        // submit re-checks both inputs itself before sending, independent of the button state.
        if(remarks == null || remarks.equals("")){
            ErrorUtils.showToastLong(this, "请输入转单事由", null);
            return;
        }
        if(mTurnUserInfo==null){
            ErrorUtils.showToastLong(this, "请选择转单人", null);
            return;
        }
        //获取转单请求
        mLoadingDialog.show();
        // The sender is the cached current user id; the recipient is the id of the user picked in
        // the list.
        getTurnRequest(mWoId, CacheUtils.getUserId(), mTurnUserInfo.getId(),remarks);
    }

    /**
     * 查询转单请求
     * @param woId
     */
    private void getTurnRequest(String woId, String fromUserId,String toUserId,String remarks) {
        // Tagged with the activity so the request can be cancelled by tag.
        OkGo.<RetBase>post(mTurnPresent.getUrl()).tag(this).params(mTurnPresent.setParams(woId,fromUserId,toUserId,remarks)).execute(new CommonCallback(TurnActivity.this) {
            @Override
            public void onSuccess(Response<RetBase> response) {
                super.onSuccess(response);
                mLoadingDialog.dismiss();
                RetBase retBase = response.body();
                // "000" means the transfer succeeded.
                if (retBase.getCode().equals("000")) {
                    ErrorUtils.showToastLong(TurnActivity.this, R.string.info_turn_ok, null);
                    //设置返回
                    setResult(RESULT_OK);
                    finish();
                } else if (Utils.checkVersionUpdate(TurnActivity.this,retBase)){
                    return;
                }else if ("10000".equals(retBase.getCode())) {
                    return;
                }else{
                    ErrorUtils.showToastLong(TurnActivity.this, R.string.error_common, retBase.getCode());
                }
            }

            @Override
            public void onError(Response<RetBase> response) {
                super.onError(response);
                // The dialog is dismissed on both success and error, so it never stays up after a
                // reply.
                mLoadingDialog.dismiss();
                //提示错误连接服务其
                ErrorUtils.showToastLong(TurnActivity.this, R.string.error_failed, null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==0 && resultCode==RESULT_OK){
            if(data!=null){
                RetTurnList.TurnUserInfo turnUserInfo = (RetTurnList.TurnUserInfo) data.getSerializableExtra("TURNUSERINFO");
                // Stored for submit, which checks it for null before sending.
                mTurnUserInfo = turnUserInfo;
                if(turnUserInfo!=null){
                    mFlag[1] = true;
                    tv_turn.setText(turnUserInfo.getUserName());
                }
            }
            // Runs on any OK result for this request, so the button state follows the latest
            // flags.
            checkButton();
        }
    }

    //按钮
    private void checkButton() {
        // Any false entry disables the button, e.g. {true, false} leaves it off; only {true, true}
        // reaches the enable below.
        for (int i=0;i<mFlag.length;i++){
            if(!mFlag[i]){
                btn_submit.setEnabled(false);
                return;
            }
        }
        btn_submit.setEnabled(true);
    }
}
