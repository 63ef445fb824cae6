/*
 * Gson target for a paged collection-record answer: code and message, then a list of month groups,
 * each holding its yearMonth and its records. Fields have only getters, so instances are filled by
 * Gson reflection, and a field missing from the JSON stays null, lists included.
 */
package com.nornerel.wallet.http.bean;

import java.util.List;

/**
 * One page of collection records, grouped by month (Gson).
 */
public class OrderListBean {

    private String code;
    private String message;
    /**
     * Null when the answer carries no data array.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One month group: its label and the records in that month.
     */
    public static class DataBean {
        private String yearMonth;
        private List<PayOrderMainsBean> payOrderMains;

        public String getYearMonth() {
            return yearMonth;
        }

        public List<PayOrderMainsBean> getPayOrderMains() {
            return payOrderMains;
        }
    }

    /**
     * One record; it repeats its own yearMonth beside the group's.
     */
    public static class PayOrderMainsBean {
        private String amount;
        /**
         * Creation time in milliseconds, as a string.
         */
        private String createTime;
        private String remark;
        private String orderName;
        private String orderNo;
        private String yearMonth;
        private String status;
        private String payOrderNo;

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getYearMonth() {
            return yearMonth;
        }

        public String getStatus() {
            return status;
        }

        public String getPayOrderNo() {
            return payOrderNo;
        }
    }
}
