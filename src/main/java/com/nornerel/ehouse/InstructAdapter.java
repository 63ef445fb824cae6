/*
 * Draws each RcyBean of the remote-door list by its item type, with one layout per type registered
 * in the constructor. convert casts the item to the bean class for its type (21 to InstructBean,
 * 22 to DoorBuildingBean, 23 to ProFacilities). An item whose type doesn't match its class fails
 * with a ClassCastException.
 */
package com.nornerel.ehouse;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.servant.R;

import java.util.List;

/**
 * 指令开门列表：21项目名、22楼栋名(各占一整行)，23门禁设备(半行)。
 * 设备行的视图以该设备为tag，点击处理从tag取设备；其余行的tag为null。
 */
public class InstructAdapter extends BaseMultiItemQuickAdapter<RcyBean, BaseViewHolder> {
    public static final int TYPE_PROJECT = 21;
    public static final int TYPE_BUILDING = 22;
    public static final int TYPE_FACILITY = 23;

    public InstructAdapter(List<RcyBean> data) {
        super(data);
        addItemType(TYPE_PROJECT, R.layout.item_instruct_project);
        addItemType(TYPE_BUILDING, R.layout.item_instruct_building);
        addItemType(TYPE_FACILITY, R.layout.item_instruct_facility);
    }

    @Override
    protected void convert(BaseViewHolder helper, RcyBean item) {
        switch (item.getItemType()) {
            case TYPE_PROJECT:
                helper.setText(R.id.tv_instruct_project, ((InstructBean) item).getProjectName());
                // Rows are recycled, so non-device rows must reset the tag; otherwise a row that
                // once showed a device would still hand that device to the click handler.
                helper.itemView.setTag(null);
                break;
            case TYPE_BUILDING:
                helper.setText(R.id.tv_instruct_building, ((InstructBean.DoorBuildingBean) item).getBuildingName());
                helper.itemView.setTag(null);
                break;
            case TYPE_FACILITY:
                InstructBean.ProFacilities facility = (InstructBean.ProFacilities) item;
                helper.setText(R.id.tv_instruct_facility, facility.getFacilityName());
                helper.itemView.setTag(facility);
                break;
        }
    }
}
