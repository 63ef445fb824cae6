package com.nornerel.activity;

import android.app.Application;
import android.content.res.Resources;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.module.servant.R;
import com.nornerel.data.ConfigUtilsBean;
import com.nornerel.push.PushNotification;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.Utils;

/**
 * The application: the server environments, the debug flag, the HTTP client and the routes.
 */
public class MainApplication extends Application {

    /** PROJECT_FLAG of the default project and of the ehouse project. */
    private static final int PROJECT_FLAG_DEFAULT = 0;
    private static final int PROJECT_FLAG_EHOUSE = 4;
    /** Both environments are this machine's server stand-in. */
    private static final int TYPE_ENVIRONMENT_LOCAL = 0;

    private static MainApplication sInstance;

    public static MainApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        ConfigUtils.setIsDebug(getResources().getBoolean(R.bool.config_debug));
        initConfig();
        CacheUtils.setAppVersion(Utils.getVersionName(this));

        OkGo.getInstance().init(this);
        ARouter.init(this);
        PushNotification.init(this);
    }

    /**
     * Registers the environments; ConfigUtils.ENV_DEFAULT (index 1) is the default project, index
     * 0 the ehouse one (PROJECT_FLAG 4). The last one added is made current, and so is
     * ENV_DEFAULT explicitly. ConfigUtils is a process-wide singleton, so a second application
     * object in the same process (as under test) registers nothing twice.
     */
    private void initConfig() {
        ConfigUtils configUtils = ConfigUtils.getInstence();
        if (configUtils.getConfigList().isEmpty()) {
            configUtils.addConfigSettings(createConfig(R.string.config_env_ehouse_name, PROJECT_FLAG_EHOUSE));
            configUtils.addConfigSettings(createConfig(R.string.config_env_default_name, PROJECT_FLAG_DEFAULT));
        }
        configUtils.initConfig(ConfigUtils.ENV_DEFAULT);
    }

    private ConfigUtilsBean createConfig(int nameRes, int projectFlag) {
        Resources res = getResources();
        ConfigUtilsBean bean = new ConfigUtilsBean(res.getString(nameRes), projectFlag, TYPE_ENVIRONMENT_LOCAL);
        bean.setSERVER_HTTP(res.getString(R.string.config_server_http));
        bean.setSERVER_HTTPS(res.getString(R.string.config_server_https));
        bean.setSERVER_IMAGE(res.getString(R.string.config_server_image));
        bean.setSERVER_HTML(res.getString(R.string.config_server_html));
        bean.setSERVER_H5(res.getString(R.string.config_server_h5));
        bean.setOSS_ENDPOINT(res.getString(R.string.config_oss_endpoint));
        bean.setUrlBaseWallet(res.getString(R.string.config_url_base_wallet));
        bean.setSERVER_PASSCODE(res.getString(R.string.config_server_passcode));
        return bean;
    }
}
