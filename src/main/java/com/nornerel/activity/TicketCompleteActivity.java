/*
 * Records how a ticket was completed, with a description and an optional photo, and reports it to
 * the server through a chain of requests. On creation it reads the ticket code, action, sub id and
 * new-ticket flag from the launching intent, then fetches the pay items for that sub id to fill a
 * list and show or hide the charge section. On submit, if pay items were loaded, it posts them
 * back as a JSON array while summing their prices, and goes on only after that update returns
 * success; otherwise it goes on directly. Going on means uploading the photo first when one is
 * set, then sending an operate request for new tickets or an action request otherwise, carrying
 * the price, upload URL and description. A success code sets result 10 and closes the screen.
 */
package com.nornerel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.upload.UploadAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.adapter.SubscribePayItemsListAdapter;
import com.nornerel.data.RetBase;
import com.nornerel.data.RetSubscribePayItems;
import com.nornerel.data.RetSubscribeUpdatePayItems;
import com.nornerel.dialog.ActionSheet;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.http.callback.SubscribePayItemsCallback;
import com.nornerel.http.callback.SubscribeUpdatePayItemsCallback;
import com.nornerel.http.present.SubscribePayItemsPresent;
import com.nornerel.http.present.SubscribeUpdatePayItemsPresent;
import com.nornerel.http.present.TicketActionPresent;
import com.nornerel.http.present.TicketOperatePresent;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.TakePhotoUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.LimitEditText;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketCompleteActivity extends SwipeBackActivity implements ActionSheet.OnItemSelectedListener, View.OnClickListener, UploadAdapter.UploadFinishedListener {

    private ImageView iv_pic;
    /**
     * Picture taken or picked by the user; null means no photo, which both the empty-input check
     * in onClick and the branch in submit rely on.
     */
    private Bitmap mBitmap;
    private RelativeLayout rtly_addpic;
    private LimitEditText et_desc;
    private Button btn_submit;
    private LoadingDialog mLoadingDialog;

    private TakePhotoUtils mTakePhotoUtils;
    private ListView mListView;
    private SubscribePayItemsPresent mSubscribePayItemsPresent;
    /**
     * Last pay-items response body; while it is still null, onClick submits without posting any
     * pay-item update.
     */
    private RetSubscribePayItems retSubscribePayItems;
    private SubscribePayItemsListAdapter mSubscribePayItemsListAdapter;
    private String mTicketCode;
    private String mTicketAction;
    private TicketActionPresent mTicketActionPresent;

    private TicketOperatePresent mTicketOperatePresent;

    private UploadAdapter mUploadAdapter;

    /**
     * Sum of the pay-item prices, reset to zero on each submit tap and sent as text via
     * Float.toString, so items priced 12.5 and 7.5 give "20.0", and no items give "0.0".
     */
    private float mPrice;
    private String mTicketSubId;
    private SubscribeUpdatePayItemsPresent mSubscribeUpdatePayItemsPresent;
    private LinearLayout lly_price;

    /**
     * Chooses the endpoint: true sends the operate request, false the action request, on every
     * submit path.
     */
    private boolean isNew = false;

    /**
     * Trimmed description kept in a field because onUploadFinished runs later and must still send
     * it.
     */
    private String mDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_complete);

        // Missing string extras come back as null, and a missing TICKET_ISNEW defaults to false.
        mTicketCode = getIntent().getStringExtra("TICKET_CODE");
        mTicketAction = getIntent().getStringExtra("TICKET_ACTION");
        mTicketSubId = getIntent().getStringExtra("TICKET_SUBID");
        isNew = getIntent().getBooleanExtra("TICKET_ISNEW", false);

        initTitleBar();

        // initView must run before initData, because initData shows mLoadingDialog, which initView
        // creates.
        initView();

        initData();

        initEvent();
    }

    private void initData() {
        mTakePhotoUtils = new TakePhotoUtils(this);
        mTicketActionPresent = new TicketActionPresent();

        mSubscribePayItemsPresent = new SubscribePayItemsPresent();
        mSubscribeUpdatePayItemsPresent = new SubscribeUpdatePayItemsPresent();

        mTicketOperatePresent = new TicketOperatePresent();

        // The dialog stays up until one of the pay-items callbacks dismisses it.
        mLoadingDialog.show();

        getSubscribePayItemsRequest();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(getResources().getString(R.string.title_ticket_complete));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TicketCompleteActivity.this.finish();
            }
        });
    }

    private void initView() {
        rtly_addpic = (RelativeLayout) findViewById(R.id.id_addpic);
        iv_pic = (ImageView) findViewById(R.id.iv_addpic);
        et_desc = (LimitEditText) findViewById(R.id.tv_complete_describe);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        mListView = (ListView) findViewById(R.id.list_pay_items);
        lly_price = (LinearLayout) findViewById(R.id.id_complete_charge);

        mSubscribePayItemsListAdapter = new SubscribePayItemsListAdapter(this);
        mListView.setAdapter(mSubscribePayItemsListAdapter);

        // The activity is both the context and the finish listener, so upload results arrive in
        // onUploadFinished.
        mUploadAdapter = new UploadAdapter(this, this);
        mLoadingDialog = new LoadingDialog(this);
        // Outside touches cannot close the loading dialog; only the request callbacks dismiss it.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        et_desc.setCountLimit(500);
        et_desc.setHint(R.string.complete_desc_hint);

    }

    private void initEvent() {
        rtly_addpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new sheet is built on each tap; the order of addItem calls sets the indices 0
                // (first item) and 1 (second item) that onItemSelected maps to camera and gallery.
                ActionSheet mActionSheet = new ActionSheet(TicketCompleteActivity.this);
                mActionSheet.setOnItemSelectedListener(TicketCompleteActivity.this);
                mActionSheet.setCanceledOnTouchOutside(true);
                mActionSheet.setTitle("选择图片");
                mActionSheet.addItem("拍照");
                mActionSheet.addItem("从相册选取");
                mActionSheet.show();
            }
        });
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onItemSelected(int item) {
        // Both the camera and gallery paths ask TakePhotoUtils for a 640 by 640 picture; any other
        // index does nothing.
        if (item == 0) {
            mTakePhotoUtils.takePhoto(640, 640);
        } else if (item == 1) {
            mTakePhotoUtils.selectPhoto(640, 640);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("result", requestCode + "," + resultCode + "," + data);
        // Only when mTakePhotoUtils.activityResult returns true is the bitmap read from the
        // returned intent and shown; other results are only logged.
        if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
            mBitmap = mTakePhotoUtils.getBitmap(data);
            iv_pic.setImageBitmap(mBitmap);
        }
    }

    @Override
    public void onClick(View v) {
        mDesc = et_desc.getText().toString().trim();
        // At least a photo or non-empty text is needed; text made only of spaces counts as empty
        // after trim.
        if (mBitmap == null && mDesc.equals("")) {
            ErrorUtils.showToastLong(TicketCompleteActivity.this, R.string.info_no_compelte_info, null);
            return;
        }
        // Reset before summing so repeated taps do not add the prices again.
        mPrice = 0.00f;
        // If the pay-items fetch has not answered, the ticket is sent at once with price zero.
        if (retSubscribePayItems == null) {
            submit();
        } else {
            // Builds an array such as [{"id":…,"price":…}] from each item and adds each price,
            // parsed with Utils.parseFloat, to mPrice.
            List<RetSubscribePayItems.PayItmeInfo> list = retSubscribePayItems.getList();
            if (list != null && list.size() != 0) {
                JSONArray array = null;
                try {
                    array = new JSONArray("[]");
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject json = new JSONObject();
                        json.put("id", list.get(i).getId());
                        json.put("price", list.get(i).getPrice());
                        array.put(json);
                        mPrice += Utils.parseFloat(list.get(i).getPrice());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Shown here and dismissed by the update callback; submit then shows it again for
                // the next request.
                mLoadingDialog.show();
                getSubscribeUpdatePayItemsRequest(array.toString());

            } else {
                submit();
            }
        }

    }

    /**
     * Posts the edited pay items for the sub id and, on code "000", continues to submit. Other
     * codes show an error toast unless Utils.checkVersionUpdate handled the response or the code
     * is "10000". The dialog is dismissed in every branch, so the user can tap submit again after
     * a failure.
     */
    private void getSubscribeUpdatePayItemsRequest(String list) {

        OkGo.<RetSubscribeUpdatePayItems>post(mSubscribeUpdatePayItemsPresent.getUrl())
                .tag(this)
                .params(mSubscribeUpdatePayItemsPresent.setParams(mTicketSubId, list))
                .execute(new SubscribeUpdatePayItemsCallback(this) {
                    @Override
                    public void onSuccess(Response<RetSubscribeUpdatePayItems> response) {
                        super.onSuccess(response);
                        mLoadingDialog.dismiss();
                        RetSubscribeUpdatePayItems result = response.body();
                        if (result.getCode().equals("000")) {
                            submit();
                        } else {
                            if (!Utils.checkVersionUpdate(TicketCompleteActivity.this, result)) {
                                if (!"10000".equals(result.getCode())) {
                                    ErrorUtils.showToastLong(TicketCompleteActivity.this, R.string.error_update_pay_item, result.getCode());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<RetSubscribeUpdatePayItems> response) {
                        super.onError(response);
                        mLoadingDialog.dismiss();
                        ErrorUtils.showToastLong(TicketCompleteActivity.this, R.string.error_failed, null);
                    }
                });
    }

    /**
     * Re-reads the description so the value sent matches the field now. Without a photo the ticket
     * request goes out at once with an empty URL; with one, the bitmap is queued as task 0 named
     * complete.jpg and the request is sent from onUploadFinished instead. The two endpoints take
     * their arguments in different orders.
     */
    private void submit() {
        mDesc = et_desc.getText().toString().trim();
        if (mBitmap == null) {
            mLoadingDialog.show();
            if (isNew) {
                getTicketOperateRequest(mTicketAction, mTicketCode, Float.toString(mPrice), "", mDesc);
            } else {
                getTicketActionRequest(mTicketCode, mTicketAction, mDesc, "", Float.toString(mPrice));
            }
        } else {
            // This dialog stays open through the upload and is dismissed only by the ticket
            // request callback.
            mLoadingDialog.show();
            mUploadAdapter.addUploadTask(0, "complete.jpg", mBitmap);
        }
    }

    @Override
    public void onUploadFinished(int taskId, int errorCode, String url) {
        LogUtils.d("onUploadFinished", ":" + taskId + "," + url);
        // a positive error code means the upload failed, so the ticket is sent without a picture
        if (errorCode > 0) {
            if (isNew) {
                getTicketOperateRequest(mTicketAction, mTicketCode, Float.toString(mPrice), "", mDesc);
            } else {
                getTicketActionRequest(mTicketCode, mTicketAction, mDesc, "", Float.toString(mPrice));
            }
        } else {
            // On success the returned url is attached to whichever ticket request isNew selects.
            if (isNew) {
                getTicketOperateRequest(mTicketAction, mTicketCode, Float.toString(mPrice), url, mDesc);
            } else {
                getTicketActionRequest(mTicketCode, mTicketAction, mDesc, url, Float.toString(mPrice));
            }
        }
    }

    /**
     * Sends the action and code, plus price, picture URL and description as extra parameters. On
     * "000" it shows a success toast, sets result 10 and finishes. On other codes, unless the
     * version check handled it or the code is "10000", it shows the server's describe text,
     * falling back to a generic string when that text is null or empty.
     */
    private void getTicketOperateRequest(String ticketAction, String ticketCode, String price, String url, String describe) {

        OkGo.<RetBase>post(mTicketOperatePresent.getUrl())
                .tag(this)
                .params(mTicketOperatePresent.setParams(ticketAction, ticketCode))
                .params(mTicketOperatePresent.setExtraParams(price, url, describe))
                .execute(new CommonCallback(this) {
                    @Override
                    public void onSuccess(Response<RetBase> response) {
                        super.onSuccess(response);
                        mLoadingDialog.dismiss();
                        RetBase result = response.body();
                        if (result.getCode().equals("000")) {
                            ErrorUtils.showToastLong(TicketCompleteActivity.this, R.string.info_ticket_action_ok, null);
                            setResult(10);
                            finish();
                        } else {
                            if (!Utils.checkVersionUpdate(TicketCompleteActivity.this, result)) {
                                if (!"10000".equals(result.getCode())) {
                                    String err = result.getDescribe();
                                    if (err == null || err.equals("")) {
                                        ErrorUtils.showToastLong(TicketCompleteActivity.this, R.string.error_ticket_action, result.getCode());
                                    } else {
                                        ErrorUtils.showToastLong(TicketCompleteActivity.this, err, result.getCode());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<RetBase> response) {
                        super.onError(response);
                        mLoadingDialog.dismiss();
                        ErrorUtils.showToastLong(TicketCompleteActivity.this, R.string.error_failed, null);
                    }
                });
    }

    /**
     * The upload adapter is destroyed together with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUploadAdapter.destroy();
    }

    /**
     * Loads the pay items for the sub id. On "000" it fills the adapter, recomputes the list
     * height through Utils.setListViewHeightBasedOnChildren after the data change, and shows the
     * charge section only when there is at least one item. Any other code closes the screen after
     * a toast, unless the version check handled it or the code is "10000"; a network error always
     * closes it.
     */
    private void getSubscribePayItemsRequest() {

        OkGo.<RetSubscribePayItems>post(mSubscribePayItemsPresent.getUrl())
                .tag(this)
                .params(mSubscribePayItemsPresent.setParams(mTicketSubId))
                .execute(new SubscribePayItemsCallback(this) {
                    @Override
                    public void onSuccess(Response<RetSubscribePayItems> response) {
                        super.onSuccess(response);
                        mLoadingDialog.dismiss();
                        // The body is stored whatever its code, and onClick later reads its list.
                        retSubscribePayItems = response.body();
                        if (retSubscribePayItems.getCode().equals("000")) {
                            mSubscribePayItemsListAdapter.setList(retSubscribePayItems.getList());
                            mSubscribePayItemsListAdapter.notifyDataSetChanged();
                            Utils.setListViewHeightBasedOnChildren(mListView);
                            if (mSubscribePayItemsListAdapter.getCount() > 0) {
                                lly_price.setVisibility(View.VISIBLE);
                            } else {
                                lly_price.setVisibility(View.GONE);
                            }
                        } else {
                            if (!Utils.checkVersionUpdate(TicketCompleteActivity.this, retSubscribePayItems)) {
                                if (!"10000".equals(retSubscribePayItems.getCode())) {
                                    ErrorUtils.showToastLong(TicketCompleteActivity.this, R.string.error_get_pay_item, retSubscribePayItems.getCode());
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<RetSubscribePayItems> response) {
                        super.onError(response);
                        mLoadingDialog.dismiss();
                        ErrorUtils.showToastLong(TicketCompleteActivity.this, R.string.error_failed, null);
                        finish();
                    }
                });
    }

    /**
     * Sends code and action, plus description, picture URL and price as extended parameters.
     * Success behaves as in getTicketOperateRequest, but failures always show the generic
     * error_ticket_action string with the code, never the server's text.
     */
    private void getTicketActionRequest(String code, String action, String describe, String url, String price) {

        OkGo.<RetBase>post(mTicketActionPresent.getUrl())
                .tag(this)
                .params(mTicketActionPresent.setParams(code, action))
                .params(mTicketActionPresent.setExtendParams(describe, url, price))
                .execute(new CommonCallback(this) {
                    @Override
                    public void onSuccess(Response<RetBase> response) {
                        super.onSuccess(response);
                        mLoadingDialog.dismiss();
                        RetBase result = response.body();
                        if (result.getCode().equals("000")) {
                            ErrorUtils.showToastLong(TicketCompleteActivity.this, R.string.info_ticket_action_ok, null);
                            setResult(10);
                            finish();
                        } else {
                            if (!Utils.checkVersionUpdate(TicketCompleteActivity.this, result)) {
                                if (!"10000".equals(result.getCode())) {
                                    ErrorUtils.showToastLong(TicketCompleteActivity.this, R.string.error_ticket_action, result.getCode());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<RetBase> response) {
                        super.onError(response);
                        mLoadingDialog.dismiss();
                        // A network failure keeps the screen open, so the user can retry the
                        // submit.
                        ErrorUtils.showToastLong(TicketCompleteActivity.this, R.string.error_failed, null);
                    }
                });
    }

}
