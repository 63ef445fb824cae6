/*
 * A vertical, centered panel built entirely in code: an indeterminate spinner 36dp square above a
 * 14sp hint, toggled by show and hide. Being clickable, it consumes taps while visible, so views
 * underneath receive none.
 */
package com.nornerel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.module.servant.R;

/**
 * 页面内的"加载中"视图：转圈加提示文字。show显示，hide隐藏(GONE)。
 * 显示时拦下点击，避免点到下面的内容。
 */
public class LoadingView extends LinearLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);

        // 36dp converted to pixels for the device density, e.g. 108px at density 3; the same value
        // also sizes the gap above the hint.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                getResources().getDisplayMetrics());
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(size, size));

        TextView tvHint = new TextView(context);
        tvHint.setText(R.string.ui_loading);
        tvHint.setTextColor(getResources().getColor(R.color.ui_text_sub));
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A third of the spinner size, e.g. 36px when size is 108.
        params.topMargin = size / 3;
        addView(tvHint, params);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the parent lays out as if the panel were absent and it no
        // longer takes taps.
        setVisibility(View.GONE);
    }
}
