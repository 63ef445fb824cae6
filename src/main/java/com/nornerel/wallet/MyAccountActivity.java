/*
 * Account screen, opened through its route path, that shows the receiver name from the injected
 * wallet info and the total and today's collection amounts fetched from the server. onCreate binds
 * the views, lets ARouter fill dataBean, and then calls getEnterpriseReceiveCount. That method
 * posts the presenter's parameters and fills four labels from the response's "data" object. The
 * loading view covers the request, the error view shows on failure, and the error view's retry
 * callback repeats the request. Two rows open the collection record list and the account info
 * screen, and the account info screen receives dataBean under the same extra key.
 */
package com.nornerel.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.test.module_commonconstrution.arouter.Arouter_Oplus_Module;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.module.servant.R2;
import com.nornerel.activity.SwipeBackActivity;
import com.nornerel.utils.Utils;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;
import com.nornerel.wallet.http.bean.EnterpriseWalletInfoBean;
import com.nornerel.wallet.http.callback.WalletStringCallback;
import com.nornerel.wallet.http.present.EnterpriseReceiveCountPresent;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = Arouter_Oplus_Module.Wallet.MyAccountActivity)
public class MyAccountActivity extends SwipeBackActivity implements ErrorView.OnErrorClickListener {
    @BindView(R2.id.tv_total_reveive_amount_unit)
    TextView tvTotalReceiveAmountUnit;
    @BindView(R2.id.tv_total_collection)
    TextView tvTotalCollection;
    @BindView(R2.id.tv_today_receive_amount_unit)
    TextView tvTodayReceiveAmountUnit;
    @BindView(R2.id.tv_today_collection)
    TextView tvTodayCollection;
    @BindView(R2.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R2.id.iv_collection_record)
    ImageView ivCollectionRecord;
    @BindView(R2.id.rl_collection_record)
    RelativeLayout rlCollectionRecord;
    @BindView(R2.id.iv_account_info)
    ImageView ivAccountInfo;
    @BindView(R2.id.rl_account_info)
    RelativeLayout rlAccountInfo;
    @BindView(R2.id.id_loading)
    LoadingView mLoadingView;
    @BindView(R2.id.id_error)
    ErrorView mErrorView;
    /**
     * Filled by ARouter.inject from the extra named key_enterprise_wallet_info. initView and the
     * account-info click use it without a null check, so whoever opens this screen has to pass it.
     */
    @Autowired(name = "key_enterprise_wallet_info")
    EnterpriseWalletInfoBean.DataBean dataBean;
    private EnterpriseReceiveCountPresent mEnterpriseReceiveCountPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        // Must run before initView, which reads dataBean.
        ARouter.getInstance().inject(this); //初始化页面路由传值
        initTitleBar();
        intiData(); //初始化数据
        initView(); //初始化View
        initEvent(); //初始化点击事件
        // Runs after intiData, because the request takes its URL and body from the presenter
        // created there.
        getEnterpriseReceiveCount();
    }

    private void intiData() {
        mEnterpriseReceiveCountPresent = new EnterpriseReceiveCountPresent();
    }

    private void initView() {
        // The name is written only when it is non-empty; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(dataBean.getReceiverName())) {
            tvEnterpriseName.setText(dataBean.getReceiverName());
        }
    }

    private void initEvent() {
        mErrorView.setOnErrorClickListener(this);

        rlCollectionRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAccountActivity.this, CollectionRecordActivity.class);
                startActivity(intent);
            }
        });

        rlAccountInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAccountActivity.this, AccountInfoActivity.class);
                // Hands the same wallet info on under the same key it arrived with.
                intent.putExtra("key_enterprise_wallet_info", dataBean);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取企业收款统计（累计收款、今日收款）
     */
    private void getEnterpriseReceiveCount() {
        mLoadingView.show();
        OkGo.<String>post(mEnterpriseReceiveCountPresent.getUrl())
                .tag(this)
                .upJson(mEnterpriseReceiveCountPresent.setEncryptParams())
                .execute(new WalletStringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading view is hidden first for every response, whatever its
                        // content. With a null body, nothing else changes on screen.
                        mLoadingView.hide();
                        String json = response.body();
                        if (json != null) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(json);
                                String code = jsonObject.optString("code");
                                String message = jsonObject.optString("message");
                                // Success is decided by comparing "code" with the
                                // wallet_response_success string. Any other code shows the
                                // server's "message" in the error view.
                                if (Utils.getString(R.string.wallet_response_success).equals(code)) {
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    //累计收款
                                    String totalReceiveAmount = data.optString("totalReceiveAmount");
                                    String totalReceiveAmountUnit = data.optString("totalReceiveAmountUnit");
                                    // The unit goes inside full-width parentheses in the caption,
                                    // so a unit of 元 gives 累计收款（元）. optString returns an empty
                                    // string for a missing key, which leaves the parentheses
                                    // empty.
                                    tvTotalReceiveAmountUnit.setText("累计收款（"+totalReceiveAmountUnit+"）");
                                    tvTotalCollection.setText(totalReceiveAmount);

                                    //今日收款
                                    String todayReceiveAmount = data.optString("todayReceiveAmount");
                                    String todayReceiveAmountUnit = data.optString("todayReceiveAmountUnit");
                                    tvTodayReceiveAmountUnit.setText("今日收款（"+todayReceiveAmountUnit+"）");
                                    tvTodayCollection.setText(todayReceiveAmount);
                                } else {
                                    //失败
                                    mErrorView.showError(message);
                                }

                            } catch (JSONException e) {
                                // A parse error is logged, and the error view is shown.
                                e.printStackTrace();
                                mErrorView.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure shows the error view, whose retry runs onNetworkError
                        // below.
                        mErrorView.show();
                        mLoadingView.hide();
                    }
                });
    }

    private void initTitleBar() {
        TextView tvTitle = findViewById(R.id.tv_title);
        Button btnBack = findViewById(R.id.btn_back);

        tvTitle.setText("账户");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Empty-state callback from ErrorView; this screen takes no action for it.
     */
    @Override
    public void onEmpty() {

    }

    /**
     * Retry from the error view sends the request again, which shows the loading view once more.
     */
    @Override
    public void onNetworkError() {

        getEnterpriseReceiveCount();
    }
}
