/*
 * Wraps one page of company search hits as a list of CompanySearchBean that the parser sets; print
 * emits the base fields and then one line per item, built from that item's own string form.
 */
package com.nornerel.data;

import com.nornerel.utils.LogUtils;

import java.util.List;

/**
 * 企业搜索结果 (one page)
 */
public class RetSearchCompany extends RetBase {
    private static final String TAG = "SearchCompany";

    /** null when the answer had no parsable data list */
    private List<CompanySearchBean> mList;

    public RetSearchCompany() {
        super(TAG);
    }

    public void setList(List<CompanySearchBean> list) {
        mList = list;
    }

    public List<CompanySearchBean> getList() {
        return mList;
    }

    @Override
    public void print() {
        super.print();
        // A null list gives a single data:null line, while an empty list gives no item lines at
        // all.
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            for (int i = 0; i < mList.size(); i++) {
                LogUtils.d(TAG, "item[" + i + "]:" + mList.get(i));
            }
        }
    }
}
