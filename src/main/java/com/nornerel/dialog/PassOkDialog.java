/*
 * Success dialog with one OK button that only dismisses it. The message is chosen in the show
 * listener from mNormal and mInfo, so the setters can be called on a dialog that is already
 * created. The show listener reads both fields at show time, so call order between the two setters
 * doesn't matter.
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
 * 开门成功弹窗。setNormal(true)显示默认的"通行成功"，false时显示setInfo给出的文字。
 * 两者都在下一次show时生效。
 */
public class PassOkDialog extends Dialog {
    private TextView tv_info;
    private String mInfo;
    /**
     * Starts true, so setInfo alone changes nothing until setNormal(false) is also called.
     */
    private boolean mNormal = true;

    public PassOkDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_button_view);
        tv_info = findViewById(R.id.tv_prompt_info);
        tv_info.getPaint().setFakeBoldText(true);
        Button btnOK = findViewById(R.id.btn_prompt_ok);
        btnOK.setText(R.string.ui_ok);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // A null or empty info falls back to the default text.
                if (mNormal || mInfo == null || mInfo.equals("")) {
                    tv_info.setText(R.string.ui_pass_ok);
                } else {
                    tv_info.setText(mInfo);
                }
            }
        });
    }

    public void setInfo(String info) {
        this.mInfo = info;
    }

    public void setNormal(boolean normal) {
        this.mNormal = normal;
    }
}
