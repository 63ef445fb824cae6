/*
 * Records an express waybill against a ticket whose code and action arrive in the intent. The
 * company is picked in ExpressCompanyListActivity (request code 0), and the number is typed or
 * scanned (request code 1). Two flags track these inputs, and checkButton enables submit only when
 * both are set. Submitting posts the ticket, the company and the number through
 * TicketOperatePresent; on success the screen returns result code 10 and finishes.
 */
package com.nornerel.express;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.qrcode.activity.CaptureActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.activity.SwipeBackActivity;
import com.nornerel.data.RetBase;
import com.nornerel.data.RetExpressCompanyList;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.http.present.TicketOperatePresent;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.Utils;

public class InputExpressActivity extends SwipeBackActivity {
    private TicketOperatePresent mTicketOperatePresent;

    /**
     * mFlag[0] means a company has been chosen and mFlag[1] means the number is non-blank; every
     * path that changes either one calls checkButton.
     */
    private boolean mFlag[] = {false, false};//快递公司和快递单号


    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_express);
        // The ticket code and action are read before the views are set up; submit passes them
        // unchanged to the request.
        mTicketCode = getIntent().getStringExtra("TICKET_CODE");
        mTicketAction = getIntent().getStringExtra("TICKET_ACTION");
        // The order matters: initEvent attaches listeners to the views that initView looks up, so
        // initView must run first.
        inintTitleBar();
        initData();
        initView();
        initEvent();
    }

    private void inintTitleBar() {
        TextView title = (TextView) this.findViewById(R.id.tv_title);
        Button back = (Button) this.findViewById(R.id.btn_back);

        title.setText("录入快递单");
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputExpressActivity.this.finish();
            }
        });

    }

    private View v_express_company;
    private TextView tv_express_company;
    private EditText et_express_number;
    private Button btn_scan;
    private Button btn_submit;

    private void initView() {
        v_express_company = (View) findViewById(R.id.id_express_company);
        tv_express_company = (TextView) findViewById(R.id.tv_express_company);
        et_express_number = (EditText) findViewById(R.id.et_express_number);
        btn_scan = (Button) findViewById(R.id.btn_scan);
        btn_submit = (Button) findViewById(R.id.btn_submit);

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);

        // Submit starts disabled because both flags start false.
        btn_submit.setEnabled(false);
    }

    private void initData() {
        mTicketOperatePresent = new TicketOperatePresent();
    }


    private void initEvent() {
        v_express_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InputExpressActivity.this, ExpressCompanyListActivity.class);
                // Request code 0 is what onActivityResult uses to treat the returned intent as a
                // company choice.
                startActivityForResult(intent, 0);
            }
        });

        et_express_number.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so typing "  " sets mFlag[1] to false and
                // disables submit.
                if (s.toString().trim().equals("")) {
                    mFlag[1] = false;
                } else {
                    mFlag[1] = true;
                }
                checkButton();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        btn_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scanExpressNumber();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    private String mTicketCode;//工单Code
    private String mTicketAction;//工单待办code
    private RetExpressCompanyList.ExpressCompanyInfo mExpressCompanyInfo;//快递公司

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                RetExpressCompanyList.ExpressCompanyInfo mExpressCompanyInfo = (RetExpressCompanyList.ExpressCompanyInfo) data.getSerializableExtra("EXPRESSCOMPANYINFO");
                this.mExpressCompanyInfo = mExpressCompanyInfo;
                if (mExpressCompanyInfo != null) {
                    mFlag[0] = true;
                    tv_express_company.setText(mExpressCompanyInfo.getDeliveryName());
                }
            }
            // The button state is re-checked after every OK result for the company picker.
            checkButton();
        }else if (requestCode == 1 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            // setText also fires the TextWatcher's afterTextChanged, which re-evaluates the number
            // flag and the button.
            et_express_number.setText(scanResult);
            mFlag[1] = true;
            checkButton();
        }
    }

    private void checkButton() {
        // Any false flag disables submit at once; the button is enabled only if the loop finds
        // none.
        for (int i = 0; i < mFlag.length; i++) {
            if (!mFlag[i]) {
                btn_submit.setEnabled(false);
                return;
            }
        }
        btn_submit.setEnabled(true);
    }

    private void submit() {
        // Both inputs are checked again here, so a submit with a blank number or no chosen company
        // shows a toast and sends nothing.
        String number = et_express_number.getText().toString().trim();
        if (number == null || number.equals("")) {
            ErrorUtils.showToastLong(this, "请输入快递单号", null);
            return;
        }
        if (mExpressCompanyInfo == null) {
            ErrorUtils.showToastLong(this, "请选择快递公司", null);
            return;
        }

        // The dialog is dismissed in both onSuccess and onError, so it closes however the request
        // ends.
        mLoadingDialog.show();
        getTicketOperateRequest(mTicketAction, mTicketCode, mExpressCompanyInfo.getDeliveryCode(), mExpressCompanyInfo.getDeliveryName(), number);
    }

    private void getTicketOperateRequest(String action, String ticketCode, String expressCompanyCode, String expressCompanyName, String number) {
        // The base ticket parameters and the express parameters (company code, company name,
        // number) are added as two parameter sets on the same POST.
        OkGo.<RetBase>post(mTicketOperatePresent.getUrl())
                .tag(this)
                .params(mTicketOperatePresent.setParams(action, ticketCode))
                .params(mTicketOperatePresent.setExtraParams2(expressCompanyCode, expressCompanyName, number))
                .execute(new CommonCallback(this) {
                    @Override
                    public void onSuccess(Response<RetBase> response) {
                        super.onSuccess(response);
                        mLoadingDialog.dismiss();
                        RetBase ret = response.body();
                        if (ret.getCode().equals("000")) {
                            ErrorUtils.showToastLong(InputExpressActivity.this, R.string.info_ticket_action_ok, null);
                            // Result code 10 tells the starting activity that the ticket action
                            // succeeded.
                            setResult(10);
                            finish();
                        } else {
                            // A toast is shown only if the reply is neither a version update nor
                            // code "10000"; an empty describe falls back to the generic
                            // ticket-action error text.
                            if (!Utils.checkVersionUpdate(InputExpressActivity.this, ret) && !"10000".equals(ret.getCode())) {
                                String describe = ret.getDescribe();
                                if (describe == null || describe.equals("")) {
                                    ErrorUtils.showToastLong(InputExpressActivity.this, R.string.error_ticket_action, ret.getCode());
                                } else {
                                    ErrorUtils.showToastLong(InputExpressActivity.this, describe, ret.getCode());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<RetBase> response) {
                        super.onError(response);
                        mLoadingDialog.dismiss();
                        // On a failed request only a generic failure toast is shown; the form
                        // keeps its input, so the user can submit again.
                        ErrorUtils.showToastLong(InputExpressActivity.this, R.string.error_failed, null);
                    }
                });
    }

    private void scanExpressNumber() {
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 1 makes onActivityResult read the scanned text from the "result" extra.
        startActivityForResult(intent, 1);
    }
}
