/*
 * Hidden environment switch: when ConfigUtils.CONFIG_CHANGE is on, every fifth call to
 * changeConfig opens a popup listing ConfigUtils' environments, and tapping one re-initialises
 * ConfigUtils with that entry.
 */
package com.nornerel.utils;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornerel.data.ConfigUtilsBean;
import com.nornerel.view.ConfigSettingsSelcetPopuwindow;

import java.util.List;

public class ChangeConfigUtil {

    /**
     * Static, so calls from every activity add to the same count, with no time limit between them.
     */
    private static int clickCount = 0;
    private final static int TRIGGER_COUNT = 5;
    private static final String TAG = "ChangeConfigUtil";


    /**
     * 连续点击切换环境
     */
    public static void  changeConfig(Activity activity) {

        if (!ConfigUtils.CONFIG_CHANGE) {
            return;
        }

        // Calls one to four only count; the fifth resets the count to zero and opens the popup.
        if ((++clickCount) % TRIGGER_COUNT == 0) {
            clickCount = 0;
            showChangeConfigDailog(activity, true);
        }
    }


    private static void showChangeConfigDailog(final Activity activity, boolean isconfig) {

        ConfigSettingsSelcetPopuwindow popuwindow = new ConfigSettingsSelcetPopuwindow(activity);
        popuwindow.setListData(ConfigUtils.getInstence().getConfigList());
        popuwindow.setOnListIntemClickListener(mOnListIntemClickListener);
        popuwindow.showAtCenter(activity);
    }
    /**
     * 配置点击事件
     */
    private static ConfigSettingsSelcetPopuwindow.OnListIntemClickListener mOnListIntemClickListener = new ConfigSettingsSelcetPopuwindow.OnListIntemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            List<ConfigUtilsBean> dataList = adapter.getData();
            ConfigUtilsBean bean = dataList.get(position);
            // position is used directly as the index into ConfigUtils' list, which is the list
            // handed to the popup.
            ConfigUtils.getInstence().initConfig(position);
            LogUtils.e(TAG, "切换到"+bean.PROJECT_NAME);
        }
    };
}
