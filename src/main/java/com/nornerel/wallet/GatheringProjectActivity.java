/*
 * Lets the user choose one collection item from a set of labels and returns its name to the screen
 * that started this one. initData reads the wallet info passed in the Intent under
 * "key_enterprise_wallet_info" and collects the name of each receive-business entry into data.
 * initView hands that list to the LabelsView, so initData has to run first. The selection listener
 * set in initEvent sends the chosen name back with RESULT_OK under "key_gathering_project_name"
 * and closes the screen.
 */
package com.nornerel.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.module.servant.R;
import com.module.servant.R2;
import com.nornerel.activity.SwipeBackActivity;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;
import com.nornerel.wallet.http.bean.EnterpriseWalletInfoBean;

import java.util.ArrayList;
import java.util.List;

public class GatheringProjectActivity extends SwipeBackActivity {

    @BindView(R2.id.id_loading)
    LoadingView idLoading;
    @BindView(R2.id.id_error)
    ErrorView idError;
    @BindView(R2.id.labelsView)
    LabelsView labelsView;
    /**
     * Label texts, in the same order as the receive-business entries in the passed wallet info.
     */
    private ArrayList<String> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gathering_project);
        ButterKnife.bind(this);
        initTitleBar();
        initData(); //初始化数据
        initView(); //初始化View
        initEvent(); //初始化点击事件
    }

    private void initTitleBar() {
        TextView tvTitle = findViewById(R.id.tv_title);
        Button btnBack = findViewById(R.id.btn_back);

        tvTitle.setText("收款项目");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        //获取收款项目
        EnterpriseWalletInfoBean.DataBean dataBean = (EnterpriseWalletInfoBean.DataBean) getIntent().getSerializableExtra("key_enterprise_wallet_info");
        // Without the extra, the list stays empty and the screen shows no labels.
        if (dataBean != null) {
            List<EnterpriseWalletInfoBean.DataBean.ReceiveBusinessBean> receiveBusiness = dataBean.getReceiveBusiness();
            if (!receiveBusiness.isEmpty()) {
                for (EnterpriseWalletInfoBean.DataBean.ReceiveBusinessBean bean : receiveBusiness) {
                    data.add(bean.getBusinessName());
                }
            }
        }
    }

    private void initView() {
        labelsView.setLabels(data);
    }

    private void initEvent() {
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Any selection change returns a result and finishes, whatever isSelect says. The
                // data parameter here is the label's value, not the field of the same name; since
                // setLabels was given strings, toString yields the business name.
                Intent intent = new Intent();
                intent.putExtra("key_gathering_project_name", data.toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
