/*
 * Shows a consent dialog whose body text carries two tappable phrases, one for the user agreement
 * and one for the privacy policy, plus accept and decline buttons. onCreate builds the views,
 * turns the layout's body text into clickable spans and wires the buttons. Both listeners may be
 * set at any time and are read only when a span or button is tapped. Each button dismisses before
 * reporting its choice.
 */
package com.nornerel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.servant.R;

/**
 * 自定义dialog
 */

public class AgreementDialog extends Dialog {
    private Button btnOK, btnCancel;
    private TextView tvConfirmInfo;
    private OnConfirmClickListener mListener;

    private OnAgreementClickListener mOnAgreementClickListener;

    public void setOnAgreementClickListener(OnAgreementClickListener listener) {
        this.mOnAgreementClickListener = listener;
    }

    public interface OnAgreementClickListener {
        /**
         * @param isCheckUser 为真时，查看用户协议;反之则为隐私政策
         */
        void OnAgreementClick(boolean isCheckUser);
    }


    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmClickListener {
        /**
         * @param bOK 确定为true 取消为false
         */
        void onConfirmClick(boolean bOK);
    }

    public AgreementDialog(Context context) {
        super(context, R.style.inputDialogStyle);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        initView();
        initEvent();
    }

    private void initView() {
        TextView tvConfirmTitle = findViewById(R.id.tv_confirm_title);
        tvConfirmTitle.getPaint().setFakeBoldText(true);
        // The title is the fixed prefix followed by the app_name string resource.
        tvConfirmTitle.setText("欢迎您使用" + getContext().getResources().getString(R.string.app_name));
        tvConfirmInfo = findViewById(R.id.tv_confirm_info);
        btnOK = findViewById(R.id.btn_confirm_ok);
        btnCancel = findViewById(R.id.btn_confirm_cancel);
        //设置高亮颜色为全透明
        tvConfirmInfo.setHighlightColor(Color.TRANSPARENT);
        // toString drops any styling the layout text had, so the spans below are applied to plain
        // text.
        SpannableStringBuilder ssb = new SpannableStringBuilder(tvConfirmInfo.getText().toString());
        // Tapping this span reports true, meaning the user agreement; the privacy span below
        // reports false.
        ClickableSpan clickableSpanUserAgree = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mOnAgreementClickListener != null) {
                    mOnAgreementClickListener.OnAgreementClick(true);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the underline and applies the theme yellow, so the links read as
                // coloured words rather than standard links.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getContext().getResources().getColor(R.color.theme_yellow));
            }
        };
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mOnAgreementClickListener != null) {
                    mOnAgreementClickListener.OnAgreementClick(false);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getContext().getResources().getColor(R.color.theme_yellow));
            }
        };
        // The span offsets are fixed and assume the layout text's wording. The length check
        // prevents setSpan from failing on short text, which is then shown without links. For a
        // 44-character text, characters 24 to 31 link the agreement and 33 to 43 link the privacy
        // policy; character 32 stays plain.
        if (tvConfirmInfo.getText().toString().length() >= 44) {
            ssb.setSpan(clickableSpanUserAgree, 24, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(clickableSpanPrivacy, 33, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //设置内容可点击
        tvConfirmInfo.setMovementMethod(LinkMovementMethod.getInstance());
        tvConfirmInfo.setText(ssb);
    }

    private void initEvent() {
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the listener runs after the dialog has started closing.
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
    }

}
