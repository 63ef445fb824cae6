/*
 * Row base for InstructAdapter: the multi-item adapter calls getItemType to choose a layout, and
 * getSpanSize gives the row's grid width.
 */
package com.nornerel.ehouse;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 指令开门列表的一行：行类型(21项目、22楼栋、23门禁设备)和在两列网格里占的列数。
 */
public class RcyBean implements MultiItemEntity {
    private int itemType;
    /**
     * One column is half a row in the two-column grid; full-width rows must set 2.
     */
    private int spanSize = 1;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
