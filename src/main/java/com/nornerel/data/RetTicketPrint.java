/*
 * Holds the data for printing a ticket: a RetBase subclass built with the tag "TicketPrint" that
 * wraps one TicketPrintInfo, which in turn holds a list of ProductInfo lines. Amounts, counts and
 * contact details are all stored as strings, with no arithmetic or checks. print calls
 * RetBase.print, then logs the info block, which logs each product between the contact fields and
 * the remaining fields.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetTicketPrint extends RetBase {
    private static final String TAG = "TicketPrint";

    /**
     * Null until setInfo is called; print then logs data:null instead of the info block.
     */
    private TicketPrintInfo mInfo;

    public RetTicketPrint() {
        super(TAG);
    }

    public TicketPrintInfo getInfo() {
        return mInfo;
    }

    public void setInfo(TicketPrintInfo info) {
        mInfo = info;
    }

    @Override
    public void print() {
        super.print();
        if(mInfo == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            mInfo.print();
        }
    }

    /**
     * Has no TAG field of its own, so its print logs under the outer class's static TAG,
     * TicketPrint.
     */
    public static class TicketPrintInfo implements Serializable{
        private static final long serialVersionUID = -2396970958607873755L;
        private String subId;
        private String contactName;
        private String contactTel;
        /**
         * Held by reference; print logs its size and then each ProductInfo in order, so a null
         * element would throw there.
         */
        private List<ProductInfo> productList;
        private String description;
        private String subscribeCode;
        private String payType;
        private String addr;
        private String customer;
        private String customerTel;
        private String createTime;
        /**
         * totalPrice, totalNum, discountPay and actualPrice are stored independently; none is
         * derived from another here, so callers must keep them consistent.
         */
        private String totalPrice;
        private String totalNum;
        private String discountPay;
        private String actualPrice;

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public List<ProductInfo> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductInfo> productList) {
            this.productList = productList;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSubscribeCode() {
            return subscribeCode;
        }

        public void setSubscribeCode(String subscribeCode) {
            this.subscribeCode = subscribeCode;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getCustomerTel() {
            return customerTel;
        }

        public void setCustomerTel(String customerTel) {
            this.customerTel = customerTel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public String getDiscountPay() {
            return discountPay;
        }

        public void setDiscountPay(String discountPay) {
            this.discountPay = discountPay;
        }

        public String getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void print() {
            LogUtils.d(TAG, "info:subId=" + subId);
            LogUtils.d(TAG, "    contactName=" + contactName);
            LogUtils.d(TAG, "    contactTel=" + contactTel);
            // Null and empty lists log differently: null gives productList:null, while an empty
            // list gives size=0 and no product lines.
            if(productList == null) {
                LogUtils.d(TAG, "    productList:null");
            } else {
                LogUtils.d(TAG, "    productList:size=" + productList.size());
                for(int i = 0; i < productList.size(); i++) {
                    productList.get(i).print();
                }
            }
            LogUtils.d(TAG, "    description=" + description);
            LogUtils.d(TAG, "    subscribeCode=" + subscribeCode);
            LogUtils.d(TAG, "    payType=" + payType);
            LogUtils.d(TAG, "    addr=" + addr);
            LogUtils.d(TAG, "    customer=" + customer);
            LogUtils.d(TAG, "    customerTel=" + customerTel);
            LogUtils.d(TAG, "    createTime=" + createTime);
            LogUtils.d(TAG, "    totalPrice=" + totalPrice);
            LogUtils.d(TAG, "    totalNum=" + totalNum);
            LogUtils.d(TAG, "    discountPay=" + discountPay);
            LogUtils.d(TAG, "    actualPrice=" + actualPrice);
        }
    }

    /**
     * Static nested class, so it can be created without a RetTicketPrint instance; its print also
     * uses the outer TAG, so its lines share the tag of the info block.
     */
    public static class ProductInfo implements Serializable {
        private String productName;

        private String price;

        private String subNum;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSubNum() {
            return subNum;
        }

        public void setSubNum(String subNum) {
            this.subNum = subNum;
        }

        public void print() {
            LogUtils.d(TAG, "info:productName=" + productName);
            LogUtils.d(TAG, "    price=" + price);
            LogUtils.d(TAG, "    subNum=" + subNum);
        }
    }
}
