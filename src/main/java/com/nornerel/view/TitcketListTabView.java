/*
 * Holds only a nested callback interface reporting the chosen tab's position.
 */
package com.nornerel.view;

/**
 * 工单列表选项卡的选中回调。
 */
public class TitcketListTabView {

    public interface OnTabChoseListener {
        void OnTabChose(int position);
    }
}
