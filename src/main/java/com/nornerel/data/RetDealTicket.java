package com.nornerel.data;

/**
 * Answer with code and describe only.
 */
public class RetDealTicket extends RetBase {
    private static final String TAG = "DealTicket";

    public RetDealTicket() {
        super(TAG);
    }
}
