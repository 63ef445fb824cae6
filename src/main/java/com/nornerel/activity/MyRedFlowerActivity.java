/*
 * Shows one of two paged lists on one screen: a red-flower detail list and a deposit-record list,
 * chosen by two tabs. Both tabs go through initData, which builds the matching presenter and posts
 * a paged request. The response callback then fills or rebuilds the shared RefreshListView, or
 * shows the ErrorView. Shared fields drive every response: isRedFlower picks the tab, mPageNo the
 * page, and mType whether the result is a first load (0), a pull-to-refresh (1) or a load-more
 * page (2). Callers must set mType and mPageNo before calling initData, since the page number goes
 * into the request and mType is read when the response arrives.
 */
package com.nornerel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.adapter.DepositListAdapter;
import com.nornerel.adapter.RedFlowerListAdapter;
import com.nornerel.data.DepositBean;
import com.nornerel.data.RedFlowerBean;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.DepositCallback;
import com.nornerel.http.callback.RedFlowerCallback;
import com.nornerel.http.present.DepositPresent;
import com.nornerel.http.present.RedFlowerPresent;
import com.nornerel.utils.LogUtils;
import com.nornerel.view.ErrorView;
import com.nornerel.view.RefreshListView;

import java.util.List;

public class MyRedFlowerActivity extends SwipeBackActivity implements ErrorView.OnErrorClickListener, RefreshListView.OnListViewRefreshListener {

    private static final String TAG = "MyRedFlowerActivity";
    private LoadingDialog mLoadingDialog;
    private ErrorView mErrorView;
    /**
     * Mode of the pending request: 0 builds a new adapter, 1 replaces the list after
     * pull-to-refresh, 2 appends a load-more page. Every success and error callback branches on
     * it.
     */
    private int mType = 0;
    /**
     * Page number sent with each request, starting at 1. Full reloads and refreshes reset it to 1,
     * and load-more increments it.
     */
    private int mPageNo = 1;
    /**
     * Page size sent with each request. It is also the load-more threshold: a page with fewer
     * items than this turns load-more off.
     */
    private int mPageSize = 10;
    private RefreshListView mListView;
    private RelativeLayout mRedFlowerTotal;
    private RelativeLayout mDepositRecord;

    private TextView mTvIntroduce;
    private TextView mTvComment;
    private View mIntroduceLine;
    private View mCommentLine;
    /**
     * Selects which tab initData requests. Only the two tab click listeners set it, and the screen
     * starts on red flowers.
     */
    private boolean isRedFlower = true;

    /**
     * Rows behind the red-flower adapter; load-more appends to this same list and refresh replaces
     * it.
     */
    private List<RedFlowerBean.DataBean.PersonBean> mPersonList;
    private RedFlowerPresent mRedFlowerPresent;
    private RedFlowerListAdapter mRedFlowerListAdapter;

    /**
     * Rows behind the deposit adapter; load-more appends to this same list and refresh replaces
     * it.
     */
    private List<DepositBean.DataBean> mDataBeanList;
    private DepositPresent mDepositPresent;
    private DepositListAdapter mDepositListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_flower);
        inintTitleBar();
        initView();
        initData();
        initEvent();
    }

    /**
     * 初始化标题栏
     */
    private void inintTitleBar() {
        TextView tv_title =  findViewById(R.id.tv_title);
        Button btn_back = findViewById(R.id.btn_back);
        tv_title.setText(R.string.personal_my_red_flower);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initView() {
        mLoadingDialog = new LoadingDialog(this);
        mErrorView =  findViewById(R.id.id_error);
        mErrorView.setOnErrorClickListener(this);
        // Default error hint; the success callbacks replace it with a tab-specific hint and retry
        // label when a response has no data.
        mErrorView.setHint(getResources().getString(R.string.info_no_area_list), null);
        mListView =  findViewById(R.id.list_ticket);
        mRedFlowerTotal = (RelativeLayout) findViewById(R.id.rl_introduce);
        mDepositRecord = (RelativeLayout) findViewById(R.id.rl_comment);

        mTvIntroduce = (TextView) findViewById(R.id.tv_introduce);
        mTvComment = (TextView) findViewById(R.id.tv_service_comment);
        mIntroduceLine = findViewById(R.id.view_introduce_line);
        mCommentLine = findViewById(R.id.view_comment_line);
    }

    /**
     * Shows the loading dialog and requests the current tab's page, building a new presenter on
     * every call. Each success and error callback dismisses the dialog.
     */
    private void initData() {
        mLoadingDialog.show();
        if (isRedFlower) {
            mRedFlowerPresent = new RedFlowerPresent();
            getRedFlowerRequest();
        } else {
            mDepositPresent = new DepositPresent();
            getDepositRequest();
        }
    }

    /**
     * 获取小红花明细
     */
    private void getRedFlowerRequest() {
        PostRequest<RedFlowerBean> request = OkGo.<RedFlowerBean>post(mRedFlowerPresent.getUrl()).tag(this);
        request.params(mRedFlowerPresent.setParams(String.valueOf(mPageNo), String.valueOf(mPageSize)));
        request.execute(new RedFlowerCallback(this) {
            @Override
            public void onSuccess(Response<RedFlowerBean> response) {
                super.onSuccess(response);
                mLoadingDialog.dismiss();
                RedFlowerBean bean = response.body();
                if (bean != null && bean.getData() != null) {
                    mErrorView.hide();
                    mListView.setVisibility(View.VISIBLE);
                    // The header count comes from the response's size field, not from the list
                    // length, so it is rewritten on every successful page, including refresh and
                    // load-more.
                    mTvIntroduce.setText("小红花" + bean.getData().getSize()+ "朵");
                    // Only mode 0 creates the adapter. Modes 1 and 2 reuse it, so they rely on an
                    // earlier mode-0 load of this tab having set mRedFlowerListAdapter.
                    if (mType == 0) {
                        mPersonList = bean.getData().getList();
                        mRedFlowerListAdapter = new RedFlowerListAdapter(MyRedFlowerActivity.this);
                        mRedFlowerListAdapter.setList(mPersonList);
                        mListView.setAdapter(mRedFlowerListAdapter);
                    } else if (mType == 1) {
                        //下拉刷新
                        if (mPersonList != null) {
                            // Empties the old list object before the reference moves to the new
                            // page's list.
                            mPersonList.clear();
                        }
                        mPersonList = bean.getData().getList();
                        mRedFlowerListAdapter.setList(mPersonList);
                        mRedFlowerListAdapter.notifyDataSetChanged();
                        mListView.refreshFinish();
                    } else if (mType == 2) {
                        if (bean.getData().getList() != null) {
                            mPersonList.addAll(bean.getData().getList());
                        }
                        //上拉加载
                        mRedFlowerListAdapter.setList(mPersonList);
                        mRedFlowerListAdapter.notifyDataSetChanged();
                        mListView.loadFinish();
                    }
                    // With mPageSize 10, a page of 7 rows (or no list) turns load-more off. A full
                    // page of 10 keeps it on, so the next load-more may come back empty.
                    if (bean.getData().getList() == null || bean.getData().getList().size() < mPageSize) {
                        mListView.setLoadEnable(false);
                    } else {
                        mListView.setLoadEnable(true);
                    }
                } else {
                    // A red-flower success without data hides the list and shows the retry hint;
                    // clicking the error view reloads from page 1.
                    mListView.setVisibility(View.GONE);
                    mErrorView.setHint("没有小红花信息", "重新试试");
                    mErrorView.show();
                }
            }

            @Override
            public void onError(Response<RedFlowerBean> response) {
                super.onError(response);
                mLoadingDialog.dismiss();
                // The failure path ends any refresh or load in progress and shows the error view.
                // Its retry click comes back through onNetworkError.
                if (mType == 1) {
                    mListView.refreshFinish();
                } else if (mType == 2) {
                    mListView.loadFinish();
                }
                mErrorView.show();
            }
        });
    }

    /**
     * 获取提现记录
     */
    private void getDepositRequest() {
        PostRequest<DepositBean> request = OkGo.<DepositBean>post(mDepositPresent.getUrl()).tag(this);
        request.params(mDepositPresent.setParams(String.valueOf(mPageNo), String.valueOf(mPageSize)));
        request.execute(new DepositCallback(this) {
            @Override
            public void onSuccess(Response<DepositBean> response) {
                super.onSuccess(response);
                mLoadingDialog.dismiss();
                DepositBean bean = response.body();
                // A deposit body with code "10000" is dropped after the dialog closes: the list,
                // error view and refresh indicators are all left as they were.
                if (bean != null && "10000".equals(bean.getCode())) {
                    return;
                }
                // An empty first page or refresh counts as no data here. An empty load-more page
                // keeps the list and only turns load-more off.
                if (bean != null && bean.getData() != null && (mType == 2 || !bean.getData().isEmpty())) {
                    mErrorView.hide();
                    mListView.setVisibility(View.VISIBLE);
                    if (mType == 0) {
                        mDataBeanList = bean.getData();
                        mDepositListAdapter = new DepositListAdapter(MyRedFlowerActivity.this);
                        mDepositListAdapter.setList(mDataBeanList);
                        mListView.setAdapter(mDepositListAdapter);
                    } else if (mType == 1) {
                        //下拉刷新
                        if (mDataBeanList != null) {
                            mDataBeanList.clear();
                        }
                        mDataBeanList = bean.getData();
                        mDepositListAdapter.setList(mDataBeanList);
                        mDepositListAdapter.notifyDataSetChanged();
                        mListView.refreshFinish();
                    } else if (mType == 2) {
                        if (bean.getData() != null) {
                            mDataBeanList.addAll(bean.getData());
                        }
                        //上拉加载
                        mDepositListAdapter.setList(mDataBeanList);
                        mDepositListAdapter.notifyDataSetChanged();
                        mListView.loadFinish();
                    }
                    // Same page-size rule as the red-flower list: fewer than mPageSize rows
                    // disables load-more, for example 0 rows on an empty load-more page.
                    if (bean.getData().size() < mPageSize) {
                        mListView.setLoadEnable(false);
                    } else {
                        mListView.setLoadEnable(true);
                    }
                } else {
                    mListView.setVisibility(View.GONE);
                    mErrorView.setHint("没有提现信息", "重新试试");
                    mErrorView.show();
                }
            }

            @Override
            public void onError(Response<DepositBean> response) {
                super.onError(response);
                mLoadingDialog.dismiss();
                // No hint is set on this path, so the error view shows whichever hint it last
                // held.
                if (mType == 1) {
                    mListView.refreshFinish();
                } else if (mType == 2) {
                    mListView.loadFinish();
                }
                mErrorView.show();
            }
        });
    }

    private void initEvent() {
        mListView.setOnRefreshListener(this);
        mRedFlowerTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the red-flower tab highlights it, moves the underline and reloads from
                // page 1. The deposit listener below does the same for the other tab.
                mTvIntroduce.setTextColor(Color.BLACK);
                mTvComment.setTextColor(0x88888888);
                mIntroduceLine.setVisibility(View.VISIBLE);
                mCommentLine.setVisibility(View.GONE);
                isRedFlower = true;
                mType = 0;
                loadingData();
            }
        });
        mDepositRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvComment.setTextColor(Color.BLACK);
                mTvIntroduce.setTextColor(0x88888888);
                mIntroduceLine.setVisibility(View.GONE);
                mCommentLine.setVisibility(View.VISIBLE);
                isRedFlower = false;
                mType = 0;
                loadingData();
            }
        });
    }

    @Override
    public void onEmpty() {
        loadingData();
    }

    /**
     * Full reload: both views are hidden until the response arrives and the page goes back to 1.
     * mType goes back to 0 so the result builds a fresh adapter.
     */
    private void loadingData() {
        mErrorView.hide();
        mListView.setVisibility(View.GONE);
        mPageNo = 1;
        mType = 0;
        initData();
    }

    @Override
    public void onNetworkError() {
        loadingData();
    }

    @Override
    public void onRefreshing() {
        mType = 1;
        mPageNo = 1;
        initData();
        LogUtils.i(TAG, "下拉刷新");
    }

    @Override
    public void onLoading() {
        mType = 2;
        mPageNo++;
        initData();
        LogUtils.i(TAG, "上拉加载");
    }
}
