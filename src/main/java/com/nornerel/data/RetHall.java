/*
 * Holds the older work-hall answer: RetBase's code, describe and version update plus one flat list
 * of tickets, each with six string fields. Unlike RetHallNew it has no grouping. print logs the
 * head and then every ticket under the Hall tag.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.util.List;

/**
 * 工作大厅结果 (older list form). HallItem is an inner class: create it with ret.new HallItem().
 */
public class RetHall extends RetBase {
    private static final String TAG = "Hall";

    /** null when the answer had no (or an empty) data array */
    private List<HallItem> mList;

    public RetHall() {
        super(TAG);
    }

    public void setList(List<HallItem> list) {
        // Stores the caller's reference as is.
        mList = list;
    }

    public List<HallItem> getList() {
        return mList;
    }

    @Override
    public void print() {
        // Head first; a null list logs data:null, while an empty list adds nothing.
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
     * Not static, so each HallItem keeps a hidden reference to the RetHall that created it and
     * cannot be built without one. It is also not Serializable, so unlike the static row classes
     * it cannot be passed as a Serializable extra.
     */
    public class HallItem {
        private String id;
        private String subject;
        private String address;
        private String money;
        private String planStartTime;
        private String woType;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getSubject() {
            return subject;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney() {
            return money;
        }

        public void setPlanStartTime(String planStartTime) {
            this.planStartTime = planStartTime;
        }

        public String getPlanStartTime() {
            return planStartTime;
        }

        public void setWoType(String woType) {
            this.woType = woType;
        }

        public String getWoType() {
            return woType;
        }

        /**
         * Logs under the outer class's Hall tag, since HallItem declares no tag of its own.
         */
        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :subject=" + subject);
            LogUtils.d(TAG, "    :address=" + address);
            LogUtils.d(TAG, "    :money=" + money);
            LogUtils.d(TAG, "    :planStartTime=" + planStartTime);
            LogUtils.d(TAG, "    :woType=" + woType);
        }
    }
}
