/*
 * Loading dialog that inflates dialog_loading_view and, on each show, writes the message fixed at
 * construction into its text view. The show listener is set in onCreate, which runs on the first
 * show, so tv_msg is already found when onShow reads it.
 */
package com.nornerel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.module.servant.R;

/**
 * 加载中弹窗：转圈加一行提示，默认提示为"加载中..."
 */
public class LoadingDialog extends Dialog {
    private TextView tv_msg;
    private String mMsg;

    public LoadingDialog(Context context) {
        // Passes a null message, so the layout's own text is what shows.
        this(context, null);
    }

    public LoadingDialog(Context context, String msg) {
        super(context, R.style.inputDialogStyle);
        this.mMsg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_view);
        tv_msg = findViewById(R.id.tv_loading_msg);
        // The message has no setter, so every show of one instance displays the same text.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // A null or empty message keeps the layout's default text.
                if (mMsg != null && !mMsg.equals("")) {
                    tv_msg.setText(mMsg);
                }
            }
        });
    }
}
