package com.example.test.module_commonconstrution.arouter;

/**
 * Route paths of the oplus module's pages (the group is the first path segment).
 */
public final class Arouter_Oplus_Module {
    private Arouter_Oplus_Module() {
    }

    public static final class Wallet {
        private Wallet() {
        }

        /** 我的账户 */
        public static final String MyAccountActivity = "/oplus/MyAccountActivity";
        /** 收款 */
        public static final String WalletCollectionActivity = "/oplus/WalletCollectionActivity";
    }
}
