/*
 * Shows the city list cached by ChooseAreaActivity and reports which row was tapped. A tap returns
 * result code 1 with the row index in POSITION. The caller uses that index on its own city list,
 * so both lists must stay in the same order.
 */
package com.nornerel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.adapter.CityListAdapter;
import com.nornerel.data.AreaNode;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.LogUtils;

import java.util.List;

/**
 * 选择城市
 */
public class ChooseCityActivity extends SwipeBackActivity implements CityListAdapter.OnChildClickListener {

    private List<AreaNode> mList;

    private ListView mListView;
    private CityListAdapter mCityListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        mList = CacheUtils.getAreaList();
        initTitleBar();
        init();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.title_choose_city);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        mListView = (ListView) findViewById(R.id.list_city);
        mCityListAdapter = new CityListAdapter(this);
        mCityListAdapter.setOnChildClickListener(this);
        mCityListAdapter.setList(mList);
        mListView.setAdapter(mCityListAdapter);
    }

    @Override
    public void onChildClick(int position) {
        LogUtils.e("CLICK", "position:" + position);
        Intent intent = new Intent();
        // Only the index goes back, not the node; back without a tap returns RESULT_CANCELED,
        // which the caller ignores.
        intent.putExtra("POSITION", position);
        setResult(1, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the cached list once this screen goes away; a recreated screen reads it again.
        if (isFinishing()) {
            CacheUtils.setAreaList(null);
        }
        mList = null;
        super.onDestroy();
    }
}
