/*
 * Confirmation for quitting or signing out, on the shared two-button layout with its title row
 * hidden. The question text goes into the body view when the dialog is shown. Right button reports
 * true, left button false, and both dismiss before calling back.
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
 * 退出/注销确认弹窗：问题文字由setTitle给出，取消报告false，确定报告true。
 */
public class ExitDialog extends Dialog {
    private TextView tvInfo;
    private Button btnOK, btnCancel;
    /**
     * Despite its name, this text is written into tvInfo, the body view, because the title view is
     * hidden.
     */
    private String mTitle;
    private OnExitClickListener mListener;

    public interface OnExitClickListener {
        /**
         * @param isYes 确定为true 取消为false
         */
        void onExitClick(boolean isYes);
    }

    public void setOnExitClickListener(OnExitClickListener listener) {
        this.mListener = listener;
    }

    public ExitDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_double_button_view);
        // The title view is not kept in a field, since it is hidden here and never touched again.
        findViewById(R.id.tv_confirm_title).setVisibility(View.GONE);
        tvInfo = findViewById(R.id.tv_confirm_info);
        btnOK = findViewById(R.id.btn_confirm_ok);
        btnCancel = findViewById(R.id.btn_confirm_cancel);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so a listener that ends the session or closes the
                // activity runs after this dialog starts closing.
                dismiss();
                if (mListener != null) {
                    mListener.onExitClick(true);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports false as well, so callers can react to the user choosing to stay.
                dismiss();
                if (mListener != null) {
                    mListener.onExitClick(false);
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // When null, the body keeps whatever text the layout or an earlier show gave it.
                if (mTitle != null) {
                    tvInfo.setText(mTitle);
                }
            }
        });
    }

    /**
     * An overload of Dialog.setTitle: the text is the question shown in the body on the next show.
     */
    public void setTitle(String title) {
        // Only stores the string for the next show and never sets the Dialog's own title. Because
        // it takes String rather than CharSequence, a call whose argument is typed as CharSequence
        // goes to Dialog.setTitle instead.
        this.mTitle = title;
    }
}
