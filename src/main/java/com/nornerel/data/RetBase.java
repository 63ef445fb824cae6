package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 返回结果基类
 *
 * Every answer has a top-level code and describe. An answer may also carry a "versionUpdate"
 * object (code "001" optional / "002" forced, lastVersion, appFileSize, url, updateList: the same
 * fields as the checkVersion answer's data); setVersionUpdate keeps it for Utils.checkVersionUpdate.
 */
public class RetBase {

    /** 版本更新代码: 可选更新 */
    public static final String UPDATE_OPTIONAL = "001";
    /** 版本更新代码: 强制更新 */
    public static final String UPDATE_FORCED = "002";

    private final String mTag;
    private String code;
    private String describe;
    private VersionUpdate mVersionUpdate;

    public RetBase(String tag) {
        mTag = tag;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Keeps the answer's "versionUpdate" object, if it has one with an update code ("001" or
     * "002"); otherwise clears it.
     */
    public void setVersionUpdate(JSONObject root) {
        mVersionUpdate = null;
        JSONObject obj = root == null ? null : root.optJSONObject("versionUpdate");
        if (obj == null) {
            return;
        }
        String updateCode = obj.optString("code");
        if (!UPDATE_OPTIONAL.equals(updateCode) && !UPDATE_FORCED.equals(updateCode)) {
            return;
        }
        VersionUpdate update = new VersionUpdate();
        update.code = updateCode;
        update.version = obj.optString("lastVersion");
        update.appFileSize = obj.optInt("appFileSize");
        update.url = obj.optString("url");
        JSONArray array = obj.optJSONArray("updateList");
        if (array != null) {
            update.list = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                update.list[i] = array.optString(i);
            }
        }
        mVersionUpdate = update;
    }

    /** 随本次返回下发的版本更新，没有时为null */
    public VersionUpdate getVersionUpdate() {
        return mVersionUpdate;
    }

    public void print() {
        LogUtils.d(mTag, "head:" + code + "," + describe);
        if (mVersionUpdate != null) {
            LogUtils.d(mTag, "versionUpdate:" + mVersionUpdate.code + "," + mVersionUpdate.version
                    + "," + mVersionUpdate.url);
        }
    }

    /** 版本更新信息 */
    public static class VersionUpdate {
        private String code;
        private String version;
        private int appFileSize;
        private String url;
        private String[] list;

        /** "001" 可选更新, "002" 强制更新 */
        public String getCode() {
            return code;
        }

        public boolean isForced() {
            return UPDATE_FORCED.equals(code);
        }

        public String getVersion() {
            return version;
        }

        public int getAppFileSize() {
            return appFileSize;
        }

        public String getUrl() {
            return url;
        }

        /** 更新说明，没有时为null */
        public String[] getList() {
            return list;
        }
    }
}
