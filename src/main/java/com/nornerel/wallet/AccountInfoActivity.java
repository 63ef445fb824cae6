/*
 * Shows a read-only account screen for one enterprise wallet record passed in as the serializable
 * intent extra "key_enterprise_wallet_info". onCreate inflates the layout, binds the view fields
 * with ButterKnife, reads the extra, wires the back button and then fills the text views from the
 * record. The steps must run in that order: views exist only after setContentView and bind, and
 * initView dereferences the record that initData loads.
 */
package com.nornerel.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.module.servant.R;
import com.module.servant.R2;
import com.nornerel.activity.SwipeBackActivity;
import com.nornerel.wallet.http.bean.EnterpriseWalletInfoBean;
import com.nornerel.wallet.util.WalletUtils;

import java.util.List;

public class AccountInfoActivity extends SwipeBackActivity {
    /**
     * Set only in initData; getSerializableExtra returns null when the extra is absent, and
     * initView would then throw a NullPointerException.
     */
    private EnterpriseWalletInfoBean.DataBean dataBean;
    @BindView(R2.id.iv_icon)
    ImageView ivIcon;
    @BindView(R2.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R2.id.tv_payee)
    TextView tvPayee;
    @BindView(R2.id.tv_management_function)
    TextView tvManagementFunction;
    @BindView(R2.id.tv_activate_time)
    TextView tvActivateTime;

    private void initData() {
        dataBean = (EnterpriseWalletInfoBean.DataBean) getIntent().getSerializableExtra("key_enterprise_wallet_info");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        // Must follow setContentView, because the bound ids are looked up in the inflated layout.
        ButterKnife.bind(this);
        // Runs before initView, which reads dataBean right away.
        initData();
        initTitleBar();
        initView();
    }

    private void initTitleBar() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        tvTitle.setText("账户信息");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView(){
        // A null list would throw at isEmpty; an empty list leaves the buffer empty, so the
        // function text is blank.
        List<EnterpriseWalletInfoBean.DataBean.ReceiveBusinessBean> receiveBusinessList = dataBean.getReceiveBusiness();
        StringBuffer stringBuffer = new StringBuffer();
        if(!receiveBusinessList.isEmpty()){
            // Each name gets a trailing full-width semicolon, so names "A" and "B" give "A；B；".
            for(EnterpriseWalletInfoBean.DataBean.ReceiveBusinessBean bean:receiveBusinessList){
                stringBuffer.append(bean.getBusinessName());
                stringBuffer.append("；");
            }
        }
        tvCompanyName.setText(dataBean.getCompanyWalletName());
        tvManagementFunction.setText(stringBuffer.toString());
        // The active time goes through Long.valueOf before formatting, so a non-numeric value
        // throws NumberFormatException here.
        tvActivateTime.setText(WalletUtils.transferLongToDate(Long.valueOf(dataBean.getActiveTime())));

    }
}
