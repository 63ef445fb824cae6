/*
 * A mutable row for a multi-type list adapter: getItemType tells the adapter which layout to use,
 * and the remaining fields carry either a month label or one record's amount, time, remark, order
 * and status text. Every value is a String set through its setter, so a row is filled field by
 * field before the adapter shows it.
 */
package com.nornerel.wallet.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the collection record list: a month header (item type 1) or a record (0).
 */
public class CollectionRecordBean implements MultiItemEntity {

    /**
     * Starts at 0, a record row, until setItemType changes it.
     */
    private int itemType;
    /**
     * The month label shown by header rows.
     */
    private String yearMonth;
    private String amount;
    /**
     * Milliseconds, as a string.
     */
    private String createTime;
    private String remark;
    private String orderName;
    private String orderNo;
    private String status;
    /**
     * Kept beside orderNo as a separate value.
     */
    private String payOrderNo;

    /**
     * Required by MultiItemEntity; the adapter chooses the row layout from this value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }
}
