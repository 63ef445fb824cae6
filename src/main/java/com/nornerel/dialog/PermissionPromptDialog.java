/*
 * Shows a prompt listing the permissions still missing, one row each for location, storage and
 * phone state, with cancel and OK buttons. The caller passes granted flags through
 * setItemVisibility. The show listener hides each granted row and shows each missing one, so flags
 * set while the prompt is showing apply at the next show. Both buttons dismiss, then report the
 * choice.
 */
package com.nornerel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.servant.R;

/**
 * 权限提示的弹窗
 */

public class PermissionPromptDialog extends Dialog {

    private Button btnCancel, btnOK;
    private OnConfirmClickListener mListener;
    private LinearLayout ll_location, ll_storage, ll_phone_state;

    /**
     * These default to false, so if setItemVisibility is never called, all three rows show.
     */
    private boolean locationPermission, storagePermission, phonePermission;

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmClickListener {
        /**
         * @param bOK 确定为true 取消为false
         */
        void onConfirmClick(boolean bOK);
    }

    public PermissionPromptDialog(Context context) {
        super(context, R.style.inputDialogStyle);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_prompt);
        initView();
        initEvent();
        // Dialog runs onCreate on the first show before show listeners fire, so this listener
        // covers the first show and then recomputes rows on every later show.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // GONE removes the row's space, so the remaining rows close up. With location true
                // and the others false, only the storage and phone rows remain.
                ll_location.setVisibility(locationPermission ? View.GONE : View.VISIBLE);
                ll_storage.setVisibility(storagePermission ? View.GONE : View.VISIBLE);
                ll_phone_state.setVisibility(phonePermission ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void initView() {
        TextView title = findViewById(R.id.tv_confirm_title);
        title.getPaint().setFakeBoldText(true);
        // The views are looked up by tv_ ids but stored as Button, so the layout views must be
        // Buttons.
        btnCancel = findViewById(R.id.tv_confirm_cancel);
        btnOK = findViewById(R.id.tv_confirm_ok);
        ll_location = findViewById(R.id.ll_location);
        ll_storage = findViewById(R.id.ll_storage);
        ll_phone_state = findViewById(R.id.ll_phone_state);
    }

    private void initEvent() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before reporting false; OK below does the same and reports true.
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(false);
                }
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(true);
                }
            }
        });
    }

    public void setItemVisibility(boolean location, boolean storage, boolean phone) {
        //将权限是否设置状态传过来，true表示权限设置了，false表示没有设置
        this.locationPermission = location;
        this.storagePermission = storage;
        this.phonePermission = phone;
    }
}
