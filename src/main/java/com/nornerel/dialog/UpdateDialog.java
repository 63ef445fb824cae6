/*
 * Version-update dialog that reports the user's answer through OnVersionUpdateClickListener along
 * three paths: OK reports true, the cancel button reports false, and a cancel of the dialog itself
 * reports false. setType and setInfo store state that the show listener copies into the views, so
 * they should be called before show. setType also changes cancelability at once. With type 1 the
 * cancel button is hidden and the dialog is not cancelable, leaving OK as the only control that
 * closes it.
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
 * 版本更新弹窗。类型0为可选更新（以后再说/立即更新），类型1为强制更新（只有立即更新，不能取消）。
 * 两个按钮都先关闭弹窗再报告选择；可选更新时按返回键等同于以后再说。
 */
public class UpdateDialog extends Dialog {
    private TextView tv_version, tv_info;
    private Button btnOK, btnCancel;
    /**
     * Default 0 means an optional update, and the dialog stays cancelable until setType(1) is
     * called.
     */
    private int mType = 0;
    private String mVersion, mInfo;
    private OnVersionUpdateClickListener mListener;

    public interface OnVersionUpdateClickListener {
        /**
         * @param isUpdate 立即更新为true 以后再说为false
         */
        void onVersionUpdateClick(boolean isUpdate);
    }

    public void setOnVersionUpdateClickListener(OnVersionUpdateClickListener listener) {
        this.mListener = listener;
    }

    public UpdateDialog(Context context) {
        super(context, R.style.inputDialogStyle);
        // Set in the constructor so it exists before any show. The buttons call dismiss(), not
        // cancel(), so this fires only for a cancel such as the back key and never doubles a
        // button's report.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onVersionUpdateClick(false);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_view);
        tv_version = findViewById(R.id.tv_update_version);
        tv_info = findViewById(R.id.tv_update_info);
        btnOK = findViewById(R.id.btn_update_ok);
        btnCancel = findViewById(R.id.btn_update_cancel);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onVersionUpdateClick(true);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onVersionUpdateClick(false);
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // setInfo is not required; a null version or info shows as empty text.
                tv_version.setText(mVersion);
                tv_info.setText(mInfo);
                // Evaluated at every show, so changing an instance from type 1 back to 0 brings
                // the button back.
                btnCancel.setVisibility(mType == 1 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * @param type 0 可选更新，1 强制更新
     */
    public void setType(int type) {
        this.mType = type;
        // A forced update can't be dismissed by back or an outside touch.
        setCancelable(type != 1);
    }

    public void setInfo(String version, String info) {
        this.mVersion = version;
        this.mInfo = info;
    }
}
