/*
 * Shows a fixed detail layout, sets its title text and closes on the back button; it reads no
 * intent extras, so the content is the same on every open.
 */
package com.nornerel.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.activity.SwipeBackActivity;

/**
 * 交易详情页面。调用方不传任何记录，所以页面只有标题栏和"暂无交易详情"的提示。
 */
public class TransactionRecordDetailActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain tv_title and btn_back, otherwise the lookups below return null
        // and the following calls throw.
        setContentView(R.layout.activity_transaction_record_detail);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.ui_transaction_record_title);
        Button btnBack = findViewById(R.id.btn_back);
        // Finishing returns to whichever screen started this one.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
