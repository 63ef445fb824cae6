/*
 * One-button notice with fixed texts: onCreate fills the shared single-button layout with the
 * ui_prompt_info message and a ui_known button that only dismisses the dialog.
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
 * 功能暂未开放的提示，一个按钮，点击关闭。
 */
public class PromptDialog extends Dialog {

    public PromptDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as PassOkDialog; the texts are set once here because nothing changes between
        // shows.
        setContentView(R.layout.dialog_single_button_view);
        ((TextView) findViewById(R.id.tv_prompt_info)).setText(R.string.ui_prompt_info);
        Button btnOK = findViewById(R.id.btn_prompt_ok);
        btnOK.setText(R.string.ui_known);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
