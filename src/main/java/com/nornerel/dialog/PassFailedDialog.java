/*
 * Shows a one-button notice whose message and button label can be replaced. setInfo and
 * setButtonInfo only store strings, and the show listener copies each non-empty one into its view.
 * A null or empty value leaves the layout's own text, and a change made while the notice is
 * showing appears at the next show. Pressing the button reports true, then dismisses.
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
 * 自定义dialog
 */

public class PassFailedDialog extends Dialog {
    private TextView tv_info;
    private Button btn_ok;
    private String mInfo;
    private String mButtonOk;
    private OnPassFailedClickListener mListener;
    public void setOnPassFailedClickListener(OnPassFailedClickListener listener) {
        this.mListener = listener;
    }
    public interface OnPassFailedClickListener {
        /**
         * @param bOK 点击确定时为true
         */
        void onPassFailedClick(boolean bOK);
    }
    public PassFailedDialog(Context context) {
        super(context, R.style.inputDialogStyle);

    }

    private PassFailedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pass_failed);
        tv_info = findViewById(R.id.et_input_info);
        btn_ok=findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the notice is still showing.
                if(mListener!=null){
                    mListener.onPassFailedClick(true);
                }
                dismiss();
            }
        });
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Text set on a previous show stays if a later value is null or empty.
                if(mInfo!=null&&!mInfo.equals("")){
                    tv_info.setText(mInfo);
                }
                if(mButtonOk!=null&&!mButtonOk.equals("")){
                    btn_ok.setText(mButtonOk);
                }
            }
        });
    }

    public void setInfo(String info) {
        this.mInfo = info;
    }

    public void setButtonInfo(String buttonInfo) {
        this.mButtonOk=buttonInfo;
    }
}
