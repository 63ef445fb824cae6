package com.nornerel.data;

/**
 * Answer with code and describe only.
 */
public class RetTicketAction extends RetBase {
    private static final String TAG = "TicketAction";

    public RetTicketAction() {
        super(TAG);
    }
}
