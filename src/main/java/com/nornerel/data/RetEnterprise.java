package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.util.List;

/**
 * 企业/服务商列表结果
 */
public class RetEnterprise extends RetBase {
    private static final String TAG = "Enterprise";

    /** null when the answer had no data array */
    private List<EnterpriseInfo> mList;

    public RetEnterprise() {
        super(TAG);
    }

    public void setList(List<EnterpriseInfo> list) {
        mList = list;
    }

    public List<EnterpriseInfo> getList() {
        return mList;
    }

    @Override
    public void print() {
        super.print();
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).print();
            }
        }
    }

    /**
     * One company. It is a SortModel sorted by its name, so the alphabetical company list can
     * show it; it travels between screens as a Serializable extra ("ENTERPRISE").
     */
    public static class EnterpriseInfo extends SortModel {
        private static final long serialVersionUID = 1L;
        private static final String TAG = "Enterprise";

        private String id;
        private String enterpriseName;
        /** whether the user is already bound to this company */
        private boolean exist;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        public boolean isExist() {
            return exist;
        }

        @Override
        public String getSortName() {
            return enterpriseName;
        }

        @Override
        public void setSortName(String sortName) {
            enterpriseName = sortName;
        }

        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :enterpriseName=" + enterpriseName);
            LogUtils.d(TAG, "    :exist=" + exist);
        }
    }
}
