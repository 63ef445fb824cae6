package com.nornerel.event;

/**
 * The server ended the session: code "10000" means logged in elsewhere, desc is its message.
 */
public class LoginOutEvent extends MessageEvent {
    private final String code;
    private final String desc;

    public LoginOutEvent(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
