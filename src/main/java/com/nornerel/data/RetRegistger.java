/*
 * Holds the result of a register or password-reset call: the fields RetBase handles plus one user
 * id, which print passes to LogUtils.d after the base output.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

/**
 * 注册/重置密码结果, data is the user id.
 */
public class RetRegistger extends RetBase {
    private static final String TAG = "Register";

    private String userid;

    public RetRegistger() {
        super(TAG);
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    @Override
    public void print() {
        super.print();
        LogUtils.d(TAG, "data:userid=" + userid);
    }
}
