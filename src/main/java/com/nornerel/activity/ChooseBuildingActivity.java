/*
 * Shows the buildings under one project node and returns the checked ones. The node comes from
 * CacheUtils, where ChooseAreaActivity.onChildClick stores it, and its children list is shown and
 * scanned directly. Save stays disabled until onItemCheckChanged finds a checked row. Submit then
 * returns result code 1 with the count in NUM and comma-joined IDs in IDS, which the area screen
 * forwards to its own caller.
 */
package com.nornerel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.adapter.ProjectListAdapter;
import com.nornerel.data.AreaNode;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.LogUtils;

import java.util.List;

/**
 * 选择建筑
 */
public class ChooseBuildingActivity extends SwipeBackActivity implements ProjectListAdapter.OnItemCheckChangedListener {

    private List<AreaNode> mList;

    private AreaNode mAreaNode;

    private Button btn_save;
    private ListView mListView;

    private ProjectListAdapter mProjectListAdapter;

    private int mChosenNum;
    private String mChosenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_building);
        // Precondition: a node must be cached before this screen starts, because getChildren is
        // called on it at once.
        mAreaNode = CacheUtils.getAreaNode();
        mList = mAreaNode.getChildren();
        initTitleBar();
        init();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_save = (Button) findViewById(R.id.btn_save);
        tv_title.setText(mAreaNode.getInfo().getBuildName());
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save.setVisibility(View.VISIBLE);
        // Starts disabled because nothing is checked yet.
        btn_save.setEnabled(false);
        btn_save.setText(R.string.title_ok);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void init() {
        mListView = (ListView) findViewById(R.id.list_building);
        mProjectListAdapter = new ProjectListAdapter(this);
        mProjectListAdapter.setOnItemCheckChangedListener(this);
        mProjectListAdapter.setList(mList);
        mListView.setAdapter(mProjectListAdapter);
    }

    /**
     * Resetting first keeps repeated submits from adding up; for example, checked a and c give 2
     * and "a,c" in list order.
     */
    private void getChosenArea() {
        mChosenNum = 0;
        mChosenId = "";
        for (int i = 0; i < mList.size(); i++) {
            AreaNode root = mList.get(i);
            if (root.getCheck()) {
                mChosenNum++;
                if (mChosenId.equals("")) {
                    mChosenId = root.getId();
                } else {
                    mChosenId += ",";
                    mChosenId += root.getId();
                }
            }
        }
        LogUtils.d("AREA", mChosenNum + "," + mChosenId);
    }

    private void submit() {
        getChosenArea();
        // With nothing checked, a toast is shown and the screen stays open.
        if (mChosenId.equals("")) {
            ErrorUtils.showToastLong(this, R.string.area_project_none, null);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("NUM", mChosenNum);
        intent.putExtra("IDS", mChosenId);
        setResult(1, intent);
        finish();
    }

    @Override
    public void onItemCheckChanged() {
        boolean hasChosen = false;
        for (int i = 0; i < mList.size(); i++) {
            AreaNode node = mList.get(i);
            if (node.getCheck()) {
                hasChosen = true;
                break;
            }
        }
        if (hasChosen) {
            btn_save.setEnabled(true);
        } else {
            btn_save.setEnabled(false);
        }
    }
}
