/*
 * Holds the express-company answer: RetBase's code, describe and version update plus a list of
 * companies, each a Serializable record of three strings. print logs the head and then each
 * company.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 快递公司列表结果
 */
public class RetExpressCompanyList extends RetBase {
    /**
     * Same text as the nested class's tag, so all lines of one dump share a log tag.
     */
    private static final String TAG = "ExpressCompanyList";

    /** null when the answer had no (or an empty) data array */
    private List<ExpressCompanyInfo> mList;

    public RetExpressCompanyList() {
        super(TAG);
    }

    public void setList(List<ExpressCompanyInfo> list) {
        // Keeps the caller's list itself, not a copy.
        mList = list;
    }

    public List<ExpressCompanyInfo> getList() {
        return mList;
    }

    @Override
    public void print() {
        // Head line first; a null list then logs data:null.
        super.print();
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).print();
            }
        }
    }

    /** One company; travels as the Serializable extra "EXPRESSCOMPANYINFO". */
    public static class ExpressCompanyInfo implements Serializable {
        /**
         * Held at 1 so an instance serialized into an extra still reads back after fields are
         * added.
         */
        private static final long serialVersionUID = 1L;
        private static final String TAG = "ExpressCompanyList";

        /**
         * apiDeliveryCode and deliveryCode are separate codes kept side by side, and nothing here
         * maps one to the other.
         */
        private String apiDeliveryCode;
        private String deliveryCode;
        private String deliveryName;

        public void setApiDeliveryCode(String apiDeliveryCode) {
            this.apiDeliveryCode = apiDeliveryCode;
        }

        public String getApiDeliveryCode() {
            return apiDeliveryCode;
        }

        public void setDeliveryCode(String deliveryCode) {
            this.deliveryCode = deliveryCode;
        }

        public String getDeliveryCode() {
            return deliveryCode;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        /**
         * Three debug lines, apiDeliveryCode first.
         */
        public void print() {
            LogUtils.d(TAG, "info:apiDeliveryCode=" + apiDeliveryCode);
            LogUtils.d(TAG, "    :deliveryCode=" + deliveryCode);
            LogUtils.d(TAG, "    :deliveryName=" + deliveryName);
        }
    }
}
