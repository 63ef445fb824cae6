/*
 * Shows the agreement layout with its bar title set, draws the agreement heading bold, and closes
 * on the back button.
 */
package com.nornerel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.servant.R;

/**
 * 用户协议页面：标题栏加可滚动的协议正文。
 */
public class AgreementActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.ui_agreement_bar_title);
        TextView tvAgreementTitle = findViewById(R.id.tv_agreement_title);
        // Bolds through the paint, whatever typeface the layout gives the heading.
        tvAgreementTitle.getPaint().setFakeBoldText(true);
        Button btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
