package com.nornerel.data;

/**
 * Answer with code and describe only.
 */
public class RetBindPushId extends RetBase {
    private static final String TAG = "BindPushId";

    public RetBindPushId() {
        super(TAG);
    }
}
