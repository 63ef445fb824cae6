/*
 * Shows a paged message list with pull-to-refresh and load-more. mType records why a request was
 * sent: 0 for the first or a retried load, 1 for refresh, 2 for load-more. The shared success
 * handler uses it to replace or append and to end the matching list animation. mPageNo advances
 * before a load-more and finishRequest steps it back when that request fails. As on the hall page,
 * a status is held until showView and STATUS_PASS starts the load.
 */
package com.nornerel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.activity.MsgAftermarketActivity;
import com.nornerel.adapter.MessageListAdapter;
import com.nornerel.data.RetMessage;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.MessageCallback;
import com.nornerel.http.present.MessagePresent;
import com.nornerel.utils.StatUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;
import com.nornerel.view.RefreshListView;

import java.util.List;

public class MessageFragment extends BaseFragment implements ErrorView.OnErrorClickListener,
		RefreshListView.OnListViewRefreshListener, AdapterView.OnItemClickListener {
    private RefreshListView mListViewMessage;
    private ErrorView mErrorView;
    private LoadingView mLoadingView;
    private LoadingDialog mLoadingDialog;
    private MessageListAdapter mMessageListAdapter;
    private int mViewStatus = STATUS_NONE;
    private MessagePresent mMessagePresent;
    /**
     * mPageNo is the page last requested; mPageSize is compared with each returned page to decide
     * whether load-more stays on.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * Messages shown now; the first page's list is used as returned and later pages are appended
     * to it.
     */
    private List<RetMessage.MessageInfo> mList;
    private int mType = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_message, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * The list stays hidden until a load returns items.
	 */
	@Override
	public void initView() {
		mListViewMessage = (RefreshListView) getView().findViewById(R.id.list_message);
		mErrorView = (ErrorView) getView().findViewById(R.id.id_error);
		mLoadingView = (LoadingView) getView().findViewById(R.id.id_loading);
		mMessageListAdapter = new MessageListAdapter(getActivity());
		mListViewMessage.setAdapter(mMessageListAdapter);
		mListViewMessage.setOnRefreshListener(this);
		mListViewMessage.setOnItemClickListener(this);
		mLoadingDialog = new LoadingDialog(getActivity());
		mLoadingDialog.setCanceledOnTouchOutside(false);
		mMessagePresent = new MessagePresent();
		mErrorView.setOnErrorClickListener(this);
		mErrorView.setHint(getResources().getString(R.string.info_no_message), null);
		mListViewMessage.setVisibility(View.GONE);
	}

	/**
	 * Consumes the pending status once; STATUS_NONE leaves the views untouched.
	 */
	@Override
	public void showView() {
		int status = mViewStatus;
		mViewStatus = STATUS_NONE;
		
		showViewByStatus(status);
	}

	@Override
	public void resetView() {
		mListViewMessage.setVisibility(View.GONE);
		mErrorView.hide();
		mLoadingView.show();
	}
	
	/**
	 * Applied now only while isShow is true; otherwise the status waits in mViewStatus for
	 * showView.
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
	 * Same mapping as the hall page, except STATUS_PASS starts page 1 of the messages.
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
			mListViewMessage.setVisibility(View.GONE);
			mErrorView.hide();
			mLoadingView.show();
			
			// A new load starts again from page 1 and replaces the list.
			mType = 0;
			mPageNo = 1;
			getMessageRequest(Integer.toString(mPageNo));
		}
	}
	
	/**
	 * pageNo is mPageNo as a decimal string; mType must be set before the call, since the callback
	 * reads it when the response arrives.
	 */
	private void getMessageRequest(String pageNo) {
		String url = mMessagePresent.getUrl();
		
		OkGo.<RetMessage>post(url).tag(this).params(mMessagePresent.setParams(pageNo)).execute(new MessageCallback(getActivity()) {
			@Override
			public void onSuccess(Response<RetMessage> response) {
				super.onSuccess(response);
				
				mLoadingView.hide();
				
				RetMessage rtm = response.body();
				
				String code = rtm.getCode();
				
				if (code.equals("000")) {
					// First or retried load: the returned list becomes mList as is, with no
					// animation to end.
					if (mType == 0) {
						mList = rtm.getList();
						mMessageListAdapter.setList(mList);
						mMessageListAdapter.notifyDataSetChanged();
					} else if (mType == 1) {
						// Refresh empties the old list before replacing it, then ends the pull
						// animation.
						if (mList != null) {
							mList.clear();
						}
						
						mList = rtm.getList();
						mMessageListAdapter.setList(mList);
						mMessageListAdapter.notifyDataSetChanged();
						mListViewMessage.refreshFinish();
					} else if (mType == 2) {
						// Load-more appends the new page, and a null page adds nothing but still
						// ends the load animation.
						if (rtm.getList() != null) {
							mList.addAll(rtm.getList());
						}
						
						mMessageListAdapter.setList(mList);
						mMessageListAdapter.notifyDataSetChanged();
						mListViewMessage.loadFinish();
					}
					
					// Example: with mPageSize 10, a page of 7 turns load-more off, while a page of
					// 10 keeps it on so the next onLoading asks for the following page.
					if (rtm.getListSize() < mPageSize) {
						mListViewMessage.setLoadEnable(false);
					} else {
						mListViewMessage.setLoadEnable(true);
					}
					
					// An empty result does not hide the list again.
					if (mMessageListAdapter.getCount() > 0) {
						mListViewMessage.setVisibility(View.VISIBLE);
					}
				} else if (Utils.checkVersionUpdate(getActivity(), rtm)) {
					
				} else if ("10000".equals(rtm.getCode())) {
					
				} else {
					
				}
				
				// On "000" the branches above already ended the animation, so only other codes
				// need finishRequest.
				if (!code.equals("000")) {
					finishRequest();
				}
				
				if (mMessageListAdapter.getCount() == 0) {
					mErrorView.show();
				} else {
					mErrorView.hide();
					mListViewMessage.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void onError(Response<RetMessage> response) {
				super.onError(response);
				
				// The error view shows even if earlier pages are still in the adapter.
				mLoadingView.hide();
				mErrorView.show();
				finishRequest();
			}
			
		});
	}

	/**
	 * Retry restarts at page 1 through the STATUS_PASS path.
	 */
	@Override
	public void onNetworkError() {
		showViewByStatus(STATUS_PASS);
	}
	
	@Override
	public void onRefreshing() {
		// mType 1 makes the response replace the list and end the pull animation.
		mType = 1;
		mPageNo = 1;
		getMessageRequest(Integer.toString(mPageNo));
	}
	
	@Override
	public void onLoading() {
		mType = 2;
		// Example: after page 2 loads, mPageNo goes to 3; if that fails finishRequest returns it
		// to 2, so the next attempt asks for page 3 again.
		mPageNo++;
		getMessageRequest(Integer.toString(mPageNo));
	}
	
	private void finishRequest() {
		// For mType 0 there is no list animation to end.
		if (mType == 1) {
			mListViewMessage.refreshFinish();
		} else if (mType == 2) {
			// The page was not loaded, so the next load-more asks for it again.
			mPageNo--;
			mListViewMessage.loadFinish();
		}
	}

	@Override
	public void onEmpty() {
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		StatUtils.onPageStart(getActivity(), "MessageFragment");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		StatUtils.onPageEnd(getActivity(), "MessageFragment");
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clicks on messages without meta info are ignored.
		RetMessage.MessageInfo item = (RetMessage.MessageInfo) mMessageListAdapter.getItem(position);
		
		if (item == null || item.getMetaInfo() == null) {
			return;
		}
		
		menuItemClick(item);
	}
	
	private void menuItemClick(RetMessage.MessageInfo item) {
		// Only busType "Refund_Notice_C" opens a screen, passing the meta info's subId as SUBID;
		// other types do nothing.
		String busType = item.getMetaInfo().getBusType();
		if (busType.equals("Refund_Notice_C")) {
			// 退款工单
			Intent intent = new Intent(getActivity(), MsgAftermarketActivity.class);
			intent.putExtra("SUBID", item.getMetaInfo().getSubId());
			startActivity(intent);
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
