/*
 * Reason dialog built in onCreate, where three listeners share mType and mListener: the show
 * listener resets the field and picks title and hint by mType, OK trims and validates the text by
 * mType before dismissing and reporting, and Cancel dismisses and reports. The listener is
 * optional; without one the buttons only close the dialog. No cancel listener is set, so closing
 * it another way, such as the back key, reports nothing.
 */
package com.nornerel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.module.servant.R;

/**
 * 填写原因的弹窗。类型0拒绝原因、1原因说明、2其他备注；确定报告(1, 文字)，取消报告(0, "")。
 * 类型0和1必须填写原因，类型2可以留空。每次show都清空输入框。
 */
public class RejectDialog extends Dialog {
    public static final int BUTTON_CANCEL = 0;
    public static final int BUTTON_OK = 1;

    private TextView tv_title;
    private EditText et_reason;
    /**
     * Defaults to 0, so a dialog shown without setType asks for a rejection reason and requires
     * text.
     */
    private int mType = 0;
    private OnRejectClickListener mListener;

    public interface OnRejectClickListener {
        /**
         * @param button 1为确定，0为取消
         * @param text   输入的原因(已去掉首尾空白)
         */
        void onRejectClick(int button, String text);
    }

    public void setOnRejectClickListener(OnRejectClickListener listener) {
        this.mListener = listener;
    }

    public RejectDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reject_view);
        tv_title = findViewById(R.id.tv_reject_title);
        tv_title.getPaint().setFakeBoldText(true);
        et_reason = findViewById(R.id.et_reject_reason);
        // Caps input at 200 characters; setFilters replaces any filters the EditText had from its
        // layout.
        et_reason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        Button btnOK = findViewById(R.id.btn_reject_ok);
        Button btnCancel = findViewById(R.id.btn_reject_cancel);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes "   " count as empty: types 0 and 1 get the ui_reject_none toast
                // and the dialog stays open, while type 2 reports (1, "").
                String text = et_reason.getText().toString().trim();
                if (text.equals("") && mType != 2) {
                    Toast.makeText(getContext(), R.string.ui_reject_none, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Dismissing before the callback lets the listener show this dialog again; that
                // next show clears the field.
                dismiss();
                if (mListener != null) {
                    mListener.onRejectClick(BUTTON_OK, text);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onRejectClick(BUTTON_CANCEL, "");
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Clearing on show also drops text that was typed before Cancel was pressed.
                et_reason.setText("");
                if (mType == 0) {
                    tv_title.setText(R.string.ui_reject_title_reject);
                    et_reason.setHint(R.string.ui_reject_hint_reject);
                } else if (mType == 1) {
                    tv_title.setText(R.string.ui_reject_title_reason);
                    et_reason.setHint(R.string.ui_reject_hint_reason);
                } else {
                    tv_title.setText(R.string.ui_reject_title_other);
                    et_reason.setHint(R.string.ui_reject_hint_other);
                }
            }
        });
    }

    /**
     * @param type 0 拒绝，1 原因，2 其他；在下一次show时生效
     */
    public void setType(int type) {
        this.mType = type;
    }
}
