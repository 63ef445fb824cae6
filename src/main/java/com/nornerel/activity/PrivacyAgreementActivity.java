/*
 * Shows the user privacy agreement with a bold heading and a back button that finishes the screen.
 * If the caller sets the key_privacy_agreement_display_button extra to true, a link is made
 * visible that opens this app's page in the system application settings.
 */
package com.nornerel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.module.servant.R;
import com.nornerel.utils.ViewUtil;

public class PrivacyAgreementActivity extends SwipeBackActivity{

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitleActionBarTop;
    @BindView(R.id.tv_agreement_title)
    TextView tvAgreementTitle;
    @BindView(R.id.tv_check_permission)
    TextView tvCheckPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agreement);
        // Binding must follow setContentView so that ButterKnife finds the views in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView(){
        tvTitleActionBarTop.setText("用户隐私协议");
        tvAgreementTitle.getPaint().setFakeBoldText(true);
        // The extra defaults to false, so without it ViewUtil.visiable is never called and the
        // link keeps its layout state.
        boolean isDisplay = getIntent().getBooleanExtra("key_privacy_agreement_display_button",false);
        if (isDisplay){
            ViewUtil.visiable(tvCheckPermission);
        }
    }

    private void initListener(){
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCheckPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI built from this app's package name points the settings action at
                // this app's own details page.
                Uri uri = Uri.fromParts("package",getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
    }

}
