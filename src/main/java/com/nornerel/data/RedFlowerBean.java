/*
 * Mirrors the rewards answer for Gson, which fills these fields by matching their names to the
 * JSON keys, so renaming a field leaves it null or zero without any error. The outer object
 * carries the status code and describe, DataBean carries the total and one page of gifts, and
 * PersonBean holds each gift. Unlike the Ret classes it does not extend RetBase, so it keeps no
 * version-update data and has no print; toString nests all three levels for logging.
 */
package com.nornerel.data;

import java.util.List;

/**
 * 小红花明细 (Gson: the rewards answer; data holds the total count and one page of gifts).
 */
public class RedFlowerBean {
    private String code;
    private String describe;
    /**
     * Stays null when the answer has no data object, so check it before calling getList or
     * getSize.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RedFlowerBean{code=" + code + ", describe=" + describe + ", data=" + data + "}";
    }

    public static class DataBean {
        /** all flowers received, not only this page's */
        private int size;
        /**
         * Holds only the current page, so its length can be smaller than size; it stays null when
         * the answer has no list.
         */
        private List<PersonBean> list;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public List<PersonBean> getList() {
            return list;
        }

        public void setList(List<PersonBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "DataBean{size=" + size + ", list=" + list + "}";
        }

        /** One gift: giver's photo and name, number of flowers, message, time "yyyy-MM-dd HH:mm:ss". */
        public static class PersonBean {
            private String headPhoto;
            private String giveBy;
            /**
             * Kept as text even though it counts flowers, so the caller must parse it before
             * summing.
             */
            private String recordNum;
            private String message;
            private String giveTime;

            public String getHeadPhoto() {
                return headPhoto;
            }

            public void setHeadPhoto(String headPhoto) {
                this.headPhoto = headPhoto;
            }

            public String getGiveBy() {
                return giveBy;
            }

            public void setGiveBy(String giveBy) {
                this.giveBy = giveBy;
            }

            public String getRecordNum() {
                return recordNum;
            }

            public void setRecordNum(String recordNum) {
                this.recordNum = recordNum;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getGiveTime() {
                return giveTime;
            }

            public void setGiveTime(String giveTime) {
                this.giveTime = giveTime;
            }

            @Override
            public String toString() {
                // Reached through List.toString inside DataBean.toString, so one log call on the
                // outer bean prints every gift.
                return "PersonBean{headPhoto=" + headPhoto + ", giveBy=" + giveBy + ", recordNum=" + recordNum
                        + ", message=" + message + ", giveTime=" + giveTime + "}";
            }
        }
    }
}
