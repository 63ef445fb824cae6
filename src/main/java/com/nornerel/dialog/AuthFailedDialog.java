/*
 * Prompts again after verification failed, using the shared two-button layout with title, body and
 * labels from string resources. The right button reports true to the listener, and the left one
 * closes without a word. The text is fixed in onCreate, so each instance always shows the same
 * message.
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
 * 认证未通过提示弹窗：重新认证报告true；取消只关闭弹窗，不通知。
 */
public class AuthFailedDialog extends Dialog {
    /**
     * May stay null, in which case the retry button only closes the dialog.
     */
    private OnAuthFailedClickListener mListener;

    public interface OnAuthFailedClickListener {
        /**
         * @param isAuth 点击重新认证时为true
         */
        void onAuthFailedClick(boolean isAuth);
    }

    public void setOnAuthFailedClickListener(OnAuthFailedClickListener listener) {
        this.mListener = listener;
    }

    public AuthFailedDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_double_button_view);
        TextView tvTitle = findViewById(R.id.tv_confirm_title);
        // Fake bold thickens the glyphs through the paint, so no bold font is needed.
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setText(R.string.ui_auth_failed_title);
        ((TextView) findViewById(R.id.tv_confirm_info)).setText(R.string.ui_auth_failed_info);
        Button btnOK = findViewById(R.id.btn_confirm_ok);
        Button btnCancel = findViewById(R.id.btn_confirm_cancel);
        btnOK.setText(R.string.ui_auth_again);
        btnCancel.setText(R.string.ui_later);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so a listener that starts verification does so
                // after this dialog begins closing.
                dismiss();
                if (mListener != null) {
                    mListener.onAuthFailedClick(true);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only: the listener is not called, so the caller cannot tell a later
                // choice from never having shown the dialog.
                dismiss();
            }
        });
    }
}
