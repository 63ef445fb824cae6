/*
 * Shows one work order's details, its step timeline and the actions allowed on it, loaded from the
 * server for the id passed in the launching intent under "WOID". onCreate starts a
 * TicketDetailsNewElement download through the single HttpDownload. Every reply comes back to
 * onDownloadFinished, which tells replies apart by comparing the reply's action string with each
 * element's action. That method stores the parsed data in fields and calls updateView to fill the
 * page. Click handlers and dialog callbacks either send an operate, action or print request, or
 * start another activity; on success, dealTicket sets result 1 for the caller and updateDetails
 * reloads the page.
 */
package com.evritor.workform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evritor.workform.adapter.StepListAdapter;
import com.evritor.workform.data.RetBase;
import com.evritor.workform.data.RetTicketAction;
import com.evritor.workform.data.RetTicketDetails;
import com.evritor.workform.data.RetTicketPrint;
import com.evritor.workform.dialog.ConfirmDialog;
import com.evritor.workform.dialog.LoadingDialog;
import com.evritor.workform.dialog.RejectDialog;
import com.evritor.workform.download.HttpDownload;
import com.evritor.workform.download.TicketActionElement;
import com.evritor.workform.download.TicketDetailsElement;
import com.evritor.workform.download.TicketDetailsNewElement;
import com.evritor.workform.download.TicketOperateElement;
import com.evritor.workform.download.TicketPrintElement;
import com.evritor.workform.printer.PrintUtils;
import com.evritor.workform.turn.TurnActivity;
import com.evritor.workform.utils.ErrorUtils;
import com.evritor.workform.utils.ImageLoadUtils;
import com.evritor.workform.utils.LogUtils;
import com.evritor.workform.utils.Utils;
import com.evritor.workform.view.ErrorView;
import com.evritor.workform.view.LoadingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketDetailsNewActivity extends SwipeBackActivity 
	implements HttpDownload.OnDownloadFinishedListener, RejectDialog.OnRejectClickListener,
		ErrorView.OnErrorClickListener, ConfirmDialog.OnConfirmListener
{
	/**
	 * Title bar button taken from the R.id.btn_save slot and used as the turn button; it stays
	 * hidden until a loaded detail has isTurn equal to "1".
	 */
	private Button btn_turn;
	
	/**
	 * Same view as mContainer (id_root), cast to ScrollView in initStepsView so the page can be
	 * scrolled back to the top after the steps are rebuilt.
	 */
	private ScrollView mScrollView;
	private RelativeLayout rtly_container;
	/**
	 * Hidden by updateDetails while a reload runs, and shown again only when a successful detail
	 * reply carries a non-null detail.
	 */
	private View mContainer;
	/**
	 * Shown when a detail load fails; tapping it leads to onNetworkError, which retries the load.
	 */
	private ErrorView mErrorView;
	/**
	 * Shown while a detail download runs and hidden in the detail branches of onDownloadFinished.
	 */
	private LoadingView mLoadingView;
	
	// 工单详情
	private ImageView iv_pic;
	private TextView tv_id;
	private TextView tv_name;
	private TextView tv_addr;
	private TextView tv_desc;
	private TextView tv_subcode;
	/**
	 * Lists the pay items one per line, and is hidden when the pay item list is null or empty.
	 */
	private TextView tv_payitme;
	private TextView tv_time;
	/**
	 * Label in front of the planned time; it is replaced only when the detail's label is
	 * non-empty, otherwise the layout text stays.
	 */
	private TextView tv_tiem_label;
	private TextView tv_issuer;
	private TextView tv_phone;
	
	/**
	 * Row showing the turn log text; it is hidden when that text is null or empty.
	 */
	private View v_turn;
	private TextView tv_turn;
	
	/**
	 * Print entry, visible only when the detail's isPrint is "1".
	 */
	private View v_print;
	
	// 工单流程 
	private ListView mListView;
	/**
	 * A new adapter is created on every initStepsView call, so a reload replaces all earlier rows.
	 */
	private StepListAdapter mAdapter;

	// 工单操作
	private View v_actions;
	/**
	 * Three fixed buttons; when there are more actions than buttons, the extra actions get no
	 * button.
	 */
	private Button[] btn_action;

	/**
	 * Used for every detail and print request, while operate and action requests use
	 * mTicketDetail.getWoId() from the last reply.
	 */
	private String mWoId;
	
	// 网络相关
	private HttpDownload mHttpDownload;
	/**
	 * Modal spinner for operate, action and print requests, dismissed in the matching reply
	 * branch.
	 */
	private LoadingDialog mLoadingDialog;
	
	/**
	 * Each element holds its request parameters and, after completion, its parsed reply through
	 * getRet. The same instance is reused for every request of its kind, so setParams runs before
	 * each downloadTask.
	 */
	private TicketActionElement mTicketActionElement;
	private TicketDetailsElement mTicketDetailsElement;
	private TicketDetailsNewElement mTicketDetailsNewElement;
	private TicketOperateElement mTicketOperateElement;
	private TicketPrintElement mTicketPrintElement;
	
	/**
	 * Latest detail data, overwritten by each successful detail reply and read by the click
	 * handlers, which therefore assume a detail has loaded.
	 */
	private RetTicketDetails.TicketDetail mTicketDetail;
	/**
	 * Keyed by string, so iteration order carries no meaning; initStepsView sorts the values
	 * itself.
	 */
	private HashMap<String, RetTicketDetails.TickteStep> mTicketSteps;
	private List<RetTicketDetails.TicketActionNew> mTicketActionNew;
	private List<RetTicketDetails.TicketAction> mTicketActions;
	private RetTicketDetails.TicketAppraisal mTicketAppraisal;
	private List<RetTicketDetails.TicketPayItem> mTicketPayItems; 
	/**
	 * Cached after the first successful print-info reply so later prints skip the request; a
	 * detail reload does not clear it.
	 */
	private RetTicketPrint.TicketPrintInfo mTicketPrintInfo;
	
	/**
	 * Operate id remembered when a reject or confirm dialog opens, then read by onRejectClick or
	 * onConfirm when the user answers.
	 */
	private String mActionCode;
	private RejectDialog mRejectDialog;
	private ConfirmDialog mConfirmDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// A window feature must be requested before content is set, and the custom title layout
		// can only be installed after setContentView, hence this order.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_details);
		
		getWindow().setFeatureInt(
				Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar_normal);
		
		Intent intent = getIntent();
		mWoId = intent.getStringExtra("WOID");
		
		// init creates mTicketDetailsNewElement, mLoadingView and mHttpDownload, so it must run
		// before the request below.
		initTitleBar();
		init();
		
		mTicketDetailsNewElement.setParams(mWoId);
		
		mLoadingView.show();
		mHttpDownload.downloadTask(mTicketDetailsNewElement);
	}
	
	// 初始化标题
	private void initTitleBar()
	{
		TextView tv_title = (TextView)findViewById(R.id.tv_title);
		Button btn_back = (Button)findViewById(R.id.btn_back);
		// The layout's save button slot is reused for turning the ticket.
		btn_turn = (Button)findViewById(R.id.btn_save);
		
		tv_title.setText(getResources().getString(R.string.title_ticket_details));
		
		btn_back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		
		btn_turn.setVisibility(View.GONE);
		btn_turn.setText(R.string.title_turn);
		btn_turn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Request code 5 is matched in onActivityResult, where RESULT_OK sets the result
				// and reloads the details.
				Intent intent = new Intent(TicketDetailsNewActivity.this, TurnActivity.class);
				intent.putExtra("TICKET_CODE", mTicketDetail.getWoId());
				startActivityForResult(intent, 5);
			}
		});
	}

	// 初始化工单详情页
	private void init()
	{
		mErrorView = (ErrorView)findViewById(R.id.id_error);
		mLoadingView = (LoadingView)findViewById(R.id.id_loading);
		
		mContainer = findViewById(R.id.id_root);
		rtly_container = (RelativeLayout) findViewById(R.id.id_container);
		
		tv_id = (TextView)findViewById(R.id.tv_ticket_number);
		iv_pic = (ImageView)findViewById(R.id.iv_ticket_pic);
		tv_name = (TextView)findViewById(R.id.tv_ticket_name);
		tv_addr = (TextView)findViewById(R.id.tv_ticket_addr);
		tv_desc = (TextView)findViewById(R.id.tv_ticket_details);
		tv_subcode = (TextView)findViewById(R.id.tv_ticket_subcode);
		tv_payitme = (TextView)findViewById(R.id.tv_ticket_payitem);
		tv_tiem_label = (TextView)findViewById(R.id.tv_ticket_time_tag);
		tv_time = (TextView)findViewById(R.id.tv_ticket_time);
		tv_issuer = (TextView)findViewById(R.id.tv_ticket_issuer);
		tv_phone = (TextView)findViewById(R.id.tv_ticket_phone);
		
		v_turn = findViewById(R.id.id_turn);
		tv_turn = (TextView)findViewById(R.id.tv_turn);
		
		v_print = findViewById(R.id.id_print);
		
		mLoadingDialog = new LoadingDialog(this);
		// Touching outside cannot close the dialog, so it stays until the matching reply branch
		// dismisses it.
		mLoadingDialog.setCanceledOnTouchOutside(false);
		
		mHttpDownload = new HttpDownload(this);
		mTicketActionElement = new TicketActionElement();
		mTicketDetailsElement = new TicketDetailsElement();
		mRejectDialog = new RejectDialog(this);
		mRejectDialog.setOnRejectClickListener(this);
		
		mErrorView.setOnErrorClickListener(this);
		mErrorView.setHint(getResources().getString(R.string.error_failed), null);
		
		mConfirmDialog = new ConfirmDialog(this);
		mConfirmDialog.setOnConfirmListener(this);
		
		mTicketDetailsNewElement = new TicketDetailsNewElement();
		mTicketOperateElement = new TicketOperateElement();
		mTicketPrintElement = new TicketPrintElement();
	}
	
	/**
	 * Fills the detail section from mTicketDetail and mTicketPayItems. onDownloadFinished only
	 * calls it with a non-null detail, and getLabel must not return null because equals is called
	 * on it.
	 */
	private void initDetailsView()
	{
		tv_id.setText(mTicketDetail.getWoCode());
		tv_name.setText(mTicketDetail.getSubject());
		tv_addr.setText(mTicketDetail.getAddress());
		
		tv_desc.setText(mTicketDetail.getDescription());
		
		tv_subcode.setText(mTicketDetail.getSubCode());
		
		// 时间转换
		tv_time.setText(Utils.formatTimeWeek(mTicketDetail.getPlanStartTime()));
		
		tv_issuer.setText(mTicketDetail.getContactor());
		// The number is shown in parentheses, while the click handler below passes the raw number
		// to callUp.
		tv_phone.setText("(" + mTicketDetail.getMobileNumber() + ")");

		String imgUrl = mTicketDetail.getImages();
		// The image is hidden when the URL is null, empty or the literal text "null".
		if((imgUrl == null) || (imgUrl.equals("")) || (imgUrl.equals("null")))
		{
			iv_pic.setVisibility(View.GONE);
		}
		else
		{
			ImageLoadUtils.getInstance().asyncLoadImage(mTicketDetail.getImages(), 
					iv_pic, R.drawable.pic_smallpicplaceholder);
		}

		if(!mTicketDetail.getLabel().equals(""))
		{
			tv_tiem_label.setText(mTicketDetail.getLabel() + "：");
		}
		
		// Tapping the number asks for confirmation first, through the one-argument callUp.
		tv_phone.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				callUp(mTicketDetail.getMobileNumber());
			}
		});
		
		String turnInfo = mTicketDetail.getTurnLogStr();
		if((turnInfo == null) || (turnInfo.equals("")))
		{
			v_turn.setVisibility(View.GONE);
		}
		else
		{
			v_turn.setVisibility(View.VISIBLE);
			tv_turn.setText(turnInfo);
		}
		
		// Comparing with the literal first avoids a NullPointerException when isPrint is null; the
		// same applies to isTurn below.
		if("1".equals(mTicketDetail.getIsPrint()))
		{
			v_print.setVisibility(View.VISIBLE);
		}
		else
		{
			v_print.setVisibility(View.GONE);
		}
		
		// The listener is set whatever the visibility; a GONE view cannot be tapped.
		v_print.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				print();
			}
		});
		
		if("1".equals(mTicketDetail.getIsTurn()))
		{
			btn_turn.setVisibility(View.VISIBLE);
		}
		else
		{
			btn_turn.setVisibility(View.GONE);
		}
		
		// 收费项
		if((mTicketPayItems != null) && (mTicketPayItems.size() > 0))
		{
			tv_payitme.setVisibility(View.VISIBLE);
			
			String str = "";
			
			for(int i=0; i<mTicketPayItems.size(); i++)
			{
				RetTicketDetails.TicketPayItem info = mTicketPayItems.get(i);
				
				if(info != null)
				{
					if(!str.equals(""))
					{
						str += "\n";
					}
					
					str += info.getItemName();
					str += "：";
					str += info.getPrice() + "元";
				}
			}

			tv_payitme.setText(str);
		}
		else
		{
			tv_payitme.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Builds the step rows in descending getWoStep order, puts an appraisal step above them and a
	 * null action row above that. For example, steps 1, 2 and 3 with an appraisal and actions give
	 * [null, appraisal, 3, 2, 1].
	 */
	private void initStepsView()
	{
		mScrollView = (ScrollView) findViewById(R.id.id_root);
		mListView = (ListView)findViewById(R.id.list_steps);

		mAdapter = new StepListAdapter(this);
		mListView.setAdapter(mAdapter);
		
		View v_step = findViewById(R.id.id_steps);
		v_step.setVisibility(View.VISIBLE);
		
		List<RetTicketDetails.TickteStep> list = new ArrayList<RetTicketDetails.TickteStep>();

		if(mTicketSteps != null)
		{
			for (Map.Entry<String, RetTicketDetails.TickteStep> entry : mTicketSteps.entrySet())
			{
				entry.getValue().print();
				list.add(entry.getValue());
			}
			
			Collections.sort(list, new Comparator<RetTicketDetails.TickteStep>()
			{
				@Override
				public int compare(RetTicketDetails.TickteStep lhs, RetTicketDetails.TickteStep rhs)
				{
					// Comparing rhs against lhs reverses the natural order, so the highest step
					// comes first.
					return (rhs.getWoStep().compareTo(lhs.getWoStep()));
				}
			});
		}
		else
		{
			LogUtils.d("TAG", "step:null");
		}
		
		if(mTicketAppraisal != null)
		{
			// The appraisal is shown as a synthetic step carrying its comment, time, image and
			// score, and is inserted above the newest real step.
			RetTicketDetails.TickteStep step = new RetTicketDetails.TickteStep();
			step.setStepName("已评价");
			step.setDescription(mTicketAppraisal.getComment());
			step.setTime(mTicketAppraisal.getCreateTime());
			
			step.setImg(mTicketAppraisal.getImg());
			step.setScore(mTicketAppraisal.getScore());
			
			list.add(0, step);
		}
		
		if((mTicketActionNew == null) || (mTicketActionNew.size() == 0))
		{
			mAdapter.setAction(false);
		}
		else
		{
			// 占位
			list.add(0, null);
			
			mAdapter.setAction(true);
			mAdapter.setActionList(mTicketActionNew);
			mAdapter.setActionListener(mActionListener);
		}

		mAdapter.setList(list);

		mAdapter.notifyDataSetChanged();
		
		// Called after the adapter holds the new list and has been notified, so any measuring sees
		// the new rows.
		Utils.setListViewHeightBasedOnChildren(mListView);
		
		// post defers the scroll until after the pending layout of the new list, so the jump to
		// the top is not undone by that layout.
		mScrollView.post(new Runnable()
		{
			@Override
			public void run()
			{
				// 滚动到顶部
				mScrollView.fullScroll(ScrollView.FOCUS_UP);
			}
		});
	}
	
	// 初始化工单操作
	private void initActionView()
	{
		v_actions = findViewById(R.id.id_action);
		btn_action = new Button[3];
		btn_action[0] = (Button)findViewById(R.id.btn_op_1);
		btn_action[1] = (Button)findViewById(R.id.btn_op_2);
		btn_action[2] = (Button)findViewById(R.id.btn_op_3);
		
		if(mTicketActions != null)
		{
			for(int i = 0; i<mTicketActions.size(); i++)
			{
				mTicketActions.get(i).print();
			}
		}
		
		if((mTicketActions == null) || (mTicketActions.size() == 0))
		{
			v_actions.setVisibility(View.GONE);
		}
		else
		{
			v_actions.setVisibility(View.VISIBLE);

			// All three buttons are hidden first, so buttons from a longer earlier list do not
			// remain visible.
			for(int i=0; i<btn_action.length; i++)
			{
				btn_action[i].setVisibility(View.GONE);
			}
			
			for(int i=0; i<mTicketActions.size(); i++)
			{
				RetTicketDetails.TicketAction action = mTicketActions.get(i);
				if(i < btn_action.length)
				{
					btn_action[i].setVisibility(View.VISIBLE);
					btn_action[i].setText(action.getActionName());
					
					btn_action[i].setOnClickListener(new ActionOnClickListener(action.getActionCode()));
				}
			}
		}
	}
	
	/**
	 * Sets the result code returned to the activity that started this one; every call in this
	 * class passes 1.
	 */
	private void dealTicket(int action)
	{			
		setResult(action);
	}
	
	/**
	 * For each reply, a non-zero nErrCode means the request itself failed, with strError as text.
	 * Otherwise the server code decides: "000" is success, "10000" a login timeout, then the
	 * version-update check, then a generic error. If no element's action matches, the reply is
	 * ignored.
	 */
	@Override
	public void onDownloadFinished(String action, int nErrCode, String strError)
	{
		LogUtils.d("Download", "finished:" + action + "," + nErrCode + "," + strError);
		
		if (mTicketActionElement.getAction().equals(action))
		{
			// 工单操作处理
			mLoadingDialog.dismiss();

			if (nErrCode != 0)
			{
				ErrorUtils.showToastLong(this, R.string.error_failed, strError);
			}
			else
			{
				
				RetTicketAction retTicketAction = mTicketActionElement.getRet();
				
				if (retTicketAction.getCode().equals("000"))
				{
					// 成功
					ErrorUtils.showToastLong(this, R.string.info_ticket_action_ok, null);

					// The result is set before the reload, so the caller learns of the change even
					// if the reload fails.
					dealTicket(1);
					updateDetails();
				}
				else if(retTicketAction.getCode().equals("002"))
				{
					ErrorUtils.showToastLong(this, R.string.error_ticket_action_002, retTicketAction.getCode());
				}
				else if(retTicketAction.getCode().equals("10000"))
				{
					ErrorUtils.showToastLong(this, R.string.error_login_timeout, retTicketAction.getCode());
					Utils.loginTimeout(this);
				}
				else if(Utils.checkVersionUpdate(this, retTicketAction))
				{
					// 检查版本更新，有更新则返回
				}
				else
				{
					// 失败
					ErrorUtils.showToastLong(this, R.string.error_ticket_action, retTicketAction.getCode());
				}
			}
		}
		else if(mTicketDetailsElement.getAction().equals(action))
		{
			// 工单详情处理
			mLoadingView.hide();
			
			if(nErrCode != 0)
			{
				mErrorView.show();
			}
			else
			{
				RetTicketDetails retTicketDetails = mTicketDetailsElement.getRet();
				
				if (retTicketDetails.getCode().equals("000"))
				{
					mTicketDetail = retTicketDetails.getDetail();
					mTicketSteps = retTicketDetails.getSteps();
					mTicketActions = retTicketDetails.getActions();
					mTicketAppraisal = retTicketDetails.getAppraisal();
					
					// A success code without a detail object is handled as a failure.
					if(mTicketDetail != null)
					{
						mContainer.setVisibility(View.VISIBLE);
						updateView();
					}
					else
					{
						mErrorView.show();
					}
				}
				else if (retTicketDetails.getCode().equals("10000"))
				{
					ErrorUtils.showToastLong(this, R.string.error_login_timeout, retTicketDetails.getCode());
					Utils.loginTimeout(this);
				}
				else
				{
					if(Utils.checkVersionUpdate(this, retTicketDetails))
					{
						// 检查版本更新，有更新则返回
					}
					else
					{
						mErrorView.show();
					}
				}
			}
		}
		else if(mTicketDetailsNewElement.getAction().equals(action))
		{
			// 工单详情处理
			mLoadingView.hide();
			
			if(nErrCode != 0)
			{
				mErrorView.show();
			}
			else
			{
				RetTicketDetails retTicketDetails = mTicketDetailsNewElement.getRet();
				
				// This branch stores getActionsNew and the pay items, which feed the step list's
				// actions and the pay item text; mTicketActions is left unchanged.
				if (retTicketDetails.getCode().equals("000"))
				{
					mTicketDetail = retTicketDetails.getDetail();
					mTicketSteps = retTicketDetails.getSteps();
					mTicketActionNew = retTicketDetails.getActionsNew();
					mTicketAppraisal = retTicketDetails.getAppraisal();
					
					mTicketPayItems = retTicketDetails.getTicketPayItems();
					
					if(mTicketDetail != null)
					{
						mContainer.setVisibility(View.VISIBLE);
						updateView();
					}
					else
					{
						mErrorView.show();
					}
				}
				else if (retTicketDetails.getCode().equals("10000"))
				{
					ErrorUtils.showToastLong(this, R.string.error_login_timeout, retTicketDetails.getCode());
					Utils.loginTimeout(this);
				}
				else
				{
					if(Utils.checkVersionUpdate(this, retTicketDetails))
					{
						// 检查版本更新，有更新则返回
					}
					else
					{
						mErrorView.show();
					}
				}
			}
		}
		else if(mTicketOperateElement.getAction().equals(action))
		{
			// 工单操作处理
			mLoadingDialog.dismiss();

			if (nErrCode != 0)
			{
				ErrorUtils.showToastLong(this, R.string.error_failed, strError);
			}
			else
			{
				
				// Only the base reply is needed here; on failure the server's describe text is
				// preferred, and the generic message is used when that text is null or empty.
				RetBase retTicketAction = mTicketOperateElement.getRet();
				
				if (retTicketAction.getCode().equals("000"))
				{
					// 成功
					ErrorUtils.showToastLong(this, R.string.info_ticket_action_ok, null);

					dealTicket(1);
					
					updateDetails();
				}
				else if(retTicketAction.getCode().equals("10000"))
				{
					ErrorUtils.showToastLong(this, R.string.error_login_timeout, retTicketAction.getCode());
					Utils.loginTimeout(this);
				}
				else if(Utils.checkVersionUpdate(this, retTicketAction))
				{
					// 检查版本更新，有更新则返回
				}
				else
				{
					// 失败
					String error = retTicketAction.getDescribe();
					if((error != null) && (!error.equals("")) )
					{
						ErrorUtils.showToastLong(this, error, retTicketAction.getCode());
					}
					else
					{
						ErrorUtils.showToastLong(this, R.string.error_ticket_action, retTicketAction.getCode());
					}
				}
			}
		}
		else if(mTicketPrintElement.getAction().equals(action))
		{
			// 打印信息获取
			mLoadingDialog.dismiss();

			if (nErrCode != 0)
			{
				ErrorUtils.showToastLong(this, R.string.error_failed, strError);
			}
			else
			{
				RetTicketPrint retTicketPrint = mTicketPrintElement.getRet();
				
				if (retTicketPrint.getCode().equals("000"))
				{
					// Caching the info lets print() skip the request next time.
					mTicketPrintInfo = retTicketPrint.getInfo();
					
					if(mTicketPrintInfo == null)
					{
						ErrorUtils.showToastLong(this, R.string.error_ticket_print, null);
					}
					else
					{
						startPrint();
					}
				}
				else if (retTicketPrint.getCode().equals("10000"))
				{
					ErrorUtils.showToastLong(this, R.string.error_login_timeout, retTicketPrint.getCode());
					Utils.loginTimeout(this);
				}
				else
				{
					if(Utils.checkVersionUpdate(this, retTicketPrint))
					{
						// 检查版本更新，有更新则返回
					}
					else
					{
						ErrorUtils.showToastLong(this, R.string.error_ticket_print, retTicketPrint.getCode());
					}
				}
			}
		}
	}

	/**
	 * Only action 1 sends a request: an operate request with the remembered mActionCode and the
	 * reason as its third extra parameter. Any other value does nothing.
	 */
	@Override
	public void onRejectClick(int action, String reason)
	{
		LogUtils.d("REJECT", ":" + action + "," + reason);

		if(action == 1)
		{
			mLoadingDialog.show();
			mTicketOperateElement.setParams(mActionCode, mTicketDetail.getWoId());
			mTicketOperateElement.setExtraParams("", "", reason);
			mHttpDownload.downloadTask(mTicketOperateElement);
		}
	}
	
	/**
	 * The three checks are independent, not else-if. Result code 10 reloads for any request code.
	 * RESULT_OK is -1, so it can never equal 10, and the first two checks cannot both reload on
	 * one result.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{	
		super.onActivityResult(requestCode, resultCode, data);	
		
		if(resultCode == 10)
		{
			dealTicket(1);
			updateDetails();
		}
		
		if(requestCode == 5)
		{
			if(resultCode == Activity.RESULT_OK)
			{
				dealTicket(1);
				updateDetails();
			}
		}
		
		// When PrintUtils reports that this result concerns it, printing is tried again with the
		// cached info.
		if(PrintUtils.onActivityResult(requestCode, resultCode, data))
		{
			startPrint();
		}
	}
	
	/**
	 * Asks with a confirmation dialog before dialing; cancelling does nothing.
	 */
	private void callUp(String phoneNo)
	{
		ConfirmDialog dialog = new ConfirmDialog(this);
		
		dialog.setContent("您是否需要拨打以下电话？\n" + phoneNo);
		dialog.setButton("取消", "拨打");
		dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener()
		{
			@Override
			public void onConfirm(boolean isOk)
			{
				if(isOk)
				{
					callUp(TicketDetailsNewActivity.this, phoneNo);
				}
			}
		});
		
		dialog.show();
	}
	
	private void callUp(Context context, String phoneNo)
	{
		// ACTION_CALL starts the call without the dialer's confirmation screen and needs the
		// CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNo));
		context.startActivity(intent);
	}
	
	/**
	 * Hides the page and reloads the details; the reply branch shows the page again. The cached
	 * print info is kept.
	 */
	private void updateDetails()
	{
		mContainer.setVisibility(View.GONE);
		
		mTicketDetailsNewElement.setParams(mWoId);
		
		mLoadingView.show();
		mHttpDownload.downloadTask(mTicketDetailsNewElement);
	}

	/**
	 * Rebuilds the detail and step sections from the stored fields; it is called only after a
	 * successful reply with a non-null detail.
	 */
	private void updateView()
	{
		initDetailsView();
		initStepsView();

	}
	
	@Override
	public void onEmpty()
	{
		
	}
	
	// 步骤列表中操作按钮的点击处理
	private View.OnClickListener mActionListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			RetTicketDetails.TicketActionNew action = (RetTicketDetails.TicketActionNew)v.getTag();
			if(action != null)
			{
				if("01".equals(action.getButtonType()))
				{
					mLoadingDialog.show();
					mTicketOperateElement.setParams(action.getOperateId(), mTicketDetail.getWoId());
					mHttpDownload.downloadTask(mTicketOperateElement);
				}
				else if("06".equals(action.getButtonType()))
				{
					mActionCode = action.getOperateId();
					mRejectDialog.setType(1);
					mRejectDialog.show();
				}
				else if("07".equals(action.getButtonType()))
				{
					Intent intent = new Intent(TicketDetailsNewActivity.this, TicketCompleteActivity.class);
					intent.putExtra("TICKET_CODE", mTicketDetail.getWoId());
					intent.putExtra("TICKET_ACTION", action.getOperateId());
					intent.putExtra("TICKET_SUBID", mTicketDetail.getSubId());
					intent.putExtra("TICKET_ISNEW", true);
					startActivityForResult(intent, 4);
				}
				else if("08".equals(action.getButtonType()))
				{
					mActionCode = action.getOperateId();
					mConfirmDialog.setContent("您确认放行吗？");
					mConfirmDialog.show();
				}
			}
		}
	};
	
	/**
	 * Handles the fixed action buttons for one action code. Codes "04" and "08" open the reject
	 * dialog with types 0 and 1, "07" opens TicketCompleteActivity without TICKET_ISNEW, and any
	 * other code sends a TicketActionElement request directly. mAction must be non-null.
	 */
	private class ActionOnClickListener implements View.OnClickListener
	{
		private String mAction;
		
		public ActionOnClickListener(String action)
		{
			mAction = action;
		}
		
		@Override
		public void onClick(View v)
		{
			if(mAction.equals("04"))
			{
				mActionCode = mAction;
				mRejectDialog.setType(0);
				mRejectDialog.show();
			}
			else if(mAction.equals("08"))
			{
				mActionCode = mAction;
				mRejectDialog.setType(1);
				mRejectDialog.show();
			}
			else if(mAction.equals("07"))
			{
				Intent intent = new Intent(TicketDetailsNewActivity.this, TicketCompleteActivity.class);
				intent.putExtra("TICKET_CODE", mTicketDetail.getWoId());
				intent.putExtra("TICKET_ACTION", mAction);
				intent.putExtra("TICKET_SUBID", mTicketDetail.getSubId());
				startActivityForResult(intent, 4);
			}
			else
			{
				mLoadingDialog.show();
				mTicketActionElement.setParams(mTicketDetail.getWoId(), mAction);
				mHttpDownload.downloadTask(mTicketActionElement);
			}
		}
	};

	/**
	 * Retry from the error view: hides it and repeats the initial detail load with the same
	 * work-order id.
	 */
	@Override
	public void onNetworkError()
	{
		mErrorView.hide();
		mTicketDetailsNewElement.setParams(mWoId);
		
		mLoadingView.show();
		mHttpDownload.downloadTask(mTicketDetailsNewElement);
	}
	
	/**
	 * Uses the cached print info when present; otherwise it fetches it, and the print reply branch
	 * calls startPrint once the info arrives.
	 */
	private void print()
	{
		if(mTicketPrintInfo == null)
		{
			getPrintInfo();
		}
		else
		{
			startPrint();
		}
	}
	
	private void getPrintInfo()
	{
		mLoadingDialog.show();
		mTicketPrintElement.setParams(mWoId);
		mHttpDownload.downloadTask(mTicketPrintElement);
	}

	/**
	 * A toast is shown only when PrintUtils.print returns true; on false nothing is shown here.
	 */
	private void startPrint() 
	{
		if(PrintUtils.print(this, mTicketPrintInfo))
		{
			ErrorUtils.showToastLong(this, "打印成功", null);
		}
	}

	/**
	 * Listener for mConfirmDialog, opened by step button type "08". On OK it sends an operate
	 * request with the remembered mActionCode; on cancel nothing happens.
	 */
	@Override
	public void onConfirm(boolean isOk)
	{
		if(isOk)
		{
			mLoadingDialog.show();
			mTicketOperateElement.setParams(mActionCode, mTicketDetail.getWoId());
			mHttpDownload.downloadTask(mTicketOperateElement);
		}
	}
}
