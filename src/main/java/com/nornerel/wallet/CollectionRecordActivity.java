/*
 * Shows a paged list of collection records, grouped under year-month header rows, fetched by OkGo
 * POST requests. onCreate loads page 1 with no month filter. Pull-to-refresh goes back to page 1,
 * load-more moves to the next page, and picking a month in the year/month picker reloads page 1
 * for that month. Each response is flattened by getCollectionRecordBeans into header rows (type 1)
 * and record rows (type 0), which the getRecordList callback merges into the list the adapter was
 * built with. The isRefresh, isLoadMore and isDateSelect flags are set before each request and
 * decide how the callback merges rows and how it ends the refresh layout's spinner.
 */
package com.nornerel.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.module.servant.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nornerel.activity.SwipeBackActivity;
import com.nornerel.utils.Utils;
import com.nornerel.wallet.adapter.CollectionRecordListAdapter;
import com.nornerel.wallet.bean.CollectionRecordBean;
import com.nornerel.wallet.http.bean.OrderListBean;
import com.nornerel.wallet.http.callback.CollectionRecordListCallback;
import com.nornerel.wallet.http.present.CollectionRecordPresent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CollectionRecordActivity extends SwipeBackActivity {
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.iv_date)
    ImageView ivDate;
    @BindView(R2.id.fl_select_date)
    FrameLayout flSelectDate;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TimePickerView pvTime;
    private LinearLayoutManager layoutManager;
    /**
     * One-based page number, sent as a string. It is reset to 1 on refresh or a month pick and
     * incremented before load-more. The callbacks decrement it again when a load-more fails, so
     * the next load-more asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per request. It is also the threshold that ends paging: a page with fewer
     * than this many record rows, header rows not counted, switches load-more off.
     */
    private int pageSize = 20;
    /**
     * Set to true on the first month pick and never set back to false in this class. While true,
     * it keeps the refresh handler from overwriting the picked month in tvDate with the newest
     * month.
     */
    private boolean isDateSelect = false;
    private boolean isLoadMore = false;
    private CollectionRecordListAdapter mCollectionRecordListAdapter;
    private CollectionRecordPresent mCollectionRecordPresent;
    /**
     * The adapter is constructed over this list, and the callbacks only clear it or add to it in
     * place before calling notifyDataSetChanged.
     */
    private List<CollectionRecordBean> mCollectionRecordList = new ArrayList<>();
    /**
     * Starts as true so that the first load from onCreate is merged as a refresh: the list is
     * cleared and the leading header row is dropped.
     */
    private boolean isRefresh = true;
    private Date mDate;
    /**
     * Month filter sent as yearJson. It stays empty until a month is picked, then holds the
     * getTime string in the yyyy年MM月 pattern, which refresh and load-more keep sending.
     */
    private String mYearMonth = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_record);
        ButterKnife.bind(this);
        // Must run before the first request, because getRecordList takes its URL and body from the
        // presenter created here.
        initData(); //初始化数据
        initTitleBar();
        initView(); //初始化View
        initEvent(); //初始化点击事件
        // Runs after initView, since the response callback writes into the adapter and the refresh
        // layout.
        getRecordList("1", "", "" + pageIndex, "" + pageSize);

    }

    private void initEvent() {
        ivDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                isLoadMore = false;
                pageIndex = 1;
                // A refresh keeps whatever month filter is currently selected.
                getRecordList("1", mYearMonth, "" + pageIndex, "" + pageSize);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                isLoadMore = true;
                // The page is advanced before the request goes out. Both failure paths in
                // getRecordList undo this increment.
                pageIndex++;
                getRecordList("1", mYearMonth, "" + pageIndex, "" + pageSize);
            }
        });

    }

    private void initView() {

        //收款列表
        mCollectionRecordListAdapter = new CollectionRecordListAdapter(mCollectionRecordList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mCollectionRecordListAdapter);

        //时间
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //这里的date就是选中的时间
                tvDate.setText(getTime(date));
                mDate = date;
                isDateSelect = true;
                // The same formatted string is used for the label and the request filter. Later
                // refreshes and load-mores therefore stay within the picked month.
                mYearMonth = getTime(date);
                isRefresh = true;
                isLoadMore = false;
                // A month pick is handled like a refresh: page 1 is requested, and the callback
                // clears the list before filling it.
                pageIndex = 1;
                getRecordList("1", mYearMonth, "" + pageIndex, "" + pageSize);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's current date to the
                                // OnTimeSelectListener above, which starts the request. The cancel
                                // button below only dismisses, so it sends nothing.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setOutSideCancelable(true)// 点击外部dismiss default true
                .isCyclic(true)// 是否循环滚动
                .setBgColor(Color.WHITE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setDividerColor(getResources().getColor(R.color.theme_yellow))
                .build();
    }

    private void initTitleBar() {
        TextView tvTitle = findViewById(R.id.tv_title);
        Button btnBack = findViewById(R.id.btn_back);

        tvTitle.setText("收款记录");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mCollectionRecordPresent = new CollectionRecordPresent();
    }

    /**
     * @param opType     操作类型
     * @param yearJson   年月
     * @param pageNumber 第几页
     * @param pageSize   每页的数量
     */
    private void getRecordList(String opType, String yearJson, String pageNumber, String pageSize) {
        // Posts the JSON body that the presenter builds from the four string arguments. Tagging
        // the request with the activity lets OkGo cancel requests by that tag.
        OkGo.<OrderListBean>post(mCollectionRecordPresent.getUrl())
                .tag(this)
                .upJson(mCollectionRecordPresent.setEncryptParams(opType, yearJson, pageNumber, pageSize))
                .execute(new CollectionRecordListCallback() {
                    @Override
                    public void onSuccess(Response<OrderListBean> response) {
                        super.onSuccess(response);
                        OrderListBean orderListBean = response.body();
                        // Failure path for a null body or a code other than the
                        // wallet_response_success string. A load-more gives back its page
                        // increment, the spinner is stopped, and the list is left unchanged.
                        if (orderListBean == null || !Utils.getString(R.string.wallet_response_success).equals(orderListBean.getCode())) {
                            if (isLoadMore) {
                                pageIndex--;
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            return;
                        }
                        if (orderListBean != null) {
                            if (Utils.getString(R.string.wallet_response_success).equals(orderListBean.getCode())) {
                                List<CollectionRecordBean> collectionRecordBeans = getCollectionRecordBeans(orderListBean);
                                // Refresh merge: the old rows are cleared, and the first new row
                                // is dropped. That first row is a header, because
                                // getCollectionRecordBeans starts every month with one, so the top
                                // month is shown in tvDate instead of a header row. When
                                // isDateSelect is true during a load-more, the inner branch does
                                // nothing and the rows fall through to the append path below.
                                if (isRefresh || isDateSelect) {
                                    if (isLoadMore) {
                                        //加载更多
                                    } else {
                                        //刷新完成
                                        refreshLayout.finishRefresh();
                                        if (!mCollectionRecordList.isEmpty()) {
                                            mCollectionRecordList.clear();
                                        }
                                        // An empty refresh result empties the list and ends
                                        // handling here.
                                        if (collectionRecordBeans.isEmpty()) {
                                            // With no rows returned, the adapter is notified so
                                            // that the cleared list is drawn empty.
                                            mCollectionRecordListAdapter.notifyDataSetChanged();
                                            return;
                                        }
                                        //刷新时删除第一个年月标题项
                                        collectionRecordBeans.remove(0);
                                    }
                                }
                                /**
                                 * 加载更多数据时，将加载到的第一条数据的年月与当前列表中最后一条数据的年月
                                 * 相比较，如果相等，则将加载到的第一条数据删除
                                 */
                                if (!isRefresh && !collectionRecordBeans.isEmpty()) {
                                    // Load-more merge: the month of the last row already shown is
                                    // compared with the first new row, which is a header. If a
                                    // page ends partway through a month and the next page starts
                                    // with that same month's header, the header is removed so its
                                    // records continue the existing group.
                                    String preYearMonth = mCollectionRecordList.get(mCollectionRecordList.size() - 1).getYearMonth();
                                    String yearMonth = collectionRecordBeans.get(0).getYearMonth();
                                    if (preYearMonth.equals(yearMonth)) {
                                        //删除重复的年月标题项
                                        collectionRecordBeans.remove(0);
                                    }
                                }
                                // Rows are appended even after a refresh, because the list was
                                // cleared just above.
                                mCollectionRecordList.addAll(collectionRecordBeans);

                                // Only record rows are counted, so header rows cannot make a short
                                // page look full.
                                if (getOrderCount(collectionRecordBeans) < CollectionRecordActivity.this.pageSize) {
                                    //没有更多加载，但是下拉刷新还是可以使用的
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    // Reached when the page held at least pageSize record rows.
                                    // For example, 20 records plus 3 headers counts as 20, not 23,
                                    // and 20 is not below 20, so load-more stays enabled. With 17
                                    // records the branch above marks the list as having no more
                                    // data.
                                    refreshLayout.finishLoadMore();
                                }
                                mCollectionRecordListAdapter.notifyDataSetChanged();

                                //刷新，默认显示最新数据的年月
                                if (!mCollectionRecordList.isEmpty() && isRefresh && !isDateSelect) {
                                    // After a plain refresh, the label shows the month of the
                                    // first row. Because the leading header was removed, that row
                                    // is normally the newest month's first record.
                                    CollectionRecordBean collectionRecordBean = mCollectionRecordListAdapter.getItem(0);
                                    tvDate.setText(collectionRecordBean.getYearMonth());
                                }
                            }
                        }
                    }

                    // Network failure. A load-more gives back its page increment. A toast appears
                    // only when the failed request was a load-more; a failed refresh or month pick
                    // just stops the refresh spinner.
                    @Override
                    public void onError(Response<OrderListBean> response) {
                        super.onError(response);
                        if (isLoadMore) {
                            pageIndex--;
                        }
                        if (isRefresh || isDateSelect) {
                            if (isLoadMore) {
                                refreshLayout.finishLoadMore();
                                Toast.makeText(CollectionRecordActivity.this, Utils.getString(R.string.error_network), Toast.LENGTH_SHORT).show();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            Toast.makeText(CollectionRecordActivity.this, Utils.getString(R.string.error_network), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Counts only record rows (item type 0) and skips the month headers, so the paging check
     * compares real records with pageSize.
     */
    private int getOrderCount(List<CollectionRecordBean> recordList) {
        int count = 0;
        for (CollectionRecordBean bean : recordList) {
            if (bean.getItemType() == 0) {
                count++;
            }
        }
        return count;
    }

    private String getTime(Date date) {
        // A new formatter is made on each call. The yyyy年MM月 pattern gives a four-digit year and a
        // two-digit month, and that one string serves both as the label text and as the request's
        // month filter.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        return formatter.format(date);
    }

    /**
     * 模型转换
     */
    private List<CollectionRecordBean> getCollectionRecordBeans(OrderListBean orderListBean) {
        // Flattens the response month by month. Each month adds a type-1 header carrying its
        // year-month, followed by one type-0 row per order, copying amount, create time, remark,
        // order name, order number, year-month, status and pay order number. For example, two
        // months with 2 and 0 orders give header, record, record, header: 4 rows, of which
        // getOrderCount counts 2.
        List<OrderListBean.DataBean> dataBeanList = orderListBean.getData();
        List<CollectionRecordBean> collectionRecordBeans = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            CollectionRecordBean yearMonthCollectionRecordBean = new CollectionRecordBean();
            yearMonthCollectionRecordBean.setItemType(1);
            yearMonthCollectionRecordBean.setYearMonth(dataBeanList.get(i).getYearMonth());
            collectionRecordBeans.add(yearMonthCollectionRecordBean);
            for (int j = 0; j < dataBeanList.get(i).getPayOrderMains().size(); j++) {
                CollectionRecordBean normalCollectionRecordBean = new CollectionRecordBean();
                normalCollectionRecordBean.setItemType(0);
                normalCollectionRecordBean.setAmount(dataBeanList.get(i).getPayOrderMains().get(j).getAmount());
                normalCollectionRecordBean.setCreateTime(dataBeanList.get(i).getPayOrderMains().get(j).getCreateTime());
                normalCollectionRecordBean.setRemark(dataBeanList.get(i).getPayOrderMains().get(j).getRemark());
                normalCollectionRecordBean.setOrderName(dataBeanList.get(i).getPayOrderMains().get(j).getOrderName());
                normalCollectionRecordBean.setOrderNo(dataBeanList.get(i).getPayOrderMains().get(j).getOrderNo());
                normalCollectionRecordBean.setYearMonth(dataBeanList.get(i).getPayOrderMains().get(j).getYearMonth());
                normalCollectionRecordBean.setStatus(dataBeanList.get(i).getPayOrderMains().get(j).getStatus());
                normalCollectionRecordBean.setPayOrderNo(dataBeanList.get(i).getPayOrderMains().get(j).getPayOrderNo());
                collectionRecordBeans.add(normalCollectionRecordBean);
            }
        }
        return collectionRecordBeans;
    }

}
