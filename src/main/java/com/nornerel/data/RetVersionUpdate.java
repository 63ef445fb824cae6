/*
 * Carries a version-check answer: the offered version name, package size in bytes, download
 * location and optional notes, each set by the parser. print logs them after the base fields,
 * giving each note its own line.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

/**
 * 版本更新检查结果
 *
 * code "000" up to date, "001" optional update, "002" forced update.
 */
public class RetVersionUpdate extends RetBase {
    private static final String TAG = "VersionUpdate";

    private String version;
    /** 安装包大小(字节) */
    private int appFileSize;
    private String url;
    /** 更新说明，没有时为null */
    private String[] list;

    public RetVersionUpdate() {
        super(TAG);
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setAppFileSize(int appFileSize) {
        this.appFileSize = appFileSize;
    }

    public int getAppFileSize() {
        return appFileSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setList(String[] list) {
        this.list = list;
    }

    public String[] getList() {
        return list;
    }

    @Override
    public void print() {
        super.print();
        LogUtils.d(TAG, "data:version=" + version);
        LogUtils.d(TAG, "    :appFileSize=" + appFileSize);
        LogUtils.d(TAG, "    :url=" + url);
        // A null array gives one list=null line, while an empty array gives no note lines.
        if (list == null) {
            LogUtils.d(TAG, "    :list=null");
        } else {
            // Notes are indexed from 0, so two notes log as list[0] and list[1].
            for (int i = 0; i < list.length; i++) {
                LogUtils.d(TAG, "    :list[" + i + "]=" + list[i]);
            }
        }
    }
}
