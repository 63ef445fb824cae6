package com.example.test.module_commonconstrution.Base.setting;

/**
 * Settings shared by the modules: the server environment the app runs against, set by the app
 * whenever it switches environment.
 */
public class BaseGlobalConfigBean {
    private static int sTypeSettingsEnvironment;

    public static void setTypeSettingsEnvironment(int type) {
        sTypeSettingsEnvironment = type;
    }

    public static int getTypeSettingsEnvironment() {
        return sTypeSettingsEnvironment;
    }
}
