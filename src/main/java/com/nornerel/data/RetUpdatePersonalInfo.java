/*
 * Wraps the result of a personal-info update, reusing RetPersonalInfo.PersonalInfo as its payload.
 * print calls RetBase.print, then logs the payload through its own print, or data:null when no
 * payload was set.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

public class RetUpdatePersonalInfo extends RetBase {
    private static final String TAG = "UpdatePersonalInfo";

    private RetPersonalInfo.PersonalInfo mInfo;

    public RetUpdatePersonalInfo() {
        super(TAG);
    }

    public void setPersonalInfo(RetPersonalInfo.PersonalInfo info) {
        mInfo = info;
    }

    public RetPersonalInfo.PersonalInfo getPersonalInfo() {
        return mInfo;
    }

    @Override
    public void print() {
        super.print();
        if(mInfo == null) {
            LogUtils.d(TAG, "data:null");
        }else {
            mInfo.print();
        }
    }
}
