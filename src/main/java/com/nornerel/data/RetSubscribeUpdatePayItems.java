package com.nornerel.data;

import com.nornerel.utils.LogUtils;

/**
 * 更新收费项结果; data is kept as the text the answer gave ("" when absent).
 */
public class RetSubscribeUpdatePayItems extends RetBase {
    private static final String TAG = "SubscribeUpdatePayItems";

    private String data;

    public RetSubscribeUpdatePayItems() {
        super(TAG);
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    @Override
    public void print() {
        super.print();
        LogUtils.d(TAG, "data:" + data);
    }
}
