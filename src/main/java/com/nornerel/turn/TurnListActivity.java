/*
 * Lists the users a work order can be transferred to and returns the tapped user to the caller. On
 * creation it shows the loading view and POSTs the work order id. On a "000" reply it merges three
 * lists from the response into one adapter list. An empty result or a failed request shows the
 * error view, whose network retry runs the request again. Tapping a row whose tag holds a
 * TurnUserInfo returns it as the "TURNUSERINFO" extra with RESULT_OK.
 */
package com.nornerel.turn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.activity.SwipeBackActivity;
import com.nornerel.adapter.TurnListAdapter;
import com.nornerel.data.RetTurnList;
import com.nornerel.http.callback.TurnListCallback;
import com.nornerel.http.present.TurnListPresent;
import com.nornerel.utils.Utils;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;

import java.util.List;

/**
 * 添加处理人
 */
public class TurnListActivity extends SwipeBackActivity implements ErrorView.OnErrorClickListener{
    private ListView mListView;
    private LoadingView mLoadingView;
    private ErrorView mErrorView;

    private TurnListPresent mTurnListPresent;
    private RetTurnList mRetTurnList;
    private TurnListAdapter mListAdapter;

    private String mWoId;//工单ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turnlist);
        mWoId = getIntent().getStringExtra("TICKET_CODE");
        initTitleBar();
        init();
    }

    private void initTitleBar() {
        TextView titleBar = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        titleBar.setText(getResources().getString(R.string.title_turn));
        //设置返回监听
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init() {
        mListView = (ListView) findViewById(R.id.list_turn);
        mLoadingView = (LoadingView) findViewById(R.id.id_loading);
        mErrorView = (ErrorView) findViewById(R.id.id_error);
        mErrorView.setOnErrorClickListener(this);
        // The error view doubles as the empty-state display, with no retry text.
        mErrorView.setHint(getResources().getString(R.string.info_no_turnto),null);
        mListAdapter = new TurnListAdapter(this);
        mListAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row is expected to carry its TurnUserInfo as the view tag; a tap on a row
                // without one is ignored.
                RetTurnList.TurnUserInfo turnUserInfo = (RetTurnList.TurnUserInfo) view.getTag();
                if(turnUserInfo!=null){
                    Intent intent = new Intent();
                    intent.putExtra("TURNUSERINFO",turnUserInfo);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        mListView.setAdapter(mListAdapter);
        mTurnListPresent = new TurnListPresent();
        // The list stays hidden until a successful reply fills it.
        mListView.setVisibility(View.GONE);
        mErrorView.hide();
        mLoadingView.show();
        getTurnListRequest();
    }

    /**
     * 查询转单和处理人列表
     */
    private void getTurnListRequest() {
        OkGo.<RetTurnList>post(mTurnListPresent.getUrl()).tag(this).params(mTurnListPresent.setParams(mWoId)).execute(new TurnListCallback(this) {
            @Override
            public void onSuccess(Response<RetTurnList> response) {
                super.onSuccess(response);
                mLoadingView.hide();
                mRetTurnList = response.body();
                // A non-"000" reply goes to checkVersionUpdate and leaves the adapter as it was.
                if (mRetTurnList.getCode().equals("000")) {
                    mListView.setVisibility(View.VISIBLE);
                    mListAdapter.setList(getTurnList());
                    mListAdapter.notifyDataSetChanged();
                } else {
                    Utils.checkVersionUpdate(TurnListActivity.this,mRetTurnList);
                }
                //判断是否数据为空
                if(mListAdapter.getCount()==0){
                    // Shown whenever the adapter holds no rows, whether the reply succeeded with
                    // no users or failed before anything was loaded.
                    mErrorView.show();
                }else{
                    mErrorView.hide();
                }
            }

            @Override
            public void onError(Response<RetTurnList> response) {
                super.onError(response);
                mLoadingView.hide();
                mErrorView.show();
            }
        });
    }

    /**
     * Does nothing; only onNetworkError retries the request.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetworkError() {
        //重试
        mErrorView.hide();
        mLoadingView.show();
        getTurnListRequest();
    }

    //获取处理人
    private List<RetTurnList.TurnUserInfo> getTurnList(){
        // Merges the lists in the order lower, then top, then some, mutating the reply's lists in
        // place. The first element of the first non-empty one of top or some gets type 1 and the
        // title "转给其他" to mark where that section starts. Example: lower [A], top [T1, T2], some
        // [S] gives [A, T1*, T2, S]. With top empty, lower [A] and some [S1, S2] give [A, S1*,
        // S2].
        List<RetTurnList.TurnUserInfo> lower = mRetTurnList.getLower();
        List<RetTurnList.TurnUserInfo> some = mRetTurnList.getSome();
        List<RetTurnList.TurnUserInfo> top = mRetTurnList.getTop();

        if(top!=null&&top.size()>0){
            top.get(0).setType(1);
            top.get(0).setTitle("转给其他");
            if(lower!=null){
                lower.addAll(top);
            }else{
                lower = top;
            }
            // When top is non-empty, some is appended after it without its own marker.
            if(some!=null){
                lower.addAll(some);
            }
        }else{
            if(some!=null&&some.size()>0){
                some.get(0).setType(1);
                some.get(0).setTitle("转给其他");
                if(lower!=null){
                    lower.addAll(some);
                }else{
                    // With no lower list, the reply's own some list becomes the result.
                    lower = some;
                }
            }
        }
        return lower;
    }
}
