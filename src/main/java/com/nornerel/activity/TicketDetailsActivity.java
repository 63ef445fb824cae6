/*
 * Shows one work ticket, fetched by the id passed in the "WOID" extra, and runs the actions the
 * server offers for it. onCreate builds the views and calls updateDetails, which hides the
 * content, shows a loader and posts a details request. On success the response's detail, steps,
 * actions and appraisal are stored in fields, and updateView redraws the header and swaps in one
 * step layout chosen by the ticket's status code. Action buttons post an action request with the
 * action codes saved while building that layout; reject and close pass through RejectDialog first,
 * completion through TicketCompleteActivity. Each successful action sets result 1 and reloads the
 * details.
 */
package com.nornerel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.data.RetBase;
import com.nornerel.data.RetTicketDetails;
import com.nornerel.dialog.ConfirmDialog;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.dialog.RejectDialog;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.http.callback.TicketDetailsCallback;
import com.nornerel.http.present.TicketActionPresent;
import com.nornerel.http.present.TicketDetailsPresent;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.ImageLoadUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives RejectDialog's button result in onRejectClick and ErrorView's retry in onNetworkError;
 * onEmpty is left empty.
 */
public class TicketDetailsActivity extends SwipeBackActivity implements RejectDialog.OnRejectClickListener, ErrorView.OnErrorClickListener {
    /**
     * Set to 0 by the receive layout's reject button and 1 by the accept layout's close button;
     * onRejectClick handles either value the same way, with mActionCode2.
     */
    private int mRejectType;
    /**
     * Filled while a step layout is built from the server's action list. In the receive layout
     * slot 1 holds "03" and slot 2 holds "04"; in the accept layout slot 1 holds "05", "06" or
     * "09", slot 2 "08" and slot 3 "07". They are never cleared, so a reload whose action list
     * lacks a code keeps the earlier value.
     */
    private String mActionCode1;
    private String mActionCode2;
    private String mActionCode3;

    /**
     * Root content, hidden while a details request runs and made visible only once a non-null
     * detail arrives.
     */
    private View mContainer;
    private ErrorView mErrorView;
    private LoadingView mLoadingView;
    /**
     * Shown before each action request and dismissed in both of its callbacks.
     */
    private LoadingDialog mLoadingDialog;
    private RejectDialog mRejectDialog;

    private TicketActionPresent mTicketActionPresent;
    private TicketDetailsPresent mTicketDetailsPresent;

    /**
     * These four fields are replaced together on every details response with code "000", and any
     * of them may come back null.
     */
    private RetTicketDetails.TicketDetail mTicketDetail;
    /**
     * Keyed by step code; stepReceive, stepAccept and stepComplete read the entries "01", "03" and
     * "06".
     */
    private HashMap<String, RetTicketDetails.TickteStep> mTicketSteps;
    private List<RetTicketDetails.TicketAction> mTicketActions;
    private RetTicketDetails.TicketAppraisal mTicketAppraisal;

    /**
     * Read once in onCreate and reused for every reload, including retries from the error view.
     */
    private String mWoId;

    //详情
    private RelativeLayout rtly_container;
    private TextView tv_id;
    private ImageView iv_pic;
    private TextView tv_name;
    private TextView tv_addr;
    private TextView tv_desc;
    private TextView tv_subcode;
    private TextView tv_tiem_label;
    private TextView tv_time;
    private TextView tv_issuer;
    private TextView tv_phone;

    //各工单状态视图容器
    private View mStepView;

    /**
     * initView must run before updateDetails, which uses mContainer and mLoadingView; initData
     * must run before it too, because the request reads the details presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ticket_details);
        mWoId = this.getIntent().getStringExtra("WOID");
        initTitleBar();
        initData();
        initView();
        updateDetails();
    }

    private void initView() {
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

        tv_tiem_label = (TextView) findViewById(R.id.tv_ticket_time_tag);
        tv_time = (TextView) findViewById(R.id.tv_ticket_time);
        tv_issuer = (TextView) findViewById(R.id.tv_ticket_issuer);
        tv_phone = (TextView) findViewById(R.id.tv_ticket_phone);

        // Both dialogs are created once and reused for every action.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mRejectDialog = new RejectDialog(this);
        mRejectDialog.setOnRejectClickListener(this);

        mErrorView.setOnErrorClickListener(this);
        mErrorView.setHint(getResources().getString(R.string.error_failed), null);
    }

    private void initTitleBar() {
        TextView tv = (TextView) findViewById(R.id.tv_title);
        Button btn = (Button) findViewById(R.id.btn_back);
        tv.setText(getResources().getString(R.string.title_ticket_details));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mTicketActionPresent = new TicketActionPresent();
        mTicketDetailsPresent = new TicketDetailsPresent();
    }

    /**
     * Fills the header from mTicketDetail, which updateView's caller has already checked for null.
     */
    private void initDetailsView() {
        tv_id.setText(mTicketDetail.getWoCode());
        tv_name.setText(mTicketDetail.getSubject());
        tv_addr.setText(mTicketDetail.getAddress());
        tv_desc.setText(mTicketDetail.getDescription());

        tv_subcode.setText(mTicketDetail.getSubCode());

        tv_time.setText(Utils.formatTimeWeek(mTicketDetail.getPlanStartTime()));
        tv_issuer.setText(mTicketDetail.getContactor());
        tv_phone.setText("(" + mTicketDetail.getMobileNumber() + ")");

        String imgUrl = mTicketDetail.getImages();
        // An image URL counts as missing when it is null, empty or the literal text "null"; the
        // step and rating images use the same three-way test.
        if (imgUrl == null || imgUrl.equals("") || imgUrl.equals("null")) {
            iv_pic.setVisibility(View.GONE);
        } else {
            ImageLoadUtils.getInstance().asyncLoadImage(mTicketDetail.getImages(), iv_pic, R.drawable
                    .pic_smallpicplaceholder);
        }

        // The label replaces the layout's default text, with a full-width colon added, only when
        // it is non-empty.
        if (!mTicketDetail.getLabel().equals("")) {
            tv_tiem_label.setText(mTicketDetail.getLabel() + "：");
        }

        // Set again on each refresh. It reads mTicketDetail at click time, so it dials the number
        // from the latest response.
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callUp(mTicketDetail.getMobileNumber());
            }
        });
    }

    /**
     * Picks and adds one step layout. When steps are null the empty layout is added and the method
     * returns before any step helper runs, since those helpers call mTicketSteps.get without a
     * null check. Steps and actions are printed only for logging.
     */
    private void initStepsView() {
        if (mTicketSteps == null) {
            LogUtils.d("TAG", "step:null");
            addViewNull();
            return;
        } else {
            for (Map.Entry<String, RetTicketDetails.TickteStep> step : mTicketSteps.entrySet()) {
                step.getValue().print();
            }
        }

        if (mTicketActions != null) {
            for (int i = 0; i < mTicketActions.size(); ++i) {
                mTicketActions.get(i).print();
            }
        }

        // The status picks the layout. "01" or "02" gives receive, "03" to "05" give accept, "06"
        // gives rate when an appraisal exists and otherwise complete, and "08" gives rate. Any
        // other value, including null, gives the empty layout. For example, status "06" with no
        // appraisal adds the complete layout.
        String code = mTicketDetail.getWoStatus();
        if ("01".equals(code) || "02".equals(code)) {
            addViewReceive();
        } else if ("03".equals(code) || "04".equals(code) ||
                "05".equals(code)) {
            addViewAccept();
        } else if ("06".equals(code)) {
            if (mTicketAppraisal != null) {
                addViewRate();
            } else {
                addViewComplete();
            }
        } else if ("08".equals(code)) {
            addViewRate();
        } else {
            addViewNull();
        }
    }

    /**
     * Each add helper inflates with a null parent, so it passes layout params itself and places
     * the new view below the details block inside rtly_container.
     */
    private void addViewNull() {
        View stepLayout = LayoutInflater.from(TicketDetailsActivity.this).inflate(R.layout
                .layout_ticket_state_null, null);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, R.id.id_details);
        rtly_container.addView(stepLayout, lp);

        mStepView = stepLayout;
    }

    private void addViewReceive() {
        View stepLayout = LayoutInflater.from(TicketDetailsActivity.this).inflate(R.layout.layout_ticket_state_receive,
                null);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, R.id.id_details);
        rtly_container.addView(stepLayout, lp);

        Button btn_accept = (Button) stepLayout.findViewById(R.id.btn_accept);
        Button btn_reject = (Button) stepLayout.findViewById(R.id.btn_reject);
        // Both buttons start INVISIBLE, keeping their space, and only those with a matching action
        // code are shown.
        btn_accept.setVisibility(View.INVISIBLE);
        btn_reject.setVisibility(View.INVISIBLE);

        // mTicketActions is null when the ticket offers no action. If an action code repeats, its
        // last entry sets the button text and the stored code.
        for (int i = 0; mTicketActions != null && i < mTicketActions.size(); ++i) {
            RetTicketDetails.TicketAction action = mTicketActions.get(i);
            if (action.getActionCode().equals("03")) {
                btn_accept.setVisibility(View.VISIBLE);
                btn_accept.setText(action.getActionName());
                mActionCode1 = action.getActionCode();
            } else if (action.getActionCode().equals("04")) {
                btn_reject.setVisibility(View.VISIBLE);
                btn_reject.setText(action.getActionName());
                mActionCode2 = action.getActionCode();
            }
        }

        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingDialog.show();
                // Accept posts only the ticket id and action code; isExtend is false, so no remark
                // is sent.
                getTicketActionRequest(mTicketDetail.getWoId(), mActionCode1, "", "", "", false);
            }
        });
        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reject dialog result comes back through onRejectClick, which sends
                // mActionCode2 with the typed text.
                mRejectType = 0;
                mRejectDialog.setType(mRejectType);
                mRejectDialog.show();
            }
        });

        // The receive layout also shows the received-step row from step "01".
        stepReceive(stepLayout);
        mStepView = stepLayout;
    }

    private void addViewAccept() {
        View stepLayout = LayoutInflater.from(TicketDetailsActivity.this).inflate(R.layout.layout_ticket_state_accept,
                null);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, R.id.id_details);
        rtly_container.addView(stepLayout, lp);

        Button btn_dealtime = (Button) stepLayout.findViewById(R.id.btn_deal_time);
        Button btn_close = (Button) stepLayout.findViewById(R.id.btn_close);
        Button btn_complete = (Button) stepLayout.findViewById(R.id.btn_complete);

        // Unlike the receive layout, the hidden buttons here are GONE, so they take no space.
        btn_dealtime.setVisibility(View.GONE);
        btn_close.setVisibility(View.GONE);
        btn_complete.setVisibility(View.GONE);

        for (int i = 0; mTicketActions != null && i < mTicketActions.size(); ++i) {
            RetTicketDetails.TicketAction action = mTicketActions.get(i);
            // "05", "06" and "09" all map to the one button. If several appear, the last in the
            // list sets the text and mActionCode1.
            if (action.getActionCode().equals("05") || action.getActionCode().equals("06") || action.getActionCode()
                    .equals("09")) {
                btn_dealtime.setVisibility(View.VISIBLE);
                btn_dealtime.setText(action.getActionName());
                mActionCode1 = action.getActionCode();
            } else if (action.getActionCode().equals("08")) {
                btn_close.setVisibility(View.VISIBLE);
                btn_close.setText(action.getActionName());
                mActionCode2 = action.getActionCode();
            } else if (action.getActionCode().equals("07")) {
                btn_complete.setVisibility(View.VISIBLE);
                btn_complete.setText(action.getActionName());
                mActionCode3 = action.getActionCode();
            }
        }


        btn_dealtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingDialog.show();
                getTicketActionRequest(mTicketDetail.getWoId(), mActionCode1, "", "", "", false);
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close reuses the reject dialog, with type 1.
                mRejectType = 1;
                mRejectDialog.setType(mRejectType);
                mRejectDialog.show();
            }
        });
        btn_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completion is done in TicketCompleteActivity, started with request code 4.
                // onActivityResult reloads only when that activity returns result code 10.
                Intent intent = new Intent(TicketDetailsActivity.this, TicketCompleteActivity.class);
                intent.putExtra("TICKET_CODE", mTicketDetail.getWoId());
                intent.putExtra("TICKET_ACTION", mActionCode3);
                intent.putExtra("TICKET_SUBID", mTicketDetail.getSubId());
                startActivityForResult(intent, 4);
            }
        });

        stepReceive(stepLayout);
        stepAccept(stepLayout);
        mStepView = stepLayout;
    }

    /**
     * The complete layout has no action buttons and shows the rows for steps "01", "03" and "06".
     */
    private void addViewComplete() {
        View stepLayout = LayoutInflater.from(TicketDetailsActivity.this).inflate(R.layout
                .layout_ticket_state_complete, null);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, R.id.id_details);
        rtly_container.addView(stepLayout, lp);

        stepReceive(stepLayout);
        stepAccept(stepLayout);
        stepComplete(stepLayout);

        mStepView = stepLayout;
    }

    /**
     * The rate layout has no action buttons and adds the appraisal section after the three step
     * rows.
     */
    private void addViewRate() {
        View stepLayout = LayoutInflater.from(TicketDetailsActivity.this).inflate(R.layout
                .layout_ticket_state_rate, null);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, R.id.id_details);
        rtly_container.addView(stepLayout, lp);

        stepReceive(stepLayout);
        stepAccept(stepLayout);
        stepComplete(stepLayout);
        stepRate(stepLayout);

        mStepView = stepLayout;
    }

    /**
     * The heading and description are fixed. Date and time come from step "01"'s time and stay
     * blank when that step is missing.
     */
    private void stepReceive(View stepLayout) {
        TextView tv_received = (TextView) stepLayout.findViewById(R.id.tv_ticket_received);
        TextView tv_received_desc = (TextView) stepLayout.findViewById(R.id.tv_received_desc);
        TextView tv_received_date = (TextView) stepLayout.findViewById(R.id.tv_received_date);
        TextView tv_received_time = (TextView) stepLayout.findViewById(R.id.tv_received_time);
        RetTicketDetails.TickteStep step = mTicketSteps.get("01");
        if (step != null) {
            tv_received.setText("已受理");
            tv_received_desc.setText("工单已经受理");
            tv_received_date.setText(Utils.getDate(step.getTime()));
            tv_received_time.setText(Utils.getTime(step.getTime()));
        } else {
            tv_received.setText("已受理");
            tv_received_desc.setText("工单已经受理");
            tv_received_date.setText("");
            tv_received_time.setText("");
        }
    }

    private void stepAccept(View stepLayout) {
        TextView tv_accepted = (TextView) stepLayout.findViewById(R.id.tv_ticket_accepted);
        TextView tv_accepted_date = (TextView) stepLayout.findViewById(R.id.tv_accepted_date);
        TextView tv_accepted_time = (TextView) stepLayout.findViewById(R.id.tv_accepted_time);
        // Same pattern as stepReceive, using step "03".
        RetTicketDetails.TickteStep step = mTicketSteps.get("03");
        if (step != null) {
            tv_accepted.setText("已接单");
            tv_accepted_date.setText(Utils.getDate(step.getTime()));
            tv_accepted_time.setText(Utils.getTime(step.getTime()));
        } else {
            tv_accepted.setText("已接单");
            tv_accepted_date.setText("");
            tv_accepted_time.setText("");
        }
    }

    private void stepComplete(View stepLayout) {
        TextView tv_completed = (TextView) stepLayout.findViewById(R.id.tv_ticket_completed);
        TextView tv_leavewords = (TextView) stepLayout.findViewById(R.id.tv_leave_words);
        ImageView img_completed = (ImageView) stepLayout.findViewById(R.id.iv_completed);

        // Step "06" supplies the left words and an optional image. Without the step both are
        // cleared.
        RetTicketDetails.TickteStep step = mTicketSteps.get("06");
        String url;
        if (step != null) {
            tv_completed.setText("处理完");
            tv_leavewords.setText(step.getDescription());

            url = step.getImg();
            if (url == null || url.equals("") || url.equals("null")) {
                img_completed.setVisibility(View.INVISIBLE);
            } else {
                img_completed.setVisibility(View.VISIBLE);
                ImageLoadUtils.getInstance().asyncLoadImage(url, img_completed, R.drawable.pic_smallpicplaceholder);
            }
        } else {
            url = null;
            tv_completed.setText("处理完");
            tv_leavewords.setText("");
            img_completed.setVisibility(View.INVISIBLE);
        }

        // Clicks reach only a visible view, and the image is made visible only when url passed the
        // missing-URL test, so the viewer is opened with a real URL.
        img_completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TicketDetailsActivity.this, ImageShowerActivity.class);
                intent.putExtra("URL", url);
                TicketDetailsActivity.this.startActivity(intent);
            }
        });
    }

    private void stepRate(View stepLayout) {
        TextView tv_rate = (TextView) stepLayout.findViewById(R.id.tv_ticket_rated);
        TextView tv_rate_desc = (TextView) stepLayout.findViewById(R.id.tv_rated_desc);
        TextView tv_rate_text = (TextView) stepLayout.findViewById(R.id.tv_evaluation);
        TextView tv_rate_date = (TextView) stepLayout.findViewById(R.id.tv_rated_date);
        TextView tv_rate_time = (TextView) stepLayout.findViewById(R.id.tv_rated_time);
        RatingBar rb_rate = (RatingBar) stepLayout.findViewById(R.id.rat_evaluation);
        // Up to three rating thumbnails. The first starts INVISIBLE, reserving its space, and the
        // other two start GONE.
        ImageView iv_rate[] = {(ImageView) stepLayout.findViewById(R.id.iv_rate), (ImageView) stepLayout.findViewById
                (R.id.iv_rate2), (ImageView) stepLayout.findViewById(R.id.iv_rate3)};
        iv_rate[0].setVisibility(View.INVISIBLE);
        iv_rate[1].setVisibility(View.GONE);
        iv_rate[2].setVisibility(View.GONE);

        // Stays null when there is no appraisal.
        String url[] = null;
        if (mTicketAppraisal != null) {
            tv_rate.setText("已评价");
            tv_rate_desc.setText(mTicketDetail.getContactor() + "已评价");
            tv_rate_text.setText(mTicketAppraisal.getComment());
            tv_rate_date.setText(Utils.getDate(mTicketAppraisal.getCreateTime()));
            tv_rate_time.setText(Utils.getTime(mTicketAppraisal.getCreateTime()));
            // The score text is turned into a float by Utils.parseFloat before being set on the
            // bar.
            rb_rate.setRating(Utils.parseFloat(mTicketAppraisal.getScore()));

            url = mTicketAppraisal.getImageList();
            // Each thumbnail is shown only if its index exists and passes the missing-URL test.
            // For example, a two-item list whose second entry is "null" shows only the first
            // thumbnail.
            if (url != null && url.length > 0) {
                if (url[0] != null && !url[0].equals("") && !url[0].equals("null")) {
                    iv_rate[0].setVisibility(View.VISIBLE);
                    ImageLoadUtils.getInstance().asyncLoadImage(url[0], iv_rate[0], R.drawable
                            .pic_smallpicplaceholder);
                }

                if ((url.length > 1) && (url[1] != null && !url[1].equals("") && !url[1].equals("null"))) {
                    iv_rate[1].setVisibility(View.VISIBLE);
                    ImageLoadUtils.getInstance().asyncLoadImage(url[1], iv_rate[1], R.drawable
                            .pic_smallpicplaceholder);
                }

                if ((url.length > 2) && (url[2] != null && !url[2].equals("") && !url[2].equals("null"))) {
                    iv_rate[2].setVisibility(View.VISIBLE);
                    ImageLoadUtils.getInstance().asyncLoadImage(url[2], iv_rate[2], R.drawable
                            .pic_smallpicplaceholder);
                }

            }
        } else {
            tv_rate.setText("已评价");
            tv_rate_desc.setText(mTicketDetail.getContactor() + "已评价");
            tv_rate_text.setText("");
            tv_rate_date.setText("");
            tv_rate_time.setText("");
            rb_rate.setVisibility(View.GONE);
            iv_rate[0].setVisibility(View.GONE);
        }

        // A final copy so the anonymous listeners can capture it. Each thumbnail is visible only
        // if its own index was loaded, so each listener reads an index that exists.
        final String imgUrl[] = url;
        iv_rate[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TicketDetailsActivity.this, ImageShowerActivity.class);
                intent.putExtra("URL", imgUrl[0]);
                TicketDetailsActivity.this.startActivity(intent);
            }
        });

        iv_rate[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TicketDetailsActivity.this, ImageShowerActivity.class);
                intent.putExtra("URL", imgUrl[1]);
                TicketDetailsActivity.this.startActivity(intent);
            }
        });

        iv_rate[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TicketDetailsActivity.this, ImageShowerActivity.class);
                intent.putExtra("URL", imgUrl[2]);
                TicketDetailsActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Sets the result code returned to whoever started this screen; called with 1 after each
     * successful action and after a completion return.
     */
    private void dealTicket(int state) {
        setResult(state);
    }

    /**
     * The dialog's text is sent as the remark with isExtend true. Both reject types use
     * mActionCode2, which holds "04" or "08" depending on which layout set it.
     */
    @Override
    public void onRejectClick(int button, String content) {
        LogUtils.d("REJECT", ":" + button + "," + content);
        // Only the dialog's OK button triggers a request. Cancel is ignored.
        if (button == RejectDialog.BUTTON_OK) {
            if (mRejectType == 0 || mRejectType == 1) {
                mLoadingDialog.show();

                getTicketActionRequest(mTicketDetail.getWoId(), mActionCode2, content, "", "", true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10) {
            dealTicket(1);
            updateDetails();
        }
    }

    /**
     * Asks for confirmation first; the Context overload places the call only when the user
     * confirms. The number is copied into a final local so the listener can capture it.
     */
    private void callUp(String phoneNo) {
        final String no = phoneNo;
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent("您是否需要拨打以下电话？\n" + phoneNo);
        dialog.setButton("取消", "拨打");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(boolean is_ok) {
                if (is_ok) {
                    callUp(TicketDetailsActivity.this, no);
                }
            }
        });
        dialog.show();
    }

    private void callUp(Context context, String phoneNo) {
        // ACTION_CALL dials immediately rather than opening the dialer. It needs the CALL_PHONE
        // permission, or startActivity throws, so without it the dialer is opened instead.
        String action = context.checkCallingOrSelfPermission(android.Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
        Intent intent = new Intent(action, Uri.parse("tel:" + phoneNo));
        context.startActivity(intent);
    }

    /**
     * Hiding the container keeps old content from showing under the loader. This is also the
     * reload path after actions and completions.
     */
    private void updateDetails() {
        mContainer.setVisibility(View.GONE);
        mLoadingView.show();
        getTicketDetailsRequest();
    }

    private void getTicketDetailsRequest() {
        // Tagged with this activity, and the params are built by the presenter from mWoId.
        OkGo.<RetTicketDetails>post(mTicketDetailsPresent.getUrl())
                .tag(this)
                .params(mTicketDetailsPresent.setParams(mWoId))
                .execute(new TicketDetailsCallback(this) {
                    @Override
                    public void onSuccess(Response<RetTicketDetails> response) {
                        super.onSuccess(response);
                        mLoadingView.hide();
                        RetTicketDetails ret = response.body();
                        // Only code "000" updates the fields. Any other code shows the error view,
                        // unless Utils.checkVersionUpdate returns true or the code is "10000".
                        if (ret.getCode().equals("000")) {
                            mTicketDetail = ret.getDetail();
                            mTicketSteps = ret.getSteps();
                            mTicketActions = ret.getActions();
                            mTicketAppraisal = ret.getAppraisal();
                            // A "000" response without a detail shows the error view and leaves
                            // the container hidden.
                            if (mTicketDetail != null) {
                                mContainer.setVisibility(View.VISIBLE);
                                updateView();
                            } else {
                                mErrorView.show();
                            }
                        } else {
                            if (!Utils.checkVersionUpdate(TicketDetailsActivity.this, ret) && !"10000"
                                    .equals(ret.getCode())) {
                                mErrorView.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<RetTicketDetails> response) {
                        super.onError(response);
                        mLoadingView.hide();
                        // show the error view so the user can retry
                        mErrorView.show();
                    }
                });
    }

    /**
     * The header is filled first, then the old step layout is removed before the new one is added,
     * so only one step layout sits below the details.
     */
    private void updateView() {
        initDetailsView();
        rtly_container.removeView(mStepView);
        initStepsView();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetworkError() {
        mErrorView.hide();
        mLoadingView.show();
        getTicketDetailsRequest();
    }

    /**
     * Always posts the ticket id and action code. The remark, goodsId and goodsNum are added only
     * when isExtend is true; this class always passes empty goods values.
     */
    private void getTicketActionRequest(String woId, String actionCode, String remark, String goodsId, String goodsNum,
                                        boolean isExtend) {
        PostRequest<RetBase> request = OkGo.<RetBase>post(mTicketActionPresent.getUrl())
                .tag(this)
                .params(mTicketActionPresent.setParams(woId, actionCode));
        if (isExtend) {
            request.params(mTicketActionPresent.setExtendParams(remark, goodsId, goodsNum));
        }

        request.execute(new CommonCallback(this) {
            @Override
            public void onSuccess(Response<RetBase> response) {
                super.onSuccess(response);
                mLoadingDialog.dismiss();

                RetBase ret = response.body();
                // "000" shows a success toast, sets result 1 and reloads. "002" has its own toast.
                // Other codes show a generic toast unless checkVersionUpdate returns true or the
                // code is "10000".
                if (ret.getCode().equals("000")) {
                    ErrorUtils.showToastLong(TicketDetailsActivity.this, R.string.info_ticket_action_ok, null);
                    dealTicket(1);
                    updateDetails();
                } else if (ret.getCode().equals("002")) {
                    ErrorUtils.showToastLong(TicketDetailsActivity.this, R.string.error_ticket_action_002, ret.getCode
                            ());
                } else {
                    if (!Utils.checkVersionUpdate(TicketDetailsActivity.this, ret) && !"10000".equals
                            (ret.getCode())) {
                        ErrorUtils.showToastLong(TicketDetailsActivity.this, R.string.error_ticket_action, ret
                                .getCode());
                    }
                }
            }

            @Override
            public void onError(Response<RetBase> response) {
                super.onError(response);
                // On a failed request the dialog is dismissed and a failure toast is shown, with
                // no reload.
                mLoadingDialog.dismiss();
                ErrorUtils.showToastLong(TicketDetailsActivity.this, R.string.error_failed, null);
            }
        });
    }
}
