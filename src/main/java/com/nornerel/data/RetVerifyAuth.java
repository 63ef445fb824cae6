package com.nornerel.data;

/**
 * Answer with code and describe only.
 */
public class RetVerifyAuth extends RetBase {
    private static final String TAG = "VerifyAuth";

    public RetVerifyAuth() {
        super(TAG);
    }
}
