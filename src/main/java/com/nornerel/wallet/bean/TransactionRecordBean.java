package com.nornerel.wallet.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the transaction record list: a date header (item type 1) or a record (0), each showing
 * its date text.
 */
public class TransactionRecordBean implements MultiItemEntity {

    private final int itemType;
    private final String dataString;

    public TransactionRecordBean(int itemType, String dataString) {
        this.itemType = itemType;
        this.dataString = dataString;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getDataString() {
        return dataString;
    }
}
