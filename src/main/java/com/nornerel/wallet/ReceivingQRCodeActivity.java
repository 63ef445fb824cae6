/*
 * Shows a QR code for the string passed in the intent extra "key_qrcode_message". onCreate sets
 * the layout, binds the views, wires the back button and then starts a worker thread that encodes
 * the string into a bitmap. The thread stores the bitmap in mQrCode and sends message 1 to
 * mHandler, whose callback runs on the main thread that created the handler and puts the bitmap
 * into ivQrCode.
 */
package com.nornerel.wallet;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.qrcode.EncodingHandler;
import com.module.servant.R;
import com.module.servant.R2;
import com.nornerel.activity.SwipeBackActivity;
import com.nornerel.utils.ScreenUtils;

public class ReceivingQRCodeActivity extends SwipeBackActivity {

    @BindView(R2.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R2.id.tv_payee_name)
    TextView tvPayeeName;
    @BindView(R2.id.tv_payee_info)
    TextView tvPayeeInfo;
    @BindView(R2.id.tv_remark)
    TextView tvRemark;
    private String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_qr_code);
        ButterKnife.bind(this);
        initTitleBar();
        initData();

    }

    private void initData() {

        // getStringExtra returns null when the extra is absent, and that value is passed to the
        // encoder unchanged.
        data = getIntent().getStringExtra("key_qrcode_message");
        new Thread() {
            @Override
            public void run() {
                // The side length in pixels is screen density times 180, so density 3.0 gives 540
                // and density 2.0 gives 360.
                mQrCode = EncodingHandler.createQRCode(data, (int) (ScreenUtils.getScreenDensity(ReceivingQRCodeActivity.this) * 180.0F));
                // Views may only be changed on the UI thread, so the bitmap is handed over through
                // the handler rather than set from this thread.
                mHandler.sendEmptyMessage(1);
            }
        }.start();
    }


    private void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        title.setText("收款码");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ivQrCode.setImageBitmap(mQrCode);
                    break;
            }
            return false;
        }
    });

    /**
     * Written by the worker thread before message 1 is sent and read by the handler callback once
     * that message arrives.
     */
    private Bitmap mQrCode;

}
