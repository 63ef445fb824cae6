/*
 * Models one message from the pass-code long connection as twelve string fields that the receiving
 * code fills in; which of them matter depends on act. Unlike the result classes above, it neither
 * extends RetBase nor implements Serializable. Its print therefore logs only its own fields, one
 * line each, starting with act.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

/**
 * 通行码长连接消息: act "connect", "openDoor" (code and describe give the result) or
 * "updateQrVal" (a new code: qrVal, qrNum, qrType and its times).
 */
public class SocketClientInfo {
    private static final String TAG = "SocketClient";

    /**
     * Decides which of the other fields carry meaning. Fields that play no part in a given act
     * stay null unless the code filling the message sets them.
     */
    private String act;
    private String code;
    private String qrVal;
    private String qrNum;
    private String describe;
    private String qrType;
    private String objectType;
    /**
     * loseTime and activeTime are held as text, so comparing them with the clock means parsing
     * them first.
     */
    private String loseTime;
    private String activeTime;
    private String privateVal;
    private String privateNum;
    private String passType;

    public void setAct(String act) {
        this.act = act;
    }

    public String getAct() {
        return act;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setQrVal(String qrVal) {
        this.qrVal = qrVal;
    }

    public String getQrVal() {
        return qrVal;
    }

    public void setQrNum(String qrNum) {
        this.qrNum = qrNum;
    }

    public String getQrNum() {
        return qrNum;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public void setQrType(String qrType) {
        this.qrType = qrType;
    }

    public String getQrType() {
        return qrType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setLoseTime(String loseTime) {
        this.loseTime = loseTime;
    }

    public String getLoseTime() {
        return loseTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setPrivateVal(String privateVal) {
        this.privateVal = privateVal;
    }

    public String getPrivateVal() {
        return privateVal;
    }

    public void setPrivateNum(String privateNum) {
        this.privateNum = privateNum;
    }

    public String getPrivateNum() {
        return privateNum;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    public String getPassType() {
        return passType;
    }

    /**
     * Logs every field, even null ones (as the word null), so a message can be checked field by
     * field. The first line carries act, which marks where each message's block starts.
     */
    public void print() {
        LogUtils.d(TAG, "message:act=" + act);
        LogUtils.d(TAG, "    :code=" + code);
        LogUtils.d(TAG, "    :qrVal=" + qrVal);
        LogUtils.d(TAG, "    :qrNum=" + qrNum);
        LogUtils.d(TAG, "    :describe=" + describe);
        LogUtils.d(TAG, "    :qrType=" + qrType);
        LogUtils.d(TAG, "    :objectType=" + objectType);
        LogUtils.d(TAG, "    :loseTime=" + loseTime);
        LogUtils.d(TAG, "    :activeTime=" + activeTime);
        LogUtils.d(TAG, "    :privateVal=" + privateVal);
        LogUtils.d(TAG, "    :privateNum=" + privateNum);
        LogUtils.d(TAG, "    :passType=" + passType);
    }
}
