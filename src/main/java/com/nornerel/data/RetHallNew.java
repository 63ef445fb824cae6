/*
 * Holds the new work-hall answer as three separate HallChildInfo lists on top of RetBase's code,
 * describe and version update; each list is set and read on its own.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.util.List;

/**
 * 新工作大厅结果: three lists, each null when the answer had none (or an empty one).
 */
public class RetHallNew extends RetBase {
    private static final String TAG = "HallNew";

    /** 转单 */
    private List<HallChildInfo> mTurnList;
    /** 未接工单 */
    private List<HallChildInfo> mNotAcceptList;
    /** 处理中 */
    private List<HallChildInfo> mHandlingList;

    public RetHallNew() {
        super(TAG);
    }

    public void setTurnList(List<HallChildInfo> list) {
        mTurnList = list;
    }

    public List<HallChildInfo> getTurnList() {
        return mTurnList;
    }

    public void setNotAcceptList(List<HallChildInfo> list) {
        mNotAcceptList = list;
    }

    public List<HallChildInfo> getNotAcceptList() {
        return mNotAcceptList;
    }

    public void setHandlingList(List<HallChildInfo> list) {
        mHandlingList = list;
    }

    public List<HallChildInfo> getHandlingList() {
        return mHandlingList;
    }

    @Override
    public void print() {
        super.print();
        // Fixed order of turn, not accepted, then handling, matching HallGroupInfo's types 1, 2
        // and 3.
        printList("turnList", mTurnList);
        printList("notAcceptList", mNotAcceptList);
        printList("handlingList", mHandlingList);
    }

    /**
     * Writes a count line before the items, so a null list (name:null) and an empty one (name:0)
     * show up differently in the log.
     */
    private void printList(String name, List<HallChildInfo> list) {
        if (list == null) {
            LogUtils.d(TAG, name + ":null");
        } else {
            LogUtils.d(TAG, name + ":" + list.size());
            for (int i = 0; i < list.size(); i++) {
                list.get(i).print();
            }
        }
    }
}
