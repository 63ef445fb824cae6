/*
 * Two-button prompt on the shared layout, with an optional bold title and a body; callers store
 * all four texts through setters. An OnShowListener applies them on each show, hiding the title
 * row when there is no title. The right button reports true, the left one false, and both dismiss
 * before calling back.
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
 * 两个按钮的提示弹窗：可选标题、内容，左按钮报告false，右按钮报告true。
 */
public class DoubleButtonDialog extends Dialog {
    private TextView tvTitle, tvInfo;
    private Button btnOK, btnCancel;
    /**
     * Pending texts for the next show; all start null, so a first show with nothing set keeps the
     * layout's own text and hides the title.
     */
    private String mTitle, mInfo, mCancelText, mOkText;
    private OnConfirmClickListener mListener;

    public interface OnConfirmClickListener {
        /**
         * @param isConfirm 右侧按钮为true 左侧按钮为false
         */
        void onConfirmClick(boolean isConfirm);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mListener = listener;
    }

    public DoubleButtonDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_double_button_view);
        tvTitle = findViewById(R.id.tv_confirm_title);
        // Bold through the paint, so no bold typeface is needed.
        tvTitle.getPaint().setFakeBoldText(true);
        tvInfo = findViewById(R.id.tv_confirm_info);
        btnOK = findViewById(R.id.btn_confirm_ok);
        btnCancel = findViewById(R.id.btn_confirm_cancel);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(true);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(false);
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Without a title the title row is hidden.
                if (mTitle == null || mTitle.equals("")) {
                    // An empty string counts as no title, just like null, so setConfirmTitle("")
                    // hides the row.
                    tvTitle.setVisibility(View.GONE);
                } else {
                    // The row is made visible again here because an earlier show without a title
                    // may have hidden it.
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(mTitle);
                }
                // Unlike the title, a null body does not hide anything; the text from the previous
                // show or from the layout stays.
                if (mInfo != null) {
                    tvInfo.setText(mInfo);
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
     * Only stores the title; the next show decides whether the row appears.
     */
    public void setConfirmTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Takes effect on the next show, and null leaves the current body text in place.
     */
    public void setConfirmInfo(String info) {
        this.mInfo = info;
    }

    /**
     * @param cancelText 左侧按钮文字(报告false)
     * @param okText     右侧按钮文字(报告true)
     */
    public void setConfirmButton(String cancelText, String okText) {
        // Either argument may be null, which keeps that button's current label.
        this.mCancelText = cancelText;
        this.mOkText = okText;
    }
}
