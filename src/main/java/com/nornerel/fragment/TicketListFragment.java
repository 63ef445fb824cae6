/*
 * Shows a tabbed, paged list of tickets. Each of the four tabs maps to a status string. Choosing a
 * tab resets to page 1 and posts a request, while pull-to-refresh and load-more set mType and the
 * page number before requesting. The shared callback uses mType to decide whether to replace or
 * append to mList, and drops replies whose status no longer matches mStatus. Tapping a ticket
 * opens one of two details screens; a result code of 1 reloads the current tab from page 1. Status
 * changes sent while hidden are kept until showView, as in the calendar fragment.
 */
package com.nornerel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.activity.TicketDetailsActivity;
import com.nornerel.activity.TicketDetailsNewActivity;
import com.nornerel.adapter.TicketListAdapter;
import com.nornerel.data.RetTicket;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.fragment.bean.TicketTabBean;
import com.nornerel.home.HomeActivity;
import com.nornerel.http.callback.TicketCallback;
import com.nornerel.http.present.TicketPresent;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.StatUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;
import com.nornerel.view.RefreshListView;
import com.nornerel.view.TitcketListTabView;

import java.util.ArrayList;
import java.util.List;

public class TicketListFragment extends BaseFragment implements TitcketListTabView.OnTabChoseListener,AdapterView.OnItemClickListener, ErrorView.OnErrorClickListener,RefreshListView.OnListViewRefreshListener {

    public RefreshListView mListViewTicket;
    /**
     * Page last asked for; load-more raises it before requesting, and a failed load-more lowers it
     * again.
     */
    public int mPageNo = 1;
    private CommonTabLayout mTab;

    private int mViewStatus = STATUS_NONE;
    public LoadingView mLoadingView;
    public ErrorView mErrorView;
    private TicketPresent mTicketPresent;
    private LoadingDialog mLoadingDialog;
    private List<RetTicket.TicketItem> mList;
    private TicketListAdapter mTicketListAdapter;
    /**
     * A page with fewer rows than this turns load-more off.
     */
    private int mPageSize = 10;
    private int mPosition;
    /**
     * Status string of the selected tab; replies for any other status are discarded.
     */
    public String mStatus;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtils.d("LIVE", "List onAttach...");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("LIVE", "List onCreate...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d("LIVE", "List onCreateView...");
        return inflater.inflate(getFragmentLayoutId(), container, false);
    }

    /**
     * Overridable, so a subclass can supply another layout; it must still contain the ids looked
     * up in initView.
     */
    public int getFragmentLayoutId() {
        return R.layout.fragment_ticket_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the fragment as visible to the user as soon as its activity is created.
        setUserVisibleHint(true);
        LogUtils.d("LIVE", "List onActivityCreated...");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("LIVE", "List onDestroyView...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("LIVE", "List onDestroy...");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.d("LIVE", "List onDetach...");
    }

    @Override
    public void initView() {
        mTab = (CommonTabLayout) getView().findViewById(R.id.id_tab);
        mListViewTicket = (RefreshListView) getView().findViewById(R.id.list_ticket);
        initTab();
        mTicketPresent = new TicketPresent();
        mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.setCanceledOnTouchOutside(false);

        mLoadingView = (LoadingView)  getView().findViewById(R.id.id_loading);
        mErrorView = (ErrorView) getView().findViewById(R.id.id_error);
        mErrorView.setOnErrorClickListener(this);
        mErrorView.setHint(getResources().getString(R.string.info_no_ticket),
                getResources().getString(R.string.info_goto_hall));
        mTab.setOnTabSelectListener(mOnTabSelectListener);
        mListViewTicket.setOnItemClickListener(this);
        mTicketListAdapter = getTicketListAdapter();
        mListViewTicket.setAdapter(mTicketListAdapter);
        mListViewTicket.setOnRefreshListener(this);

        // Tabs and list stay hidden until a status is applied.
        mTab.setVisibility(View.GONE);
        mListViewTicket.setVisibility(View.GONE);

    }
    /**
     * Overridable hook; whatever adapter is returned is the one the callback fills.
     */
    public TicketListAdapter getTicketListAdapter() {
         return new TicketListAdapter(getActivity());
    }

    public void initTab() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String[] titles = getStringTitles();
        // Tab i gets titles[i], and OnTabChose maps position to status by index, so a subclass
        // changing the titles keeps that mapping: 0 "03", 1 "04", 2 "05", 3 "06".
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TicketTabBean(titles[i]));
        }

        mTab.setTabData(tabEntities);
        mTab.setOnTabSelectListener(mOnTabSelectListener);
    }

    public String[] getStringTitles() {
        return new String[]{"已接受", "处理中", "已暂停", "已完成"};
    }

    @Override
    public void showView(){
        int status = mViewStatus;
        mViewStatus = STATUS_NONE;
        showViewByStatus(status);
    }

    @Override
    public void resetView(){
        mTab.setVisibility(View.GONE);
        mListViewTicket.setVisibility(View.GONE);
        mErrorView.hide();
        mLoadingView.show();
    }
    @Override
    public void setViewByStatus(int status){
        // As in the calendar fragment, the latest status sent while hidden wins and is applied by
        // showView.
        if(isShow()){
            mViewStatus = STATUS_NONE;
            showViewByStatus(status);
        } else {
            mViewStatus = status;
        }
    }
    public void showViewByStatus(int status){
        if(status == STATUS_LOADING){
            mLoadingView.show();
        } else if(status == STATUS_EMPTY){
            mLoadingView.hide();
            mTab.setVisibility(View.VISIBLE);
            mErrorView.show();
        } else if(status == STATUS_FAILED){
            mLoadingView.hide();
            mErrorView.showError(getResources().getString(R.string.error_failed));
        } else if(status == STATUS_CHECKING){
            mLoadingView.hide();
            mErrorView.showError(getResources().getString(R.string.error_checking));
        } else if(status == STATUS_PASS) {
            mTab.setVisibility(View.VISIBLE);
            // Selects tab 0 and loads it the same way a tap on it would.
            mTab.setCurrentTab(0);
            mOnTabSelectListener.onTabSelect(0);
        }
    }
    OnTabSelectListener mOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            OnTabChose(position);
        }

        // Tapping the tab already selected does nothing, so it does not reload.
        @Override
        public void onTabReselect(int position) {

        }
    };
    @Override
    public void OnTabChose(int position) {
        // Page 1 and TYPE_DEF make the reply replace the list. The list is hidden and the loading
        // view shown even for a position outside 0..3, which starts no request.
        mPageNo = 1;
        mType =  TYPE_DEF;
        mListViewTicket.setVisibility(View.GONE);

        mErrorView.hide();
        mLoadingView.show();

        if(position == 1) {
            mStatus = "04";
            getTicketRequest("04", Integer.toString(mPageNo));
        }else if(position == 0) {
            mStatus = "03";
            getTicketRequest("03", Integer.toString(mPageNo));
        }else if(position == 2) {
            mStatus = "05";
            getTicketRequest("05", Integer.toString(mPageNo));
        }else if(position == 3) {
            mStatus = "06";
            getTicketRequest("06", Integer.toString(mPageNo));
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of mList: position 1 is mList[0]. Position 0 and anything
        // past the end are ignored.
        if(position < 1 || position > mList.size()) return;
        mPosition = position;
        RetTicket.TicketItem ticketItem = mList.get(position - 1);
        if(ticketItem == null)return;
        // Tickets flagged "1" open the new details screen, the rest the older one; both pass the
        // id as "WOID" with request code 3.
        if("1".equals(ticketItem.getIsNewCreate())) {
            Intent intent = new Intent(getActivity(), TicketDetailsNewActivity.class);
            intent.putExtra("WOID", ticketItem.getId());
            startActivityForResult(intent, 3);
        } else {
            Intent intent = new Intent(getActivity(), TicketDetailsActivity.class);
            intent.putExtra("WOID", ticketItem.getId());
            startActivityForResult(intent, 3);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("Ticket", "result:" + requestCode + "," + resultCode);
        // Result code 1 reloads the current status from page 1 and replaces what was shown.
        if(resultCode == 1) {
            mListViewTicket.setVisibility(View.GONE);

            mPageNo = 1;
            mType = TYPE_DEF;
            mLoadingView.show();
            getTicketRequest(mStatus, Integer.toString(mPageNo));
        }
    }

    @Override
    public void onEmpty() {
        ((HomeActivity) getActivity()).gotoHall();
    }

    @Override
    public void onNetworkError() {
        // Retrying always goes back to tab 0, whichever tab was open before.
        showViewByStatus(STATUS_PASS);
    }

    private static final int TYPE_DEF = 0;
    private static final int TYPE_REFRESH = 1;
    private static final int TYPE_LOAD = 2;
    /**
     * Tells the next reply how to merge: TYPE_DEF replaces, TYPE_REFRESH replaces and ends the
     * refresh animation, TYPE_LOAD appends and ends the load animation.
     */
    public int mType = TYPE_DEF;
    @Override
    public void onRefreshing() {
        mType = TYPE_REFRESH;
        mPageNo = 1;
        getTicketRequest(mStatus, Integer.toString(1));
    }

    @Override
    public void onLoading() {
        mType = TYPE_LOAD;
        // Pre-increment: after page 1 this asks for page 2, and the callback lowers mPageNo again
        // if that page fails.
        getTicketRequest(mStatus, Integer.toString(++mPageNo));
    }

    @Override
    public void onResume() {
        super.onResume();
        StatUtils.onPageStart(getActivity(),"TicketListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatUtils.onPageEnd(getActivity(),"TicketListFragment");
    }

    /**
     * status is captured as final so the callback can compare it with mStatus once the reply
     * arrives.
     */
    private void getTicketRequest(final String status, String page) {
        PostRequest<RetTicket> request = OkGo.<RetTicket>post(mTicketPresent.getUrl()).tag(this);
        request.params(mTicketPresent.setParams(status, page));
        request.execute(new TicketCallback(getActivity()){
            @Override
            public void onSuccess(Response<RetTicket> response) {
                super.onSuccess(response);
                // Example: a request for "03" is in flight when the user picks tab 1; mStatus
                // becomes "04", so the "03" reply is dropped and does not overwrite tab 1.
                if(!TextUtils.equals(status, mStatus)) return;
                mLoadingView.hide();
                RetTicket retTicket = response.body();
                if(retTicket.getCode().equals("000")) {
                    if(mType == TYPE_DEF) {
                        mList = retTicket.getList();
                        mTicketListAdapter.setList(mList);
                        mTicketListAdapter.notifyDataSetChanged();
                    } else if(mType == TYPE_REFRESH){
                        if(mList != null) {
                            // The old list is emptied before the reply's list takes its place.
                            mList.clear();
                        }
                        mList = retTicket.getList();
                        mTicketListAdapter.setList(mList);
                        mTicketListAdapter.notifyDataSetChanged();
                        mListViewTicket.refreshFinish();
                    } else if(mType == TYPE_LOAD) {
                        if(retTicket.getList() != null) {
                            mList.addAll(retTicket.getList());
                        }
                        mTicketListAdapter.setList(mList);
                        mTicketListAdapter.notifyDataSetChanged();
                        mListViewTicket.loadFinish();
                    }
                    // Example with page size 10: a reply of 7 rows turns load-more off, while 10
                    // rows keep it on because another page may exist.
                    if(retTicket.getListSize() < mPageSize) {
                        mListViewTicket.setLoadEnable(false);
                    } else {
                        mListViewTicket.setLoadEnable(true);
                    }
                    mListViewTicket.setVisibility(View.VISIBLE);
                } else {
                    // A failed load-more lowers the page so the next attempt asks for the same
                    // page again.
                    if(mType == TYPE_LOAD) {
                        mPageNo--;
                        mListViewTicket.loadFinish();
                    }
                    Utils.checkVersionUpdate(getActivity(), retTicket);
                }
                // Checked after every branch, so a reply with an error code keeps earlier rows on
                // screen, and the error view appears only when the adapter has nothing to show.
                if(mTicketListAdapter.getCount()==0) {
                    mErrorView.show();
                }  else {
                    mErrorView.hide();
                    mListViewTicket.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<RetTicket> response) {
                super.onError(response);
                if(!TextUtils.equals(status, mStatus)) return;
                // Network failure rolls back the page and stops whichever animation is running
                // before the error view is shown.
                if(mType == TYPE_LOAD) {
                    mPageNo--;
                    mListViewTicket.loadFinish();
                } else if(mType == TYPE_REFRESH) {
                    mListViewTicket.refreshFinish();
                }
                mLoadingView.hide();
                mErrorView.show();
            }
        });
    }
}
