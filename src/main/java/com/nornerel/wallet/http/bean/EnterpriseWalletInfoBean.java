package com.nornerel.wallet.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The enterprise wallet of the user's company (Gson). data goes to the wallet screens as an extra.
 */
public class EnterpriseWalletInfoBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * "0": not activated.
         */
        private String isOpen;
        /**
         * "1": show the red dot on the personal page.
         */
        private String isShowRed;
        private String receiverName;
        private String companyWalletName;
        /**
         * Activation time in milliseconds, as a string.
         */
        private String activeTime;
        private List<ReceiveBusinessBean> receiveBusiness;

        public String getIsOpen() {
            return isOpen;
        }

        public String getIsShowRed() {
            return isShowRed;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getCompanyWalletName() {
            return companyWalletName;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public List<ReceiveBusinessBean> getReceiveBusiness() {
            return receiveBusiness;
        }

        /**
         * A business (project) money can be collected for.
         */
        public static class ReceiveBusinessBean implements Serializable {
            private String businessName;

            public String getBusinessName() {
                return businessName;
            }
        }
    }
}
