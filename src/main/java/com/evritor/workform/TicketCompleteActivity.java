/*
 * Screen where a ticket is completed with a description of up to 500 characters, an optional photo
 * and the ticket's pay items. On start it loads the pay items for the sub id into a list; the
 * price block is shown only when that list has rows. A tap on submit first sends the item prices
 * back when there are any, summing them into mPrice. Once that succeeds, submit() either sends the
 * ticket request at once or uploads the photo first and sends it from onUploadFinished. The isNew
 * flag picks which of two request elements is used, and every reply arrives in onDownloadFinished,
 * which dispatches on the action string.
 */
package com.evritor.workform;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.workform.adapter.SubscribePayItemsListAdapter;
import com.evritor.workform.data.RetBase;
import com.evritor.workform.data.RetSubscribePayItems;
import com.evritor.workform.data.RetSubscribeUpdatePayItems;
import com.evritor.workform.data.RetTicketAction;
import com.evritor.workform.dialog.ActionSheet;
import com.evritor.workform.dialog.LoadingDialog;
import com.evritor.workform.download.HttpDownload;
import com.evritor.workform.download.SubscribePayItemsElement;
import com.evritor.workform.download.SubscribeUpdatePayItemsElement;
import com.evritor.workform.download.TicketActionElement;
import com.evritor.workform.download.TicketOperateElement;
import com.evritor.workform.utils.CacheUtils;
import com.evritor.workform.utils.ErrorUtils;
import com.evritor.workform.utils.LogUtils;
import com.evritor.workform.utils.TakePhotoUtils;
import com.evritor.workform.utils.UploadUtils;
import com.evritor.workform.utils.Utils;
import com.evritor.workform.view.LimitEditText;

import java.util.List;

public class TicketCompleteActivity extends SwipeBackActivity
		implements HttpDownload.OnDownloadFinishedListener, ActionSheet.OnItemSelectedListener,
		UploadUtils.OnUploadFinishedListener, View.OnClickListener {
	/**
	 * Set from the photo result; null means no picture, which makes submit() skip the upload step.
	 */
	private Bitmap mBitmap;
	private TakePhotoUtils mTakePhotoUtils;
	private HttpDownload mHttpDownload;
	private TicketActionElement mTicketActionElement;
	private LoadingDialog mLoadingDialog;
	private UploadUtils mUploadUtils;
	private LimitEditText et_desc;
	private RelativeLayout rtly_addpic;
	private Button btn_submit;
	private LinearLayout lly_price;
	private ImageView iv_pic;
	private String mTicketCode;
	private String mTicketAction;
	/**
	 * Trimmed description, captured in onClick and again in submit(), then read later by
	 * onUploadFinished when the request is built.
	 */
	private String mDesc;
	private ListView mListView;
	private SubscribePayItemsElement mSubscribePayItemsElement;
	private SubscribeUpdatePayItemsElement mSubscribeUpdatePayItemsElement;
	private SubscribePayItemsListAdapter mSubscribePayItemsListAdapter;
	/**
	 * Sum of the pay item prices, reset on each submit tap; items priced "10" and "5.5" give 15.5,
	 * sent as the string "15.5".
	 */
	private float mPrice;
	private String mTicketSubId;
	private TicketOperateElement mTicketOperateElement;
	/**
	 * Read from the intent, false when absent; true selects mTicketOperateElement, false selects
	 * mTicketActionElement for the final request.
	 */
	private boolean isNew = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this precedes
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_complete);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.titlebar_normal);
		// Missing extras leave these strings null; they are passed unchecked into the request
		// elements.
		mTicketCode = getIntent().getStringExtra("TICKET_CODE");
		mTicketAction = getIntent().getStringExtra("TICKET_ACTION");
		mTicketSubId = getIntent().getStringExtra("TICKET_SUBID");
		isNew = getIntent().getBooleanExtra("TICKET_ISNEW", false);
		initTitleBar();
		init();
	}

	private void initTitleBar() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);
		tv_title.setText(getResources().getString(
				R.string.title_ticket_complete));
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void init() {
		rtly_addpic = (RelativeLayout) findViewById(R.id.id_addpic);
		iv_pic = (ImageView) findViewById(R.id.iv_addpic);
		et_desc = (LimitEditText) findViewById(R.id.tv_complete_describe);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		mListView = (ListView) findViewById(R.id.list_pay_items);
		lly_price = (LinearLayout) findViewById(R.id.id_complete_charge);

		mSubscribePayItemsListAdapter = new SubscribePayItemsListAdapter(this);

		mListView.setAdapter(mSubscribePayItemsListAdapter);

		// The sheet items are added in order, so index 0 is the camera and index 1 is the gallery
		// in onItemSelected.
		rtly_addpic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ActionSheet as = new ActionSheet(TicketCompleteActivity.this);
				as.setOnItemSelectedListener(TicketCompleteActivity.this);
				as.setCanceledOnTouchOutside(true);
				as.setTitle("选择图片");
				as.addItem("拍照");
				as.addItem("从相册选取");
				as.show();
			}
		});
		btn_submit.setOnClickListener(this);
		mLoadingDialog = new LoadingDialog(this);
		mLoadingDialog.setCanceledOnTouchOutside(false);
		mHttpDownload = new HttpDownload(this);
		mTicketActionElement = new TicketActionElement();
		mUploadUtils = new UploadUtils(this);
		mTakePhotoUtils = new TakePhotoUtils(this);
		mSubscribePayItemsElement = new SubscribePayItemsElement();
		mSubscribeUpdatePayItemsElement = new SubscribeUpdatePayItemsElement();
		// Every request element gets the cached login token, so login info must already be cached
		// when this screen opens.
		mUploadUtils.setParams(CacheUtils.getLoginInfo().getToken());
		mTicketActionElement.setFixedParams(CacheUtils.getLoginInfo().getId(),
				CacheUtils.getLoginInfo().getToken());
		mSubscribePayItemsElement.setFixedParams(CacheUtils.getLoginInfo()
				.getToken());
		mSubscribeUpdatePayItemsElement.setFixedParams(CacheUtils
				.getLoginInfo().getToken());

		mTicketOperateElement = new TicketOperateElement();

		// The pay item fetch starts immediately; the loading dialog shown here is dismissed in
		// onDownloadFinished.
		mSubscribePayItemsElement.setParams(mTicketSubId);
		mLoadingDialog.show();
		mHttpDownload.downloadTask(mSubscribePayItemsElement);

		et_desc.setCountLimit(500);
		et_desc.setHint(R.string.complete_desc_hint);

	}

	@Override
	public void onDownloadFinished(String action, int ret, String describe) {
		LogUtils.d("Download", "finished:" + action + "," + ret + "," + describe);
		mLoadingDialog.dismiss();
		if (mTicketActionElement.getAction().equals(action)) {
			if (ret != 0) {
				ErrorUtils
						.showToastLong(
								TicketCompleteActivity.this,
								R.string.error_failed, describe);
			} else {
				RetTicketAction retTicketAction = mTicketActionElement.getRet();
				if (retTicketAction.getCode().equals("000")) {
					ErrorUtils.showToastLong(TicketCompleteActivity.this,
							R.string.info_ticket_action_ok, null);
					// Result code 10 tells the calling screen the ticket action succeeded.
					setResult(10);
					finish();
				} else if (retTicketAction.getCode().equals("10000")) {
					ErrorUtils.showToastLong(
							TicketCompleteActivity.this,
							R.string.error_login_timeout,
							retTicketAction.getCode());
					Utils.loginTimeout(this);
				} else {
					if (!Utils.checkVersionUpdate(TicketCompleteActivity.this,
							retTicketAction)) {
						ErrorUtils.showToastLong(
								TicketCompleteActivity.this,
								R.string.error_ticket_action,
								retTicketAction.getCode());
					}
				}
			}
		} else if (mSubscribePayItemsElement.getAction().equals(action)) {
			if (ret != 0) {
				ErrorUtils
						.showToastLong(
								TicketCompleteActivity.this,
								R.string.error_failed, describe);
				// A failed pay item load closes the screen, while failures of the other requests
				// leave it open for another submit.
				finish();
			} else {
				RetSubscribePayItems retSubscribePayItems = mSubscribePayItemsElement
						.getRet();
				if (retSubscribePayItems
						.getCode()
						.equals("000")) {
					mSubscribePayItemsListAdapter.setList(retSubscribePayItems
							.getList());
					mSubscribePayItemsListAdapter.notifyDataSetChanged();
					// Must follow notifyDataSetChanged so the height is computed from the new
					// rows.
					Utils.setListViewHeightBasedOnChildren(mListView);
					if (mSubscribePayItemsListAdapter.getCount() > 0) {
						lly_price.setVisibility(View.VISIBLE);
					} else {
						lly_price.setVisibility(View.GONE);
					}
				} else if (retSubscribePayItems.getCode().equals("10000")) {
					ErrorUtils.showToastLong(
							TicketCompleteActivity.this,
							R.string.error_login_timeout,
							retSubscribePayItems.getCode());
					Utils.loginTimeout(this);
				} else {
					if (!Utils.checkVersionUpdate(TicketCompleteActivity.this,
							retSubscribePayItems)) {
						ErrorUtils.showToastLong(
								TicketCompleteActivity.this,
								R.string.error_get_pay_item,
								retSubscribePayItems.getCode());
						// Closed only when no version update was handled; a handled update leaves
						// the screen open.
						finish();
					}
				}
			}
		} else if (mSubscribeUpdatePayItemsElement.getAction().equals(action)) {
			if (ret != 0) {
				ErrorUtils
						.showToastLong(
								TicketCompleteActivity.this,
								R.string.error_failed, describe);
			} else {
				RetSubscribeUpdatePayItems retSubscribeUpdatePayItems = mSubscribeUpdatePayItemsElement
						.getRet();
				if (retSubscribeUpdatePayItems
						.getCode()
						.equals("000")) {
					// The prices were accepted, so the ticket request goes out next, reusing
					// mPrice computed in onClick.
					submit();
				} else if (retSubscribeUpdatePayItems.getCode().equals("10000")) {
					ErrorUtils.showToastLong(
							TicketCompleteActivity.this,
							R.string.error_login_timeout,
							retSubscribeUpdatePayItems.getCode());
					Utils.loginTimeout(this);
				} else {
					if (!Utils.checkVersionUpdate(TicketCompleteActivity.this,
							retSubscribeUpdatePayItems)) {
						ErrorUtils.showToastLong(
								TicketCompleteActivity.this,
								R.string.error_update_pay_item,
								retSubscribeUpdatePayItems.getCode());
					}
				}
			}
		} else if (mTicketOperateElement.getAction().equals(action)) {
			if (ret != 0) {
				ErrorUtils
						.showToastLong(
								TicketCompleteActivity.this,
								R.string.error_failed, describe);
			} else {
				RetBase retTicketAction = mTicketOperateElement.getRet();
				if (retTicketAction.getCode().equals("000")) {
					ErrorUtils.showToastLong(TicketCompleteActivity.this,
							R.string.info_ticket_action_ok, null);
					setResult(10);
					finish();
				} else if (retTicketAction.getCode().equals("10000")) {
					ErrorUtils.showToastLong(
							TicketCompleteActivity.this,
							R.string.error_login_timeout,
							retTicketAction.getCode());
					Utils.loginTimeout(this);
				} else {
					if (!Utils.checkVersionUpdate(TicketCompleteActivity.this,
							retTicketAction)) {
						// A non-empty server describe text is shown in preference to the generic
						// error string.
						String error = retTicketAction.getDescribe();
						if (error != null && !error.equals("")) {
							ErrorUtils.showToastLong(
									TicketCompleteActivity.this, error,
									retTicketAction.getCode());
						} else {
							ErrorUtils.showToastLong(
									TicketCompleteActivity.this,
									R.string.error_ticket_action,
									retTicketAction.getCode());
						}
					}
				}

			}

		}
	}

	@Override
	public void onItemSelected(int index) {
		// Both sources request a 640 by 640 image; any other index is ignored.
		if (index == 0) {
			mTakePhotoUtils.takePhoto(640, 640);
		} else if (index == 1) {
			mTakePhotoUtils.selectPhoto(640, 640);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.d("result", requestCode + "," + resultCode + "," + data);
		// Only results that mTakePhotoUtils recognizes replace the bitmap; other activity results
		// are just logged.
		if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
			mBitmap = mTakePhotoUtils.getBitmap(data);
			iv_pic.setImageBitmap(mBitmap);
		}
	}

	@Override
	public void onUploadFinished(int no, String result) {
		LogUtils.d("onUploadFinished", ":" + no + "," + result);
		if (result == null) {
			if (isNew) {
				mTicketOperateElement.setParams(mTicketAction, mTicketCode);
				mTicketOperateElement.setExtraParams(Float.toString(mPrice), "",
						mDesc);
				mHttpDownload.downloadTask(mTicketOperateElement);
			} else {
				mTicketActionElement.setParams(mTicketCode, mTicketAction);
				mTicketActionElement.setExtendParams(mDesc, "",
						Float.toString(mPrice));
				mHttpDownload.downloadTask(mTicketActionElement);
			}
		} else {
			if (isNew) {
				mTicketOperateElement.setParams(mTicketAction, mTicketCode);
				mTicketOperateElement.setExtraParams(Float.toString(mPrice),
						result, mDesc);
				mHttpDownload.downloadTask(mTicketOperateElement);
			} else {
				mTicketActionElement.setParams(mTicketCode, mTicketAction);
				mTicketActionElement.setExtendParams(mDesc, result,
						Float.toString(mPrice));
				mHttpDownload.downloadTask(mTicketActionElement);
			}
		}
	}

	@Override
	public void onClick(View v) {
		mDesc = et_desc.getText().toString().trim();
		if (mBitmap == null && mDesc.equals("")) {
			ErrorUtils.showToastLong(TicketCompleteActivity.this,
					R.string.info_no_compelte_info, null);
		} else {

			mPrice = 0.0f;
			if (mSubscribePayItemsElement.getRet() == null) {
				submit();
			} else {
				mSubscribePayItemsElement.getRet().print();
				List<RetSubscribePayItems.PayItmeInfo> list = mSubscribePayItemsElement.getRet()
						.getList();
				if (list == null || list.size() == 0) {
					submit();
				} else {
					// Clears items from an earlier tap so repeated submits do not send duplicates.
					mSubscribeUpdatePayItemsElement.clearPriceParams();
					for (int i = 0; i < list.size(); i++) {
						mSubscribeUpdatePayItemsElement.addPriceParams(list.get(
								i).getId(), list.get(i).getPrice());
						// Each item's price string is parsed and added, so the total matches the
						// values just queued for update.
						mPrice += Utils.parseFloat(list.get(i).getPrice());
					}
					mSubscribeUpdatePayItemsElement.setParams(mTicketSubId);
					mLoadingDialog.show();
					mHttpDownload
							.downloadTask(mSubscribeUpdatePayItemsElement);
				}
			}
		}
	}

	/**
	 * Re-reads the description because it can also be reached from the pay item update callback.
	 * Both branches show the loading dialog; it closes when the ticket reply reaches
	 * onDownloadFinished.
	 */
	private void submit() {
		mDesc = et_desc.getText().toString().trim();
		if (mBitmap == null) {
			mLoadingDialog.show();
			if (isNew) {
				mTicketOperateElement.setParams(mTicketAction, mTicketCode);
				mTicketOperateElement.setExtraParams(Float.toString(mPrice), "",
						mDesc);
				mHttpDownload.downloadTask(mTicketOperateElement);
			} else {
				mTicketActionElement.setParams(mTicketCode, mTicketAction);
				mTicketActionElement.setExtendParams(mDesc, "",
						Float.toString(mPrice));
				mHttpDownload.downloadTask(mTicketActionElement);
			}
		} else {
			mLoadingDialog.show();
			// Upload task 0 named complete.jpg; the ticket request is sent from onUploadFinished
			// once the upload ends.
			mUploadUtils.addUploadTask(0, "complete.jpg", mBitmap);
		}
	}
}
