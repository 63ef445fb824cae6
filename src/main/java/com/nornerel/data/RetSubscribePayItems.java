/*
 * Carries the pay items of a work order as a list of PayItmeInfo, which the parser supplies
 * through setList. The outer print logs the base fields and then calls each item's own print, so
 * every item adds eleven lines under the same tag. PayItmeInfo implements Serializable, so an item
 * can be written with Java serialization. Every field it has is held as text, price included.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 工单收费项结果
 */
public class RetSubscribePayItems extends RetBase {
    /**
     * Same string as the nested class's TAG, so the outer lines and the item lines share one log
     * tag.
     */
    private static final String TAG = "SubscribePayItems";

    /** null when the answer had no (or an empty) data array */
    private List<PayItmeInfo> mList;

    public RetSubscribePayItems() {
        super(TAG);
    }

    public void setList(List<PayItmeInfo> list) {
        mList = list;
    }

    public List<PayItmeInfo> getList() {
        return mList;
    }

    @Override
    public void print() {
        super.print();
        // A null list logs data:null, while an empty list logs nothing after the base output.
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            for (int i = 0; i < mList.size(); i++) {
                // Elements must be non-null, since print is called on each one in turn.
                mList.get(i).print();
            }
        }
    }

    /** One pay item; price is edited on the completion screen. */
    public static class PayItmeInfo implements Serializable {
        /**
         * Fixed at 1L, so serialized items still read back after compatible field changes;
         * changing it makes earlier serialized forms unreadable.
         */
        private static final long serialVersionUID = 1L;
        private static final String TAG = "SubscribePayItems";

        private String id;
        private String subId;
        private String payType;
        private String payId;
        private String payDesc;
        /**
         * Held as text, not a number, so code that sums or edits prices must parse it first and
         * deal with text that does not parse.
         */
        private String price;
        private String isAccount;
        private String status;
        private String timeStamp;
        private String createBy;
        private String createTime;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public String getSubId() {
            return subId;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public String getPayId() {
            return payId;
        }

        public void setPayDesc(String payDesc) {
            this.payDesc = payDesc;
        }

        public String getPayDesc() {
            return payDesc;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setIsAccount(String isAccount) {
            this.isAccount = isAccount;
        }

        public String getIsAccount() {
            return isAccount;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Writes one line per field, in declaration order: the first is prefixed info: and the
         * rest are indented, so each item's block starts at its id line; null fields show as the
         * word null through string concatenation.
         */
        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :subId=" + subId);
            LogUtils.d(TAG, "    :payType=" + payType);
            LogUtils.d(TAG, "    :payId=" + payId);
            LogUtils.d(TAG, "    :payDesc=" + payDesc);
            LogUtils.d(TAG, "    :price=" + price);
            LogUtils.d(TAG, "    :isAccount=" + isAccount);
            LogUtils.d(TAG, "    :status=" + status);
            LogUtils.d(TAG, "    :timeStamp=" + timeStamp);
            LogUtils.d(TAG, "    :createBy=" + createBy);
            LogUtils.d(TAG, "    :createTime=" + createTime);
        }
    }
}
