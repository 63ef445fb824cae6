/*
 * Generic yes/no dialog on the shared two-button layout, with its title row hidden. Callers store
 * the body and button text through setContent and setButton, and an OnShowListener copies them
 * into the views each time the dialog appears. Setters called before a show take effect on it;
 * setters called while the dialog is up wait for the next show. Either button dismisses first and
 * then reports to the listener.
 */
package com.nornerel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.servant.R;

/**
 * 确认弹窗：一段内容，取消/确定两个按钮。内容和按钮文字在每次show时生效。
 */
public class ConfirmDialog extends Dialog {
    /**
     * Views are looked up in onCreate and are null before it, which is why the setters only store
     * strings and leave the copying to the show listener.
     */
    private TextView tvTitle, tvContent;
    private Button btnOK, btnCancel;
    /**
     * Pending text; null means keep whatever the layout or an earlier show put in the view.
     */
    private String mContent;
    private String mCancelText, mOkText;
    private OnConfirmListener mListener;

    public interface OnConfirmListener {
        /**
         * @param isOk 确定为true 取消为false
         */
        void onConfirm(boolean isOk);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_double_button_view);
        tvTitle = findViewById(R.id.tv_confirm_title);
        tvContent = findViewById(R.id.tv_confirm_info);
        btnOK = findViewById(R.id.btn_confirm_ok);
        btnCancel = findViewById(R.id.btn_confirm_cancel);
        // Hidden once and never shown again, so this dialog has no title.
        tvTitle.setVisibility(View.GONE);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm(true);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm(false);
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // A null value skips the update. Example: after showing content "A", calling
                // setContent(null) and showing again still shows "A".
                if (mContent != null) {
                    tvContent.setText(mContent);
                }
                if (mCancelText != null) {
                    btnCancel.setText(mCancelText);
                }
                if (mOkText != null) {
                    btnOK.setText(mOkText);
                }
            }
        });
    }

    /**
     * Only stores the text; the view changes on the next show.
     */
    public void setContent(String content) {
        this.mContent = content;
    }

    /**
     * @param cancel 左侧取消按钮文字
     * @param ok     右侧确定按钮文字
     */
    public void setButton(String cancel, String ok) {
        // Either argument may be null to keep that button's current label.
        this.mCancelText = cancel;
        this.mOkText = ok;
    }
}
