package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.util.List;

/**
 * 身份审核状态结果: the user's identities, each with custIdentity and auditStatus.
 */
public class RetAuditStatus extends RetBase {
    private static final String TAG = "AuditStatus";

    /** null when the answer had no data array */
    private List<RetLogin.IdentityInfo> mIdentityList;

    public RetAuditStatus() {
        super(TAG);
    }

    public void setIdentity(List<RetLogin.IdentityInfo> list) {
        mIdentityList = list;
    }

    public List<RetLogin.IdentityInfo> getIdentity() {
        return mIdentityList;
    }

    @Override
    public void print() {
        super.print();
        if (mIdentityList == null) {
            LogUtils.d(TAG, "identity:null");
        } else {
            for (int i = 0; i < mIdentityList.size(); i++) {
                mIdentityList.get(i).print();
            }
        }
    }
}
