/*
 * Shows one work order's details and lets staff act on it. onCreate reads the WOID extra, creates
 * the presenters and views, then posts the details request. On a "000" reply the callback stores
 * the detail, steps, new-style actions, appraisal and fee items in fields, and updateView fills
 * the header and the step list from them. Action buttons, the reject and confirm dialogs and child
 * screens each end in a server call or a result that triggers updateDetails or refresh, which
 * request the same WOID again and redraw. Printing fetches print info once, caches it, and hands
 * it to PrintUtils.
 */
package com.nornerel.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.adapter.StepListAdapter;
import com.nornerel.data.RetBase;
import com.nornerel.data.RetTicketDetails;
import com.nornerel.data.RetTicketPrint;
import com.nornerel.dialog.ConfirmDialog;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.dialog.RejectDialog;
import com.nornerel.express.InputExpressActivity;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.http.callback.TicketDetailsNewCallback;
import com.nornerel.http.callback.TicketPrintCallback;
import com.nornerel.http.present.DealTicketPresent;
import com.nornerel.http.present.TicketActionPresent;
import com.nornerel.http.present.TicketDetailsNewPresent;
import com.nornerel.http.present.TicketOperatePresent;
import com.nornerel.http.present.TicketPrintPresent;
import com.nornerel.printer.PrintUtils;
import com.nornerel.property.PropertyServiceActivity;
import com.nornerel.turn.TurnActivity;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.HtmlUtils;
import com.nornerel.utils.ImageLoadUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 用户工单详情，新接口
 */
public class TicketDetailsNewActivity extends SwipeBackActivity implements RejectDialog.OnRejectClickListener, ErrorView.OnErrorClickListener, ConfirmDialog.OnConfirmListener {

    private RelativeLayout rtly_container;  // 本页面中的主要内容容器
    private Button btn_turn;                // 转单按钮
    private TextView tv_id;                 // 工单编号
    private ImageView iv_pic;               // 工单图片
    private TextView tv_name;               // 工单名称（主题）
    private TextView tv_addr;               // 工单地址
    private TextView tv_desc;               // 工单描述（内容）
    private TextView tv_subcode;            // 工单的子单号
    private TextView tv_payitme;            // 工单费用项
    private TextView tv_tiem_label;         // 工单预约时间的标签
    private TextView tv_time;               // 工单预约时间
    private TextView tv_issuer;             // 工单发单人
    private TextView tv_phone;              // 工单联系电话
    private View v_print;                   // 打印
    private View v_turn;                    // 转单
    private TextView tv_turn;               // 转单内容
    private View v_plan_time;               // 计划开始时间
    private View v_addr;                    // 工单地址
    private LinearLayout llContactClient;   // 跳转到和我联系的客户页面

    /**
     * Bar holding the three fixed buttons in btn_action; initActionView hides it when
     * mTicketActions is null or empty.
     */
    private View v_actions;
    private Button[] btn_action;            // 当前可能的操作
    /**
     * Root view (R.id.id_root), made visible after a successful details load and hidden by
     * updateDetails while a reload runs; initStepsView looks up the same id as mScrollView.
     */
    private View mContainer;
    private ErrorView mErrorView;           // 显示错误信息
    private LoadingView mLoadingView;       // 显示载入中
    private LoadingDialog mLoadingDialog;
    private RejectDialog mRejectDialog;
    private ScrollView mScrollView;
    private ListView mListView;
    private StepListAdapter mAdapter;
    private ConfirmDialog mConfirmDialog;

    /**
     * Work order id from the WOID intent extra; every details reload and the print-info request
     * use it, while operate and action calls use mTicketDetail.getWoId() instead.
     */
    private String mWoId;
    /**
     * Operate id remembered between opening the reject or confirm dialog and its callback, because
     * those callbacks only receive the button or the OK flag; onRejectClick and onConfirm send it.
     */
    private String mActionCode;

    private List<RetTicketDetails.TicketAction> mTicketActions;    // 工单服务操作列表
    private List<RetTicketDetails.TicketActionNew> mTicketActionNew;    // 工单服务按钮及显示类型列表
    private RetTicketDetails.TicketDetail mTicketDetail;           // 工单详情
    private RetTicketDetails.TicketAppraisal mTicketAppraisal;     // 工单评价
    /**
     * Keyed map of steps from the details reply; initStepsView copies only the values into a list
     * and sorts them, so the keys play no part in display.
     */
    private HashMap<String, RetTicketDetails.TickteStep> mTicketSteps;  // 工单步骤

    private TicketActionPresent mTicketActionPresent;
    private TicketDetailsNewPresent mTicketDetailsNewPresent;
    private TicketOperatePresent mTicketOperatePresent;
    /**
     * Fee items from the details reply; initDetailsView joins the non-null entries into one text,
     * one item per line.
     */
    private List<RetTicketDetails.TicketPayItem> mTicketPayItems;
    private DealTicketPresent mDealTicketPresent;
    private TicketPrintPresent mTicketPrintPresent;
    /**
     * Print data cached after the first successful print-info request; print() fetches only while
     * it is null, and reloading the details does not reset it.
     */
    private RetTicketPrint.TicketPrintInfo mTicketPrintInfo;

    /**
     * Log tag used by the action-button listener.
     */
    private static final String TAG = "TicketDetailsNewActivity";

    // 工单服务按钮点击，按按钮类型分别处理
    private View.OnClickListener mActionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The clicked view's tag must be the TicketActionNew it stands for; when the tag is
            // null the click does nothing, not even the stat event below.
            RetTicketDetails.TicketActionNew action = (RetTicketDetails.TicketActionNew) view.getTag();
            if (action != null) {
                // Button type "01" posts the operate request at once, with empty completion time,
                // pay type and reject reason.
                if ("01".equals(action.getButtonType())) {
                    mLoadingDialog.show();
                    getTicketOperateRequest(action.getOperateId(), mTicketDetail.getWoId(), "", "", "");
                } else if ("06".equals(action.getButtonType())) {
                    // Types "06" and "10" both open the reject dialog and differ only in the
                    // dialog type (1 or 2); the operate id waits in mActionCode until
                    // onRejectClick.
                    mActionCode = action.getOperateId();
                    mRejectDialog.setType(1);
                    mRejectDialog.show();
                } else if ("07".equals(action.getButtonType())) {
                    // Type "07" hands completion to TicketCompleteActivity with request code 4 and
                    // TICKET_ISNEW true; onActivityResult reloads when that screen returns result
                    // code 10.
                    Intent intent = new Intent(TicketDetailsNewActivity.this, TicketCompleteActivity.class);
                    intent.putExtra("TICKET_CODE", mTicketDetail.getWoId());
                    intent.putExtra("TICKET_ACTION", action.getOperateId());
                    intent.putExtra("TICKET_SUBID", mTicketDetail.getSubId());
                    intent.putExtra("TICKET_ISNEW", true);
                    startActivityForResult(intent, 4);
                } else if ("08".equals(action.getButtonType())) {
                    // Type "08" asks for confirmation first; onConfirm then sends the operate
                    // request with mActionCode and no reject reason.
                    mActionCode = action.getOperateId();
                    mConfirmDialog.setContent("您确认放行吗？");
                    mConfirmDialog.show();
                } else if ("09".equals(action.getButtonType())) {
                    // Type "09" opens express input with request code 6; a reload follows only if
                    // it comes back with result code 10.
                    Intent intent = new Intent(TicketDetailsNewActivity.this, InputExpressActivity.class);
                    intent.putExtra("TICKET_CODE", mTicketDetail.getWoId());
                    intent.putExtra("TICKET_ACTION", action.getOperateId());
                    startActivityForResult(intent, 6);
                } else if ("10".equals(action.getButtonType())) {
                    mActionCode = action.getOperateId();
                    mRejectDialog.setType(2);
                    mRejectDialog.show();
                } else if ("11".equals(action.getButtonType())) {
                    // Type "11" goes to the deal-ticket endpoint with the action name
                    // Action.GrabTicket, not the operate endpoint; its success path calls refresh
                    // and sets no activity result.
                    mLoadingDialog.show();
                    getDealTicketPresent("Action.GrabTicket", mTicketDetail.getWoId());
                }
                // Runs for any non-null action, whatever its type, including types none of the
                // branches above match.
                LogUtils.i(TAG, "是否查看了图片: " + mAdapter.isScalePic());
                // When statistics are on, each click records one event, choosing between two event
                // ids by mAdapter.isScalePic().
                if (ConfigUtils.STAT_ENABLE) {
                    if (mAdapter.isScalePic()) {
                        StatService.onEvent(TicketDetailsNewActivity.this, "AN-gdxq-001-0002", "查看客户上传的图片后抢单的", 1);
                    } else {
                        StatService.onEvent(TicketDetailsNewActivity.this, "AN-gdxq-001-0001", "没有查看客户上传的图片抢单", 1);
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_details);
        // Read once here; every later reload reuses this value.
        mWoId = getIntent().getStringExtra("WOID");

        // Order matters: initTitleBar and init look up the views, initData creates the presenters
        // that getTicketDetailsNewRequest needs, and initEvent uses llContactClient found by init.
        initTitleBar();
        initData();
        init();
        initEvent();    // 绑定控件交互事件

        // The loading view stays up until the details callback hides it on success or error.
        mLoadingView.show();
        getTicketDetailsNewRequest(mWoId);
    }

    /**
     * 初始化点击事件
     */
    private void initEvent() {
        // The contact screen receives subId and createBy from mTicketDetail, so this click depends
        // on a details load having succeeded.
        llContactClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TicketDetailsNewActivity.this, HtmlActivity.class);
                intent.putExtra("key_ticket_details_subid", mTicketDetail.getSubId());
                intent.putExtra("key_ticket_details_create_by", mTicketDetail.getCreateBy());
                startActivity(intent);
            }
        });
    }

    /**以下为新接口代码-------------------------------------------------------------------------------------------------*/
    private void getTicketDetailsNewRequest(String woId) {
        // Tagging the request with the activity lets OkGo cancel it by tag; the presenter supplies
        // both the URL and the params for woId.
        PostRequest postRequest = OkGo.post(mTicketDetailsNewPresent.getUrl()).tag(this);
        postRequest.params(mTicketDetailsNewPresent.setParams(woId));
        postRequest.execute(new TicketDetailsNewCallback(this) {
            @Override
            public void onSuccess(Response<RetTicketDetails> response) {
                super.onSuccess(response);
                // Hidden on every reply that reaches onSuccess, before the code is checked.
                mLoadingView.hide();
                RetTicketDetails data = response.body();
                String code = data.getCode();
                // Only "000" counts as success; all five fields are replaced from the reply, even
                // when some of them are null.
                if (code.equals("000")) {
                    mTicketDetail = data.getDetail();
                    mTicketSteps = data.getSteps();
                    mTicketActionNew = data.getActionsNew();
                    mTicketAppraisal = data.getAppraisal();
                    mTicketPayItems = data.getTicketPayItems();
                    // A missing detail shows the error view despite the success code, and the
                    // container is not made visible.
                    if (mTicketDetail != null) {
                        mContainer.setVisibility(View.VISIBLE);
                        updateView();
                    } else {
                        mErrorView.show();
                    }
                } else {
                    // Other codes go first to Utils.checkVersionUpdate; the error view appears
                    // only when that returns false and the code is not "10000".
                    if (!Utils.checkVersionUpdate(TicketDetailsNewActivity.this, data)) {
                        if (!"10000".equals(data.getCode()))
                            mErrorView.show();
                    }
                }
            }

            @Override
            public void onError(Response<RetTicketDetails> response) {
                super.onError(response);
                // On failure the error view appears; its listener is this activity, so its retry
                // leads to onNetworkError and this request again.
                mLoadingView.hide();
                mErrorView.show();
            }
        });
    }


    private void initData() {
        // Each presenter supplies the URL and params for one request; all must exist before
        // onCreate posts the first details request.
        mTicketActionPresent = new TicketActionPresent();
        mTicketDetailsNewPresent = new TicketDetailsNewPresent();
        mTicketOperatePresent = new TicketOperatePresent();
        mDealTicketPresent = new DealTicketPresent();
        mTicketPrintPresent = new TicketPrintPresent();
    }

    private void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        // The title bar's save button doubles as the transfer button and stays hidden until
        // initDetailsView sees isTurn equal to "1".
        btn_turn = (Button) findViewById(R.id.btn_save);
        title.setText(getResources().getString(R.string.title_ticket_details));

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns result code 1, the same code dealTicket sets after a successful
                // action.
                setResult(1);
                TicketDetailsNewActivity.this.finish();
            }
        });

        btn_turn.setVisibility(View.GONE);
        btn_turn.setText(R.string.title_turn);
        btn_turn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Transfer uses request code 5; onActivityResult reloads when it returns
                // RESULT_OK.
                Intent intent = new Intent(TicketDetailsNewActivity.this, TurnActivity.class);
                intent.putExtra("TICKET_CODE", mTicketDetail.getWoId());
                startActivityForResult(intent, 5);
            }
        });
    }

    private void init() {
        // Only view lookups and dialog setup happen here; the views get their content later, in
        // initDetailsView, after data arrives.
        mErrorView = (ErrorView) findViewById(R.id.id_error);
        mLoadingView = (LoadingView) findViewById(R.id.id_loading);
        mContainer = findViewById(R.id.id_root);
        rtly_container = (RelativeLayout) findViewById(R.id.id_container);
        tv_id = (TextView) findViewById(R.id.tv_ticket_number);
        iv_pic = (ImageView) findViewById(R.id.iv_ticket_pic);
        tv_name = (TextView) findViewById(R.id.tv_ticket_name);
        tv_addr = (TextView) findViewById(R.id.tv_ticket_addr);
        tv_desc = (TextView) findViewById(R.id.tv_ticket_details);
        tv_subcode = (TextView) findViewById(R.id.tv_ticket_subcode);
        tv_payitme = (TextView) findViewById(R.id.tv_ticket_payitem);
        tv_tiem_label = (TextView) findViewById(R.id.tv_ticket_time_tag);
        tv_time = (TextView) findViewById(R.id.tv_ticket_time);
        tv_issuer = (TextView) findViewById(R.id.tv_ticket_issuer);
        tv_phone = (TextView) findViewById(R.id.tv_ticket_phone);
        v_turn = findViewById(R.id.id_turn);
        tv_turn = (TextView) findViewById(R.id.tv_turn);
        v_print = findViewById(R.id.id_print);
        v_plan_time = findViewById(R.id.id_plan_time);
        v_addr = findViewById(R.id.id_ticket_addr);
        llContactClient = (LinearLayout) findViewById(R.id.ll_contact_client);  // 联系客户图标

        mLoadingDialog = new LoadingDialog(this);
        // Touching outside cannot dismiss the loading dialog, so it stays until a request callback
        // dismisses it.
        mLoadingDialog.setCanceledOnTouchOutside(false);

        mRejectDialog = new RejectDialog(this);
        // The reject result comes back to onRejectClick, and mActionCode tells which operation it
        // belongs to.
        mRejectDialog.setOnRejectClickListener(this);

        mErrorView.setOnErrorClickListener(this);
        mErrorView.setHint(getResources().getString(R.string.error_failed), null);

        mConfirmDialog = new ConfirmDialog(this);
        // The shared confirm dialog's answer goes to onConfirm; callUp builds a separate dialog
        // with its own listener, so a call prompt does not reach onConfirm.
        mConfirmDialog.setOnConfirmListener(this);

    }

    /**
     * 工单详情标题区域
     */
    private void initDetailsView() {
        // Runs on every successful load. The address, plan time, transfer text, print row,
        // transfer button and fee rows get their visibility set in both branches, so a reload can
        // show or hide them again.
        tv_id.setText(mTicketDetail.getWoCode());
        tv_name.setText(mTicketDetail.getSubject());
        if (TextUtils.isEmpty(mTicketDetail.getAddress())) {
            v_addr.setVisibility(View.GONE);
        } else {
            v_addr.setVisibility(View.VISIBLE);
            tv_addr.setText(mTicketDetail.getAddress());
        }
        tv_desc.setText(mTicketDetail.getDescription());                    // 工单流程的说明 即内容
        tv_subcode.setText(mTicketDetail.getSubCode());
        tv_issuer.setText(mTicketDetail.getContactor());                    // 发单人
        // The number is shown in parentheses, so 12345 appears as "(12345)"; the click handler
        // dials the raw number.
        tv_phone.setText("(" + mTicketDetail.getMobileNumber() + ")");      // 客户的电话

        // 加载工单图片
        String ticket_img_url = mTicketDetail.getImages();
        // Null, empty and the literal text "null" all hide the picture; any other value loads
        // asynchronously with a placeholder.
        if (ticket_img_url == null || ticket_img_url.equals("") || ticket_img_url.equals("null")) {
            iv_pic.setVisibility(View.GONE);
        } else {
            ImageLoadUtils.getInstance().asyncLoadImage(mTicketDetail.getImages(), iv_pic, R.drawable.pic_smallpicplaceholder);
        }

        if (TextUtils.isEmpty(mTicketDetail.getPlanStartTime())) {                  // 隐藏
            v_plan_time.setVisibility(View.GONE);
        } else {                                                                    // 工单预约时间
            v_plan_time.setVisibility(View.VISIBLE);
            // The raw start time passes through Utils.formatTimeWeek before display.
            String planStartTime = Utils.formatTimeWeek(mTicketDetail.getPlanStartTime());
            tv_time.setText(planStartTime);
            // The label gets a full-width colon only when the formatted time is non-empty; an
            // empty label leaves the label view's existing text in place.
            if (!mTicketDetail.getLabel().equals("")) {                            // 预约时间：
                String label =  mTicketDetail.getLabel();
                if (planStartTime != null && !planStartTime.equals("")) {
                    label += "：";
                }
                tv_tiem_label.setText(label);
            }
        }

        tv_phone.setOnClickListener(new View.OnClickListener() {            // 拨打客户电话
            @Override
            public void onClick(View v) {
                // Goes through a confirmation dialog first instead of dialing directly.
                callUp(mTicketDetail.getMobileNumber());
            }
        });

        String turnLogStr = mTicketDetail.getTurnLogStr();             // 处理转单信息
        if (turnLogStr != null && !turnLogStr.equals("")) {
            v_turn.setVisibility(View.VISIBLE);
            tv_turn.setText(turnLogStr);
        } else {
            v_turn.setVisibility(View.GONE);
        }

        // Only isPrint "1" shows the print row; every other value, null included, hides it.
        if ("1".equals(mTicketDetail.getIsPrint())) {                       // 渲染打印按钮的渲染
            v_print.setVisibility(View.VISIBLE);
        } else {
            v_print.setVisibility(View.GONE);
        }
        // The listener is attached even while the row is hidden.
        v_print.setOnClickListener(new View.OnClickListener() {             // 打印事件
            @Override
            public void onClick(View v) {
                print();
            }
        });

        if ("1".equals(mTicketDetail.getIsTurn())) {                           // 是否显示转单按钮
            btn_turn.setVisibility(View.VISIBLE);
        } else {
            btn_turn.setVisibility(View.GONE);
        }

        // 展示费用项， 拿到tv_payitme 和 mTicketPayItems--------
        if (mTicketPayItems != null && mTicketPayItems.size() > 0) {
            tv_payitme.setVisibility(View.VISIBLE);
            // Builds text such as "Cleaning：20元\nParts：5元". Null entries are skipped, and a
            // newline goes only before the second and later items, so there is no trailing
            // newline.
            String payitiemText = "";
            for (int i = 0; i < mTicketPayItems.size(); i++) {
                RetTicketDetails.TicketPayItem mTicketPayItem = mTicketPayItems.get(i);
                if (mTicketPayItem != null) {
                    if (!payitiemText.equals(""))
                        payitiemText += "\n";
                    payitiemText += mTicketPayItem.getItemName() + "：";
                    payitiemText += mTicketPayItem.getPrice() + "元";
                }
            }
            tv_payitme.setText(payitiemText);
        } else {
            // A null or empty fee list hides the fee row.
            tv_payitme.setVisibility(View.GONE);
        }

    }

    /**
     * Runs on every successful load and makes a fresh adapter each time, so the action row and the
     * step list are rebuilt from the current fields.
     */
    private void initStepsView() {
        // id_root is the same view as mContainer, cast here to ScrollView so it can scroll back to
        // the top.
        mScrollView = (ScrollView) findViewById(R.id.id_root);

        mListView = (ListView) findViewById(R.id.list_steps);
        mAdapter = new StepListAdapter(this);
        mListView.setAdapter(mAdapter);
        findViewById(R.id.id_steps).setVisibility(View.VISIBLE);

        // A step link opens PropertyServiceActivity with a logistics URL that HtmlUtils builds
        // from that step's woId.
        mAdapter.setOnHtmlClickListener(new StepListAdapter.OnHtmlClickListener() {
            @Override
            public void onHtmlClick(String title, String woId) {
                Intent intent = new Intent(TicketDetailsNewActivity.this, PropertyServiceActivity.class);
                intent.putExtra("key_html_title", title);
                intent.putExtra("key_html_url", HtmlUtils.getLogisticsInfoUrl(woId));
                startActivity(intent);
            }
        });


        /**------------两种进度，一种是step一种是mTicketAppraisal------------------------------------------**/
        /*--------------step-------------------------*/
        List<RetTicketDetails.TickteStep> list = new ArrayList<RetTicketDetails.TickteStep>();
        if (mTicketSteps == null) {
            // With no steps the list can still receive the appraisal and action rows below.
            LogUtils.d("TAG", "step:null");
        } else {

            Iterator<Map.Entry<String, RetTicketDetails.TickteStep>> it = mTicketSteps.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, RetTicketDetails.TickteStep> entry = it.next();
                // print() is called on each step while its value is collected into the list.
                entry.getValue().print();
                list.add(entry.getValue());
            }

            // Integer.valueOf parses woStep, so every server step needs a numeric woStep; steps
            // "1", "3" and "2" end up as 3, 2, 1.
            Collections.sort(list, new Comparator<RetTicketDetails.TickteStep>() {
                @Override
                public int compare(RetTicketDetails.TickteStep t0, RetTicketDetails.TickteStep t1) {
                    // Steps are ordered by woStep (their list position) in descending number
                    // order. HashMap iteration order is unspecified, so this sort is the only
                    // thing that fixes the order.
                    return Integer.valueOf(t1.getWoStep()).compareTo(Integer.valueOf(t0.getWoStep()));
                }
            });
        }
        /*--------------mTicketAppraisal-------------------------*/
        if (mTicketAppraisal != null) {
            // The appraisal becomes a made-up step named 已评价 placed at index 0, above every sorted
            // step. Its empty woStep does not reach the comparator because it is added after the
            // sort.
            RetTicketDetails.TickteStep firstStep = new RetTicketDetails.TickteStep();
            firstStep.setStepName("已评价");
            firstStep.setDescription(mTicketAppraisal.getComment());
            firstStep.setTime(mTicketAppraisal.getCreateTime());
            firstStep.setImg(mTicketAppraisal.getImg());
            firstStep.setScore(mTicketAppraisal.getScore());
            firstStep.setNewDesc("");
            firstStep.setWoStep("");
            list.add(0, firstStep);
        }
        if (mTicketActionNew != null && mTicketActionNew.size() != 0) {
            // 首项为空，用于显示操作按钮
            list.add(0, null);
            // Final order: the null action row if there are actions, then the appraisal step if
            // any, then the steps by descending woStep. With actions, an appraisal and steps 1 and
            // 2, the list is [null, 已评价, 2, 1]; mActionListener handles the buttons the adapter
            // draws.
            mAdapter.setAction(true);
            mAdapter.setActionList(mTicketActionNew);
            mAdapter.setActionListener(mActionListener);
        } else {
            mAdapter.setAction(false);
        }

        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
        // The list sits inside a ScrollView, so its height is set from all its children after
        // setList; measuring before would use the old content.
        Utils.setListViewHeightBasedOnChildren(mListView);
        // Posted so the scroll to the top runs after the layout that the height change causes.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * 底部三个操作按钮的显示
     */
    private void initActionView() {
        // Maps up to three old-style TicketAction entries onto the three fixed buttons; entries
        // past the third get no button.
        v_actions = findViewById(R.id.id_action);
        btn_action = new Button[3];
        btn_action[0] = (Button) findViewById(R.id.btn_op_1);
        btn_action[1] = (Button) findViewById(R.id.btn_op_2);
        btn_action[2] = (Button) findViewById(R.id.btn_op_3);

        if (mTicketActions != null) {
            for (int i = 0; i < mTicketActions.size(); i++) {
                RetTicketDetails.TicketAction action = mTicketActions.get(i);
                // Each action is logged before the buttons are laid out.
                action.print();
            }
        }

        if (mTicketActions == null || mTicketActions.size() == 0) {
            v_actions.setVisibility(View.GONE);
        } else {
            v_actions.setVisibility(View.VISIBLE);
            // All three buttons are hidden first so a shorter list leaves no stale buttons: two
            // actions show the first two and keep the third hidden.
            for (int i = 0; i < btn_action.length; i++)
                btn_action[i].setVisibility(View.GONE);
            for (int i = 0; i < mTicketActions.size(); i++) {
                RetTicketDetails.TicketAction action = mTicketActions.get(i);
                if (i < btn_action.length) {
                    btn_action[i].setVisibility(View.VISIBLE);
                    btn_action[i].setText(action.getActionName());
                    // Each button gets its own listener bound to that action's code.
                    btn_action[i].setOnClickListener(new ActionOnClickListener(action.getActionCode()));
                }
            }
        }
    }

    /**
     * Only records the result for the caller; it does not finish the activity, so the caller sees
     * the code once this screen closes.
     */
    private void dealTicket(int reult_state) {
        setResult(reult_state);
    }

    @Override
    public void onRejectClick(int button, String desc) {
        LogUtils.d("REJECT", ":" + button + "," + desc);
        // Only OK sends. The dialog's text becomes the reject_desc parameter, while completion
        // time and pay type stay empty.
        if (button == RejectDialog.BUTTON_OK) {
            mLoadingDialog.show();
            getTicketOperateRequest(mActionCode, mTicketDetail.getWoId(), "", "", desc);
        }
    }

    private void getTicketOperateRequest(String action, String woId, String complete_time, String pay_type, String reject_desc) {
        // action and woId go through setParams and the three optional values through
        // setExtraParams on the same request; callers pass empty strings for the values they do
        // not use.
        PostRequest postRequest = OkGo.post(mTicketOperatePresent.getUrl()).tag(this);
        postRequest.params(mTicketOperatePresent.setParams(action, woId));
        postRequest.params(mTicketOperatePresent.setExtraParams(complete_time, pay_type, reject_desc));

        postRequest.execute(new CommonCallback(this) {
            @Override
            public void onSuccess(Response<RetBase> response) {
                super.onSuccess(response);
                // Every caller shows the loading dialog before this request, and both success and
                // error dismiss it.
                mLoadingDialog.dismiss();
                RetBase data = response.body();
                String code = data.getCode();
                // Success shows a toast, sets result 1 and reloads the details, which rebuilds the
                // buttons for the order's new state.
                if (code.equals("000")) {
                    ErrorUtils.showToastLong(TicketDetailsNewActivity.this, R.string.info_ticket_action_ok, null);
                    dealTicket(1);
                    updateDetails();
                } else {
                    if (!Utils.checkVersionUpdate(TicketDetailsNewActivity.this, data)) {
                        if (!"10000".equals(data.getCode())) {
                            // A non-empty describe text from the server wins over the generic
                            // error string; both are shown with the code.
                            String tickeet_action_desc = data.getDescribe();
                            if (tickeet_action_desc != null && !tickeet_action_desc.equals("")) {
                                ErrorUtils.showToastLong(TicketDetailsNewActivity.this, tickeet_action_desc, data.getCode());
                            } else {
                                ErrorUtils.showToastLong(TicketDetailsNewActivity.this, R.string.error_ticket_action, data.getCode());
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<RetBase> response) {
                super.onError(response);
                mLoadingDialog.dismiss();
                ErrorUtils.showToastLong(TicketDetailsNewActivity.this, R.string.error_failed, null);
            }
        });
    }

    /**
     * Old-style handler keyed by action code, not by button type: "04" and "08" open the reject
     * dialog with types 0 and 1, "07" opens completion, and every other code posts through the
     * action endpoint.
     */
    private class ActionOnClickListener implements View.OnClickListener {
        private String mAction;

        public ActionOnClickListener(String action) {
            mAction = action;
        }

        @Override
        public void onClick(View view) {

            if (mAction.equals("04")) {
                mActionCode = mAction;
                mRejectDialog.setType(0);
                mRejectDialog.show();
            } else if (mAction.equals("08")) {
                mActionCode = mAction;
                mRejectDialog.setType(1);
                mRejectDialog.show();
            } else if (mAction.equals("07")) {
                // Same completion screen as button type "07" in mActionListener, but without the
                // TICKET_ISNEW extra.
                Intent intent = new Intent(TicketDetailsNewActivity.this, TicketCompleteActivity.class);
                intent.putExtra("TICKET_CODE", mTicketDetail.getWoId());
                intent.putExtra("TICKET_ACTION", mAction);
                intent.putExtra("TICKET_SUBID", mTicketDetail.getSubId());
                startActivityForResult(intent, 4);
            } else {
                // The loading dialog covers the action request until its callback dismisses it.
                mLoadingDialog.show();
                getTicketActionRequest(mTicketDetail.getWoId(), mAction);
            }
        }
    }

    /**
     * 处理子页面返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 10 from any child screen counts as a change, whatever the request code.
        if (resultCode == 10) {
            dealTicket(1);
            updateDetails();
        }
        // The transfer screen (request 5) signals a change with RESULT_OK instead; RESULT_OK is
        // -1, so the two checks never both match and at most one reload runs.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            dealTicket(1);
            updateDetails();
        }

        // Every result also goes to PrintUtils; when it returns true, printing starts with the
        // cached print info.
        if (PrintUtils.onActivityResult(requestCode, resultCode, data)) {
            startPrint();
        }
    }

    private void callUp(final String phoneNo) {
        // Only asks: the two-argument overload places the call once the user confirms.
        final ConfirmDialog dlg = new ConfirmDialog(TicketDetailsNewActivity.this);
        dlg.setContent("您是否需要拨打以下电话？\n" + phoneNo);
        dlg.setButton("取消", "拨打");
        dlg.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(boolean isOk) {
                if (isOk) {
                    callUp(TicketDetailsNewActivity.this, phoneNo);
                }
            }
        });
        dlg.show();
    }

    private void callUp(Context context, String phoneNo) {
        // ACTION_CALL dials straight away and needs the CALL_PHONE permission; any exception from
        // starting it, such as a SecurityException, is printed and otherwise ignored.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNo));
        try {
            context.startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateDetails() {
        // Hides the content and shows the loading view before requesting again, whereas refresh
        // leaves the content visible.
        mContainer.setVisibility(View.GONE);
        mLoadingView.show();
        getTicketDetailsNewRequest(mWoId);
    }

    private void updateView() {
        // Header first, then steps; both read the fields the details callback has just set.
        initDetailsView();
        initStepsView();
    }

    private void getTicketActionRequest(String woId, String ticket_action) {
        // Used by the old-style buttons. Success reloads as the operate request does, and code
        // "002" gets its own message before the version check is tried.
        PostRequest postRequest = OkGo.post(mTicketActionPresent.getUrl()).tag(this);
        postRequest.params(mTicketActionPresent.setParams(woId, ticket_action));
        postRequest.execute(new CommonCallback(this) {
            @Override
            public void onSuccess(Response<RetBase> response) {
                super.onSuccess(response);
                mLoadingDialog.dismiss();
                RetBase data = response.body();
                String code = data.getCode();
                if (code.equals("000")) {
                    ErrorUtils.showToastLong(TicketDetailsNewActivity.this, R.string.info_ticket_action_ok, null);
                    dealTicket(1);
                    updateDetails();
                } else if (code.equals("002")) {
                    ErrorUtils.showToastLong(TicketDetailsNewActivity.this, R.string.error_ticket_action_002, data.getCode());
                } else {
                    if (!Utils.checkVersionUpdate(TicketDetailsNewActivity.this, data)) {
                        if (!"10000".equals(data.getCode()))
                            ErrorUtils.showToastLong(TicketDetailsNewActivity.this, R.string.error_ticket_action, data.getCode());
                    }
                }
            }

            @Override
            public void onError(Response<RetBase> response) {
                super.onError(response);
                mLoadingDialog.dismiss();
                ErrorUtils.showToastLong(TicketDetailsNewActivity.this, R.string.error_failed, null);
            }
        });
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onNetworkError() {
        mErrorView.hide();
        mLoadingView.show();
        getTicketDetailsNewRequest(mWoId);
    }

    private void getDealTicketPresent(String action, String woId) {
        // The action name picks the URL through the presenter; only woId goes into the params.
        PostRequest postRequest = OkGo.post(mDealTicketPresent.getUrl(action)).tag(this);
        postRequest.params(mDealTicketPresent.setParams(woId));
        postRequest.execute(new CommonCallback(this) {
            @Override
            public void onSuccess(Response<RetBase> response) {
                super.onSuccess(response);
                mLoadingDialog.dismiss();
                RetBase data = response.body();
                String code = data.getCode();
                if (code.equals("000")) {
                    ErrorUtils.showToastLong(TicketDetailsNewActivity.this, "已抢到单", null);
                    // Unlike the operate and action calls, a grab reloads without hiding the
                    // content and without calling dealTicket, so it sets no result for the caller.
                    refresh();
                } else if (code.equals("002")) {
                    ErrorUtils.showToastLong(TicketDetailsNewActivity.this, R.string.error_hall_grab_002, code);
                } else {
                    if (!Utils.checkVersionUpdate(TicketDetailsNewActivity.this, data)) {
                        if (!"10000".equals(data.getCode()))
                            ErrorUtils.showToastLong(TicketDetailsNewActivity.this, R.string.error_hall_grab, code);
                    }
                }
            }

            @Override
            public void onError(Response<RetBase> response) {
                super.onError(response);
                mLoadingDialog.dismiss();
                ErrorUtils.showToastLong(TicketDetailsNewActivity.this, R.string.error_failed, null);
            }
        });
    }

    /**打印************************************************************************************************************/
    private void print() {
        // 获取打印数据, 成功后调用打印
        if (mTicketPrintInfo == null) {
            // The first click fetches print info and prints from the callback; later clicks print
            // straight from the cache.
            getPrintInfo();
        } else {
            startPrint();
        }
    }

    private void getPrintInfo() {
        // The fetch uses mWoId, not the woId inside mTicketDetail.
        mLoadingDialog.show();
        PostRequest postRequest = OkGo.post(mTicketPrintPresent.getUrl()).tag(this);
        postRequest.params(mTicketPrintPresent.setParams(mWoId)).execute(new TicketPrintCallback(this) {
            @Override
            public void onSuccess(Response<RetTicketPrint> response) {
                super.onSuccess(response);
                mLoadingDialog.dismiss();
                RetTicketPrint data = response.body();
                String code = data.getCode();
                if (code.equals("000")) {
                    mTicketPrintInfo = data.getInfo();
                    // A success reply without info shows the print error and leaves the cache
                    // null, so the next click fetches again.
                    if (mTicketPrintInfo == null) {
                        ErrorUtils.showToastLong(TicketDetailsNewActivity.this, R.string.error_ticket_print, null);
                    } else {
                        startPrint();
                    }
                } else {
                    if (!Utils.checkVersionUpdate(TicketDetailsNewActivity.this, data)) {
                        if (!"10000".equals(data.getCode()))
                            ErrorUtils.showToastLong(TicketDetailsNewActivity.this, R.string.error_ticket_print, code);
                    }
                }
            }

            @Override
            public void onError(Response<RetTicketPrint> response) {
                super.onError(response);
                mLoadingDialog.dismiss();
                ErrorUtils.showToastLong(TicketDetailsNewActivity.this, R.string.error_failed, null);
            }
        });
    }

    private void startPrint() {
        // Only a true return shows the success toast; a false one shows nothing here.
        // onActivityResult calls this again when PrintUtils accepts a result.
        boolean result = PrintUtils.print(this, mTicketPrintInfo);
        if (result) {
            ErrorUtils.showToastLong(this, "打印成功", null);
        }
    }

    @Override
    public void onConfirm(boolean isOk) {
        // Only the shared confirm dialog, opened by button type "08", reaches here; a confirmed
        // answer posts mActionCode with no reject reason.
        if (isOk) {
            mLoadingDialog.show();
            getTicketOperateRequest(mActionCode, mTicketDetail.getWoId(), "", "", "");
        }
    }

    private void refresh() {
        // Used after a successful grab: the loading view shows over the current content while the
        // details reload.
        mLoadingView.show();
        getTicketDetailsNewRequest(mWoId);
    }
}
