package com.example.test.module_commonconstrution.arouter;

/**
 * Route paths of the ehouse module's pages (the group is the first path segment).
 */
public final class Arouter_Ehouse_Module {
    private Arouter_Ehouse_Module() {
    }

    public static final class PassCode {
        private PassCode() {
        }

        /** 指令开门版的通行码页(HomeBaseFragment) */
        public static final String PasscodeFragment = "/ehouse/PasscodeFragment";
    }
}
