/*
 * Shows the work-order hall as an expandable list built from three server lists: transfer, not
 * accepted and in progress. A status sent through setViewByStatus is applied at once or held in
 * mViewStatus until showView, and STATUS_PASS starts the POST load. Item clicks open a detail page
 * or send a turn-deal, grab or accept request, each behind a loading dialog; success calls
 * refresh, which reloads the whole hall. Every request is tagged with this fragment so
 * BaseFragment.onDestroyView cancels them.
 */
package com.nornerel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.baidu.mobstat.StatService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.activity.TicketDetailsActivity;
import com.nornerel.activity.TicketDetailsNewActivity;
import com.nornerel.adapter.HallExpandableListAdapter;
import com.nornerel.data.HallChildInfo;
import com.nornerel.data.HallGroupInfo;
import com.nornerel.data.RetBase;
import com.nornerel.data.RetHallNew;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.dialog.RejectDialog;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.http.callback.HallNewCallback;
import com.nornerel.http.present.DealTicketPresent;
import com.nornerel.http.present.HallNewPresent;
import com.nornerel.http.present.TurnDealPresent;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.StatUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class HallNewFragment extends BaseFragment implements RejectDialog.OnRejectClickListener,
		ErrorView.OnErrorClickListener, HallExpandableListAdapter.OnItemClickListener {

	private HallExpandableListAdapter mHallListAdapter;
	private ExpandableListView mListViewHall;
	private ErrorView mErrorView;
	private LoadingView mLoadingView;
	private LoadingDialog mLoadingDialog;
	private RejectDialog mRejectDialog;
	private HallNewPresent mHallNewPresent;
	private DealTicketPresent mDealTicketPresent;
	private TurnDealPresent mTurnDealPresent;
	/**
	 * Status received while the page could not show it; showView consumes it once and puts
	 * STATUS_NONE back.
	 */
	private int mViewStatus = STATUS_NONE;
	/**
	 * Latest hall response; getHallList reads its three lists from here.
	 */
	private RetHallNew mRetHallNew;
	/**
	 * Parallel to mChildren: entry i of mGroup describes the child list at index i of mChildren,
	 * and both are rebuilt on each successful load.
	 */
	private List<HallGroupInfo> mGroup;
	private List<List<HallChildInfo>> mChildren;
	/**
	 * Position of the last clicked item, written by onItemClick and read by removeHallItem.
	 */
	private int mGroupPosition;
	private int mChildPosition;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_hall_new, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * Runs once per view; the list starts hidden so only the loading view shows until data
	 * arrives.
	 */
	@Override
	public void initView() {
		mListViewHall = (ExpandableListView) getView().findViewById(R.id.list_hall);
		mLoadingView = (LoadingView) getView().findViewById(R.id.id_loading);
		mErrorView = (ErrorView) getView().findViewById(R.id.id_error);
		mErrorView.setOnErrorClickListener(this);
		mErrorView.setHint(getResources().getString(R.string.info_no_hall), null);
		
		mLoadingDialog = new LoadingDialog(getActivity());
		mLoadingDialog.setCanceledOnTouchOutside(false);
		
		mRejectDialog = new RejectDialog(getActivity());
		mRejectDialog.setOnRejectClickListener(this);
		
		mHallNewPresent = new HallNewPresent();
		mDealTicketPresent = new DealTicketPresent();
		mTurnDealPresent = new TurnDealPresent();
		
		mHallListAdapter = new HallExpandableListAdapter(getActivity());
		mHallListAdapter.setOnItemClickListener(this);
		mListViewHall.setAdapter(mHallListAdapter);
		mListViewHall.setGroupIndicator(null);	
		mListViewHall.setVisibility(View.GONE);
	}

	/**
	 * Applies any pending status and clears it; with STATUS_NONE no branch in showViewByStatus
	 * matches, so the views keep their current state.
	 */
	@Override
	public void showView() {
		int status = mViewStatus;
		mViewStatus = STATUS_NONE;
		
		showViewByStatus(status);
	}

	/**
	 * Returns the hidden page to the loading look, with list and error views hidden until a later
	 * status or load shows them.
	 */
	@Override
	public void resetView() {
		mListViewHall.setVisibility(View.GONE);
		mErrorView.hide();
		mLoadingView.show();
	}

	/**
	 * Example: STATUS_PASS arriving while the page is hidden is kept in mViewStatus, and the later
	 * showView passes it on so the hall request starts then.
	 */
	@Override
	public void setViewByStatus(int status) {
		if (isShow()) {
			mViewStatus = STATUS_NONE;
			showViewByStatus(status);
		} else {
			mViewStatus = status;
		}
	}
	
	/**
	 * LOADING only shows the spinner; EMPTY, FAILED and CHECKING hide it and show the error view
	 * with its hint or a message; PASS resets the views and loads. Any other value, STATUS_NONE
	 * included, changes nothing.
	 */
	private void showViewByStatus(int status) {
		if (status == STATUS_LOADING) {
			mLoadingView.show();
		} else if (status == STATUS_EMPTY) {
			mLoadingView.hide();
			mErrorView.show();
		} else if (status == STATUS_FAILED) {
			mLoadingView.hide();
			mErrorView.showError(getResources().getString(R.string.error_failed));
		} else if (status == STATUS_CHECKING) {
			mLoadingView.hide();
			mErrorView.showError(getResources().getString(R.string.error_checking));
		} else if (status == STATUS_PASS) {
			mListViewHall.setVisibility(View.GONE);
			mErrorView.hide();
			mLoadingView.show();
			
			getHallNewRequest();
		}
	}
	
	/**
	 * On code "000" the groups are rebuilt and all expanded; for any other code the adapter keeps
	 * what it held before.
	 */
	private void getHallNewRequest() {
		String url = mHallNewPresent.getUrl();
		
		OkGo.<RetHallNew>post(url).tag(this).params(mHallNewPresent.setParams()).execute(new HallNewCallback(getActivity()) {
			@Override
			public void onSuccess(Response<RetHallNew> response) {
				super.onSuccess(response);
				
				mLoadingView.hide();
				
				mRetHallNew = response.body();
				String code = mRetHallNew.getCode();
				
				if (code.equals("000")) {
					mListViewHall.setVisibility(View.VISIBLE);
					
					getHallList();
					// getHallList must run first, because the adapter is handed mGroup and
					// mChildren as just rebuilt from mRetHallNew.
					mHallListAdapter.setList(mGroup, mChildren);
					mHallListAdapter.notifyDataSetChanged();
					mHallListAdapter.expandAll(mListViewHall);
				} else if (Utils.checkVersionUpdate(getActivity(), mRetHallNew)) {
					
				} else if ("10000".equals(mRetHallNew.getCode())) {
					
				} else {
					
				}
				
				// Runs for every code, so a success with all three lists empty, or a failure
				// before any data was loaded, ends with zero groups and the empty hint.
				if (mHallListAdapter.getGroupCount() == 0) {
					mErrorView.show();
				} else {
					mErrorView.hide();
					mListViewHall.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void onError(Response<RetHallNew> response) {
				super.onError(response);
				
				// The list was hidden when the load began, so only the error view remains.
				mLoadingView.hide();
				mErrorView.show();
			}
			
		});
	}

	/**
	 * Restarts loading through the STATUS_PASS path, which hides the list and error view, shows
	 * loading and sends the hall request again.
	 */
	@Override
	public void onNetworkError() {
		showViewByStatus(STATUS_PASS);
	}
	
	@Override
	public void onEmpty() {
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {	
		super.onActivityResult(requestCode, resultCode, data);
		
		// 返回1则需要更新列表
		LogUtils.d("HALL", "result:" + requestCode + "," + resultCode);
		// The request code is not checked, so a result of 1 from either detail page refreshes the
		// list.
		if (resultCode == 1) {
			refresh();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The same page name is passed to onPageEnd in onPause, pairing each start with an end.
		StatUtils.onPageStart(getActivity(), "HallFragment");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		StatUtils.onPageEnd(getActivity(), "HallFragment");
	}
	
	@Override
	public void onRejectClick(int button, String content) {

		
	}

	@Override
	public void onItemClick(int groupPosition, int childPosition, int action, HallChildInfo info) {
		// Stored before any action runs so removeHallItem can find the clicked child.
		mGroupPosition = groupPosition;
		mChildPosition = childPosition;
		
		// Action 0 opens details, 1 and 2 send turn-deal with "2" and "1" respectively, 3 grabs and
		// 4 accepts. Every action except opening is ignored when info is null.
		if (action == HallExpandableListAdapter.ACTION_CLICK) {
			if (info != null) {
				// 新建的工单打开新版详情页
				if ("1".equals(info.getIsNewCreate())) {
					Intent intent = new Intent(getActivity(), TicketDetailsNewActivity.class);
					intent.putExtra("WOID", info.getId());
					// Request code 2 is not read back; only the result code decides a refresh.
					startActivityForResult(intent, 2);
				} else {
					Intent intent = new Intent(getActivity(), TicketDetailsActivity.class);
					intent.putExtra("WOID", info.getId());
					startActivityForResult(intent, 2);
				}
			}
		} else if (action == HallExpandableListAdapter.ACTION_REJECT) {
			if (info != null) {
				mLoadingDialog.show();
				getTurnDealRequest(info.getId(), "2");
			}
		} else if (action == HallExpandableListAdapter.ACTION_ACCEPT) {
			if (info != null) {
				mLoadingDialog.show();
				getTurnDealRequest(info.getId(), "1");
			}
		} else if (action == HallExpandableListAdapter.ACTION_GRAB) {
			if (info != null) {
				// 抢单
				mLoadingDialog.show();
				getDealTicketRequest("Action.GrabTicket", info.getId());
			}
		} else if (action == HallExpandableListAdapter.ACTION_TAKE) {
			if (info != null) {
				// 接单
				mLoadingDialog.show();
				getDealTicketRequest("Action.AcceptTicket", info.getId());
			}
		}
		
		// 统计工单列表点击
		if (info != null && ConfigUtils.STAT_ENABLE) {
			if ("1".equals(info.getImgFlag())) {
				StatService.onEvent(getContext(), "AN-dt-001-0001", "列表内点击有图工单", 1);
			} else {
				StatService.onEvent(getContext(), "AN-dt-001-0002", "列表内点击无图工单", 1);
			}
		}
	}
	
	/**
	 * Sends the turn-deal decision for work order woID; on "000" type "1" toasts accepted, any
	 * other type toasts rejected, and the hall reloads.
	 */
	private void getTurnDealRequest(String woID, String type) {
		String url = mTurnDealPresent.getUrl();
		
		OkGo.<RetBase>post(url).tag(this).params(mTurnDealPresent.setParams(woID, type)).execute(new CommonCallback(getActivity()) {
			@Override
			public void onSuccess(Response<RetBase> response) {
				super.onSuccess(response);
				
				// Dismissed before the code checks so every success branch, the empty ones
				// included, removes the dialog.
				mLoadingDialog.dismiss();
				
				RetBase restBase = response.body();
				String code = restBase.getCode();
				
				if (code.equals("000")) {
					String toastStr = null;
					if ("1".equals(type)) {
						toastStr = "已接受";
					} else {
						toastStr = "已拒绝";
					}
					
					ErrorUtils.showToastLong(getActivity(), toastStr, null);
					
					refresh();
				} else if (Utils.checkVersionUpdate(getActivity(), restBase)) {
					
				} else if ("10000".equals(restBase.getCode())) {
					
				} else {
					// The server code is passed with the generic error text.
					ErrorUtils.showToastLong(getActivity(), R.string.error_common, code);
				}
			}
			
			@Override
			public void onError(Response<RetBase> response) {
				super.onError(response);

				mLoadingDialog.dismiss();
				// A failed request leaves the list unchanged; only the dialog and a toast change.
				ErrorUtils.showToastLong(getActivity(), R.string.error_failed, null);
			}
		});
	}
	
	/**
	 * action selects both the URL and the toast texts; code "002" gets its own grab or accept
	 * message, other failures the general one, and only "000" reloads the list.
	 */
	private void getDealTicketRequest(String action, String woID) {
		String url = mDealTicketPresent.getUrl(action);
		
		OkGo.<RetBase>post(url).tag(this).params(mDealTicketPresent.setParams(woID)).execute(new CommonCallback(getActivity()) {
			@Override
			public void onSuccess(Response<RetBase> response) {
				super.onSuccess(response);
				
				mLoadingDialog.dismiss();
				
				RetBase restBase = response.body();
				String code = response.body().getCode();

				if (code.equals("000")) {
					String toastStr = null;
					if ("Action.GrabTicket".equals(action)) {
						toastStr = "已抢到单";
					} else {
						toastStr = "已接单";
					}
					
					ErrorUtils.showToastLong(getActivity(), toastStr, null);
					
					refresh();
				} else if (code.equals("002")) {
					ErrorUtils.showToastLong(getActivity(), "Action.GrabTicket".equals(action) ? R.string.error_hall_grab_002: R.string.error_hall_accept_002, code);
				} else if (Utils.checkVersionUpdate(getActivity(), restBase)) {
					
				} else if ("10000".equals(restBase.getCode())) {
					
				} else {
					ErrorUtils.showToastLong(getActivity(), "Action.GrabTicket".equals(action) ? R.string.error_hall_grab: R.string.error_hall_accept, code);
				}
			}
			
			@Override
			public void onError(Response<RetBase> response) {
				super.onError(response);
				
				mLoadingDialog.dismiss();
				ErrorUtils.showToastLong(getActivity(), R.string.error_failed, null);
			}
		});
	}
	
	/**
	 * Builds groups in fixed order, skipping null or empty lists, so group positions shift.
	 * Example: an empty turnList with 3 not-accepted and 5 in-progress items gives two groups, not
	 * accepted at position 0 with count 3 and in progress at 1 with count 5.
	 */
	private void getHallList() {
		List<HallChildInfo> turnList = mRetHallNew.getTurnList();	// 转单
		List<HallChildInfo> notAcceptList = mRetHallNew.getNotAcceptList();
		List<HallChildInfo> handlingList = mRetHallNew.getHandlingList();
		
		if (mGroup == null) {
			mGroup = new ArrayList<HallGroupInfo>();
		} else {
			mGroup.clear();
		}
		
		if (mChildren == null) {
			mChildren = new ArrayList<List<HallChildInfo>>();
		} else {
			// The inner lists are the previous response's own lists, emptied before the outer list
			// is cleared.
			for (int i = 0; i < mChildren.size(); i++) {
				if (mChildren.get(i) != null) {
					mChildren.get(i).clear();
				}
			}
			
			mChildren.clear();
		}
		
		// 转单
		if (turnList != null && turnList.size() > 0) {
			mGroup.add(new HallGroupInfo(1, "转单", turnList.size()));
			// The response list itself is stored, not a copy, so later changes to mChildren change
			// it too.
			mChildren.add(turnList);
		}
		
		// 未接工单
		if (notAcceptList != null && notAcceptList.size() > 0) {
			mGroup.add(new HallGroupInfo(2, "未接工单", notAcceptList.size()));
			mChildren.add(notAcceptList);
		}
		
		// 处理中
		if (handlingList != null && handlingList.size() > 0) {
			mGroup.add(new HallGroupInfo(3, "处理中", handlingList.size()));
			mChildren.add(handlingList);
		}
	}
	
	/**
	 * Removes the child at mChildPosition in group mGroupPosition, returning with no change when
	 * either index is out of range; when that child list becomes empty its entry is taken out of
	 * mGroup.
	 */
	private void removeHallItem() {
		if (mChildren == null || mChildren.size() <= mGroupPosition) {
			return;
		}
		
		List<HallChildInfo> list = mChildren.get(mGroupPosition);
		if (list == null || list.size() <= mChildPosition) {
			return;
		}
		
		list.remove(mChildPosition);
		
		if (list.size() == 0) {
			if (mGroup == null || mGroup.size() <= mGroupPosition) {
				return;
			}
			
			mGroup.remove(mGroupPosition);
		}
	}
	
	/**
	 * Shows the loading look and reloads the whole hall; called after a detail page returns 1 and
	 * after each successful turn-deal, grab or accept.
	 */
	private void refresh() {
		mListViewHall.setVisibility(View.GONE);
		mErrorView.hide();
		mLoadingView.show();

		getHallNewRequest();
	}
}
