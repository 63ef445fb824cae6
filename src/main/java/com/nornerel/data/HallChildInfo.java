/*
 * Holds one work-hall ticket as fourteen string fields, filled through plain setters and read back
 * through getters with no checks, conversion or defaults, so a field stays null until it is set.
 * The item has no group field: which of RetHallNew's three lists holds it is what places it under
 * transferred, not accepted or handling. print dumps the whole item to the debug log for
 * inspection.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

/**
 * 工作大厅中的一张工单 (one row of the transferred / not accepted / handling groups).
 * lable is the answer's "label" (the text shown before the planned time).
 */
public class HallChildInfo {
    /**
     * Shared tag for every line print writes, so one item's fields can be filtered together in the
     * log.
     */
    private static final String TAG = "HallChild";

    private String id;
    private String subject;
    private String address;
    /**
     * Kept as the received text, not a number, so any formatting or arithmetic is up to the
     * caller.
     */
    private String money;
    private String planStartTime;
    private String lable;
    private String woType;
    private String subId;
    private String buss_id;
    private String woCode;
    private String handleBy;
    private String woStatusStr;
    /**
     * This and imgFlag are stored as strings rather than booleans, so the answer's own flag values
     * pass through unchanged and callers must compare the text.
     */
    private String isNewCreate;
    private String imgFlag;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getLable() {
        return lable;
    }

    public void setWoType(String woType) {
        this.woType = woType;
    }

    public String getWoType() {
        return woType;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getSubId() {
        return subId;
    }

    public void setBuss_id(String buss_id) {
        this.buss_id = buss_id;
    }

    public String getBuss_id() {
        return buss_id;
    }

    public void setWoCode(String woCode) {
        this.woCode = woCode;
    }

    public String getWoCode() {
        return woCode;
    }

    public void setHandleBy(String handleBy) {
        this.handleBy = handleBy;
    }

    public String getHandleBy() {
        return handleBy;
    }

    public void setWoStatusStr(String woStatusStr) {
        this.woStatusStr = woStatusStr;
    }

    public String getWoStatusStr() {
        return woStatusStr;
    }

    public void setIsNewCreate(String isNewCreate) {
        this.isNewCreate = isNewCreate;
    }

    public String getIsNewCreate() {
        return isNewCreate;
    }

    public void setImgFlag(String imgFlag) {
        this.imgFlag = imgFlag;
    }

    public String getImgFlag() {
        return imgFlag;
    }

    /**
     * Writes one debug line per field in declaration order, so one item takes fourteen lines; the
     * first is prefixed with info: and the rest are indented. A field that was never set prints as
     * the text null through string concatenation rather than throwing.
     */
    public void print() {
        LogUtils.d(TAG, "info:id=" + id);
        LogUtils.d(TAG, "    :subject=" + subject);
        LogUtils.d(TAG, "    :address=" + address);
        LogUtils.d(TAG, "    :money=" + money);
        LogUtils.d(TAG, "    :planStartTime=" + planStartTime);
        LogUtils.d(TAG, "    :lable=" + lable);
        LogUtils.d(TAG, "    :woType=" + woType);
        LogUtils.d(TAG, "    :subId=" + subId);
        LogUtils.d(TAG, "    :buss_id=" + buss_id);
        LogUtils.d(TAG, "    :woCode=" + woCode);
        LogUtils.d(TAG, "    :handleBy=" + handleBy);
        LogUtils.d(TAG, "    :woStatusStr=" + woStatusStr);
        LogUtils.d(TAG, "    :isNewCreate=" + isNewCreate);
        LogUtils.d(TAG, "    :imgFlag=" + imgFlag);
    }
}
