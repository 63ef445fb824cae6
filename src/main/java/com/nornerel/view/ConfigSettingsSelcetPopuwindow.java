/*
 * Shows a popup window listing ConfigUtilsBean project names in a RecyclerView and reports the
 * tapped row to a caller-supplied listener before closing. The base class's hooks supply the
 * layout, build the list and adapter in initView and attach the click handling in initListener.
 * setListData refills the list that the adapter shares.
 */
package com.nornerel.view;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.test.module_commonconstrution.popupwindow.BasePopupWindow;
import com.module.servant.R;
import com.nornerel.data.ConfigUtilsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置选择PopupWindow
 */
public class ConfigSettingsSelcetPopuwindow extends BasePopupWindow
{
    private RecyclerView mList;
    private List<ConfigUtilsBean> mListData;

    public ConfigSettingsSelcetPopuwindow(Activity context)
    {
        super(context);
    }

    @Override
    protected int getLayoutResID()
    {
        // Set here, so the flag is in place whenever the base class asks for the layout.
        isEnbleOutsideColse = false;
        return R.layout.popupwindow_config_settings_select;
    }

    @Override
    protected void initView(View contentView)
    {
        mList = (RecyclerView) contentView.findViewById(R.id.rv_list);
        // The adapter is given this same list object, so setListData must mutate it in place
        // rather than replace it.
        mListData = new ArrayList<>();
        mList.setLayoutManager(new LinearLayoutManager(mActivity));

        mAdapter = new StringAdapter(mListData);
        mList.setAdapter(mAdapter);
    }

    @Override
    protected void initListener(View contentView)
    {
        // Each row tap first goes to the optional listener with the adapter and position, then the
        // popup closes whether or not a listener is set.
        mList.addOnItemTouchListener(new OnItemClickListener()
        {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                if (mOnListIntemClickListener != null)
                {
                    mOnListIntemClickListener.onItemClick(adapter, view, position);
                }
                dismiss();
            }
        });
    }

    private StringAdapter mAdapter;

    /**
     * Relies on initView having created mListData and mAdapter; the old rows are cleared, the new
     * ones copied and the list redrawn.
     */
    public void setListData(List<ConfigUtilsBean> data)
    {
        mListData.clear();
        mListData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void preSetContentView(Activity context, View contentView)
    {

    }

    public class StringAdapter extends BaseQuickAdapter<ConfigUtilsBean, BaseViewHolder>
    {

        public StringAdapter(List<ConfigUtilsBean> data)
        {
            super(R.layout.itemt_onley_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConfigUtilsBean item)
        {
            // Each row shows only the project name.
            helper.setText(R.id.tv_name, item.PROJECT_NAME);
        }
    }

    OnListIntemClickListener mOnListIntemClickListener;

    public void setOnListIntemClickListener(OnListIntemClickListener listener)
    {
        this.mOnListIntemClickListener = listener;
    }

    public interface OnListIntemClickListener
    {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
