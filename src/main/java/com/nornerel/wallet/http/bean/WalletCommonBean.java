package com.nornerel.wallet.http.bean;

/**
 * A wallet answer with code and message only (Gson).
 */
public class WalletCommonBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
