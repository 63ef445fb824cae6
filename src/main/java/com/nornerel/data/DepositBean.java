/*
 * Maps the withdrawal-list answer with Gson: a code, a describe text and one page of DataBean
 * records. Every value stays as the JSON text, with no parsing or conversion here. The accessors
 * only read and write fields. DepositBean.toString includes each record's own toString through the
 * list's toString.
 */
package com.nornerel.data;

import java.util.List;

/**
 * 小红花提现记录 (Gson: the withdrawal list answer, data being one page of records).
 */
public class DepositBean {
    private String code;
    private String describe;
    /**
     * Gson leaves this null when the answer has no data key, so callers have to check it before
     * use.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DepositBean{code=" + code + ", describe=" + describe + ", data=" + data + "}";
    }

    /** One withdrawal: times as "yyyy-MM-dd HH:mm:ss", amounts and the number of flowers as text. */
    public static class DataBean {
        private String createTime;
        private String recordTime;
        /**
         * Amounts stay as text exactly as sent, so any arithmetic has to parse them first.
         */
        private String recordCost;
        /**
         * The field name has to match the JSON key for Gson, so renaming it would leave the value
         * unset.
         */
        private String platformCommision;
        private String actualIncome;
        private String recordNum;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public String getRecordCost() {
            return recordCost;
        }

        public void setRecordCost(String recordCost) {
            this.recordCost = recordCost;
        }

        public String getPlatformCommision() {
            return platformCommision;
        }

        public void setPlatformCommision(String platformCommision) {
            this.platformCommision = platformCommision;
        }

        public String getActualIncome() {
            return actualIncome;
        }

        public void setActualIncome(String actualIncome) {
            this.actualIncome = actualIncome;
        }

        public String getRecordNum() {
            return recordNum;
        }

        public void setRecordNum(String recordNum) {
            this.recordNum = recordNum;
        }

        @Override
        public String toString() {
            // Lists all six fields; DepositBean.toString shows this text for each record.
            return "DataBean{createTime=" + createTime + ", recordTime=" + recordTime + ", recordCost=" + recordCost
                    + ", platformCommision=" + platformCommision + ", actualIncome=" + actualIncome
                    + ", recordNum=" + recordNum + "}";
        }
    }
}
