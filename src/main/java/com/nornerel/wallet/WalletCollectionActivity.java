/*
 * Collects a business name, an amount and an optional remark, asks the server for a receiving QR
 * code, and opens ReceivingQRCodeActivity with the returned data. The wallet info bean arrives
 * through ARouter injection; initData copies its business names into dataAll and at most six of
 * them into data for the label view. Two flags gate the submit view: mFlag[0] turns true once a
 * business name is chosen, from a label or from GatheringProjectActivity, and mFlag[1] while the
 * amount field is non-empty; checkButton enables submit only when both are true. A touch outside a
 * focused EditText hides the soft keyboard.
 */
package com.nornerel.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.donkingliang.labels.LabelsView;
import com.example.test.module_commonconstrution.arouter.Arouter_Oplus_Module;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.module.servant.R2;
import com.nornerel.activity.SwipeBackActivity;
import com.nornerel.utils.EditTextUtils;
import com.nornerel.utils.Utils;
import com.nornerel.wallet.http.bean.EnterpriseWalletInfoBean;
import com.nornerel.wallet.http.callback.WalletStringCallback;
import com.nornerel.wallet.http.present.AddReceiveQrcodePresent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = Arouter_Oplus_Module.Wallet.WalletCollectionActivity)
public class WalletCollectionActivity extends SwipeBackActivity {


    @BindView(R2.id.tv_payee_name)
    TextView tvPayeeName;
    @BindView(R2.id.tv_gathering_project)
    TextView tvGatheringProject;
    @BindView(R2.id.iv_image_right)
    ImageView ivImageRight;
    @BindView(R2.id.rl_gathering_project)
    RelativeLayout rlGatheringProject;
    @BindView(R2.id.et_money)
    EditText etMoney;
    @BindView(R2.id.et_remark)
    EditText etRemark;
    @BindView(R2.id.tv_remark_sum)
    TextView tvRemarkSum;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.root_view)
    ScrollView rootView;

    @BindView(R2.id.cb_one_hundred)
    CheckBox cbOneHundred;
    @BindView(R2.id.cb_fifty)
    CheckBox cbFifty;
    @BindView(R2.id.cb_ten)
    CheckBox cbTen;
    @BindView(R2.id.labelsView)
    LabelsView labelsView;


    private AddReceiveQrcodePresent mAddReceiveQrcodePresent;

    /**
     * ARouter.inject fills this field from the extra with this name; initView and the project
     * picker read it without a null check, so callers must supply it.
     */
    @Autowired(name = "key_enterprise_wallet_info")
    EnterpriseWalletInfoBean.DataBean dataBean;

    /**
     * Business names shown as quick-pick labels, at most six.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Every business name from the bean, in the bean's order.
     */
    private ArrayList<String> dataAll = new ArrayList<>();
    /**
     * Index 0 means a business name is chosen and index 1 means an amount is entered; both start
     * false, so submit starts disabled.
     */
    private boolean[] mFlag = {false,false};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_collection);
        // Views must be bound before any init method touches them, and injection must come before
        // initData and initView, which read dataBean.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTitleBar();
        initData();
        initView();
        initListener();
        // Applies the initial false flags, which leaves submit disabled until both inputs are set.
        checkButton();
        cbOneHundred.setChecked(false);
        cbFifty.setChecked(false);
        cbTen.setChecked(false);

    }

    private void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        title.setText("收款");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    private void initData() {
        mAddReceiveQrcodePresent = new AddReceiveQrcodePresent();
        // When there is no bean, both label lists stay empty.
        if (dataBean != null) {
            List<EnterpriseWalletInfoBean.DataBean.ReceiveBusinessBean> receiveBusinessBeanList = dataBean.getReceiveBusiness();
            // The list returned by getReceiveBusiness must be non-null here; an empty list leaves
            // both lists empty.
            if (!receiveBusinessBeanList.isEmpty()) {
                // Clearing first keeps a repeat call from appending the same names twice.
                if (!data.isEmpty())
                    data.clear();
                if (!dataAll.isEmpty())
                    dataAll.clear();

                for (EnterpriseWalletInfoBean.DataBean.ReceiveBusinessBean receiveBusinessBean : receiveBusinessBeanList) {
                    dataAll.add(receiveBusinessBean.getBusinessName());
                }
                // For example, eight businesses put all eight names in dataAll but only the first
                // six in data.
                if (receiveBusinessBeanList.size() <= 6) {
                    for (EnterpriseWalletInfoBean.DataBean.ReceiveBusinessBean receiveBusinessBean : receiveBusinessBeanList)
                        data.add(receiveBusinessBean.getBusinessName());
                } else {
                    for (int i = 0; i < 6; i++) {
                        data.add(receiveBusinessBeanList.get(i).getBusinessName());
                    }
                }
            }
        }
    }

    private void initView() {
        EditTextUtils.afterDotTwo(etMoney);
        EditTextUtils.forbidEmojiSpaceEnterInput(etRemark);
        // Caps the remark at 100 characters, matching the "/100" counter that the remark watcher
        // updates.
        etRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        labelsView.setLabels(data);
        // Reads dataBean without a check, so a missing bean stops here.
        tvPayeeName.setText(dataBean.getReceiverName());
    }

    private void initListener() {
        rlGatheringProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker gets the same wallet bean and replies under request code 955 with the
                // chosen name in key_gathering_project_name, which onActivityResult handles.
                Intent intent = new Intent(WalletCollectionActivity.this, GatheringProjectActivity.class);
                intent.putExtra("key_enterprise_wallet_info", dataBean);
                startActivityForResult(intent,955);
            }
        });
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Every select-change event, including a deselect, copies that label's text into
                // the project field and hides the whole label view, so the quick picks are gone
                // after the first tap.
                tvGatheringProject.setText(data.toString());
                labelsView.setVisibility(View.GONE);
                // The flag follows the field's text rather than isSelect, so a label with an empty
                // name leaves submit disabled.
                if (!TextUtils.isEmpty(tvGatheringProject.getText().toString())) {
                    mFlag[0] = true;
                } else {
                    mFlag[0] = false;
                }
                checkButton();
            }
        });


        cbOneHundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text fires the amount watcher, which sets mFlag[1] and rechecks
                // submit.
                etMoney.setText("100.00");
                etMoney.setSelection(etMoney.getText().length());
                // Only the tapped chip stays checked, so the three act as a single choice; typing
                // an amount by hand leaves their checked state as it is.
                setAmountCheck(true, false, false);
            }
        });
        cbFifty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etMoney.setText("50.00");
                etMoney.setSelection(etMoney.getText().length());
                setAmountCheck(false, true, false);
            }
        });
        cbTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etMoney.setText("10.00");
                etMoney.setSelection(etMoney.getText().length());
                setAmountCheck(false, false, true);
            }
        });


        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only emptiness is checked here; the text is not parsed as a number.
                if (!TextUtils.isEmpty(editable.toString())) {
                    mFlag[1] = true;
                } else {
                    mFlag[1] = false;
                }
                checkButton();
            }
        });

        etRemark.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length, so 37 characters display as "37/100".
                int length = s.toString().length();
                tvRemarkSum.setText(length + "/100");
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String etRemarkText = TextUtils.isEmpty(etRemark.getText().toString()) ? "" : etRemark.getText().toString();
                // Sends the displayed texts unchanged: the project name, the raw amount string
                // such as "50.00", and the remark or an empty string.
                addReceiveQrcode(tvGatheringProject.getText().toString(), etMoney.getText().toString(), etRemarkText);
            }
        });
    }

    private void addReceiveQrcode(String businessName, String amount, String remark) {

        // The request is tagged with this activity so OkGo can cancel it by that tag; the JSON
        // body is built by the presenter from the three values.
        PostRequest postRequest = OkGo.post(mAddReceiveQrcodePresent.getUrl())
                .tag(this)
                .upJson(mAddReceiveQrcodePresent.setEncryptParams(businessName, amount, remark));

        postRequest.execute(new WalletStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                if (json != null) {
                    try {
                        JSONObject mJsonObject = new JSONObject(json);
                        String code = mJsonObject.optString("code");
                        String message = mJsonObject.optString("message");
                        // Only a response whose code equals the wallet_response_success string
                        // opens the QR screen; optString gives an empty string when the key is
                        // missing, so a response without a code does nothing.
                        if (Utils.getString(R.string.wallet_response_success).equals(code)) {
                            // 成功
                            JSONObject mDataObject = mJsonObject.optJSONObject("data");
                            Intent intent = new Intent(WalletCollectionActivity.this, ReceivingQRCodeActivity.class);
                            // The whole data object, serialized to a JSON string, becomes the
                            // content that the next screen encodes into the QR image.
                            intent.putExtra("key_qrcode_message", mDataObject.toString());
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply to request 955 updates the project, so a cancelled pick keeps the
        // old name and flag.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 955:
                    String gatheringProjectName = data.getStringExtra("key_gathering_project_name");
                    tvGatheringProject.setText(gatheringProjectName);
                    // Hides the quick-pick labels in the same way a label tap does.
                    labelsView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(tvGatheringProject.getText().toString())) {
                        mFlag[0] = true;
                    } else {
                        mFlag[0] = false;
                    }
                    checkButton();
                    break;
            }
        }
    }

    /**
     * 点击EditText以外的区域时隐藏输入法并清除输入框焦点。
     */
    EditText editText = null;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a down event the keyboard check runs first and then normal dispatch follows; other
        // events go to the window and fall back to onTouchEvent when no view consumes them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus can return null, and isShouldHideInput then returns false, so
            // nothing is hidden.
            if (isShouldHideInput(getCurrentFocus(), ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    hideInput();
                    if (editText != null) {
                        // editText was recorded by isShouldHideInput, so this is the field the
                        // touch left.
                        editText.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * 隐藏虚拟键盘
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, which hides the keyboard for the whole window
        // whichever view holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its box,
     * edges included; the box comes from getLocationInWindow. For example, a field at left 40 and
     * top 300 that is 600 by 120 gives x 40 to 640 and y 300 to 420, so a touch at (700, 350)
     * returns true and a touch at (100, 350) returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Remembers the focused field for dispatchTouchEvent to clear, even when the touch
            // falls inside it.
            editText = (EditText) v;
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * Sets all three chips together, so exactly the chip passed as true ends up checked.
     */
    private void setAmountCheck(boolean hundred, boolean fifty, boolean ten) {
        cbOneHundred.setChecked(hundred);
        cbFifty.setChecked(fifty);
        cbTen.setChecked(ten);
    }


    /**
     * 检测提交按钮是否可用
     */
    private void checkButton() {
        // The first false flag disables submit and returns; reaching the end means every flag is
        // true. For example, {true, false} leaves submit disabled and {true, true} enables it.
        for (int i = 0; i < mFlag.length; i++) {
            if (!mFlag[i]) {
                tvSubmit.setEnabled(false);
                return;
            }
        }
        tvSubmit.setEnabled(true);
    }


}
