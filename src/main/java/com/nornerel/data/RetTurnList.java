/*
 * Holds the colleagues a work order can be handed over to, split into three groups named lower,
 * some and top, each set on its own by the parser. print logs the base fields and then the groups
 * in that fixed order, each as a count line followed by every member's own print output.
 * TurnUserInfo holds one colleague, plus type and title, which nothing in this file sets or reads.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 可转单人员结果: three groups (lower, some, top), each null when the answer had none.
 */
public class RetTurnList extends RetBase {
    private static final String TAG = "TurnList";

    /**
     * The three groups are independent: nothing here merges them or checks whether a colleague
     * appears in more than one.
     */
    private List<TurnUserInfo> mLower;
    private List<TurnUserInfo> mSome;
    private List<TurnUserInfo> mTop;

    public RetTurnList() {
        super(TAG);
    }

    public void setLower(List<TurnUserInfo> list) {
        mLower = list;
    }

    public List<TurnUserInfo> getLower() {
        return mLower;
    }

    public void setSome(List<TurnUserInfo> list) {
        mSome = list;
    }

    public List<TurnUserInfo> getSome() {
        return mSome;
    }

    public void setTop(List<TurnUserInfo> list) {
        mTop = list;
    }

    public List<TurnUserInfo> getTop() {
        return mTop;
    }

    @Override
    public void print() {
        super.print();
        printList("lower", mLower);
        printList("some", mSome);
        printList("top", mTop);
    }

    /**
     * Lets all three groups log the same way. A null group gives name:null, an empty one gives
     * name:0 with no members, and two members give, e.g., some:2 followed by two seven-line
     * blocks.
     */
    private void printList(String name, List<TurnUserInfo> list) {
        if (list == null) {
            LogUtils.d(TAG, name + ":null");
        } else {
            LogUtils.d(TAG, name + ":" + list.size());
            for (int i = 0; i < list.size(); i++) {
                // Elements must be non-null, since print is called on each one.
                list.get(i).print();
            }
        }
    }

    /**
     * One colleague. type and title are set by the list screen: type 1 with a title marks the
     * first row of a new group (0 otherwise).
     */
    public static class TurnUserInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private static final String TAG = "TurnList";

        private String id;
        private String userName;
        private String telphone;
        private String accType;
        private String objectId;
        /**
         * An int field, so a new instance starts at 0 until the list screen sets it.
         */
        private int type;
        private String title;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setAccType(String accType) {
            this.accType = accType;
        }

        public String getAccType() {
            return accType;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Writes seven lines, one per field, with null strings shown as the word null.
         */
        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :userName=" + userName);
            LogUtils.d(TAG, "    :telphone=" + telphone);
            LogUtils.d(TAG, "    :accType=" + accType);
            LogUtils.d(TAG, "    :objectId=" + objectId);
            LogUtils.d(TAG, "    :type=" + type);
            LogUtils.d(TAG, "    :title=" + title);
        }
    }
}
