package com.nornerel.data;

/**
 * Answer with code and describe only.
 */
public class RetGetAuth extends RetBase {
    private static final String TAG = "GetAuth";

    public RetGetAuth() {
        super(TAG);
    }
}
