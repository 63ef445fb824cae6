/*
 * Shows a fixed prompt in the shared two-button layout, with title, body and button labels taken
 * from string resources. The right button asks the listener to go to verification, while the left
 * one only closes. All text is set in onCreate, so nothing about it can change from one show to
 * the next.
 */
package com.nornerel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.servant.R;

/**
 * 未认证提示弹窗：去认证报告true；取消只关闭弹窗，不通知（调用方收到回调即进入认证页）。
 */
public class AuthDialog extends Dialog {
    /**
     * Optional: when it is null, the go button just dismisses, exactly like the left button.
     */
    private OnAuthClickListener mListener;

    public interface OnAuthClickListener {
        /**
         * @param isAuth 点击去认证时为true
         */
        void onAuthClick(boolean isAuth);
    }

    public void setOnAuthClickListener(OnAuthClickListener listener) {
        this.mListener = listener;
    }

    public AuthDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_double_button_view);
        TextView tvTitle = findViewById(R.id.tv_confirm_title);
        // Draws the title bold through its paint, so the layout's typeface need not have a bold
        // face.
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setText(R.string.ui_auth_title);
        ((TextView) findViewById(R.id.tv_confirm_info)).setText(R.string.ui_auth_info);
        Button btnOK = findViewById(R.id.btn_confirm_ok);
        Button btnCancel = findViewById(R.id.btn_confirm_cancel);
        btnOK.setText(R.string.ui_auth_go);
        btnCancel.setText(R.string.ui_later);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so the listener runs while the dialog is
                // already closing and can open another screen or dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onAuthClick(true);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No callback on this path, so the listener never hears that the user put
                // verification off.
                dismiss();
            }
        });
    }
}
