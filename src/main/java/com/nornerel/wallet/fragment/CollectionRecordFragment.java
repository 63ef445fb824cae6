/*
 * Shows a paged list of collection records grouped by month, with load-more paging and a
 * year-month picker. The base class runs initView, initData and initListener in that order, so
 * views and the adapter are built first, then the presenter is created and page one is requested,
 * then listeners are attached. Each response is turned into month header rows and order rows and
 * merged into mCollectionRecordList, the list the adapter was built with. The isRefresh and
 * isLoadMore flags decide whether that list is replaced or extended, and tapping an order row
 * opens the detail screen.
 */
package com.nornerel.wallet.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nornerel.utils.Utils;
import com.nornerel.wallet.TransactionRecordDetailActivity;
import com.nornerel.wallet.adapter.CollectionRecordListAdapter;
import com.nornerel.wallet.base.BaseShowLoadFragment;
import com.nornerel.wallet.bean.CollectionRecordBean;
import com.nornerel.wallet.http.bean.OrderListBean;
import com.nornerel.wallet.http.callback.CollectionRecordListCallback;
import com.nornerel.wallet.http.present.CollectionRecordPresent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CollectionRecordFragment extends BaseShowLoadFragment {

    private FrameLayout flSelectDate;
    private TextView tvDate;
    private ImageView ivDate;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private CollectionRecordListAdapter mCollectionRecordListAdapter;
    private CollectionRecordPresent mCollectionRecordPresent;

    /**
     * pageIndex starts at 1 and is sent as a string; pageSize is also the threshold used to decide
     * that a page was the last one.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * These flags choose between the replace path and the append path in onSuccess and onError. A
     * load-more sets isLoadMore and clears isRefresh, and no code in this class sets them back.
     */
    private boolean isDateSelect = false;
    private boolean isLoadMore = false;
    private boolean isRefresh = true;
    /**
     * Rows shown by the adapter, which received this list at construction; onSuccess clears and
     * extends it in place and then calls notifyDataSetChanged.
     */
    private List<CollectionRecordBean> mCollectionRecordList = new ArrayList<>();
    private String mYearMonth = "";
    private Date mDate;
    private TimePickerView pvTime;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_collection_record;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        flSelectDate = view.findViewById(R.id.fl_select_date);
        tvDate = view.findViewById(R.id.tv_date);
        ivDate = view.findViewById(R.id.iv_date);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mCollectionRecordListAdapter = new CollectionRecordListAdapter(mCollectionRecordList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getSafeActivity()));
        mRecyclerView.setAdapter(mCollectionRecordListAdapter);


        // Builds a picker that shows only the year and month wheels (the setType flags follow the
        // label order year, month, day, hour, minute, second). Picking a date shows it in tvDate
        // through getTime and keeps it in mDate.
        pvTime = new TimePickerBuilder(getSafeActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(getTime(date));
                mDate = date;
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tv_cancel);

                // These click handlers read pvTime, which works because they run only after
                // build() below has assigned it; returnData fires onTimeSelect with the wheels'
                // current value.
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setBgColor(-1)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .setDividerColor(getResources().getColor(R.color.theme_yellow))
                .build();
    }

    @Override
    protected void initData(View view) {
        // The presenter must exist before getRecordList runs, because that method reads its URL
        // and builds the request body with it.
        mCollectionRecordPresent = new CollectionRecordPresent();
        // The first request asks for type "1", an empty keyword and page 1 with 20 rows; since
        // isRefresh starts true, its result takes the replace path.
        getRecordList("1", "", pageIndex + "", pageSize + "");

    }

    @Override
    protected void initListener(View view) {
        ivDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Switches onSuccess to the append path and advances the page before requesting
                // it, so with pageSize 20 the second call asks for page 2.
                isLoadMore = true;
                isRefresh = false;
                pageIndex++;
                getRecordList("1", "", pageIndex + "", pageSize + "");
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });


        layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //通过LinearLayoutManager找到最上面一条展示item的position
                layoutManager.findFirstVisibleItemPosition();

            }
        });


        // Only order rows (type 0) open the detail screen; taps on month headers do nothing.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (((CollectionRecordBean) adapter.getItem(position)).getItemType() == 0) {
                    Intent intent = new Intent(getSafeActivity(), TransactionRecordDetailActivity.class);
                    getSafeActivity().startActivity(intent);
                }
            }
        });
    }


    private void getRecordList(String type, String keyword, String pageIndex, String pageSize) {

        // The request is tagged with the host activity, and OkGo can cancel requests by that tag.
        PostRequest<OrderListBean> request = OkGo.<OrderListBean>post(mCollectionRecordPresent.getUrl()).tag(getSafeActivity());
        // The body is the JSON that the presenter's setEncryptParams builds from the four string
        // parameters.
        request.upJson(mCollectionRecordPresent.setEncryptParams(type, keyword, pageIndex, pageSize)).execute(new CollectionRecordListCallback() {

            @Override
            public void onSuccess(Response<OrderListBean> response) {
                super.onSuccess(response);
                OrderListBean orderListBean = response.body();
                // A response is used only when its code equals the success code from resources;
                // otherwise the list and the refresh layout are left untouched.
                if (orderListBean != null && Utils.getString(R.string.wallet_response_success).equals(orderListBean.getCode())) {
                    List<CollectionRecordBean> recordList = getCollectionRecordBeans(orderListBean);
                    // Replace path: the old rows are cleared and an empty result just redraws the
                    // empty list. Otherwise the leading month header of the new data is dropped,
                    // so the list starts with an order row.
                    if (((isRefresh || isDateSelect) && !isLoadMore)) {
                        refreshLayout.finishRefresh();
                        if (!mCollectionRecordList.isEmpty()) {
                            mCollectionRecordList.clear();
                        }
                        if (recordList.isEmpty()) {
                            mCollectionRecordListAdapter.notifyDataSetChanged();
                            return;
                        }
                        recordList.remove(0);
                    }

                    // Append path: when the new page starts with a header for the same month as
                    // the last row already shown, that header is dropped. For example, if page 1
                    // ends with an order from some month and page 2 opens with that month's
                    // header, page 2's orders join the existing group under one header.
                    if (!isRefresh && !recordList.isEmpty() && mCollectionRecordList.get(mCollectionRecordList.size() - 1).getYearMonth().equals(recordList.get(0).getYearMonth())) {
                        recordList.remove(0);
                    }

                    mCollectionRecordList.addAll(recordList);
                    // Only record rows are counted, so header rows cannot make a short page look
                    // full.
                    if (getOrderCount(recordList) < CollectionRecordFragment.this.pageSize) {//没有更多数据
                        // For example, a page of 2 headers and 15 orders has 17 rows but counts
                        // 15, which is below 20, so loading more is turned off; a page with 20
                        // orders counts 20 and keeps it on.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }

                    mCollectionRecordListAdapter.notifyDataSetChanged();
                    // On the refresh path the date label shows the month of the first row, which
                    // is an order row after the header removal above.
                    if (!mCollectionRecordList.isEmpty() && isRefresh && !isDateSelect) {
                        tvDate.setText(mCollectionRecordListAdapter.getItem(0).getYearMonth());
                    }
                }

            }

            @Override
            public void onError(Response<OrderListBean> response) {
                super.onError(response);
                // A failed refresh only stops the refresh spinner, while a failed load-more also
                // shows a network error toast.
                if ((isRefresh || isDateSelect) && !isLoadMore) {//下拉刷新
                    refreshLayout.finishRefresh();
                } else {//加载更多
                    refreshLayout.finishLoadMore();
                    Toast.makeText(getSafeActivity(), Utils.getString(R.string.error_network), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Returns how many type-0 rows the list holds; for header, order, order, header, order it
     * returns 3.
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

    /**
     * Formats the picked date as a four-digit year and a two-digit month, each followed by its
     * character, matching the picker's labels.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * Flattens the response: each month group becomes one header row (type 1) carrying its
     * yearMonth, followed by one order row (type 0) per order with that order's fields copied. For
     * example, two groups with 3 and 2 orders give 7 rows: header, 3 orders, header, 2 orders.
     */
    private List<CollectionRecordBean> getCollectionRecordBeans(OrderListBean orderListBean) {
        List<OrderListBean.DataBean> dataList = orderListBean.getData();
        List<CollectionRecordBean> recordList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            CollectionRecordBean collectionRecordBean = new CollectionRecordBean();
            collectionRecordBean.setItemType(1);
            collectionRecordBean.setYearMonth(dataList.get(i).getYearMonth());
            recordList.add(collectionRecordBean);
            for (int j = 0; j < dataList.get(i).getPayOrderMains().size(); j++) {
                CollectionRecordBean recordBean = new CollectionRecordBean();
                recordBean.setItemType(0);
                recordBean.setAmount(dataList.get(i).getPayOrderMains().get(j).getAmount());
                recordBean.setCreateTime(dataList.get(i).getPayOrderMains().get(j).getCreateTime());
                recordBean.setRemark(dataList.get(i).getPayOrderMains().get(j).getRemark());
                recordBean.setOrderName(dataList.get(i).getPayOrderMains().get(j).getOrderName());
                recordBean.setOrderNo(dataList.get(i).getPayOrderMains().get(j).getOrderNo());
                // Order rows keep their own yearMonth, which the append path's month comparison
                // and the date label both read.
                recordBean.setYearMonth(dataList.get(i).getPayOrderMains().get(j).getYearMonth());
                recordBean.setStatus(dataList.get(i).getPayOrderMains().get(j).getStatus());
                recordBean.setPayOrderNo(dataList.get(i).getPayOrderMains().get(j).getPayOrderNo());
                recordList.add(recordBean);
            }

        }
        return recordList;
    }

}
