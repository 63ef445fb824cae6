package com.nornerel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 工单列表的选项卡：每个子视图是一个选项卡，点击后选中它并报告它的序号。
 */
public class TitcketListTabView extends LinearLayout implements View.OnClickListener {
    private OnTabChoseListener mListener;

    public interface OnTabChoseListener {
        void OnTabChose(int position);
    }

    public TitcketListTabView(Context context) {
        super(context);
    }

    public TitcketListTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabChoseListener(OnTabChoseListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int position = indexOfChild(v);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (mListener != null) {
            mListener.OnTabChose(position);
        }
    }
}
