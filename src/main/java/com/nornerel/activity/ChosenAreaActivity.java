/*
 * Lists the area nodes the user has checked, taken from the cached area tree. onCreate first walks
 * the tree from CacheUtils.getAreaRoot into mList. Only then does init build the adapter with that
 * list, so the walk must run before init.
 */
package com.nornerel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.adapter.AreaChosenListAdapter;
import com.nornerel.data.AreaNode;
import com.nornerel.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录通行范围界面
 */
public class ChosenAreaActivity extends SwipeBackActivity {

    private ListView mListView;
    private AreaChosenListAdapter mAreaChosenListAdapter;
    /**
     * Checked nodes at levels 4 and 5, in depth-first order; filled once in onCreate.
     */
    private List<AreaNode> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosen_area);

        getChosenArea(CacheUtils.getAreaRoot());
        initTitleBar();
        init();
    }

    private void initTitleBar() {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        textView.setText("通行区域");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        mListView = (ListView) findViewById(R.id.list_chosen_area);
        mAreaChosenListAdapter = new AreaChosenListAdapter(this);
        mAreaChosenListAdapter.setList(mList);
        mListView.setAdapter(mAreaChosenListAdapter);
    }

    // 遍历取出限定级别内所有选中的子节点
    private void getChosenArea(AreaNode root) {
        mList = new ArrayList<>();
        traverse(root, mList);
    }

    /**
     * Pre-order recursion: a node is added when it is at level 4 or 5 and checked. Its children
     * are visited whatever its own level or state, so a checked level-5 node under an unchecked
     * level-4 node is still listed. A null start adds nothing.
     */
    private void traverse(AreaNode start, List<AreaNode> list) {
        if (start != null) {
            if (start.getLevel() == 4 || start.getLevel() == 5) {
                if (start.hasChecked()) {
                    list.add(start);
                }
            }
            AreaNode node;
            for (int i = 0; i < start.getChildren().size(); i++) {
                node = start.getChildren().get(i);
                traverse(node, list);
            }
        }
    }

}
