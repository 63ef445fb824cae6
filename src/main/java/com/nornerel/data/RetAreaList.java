/*
 * Holds the pass-authorization answer: RetBase's code, describe and version update plus a list of
 * rows, one per identity, each a Serializable AreaListInfo of five strings. print logs the head
 * through RetBase and then each row's fields.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 通行授权列表结果 (one row per identity: custIdentity UIT001-UIT004, auditStatus, loseTime).
 */
public class RetAreaList extends RetBase {
    /**
     * Same text as AreaListInfo's tag, so head and row lines share one log tag.
     */
    private static final String TAG = "AreaList";

    /** null when the answer had no data array */
    private List<AreaListInfo> mList;

    public RetAreaList() {
        super(TAG);
    }

    public void setList(List<AreaListInfo> list) {
        // Keeps the given reference rather than a copy.
        mList = list;
    }

    public List<AreaListInfo> getList() {
        return mList;
    }

    @Override
    public void print() {
        // Head first, then the rows; a null list logs data:null, while an empty one adds nothing
        // more.
        super.print();
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).print();
            }
        }
    }

    public static class AreaListInfo implements Serializable {
        /**
         * Held at 1 so serialized rows stay readable after new fields are added.
         */
        private static final long serialVersionUID = 1L;
        private static final String TAG = "AreaList";

        private String projectName;
        private String description;
        /**
         * Kept as the received text with no date parsing here, so expiry checks must parse it
         * themselves.
         */
        private String loseTime;
        private String auditStatus;
        private String custIdentity;

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setLoseTime(String loseTime) {
            this.loseTime = loseTime;
        }

        public String getLoseTime() {
            return loseTime;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setCustIdentity(String custIdentity) {
            this.custIdentity = custIdentity;
        }

        public String getCustIdentity() {
            return custIdentity;
        }

        /**
         * One line per field, with projectName first and marked info:.
         */
        public void print() {
            LogUtils.d(TAG, "info:projectName=" + projectName);
            LogUtils.d(TAG, "    :description=" + description);
            LogUtils.d(TAG, "    :loseTime=" + loseTime);
            LogUtils.d(TAG, "    :auditStatus=" + auditStatus);
            LogUtils.d(TAG, "    :custIdentity=" + custIdentity);
        }
    }
}
