/*
 * Carries the result of the area sync: RetBase supplies code, describe and any version update, and
 * this class adds a flat list of area nodes. The tree is not built here. Nodes only hold their id
 * and pid as strings, so callers link a child to its parent by matching one node's pid to another
 * node's id. print logs the head first and then every node, and AreaInfo is Serializable so a node
 * can be written with Java serialization.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘数据同步结果: the area tree's nodes, linked by pid → id. type: OBT002 city, OBT003 county,
 * OBT005 project, OBT006 child of a project.
 */
public class RetArea extends RetBase {
    /**
     * Same text as AreaInfo's own tag, so the head line and the node lines all land under one log
     * tag.
     */
    private static final String TAG = "Area";

    /** null when the answer had no data array */
    private List<AreaInfo> mList;

    public RetArea() {
        // Hands the tag to RetBase, whose print writes the head line under it.
        super(TAG);
    }

    public void setList(List<AreaInfo> list) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // getList.
        mList = list;
    }

    public List<AreaInfo> getList() {
        return mList;
    }

    @Override
    public void print() {
        // Runs first so the code and describe line comes before the nodes; a null list then logs
        // data:null, while an empty one logs nothing after the head.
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
     * Static nested, so a node can be created on its own without a RetArea instance, unlike
     * RetHall.HallItem.
     */
    public static class AreaInfo implements Serializable {
        /**
         * Fixed at 1 so data serialized before fields are added still reads back, with the new
         * String fields left null.
         */
        private static final long serialVersionUID = 1L;
        private static final String TAG = "Area";

        private String id;
        /**
         * The parent's id as text. An empty or unmatched value gets no special handling here, so
         * finding the roots is up to the caller.
         */
        private String pid;
        private String buildName;
        private String buildCode;
        /**
         * One of the OBT codes from the class comment, kept as a string and compared as text.
         */
        private String type;
        private String operationType;
        /**
         * Version, status and timeStamp are all kept as received strings with no parsing, so
         * ordering by them needs the caller's own conversion.
         */
        private String version;
        private String status;
        private String timeStamp;
        private String createBy;
        private String createTime;
        private String modifyBy;
        private String modifyTime;
        private String shortName;
        private String pingyinName;
        private String ipingyinName;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPid() {
            return pid;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildCode(String buildCode) {
            this.buildCode = buildCode;
        }

        public String getBuildCode() {
            return buildCode;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public String getOperationType() {
            return operationType;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setModifyBy(String modifyBy) {
            this.modifyBy = modifyBy;
        }

        public String getModifyBy() {
            return modifyBy;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getShortName() {
            return shortName;
        }

        public void setPingyinName(String pingyinName) {
            this.pingyinName = pingyinName;
        }

        public String getPingyinName() {
            return pingyinName;
        }

        public void setIpingyinName(String ipingyinName) {
            this.ipingyinName = ipingyinName;
        }

        public String getIpingyinName() {
            return ipingyinName;
        }

        /**
         * Logs all sixteen fields, one per line, in declaration order; unset fields print as null.
         */
        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :pid=" + pid);
            LogUtils.d(TAG, "    :buildName=" + buildName);
            LogUtils.d(TAG, "    :buildCode=" + buildCode);
            LogUtils.d(TAG, "    :type=" + type);
            LogUtils.d(TAG, "    :operationType=" + operationType);
            LogUtils.d(TAG, "    :version=" + version);
            LogUtils.d(TAG, "    :status=" + status);
            LogUtils.d(TAG, "    :timeStamp=" + timeStamp);
            LogUtils.d(TAG, "    :createBy=" + createBy);
            LogUtils.d(TAG, "    :createTime=" + createTime);
            LogUtils.d(TAG, "    :modifyBy=" + modifyBy);
            LogUtils.d(TAG, "    :modifyTime=" + modifyTime);
            LogUtils.d(TAG, "    :shortName=" + shortName);
            LogUtils.d(TAG, "    :pingyinName=" + pingyinName);
            LogUtils.d(TAG, "    :ipingyinName=" + ipingyinName);
        }
    }
}
