/*
 * Explains the pass code the first time it is produced, using the shared two-button layout with
 * text from string resources. Unlike the two verification prompts, both buttons report to the
 * listener: the right one with true, the left one with false. All text is fixed in onCreate.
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
 * 通行码首次生成时的提示：去开通报告true（打开通行授权列表），知道了报告false。
 */
public class CodeDialog extends Dialog {
    /**
     * Optional: when it is null, both buttons only dismiss, and neither choice is reported.
     */
    private OnCodeClickListener mListener;

    public interface OnCodeClickListener {
        /**
         * @param isOpen 点击去开通时为true
         */
        void onCodeClick(boolean isOpen);
    }

    public void setOnCodeClickListener(OnCodeClickListener listener) {
        this.mListener = listener;
    }

    public CodeDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_double_button_view);
        TextView tvTitle = findViewById(R.id.tv_confirm_title);
        // Bold comes from the paint, not the typeface.
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setText(R.string.ui_code_title);
        ((TextView) findViewById(R.id.tv_confirm_info)).setText(R.string.ui_code_info);
        Button btnOK = findViewById(R.id.btn_confirm_ok);
        Button btnCancel = findViewById(R.id.btn_confirm_cancel);
        btnOK.setText(R.string.ui_code_open);
        btnCancel.setText(R.string.ui_known);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before reporting, so a listener that opens the pass authorization list
                // does so over a closing dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onCodeClick(true);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports false after dismissing, so the caller can tell an explicit
                // acknowledgement apart from the dialog being opened.
                dismiss();
                if (mListener != null) {
                    mListener.onCodeClick(false);
                }
            }
        });
    }
}
