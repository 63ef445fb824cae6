/*
 * Loads one after-sales record, selected by the "SUBID" intent extra, shows it, and lets the user
 * finish it or agree to a refund. init binds the views, shows the loading view and starts
 * getAftermarketRequest. A usable reply fills mAftermarketInfo and calls showView. A failure shows
 * the ErrorView, and its retry callback onNetworkError sends the request again. showView wires up
 * phone calls, up to three images, an optional order block and the two action buttons. Both
 * buttons set mAfterType and end in finishAftermarket, which posts the record id with that type
 * and hides the buttons on success.
 */
package com.nornerel.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.data.RetAftermarket;
import com.nornerel.data.RetBase;
import com.nornerel.dialog.ConfirmDialog;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.http.callback.AftermarketCallback;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.http.present.AftermarketFinishPresent;
import com.nornerel.http.present.AftermarketPresent;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.ImageLoadUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;

public class MsgAftermarketActivity extends SwipeBackActivity implements ErrorView.OnErrorClickListener {
    private TextView tv_type;
    private TextView tv_desc;
    private TextView tv_username;
    private TextView tv_phone;
    /**
     * Fixed at three slots; any image URLs after the third are ignored.
     */
    private ImageView[] iv_pic;
    private View v_sub;
    private TextView tv_sub_desc;
    private TextView tv_sub_code;
    private TextView tv_sub_price;
    private TextView tv_sub_type;
    private View v_operate;
    private Button btn_finish;
    private Button btn_agree;
    private ErrorView mErrorView;
    private LoadingView mLoadingView;
    private View mContainer;
    private LoadingDialog mLoadingDialog;

    private AftermarketPresent mAftermarketPresent;
    private AftermarketFinishPresent mAftermarketFinishPresent;
    private RetAftermarket.AftermarketInfo mAftermarketInfo;
    private String mSubId;
    /**
     * "1" means finish and "2" means agree. A button sets it just before the request, and the
     * success callback reads it when the reply comes to choose its toast.
     */
    private String mAfterType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_aftermarket);
        Intent intent = getIntent();
        // This id is the only parameter of the load request, and retries reuse it.
        mSubId = intent.getStringExtra("SUBID");
        initTitleBar();
        init();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);

        tv_title.setText(getResources().getString(R.string.title_aftermarket));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        mErrorView = (ErrorView) findViewById(R.id.id_error);
        mLoadingView = (LoadingView) findViewById(R.id.id_loading);
        mContainer = findViewById(R.id.id_container);

        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        iv_pic = new ImageView[3];
        iv_pic[0] = (ImageView) findViewById(R.id.iv_pic1);
        iv_pic[1] = (ImageView) findViewById(R.id.iv_pic2);
        iv_pic[2] = (ImageView) findViewById(R.id.iv_pic3);
        v_sub = findViewById(R.id.id_sub);
        tv_sub_desc = (TextView) findViewById(R.id.tv_sub_desc);
        tv_sub_code = (TextView) findViewById(R.id.tv_sub_id);
        tv_sub_price = (TextView) findViewById(R.id.tv_sub_price);
        tv_sub_type = (TextView) findViewById(R.id.tv_sub_type);
        v_operate = findViewById(R.id.id_action);
        btn_finish = (Button) findViewById(R.id.btn_op_1);
        btn_agree = (Button) findViewById(R.id.btn_op_2);

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mErrorView.setOnErrorClickListener(this);
        mErrorView.setHint(getResources().getString(R.string.error_failed), null);
        // The loading view is visible until either callback of the load request hides it.
        mLoadingView.show();

        mAftermarketPresent = new AftermarketPresent();
        mAftermarketFinishPresent = new AftermarketFinishPresent();
        getAftermarketRequest();
    }

    private void getAftermarketRequest() {
        OkGo.<RetAftermarket>post(mAftermarketPresent.getUrl())
                .tag(this)
                .params(mAftermarketPresent.setParams(mSubId))
                .execute(new AftermarketCallback(this){
                    @Override
                    public void onSuccess(Response<RetAftermarket> response) {
                        super.onSuccess(response);
                        mLoadingView.hide();
                        RetAftermarket ret = response.body();
                        // Only code "000" leads to the record being shown; the main container
                        // stays hidden on every other path.
                        if (ret.getCode().equals("000")) {
                            // an empty list is treated like a missing record
                            mAftermarketInfo = (ret.getList() != null && !ret.getList().isEmpty())
                                    ? ret.getList().get(0) : null;
                            if (mAftermarketInfo != null) {
                                mContainer.setVisibility(View.VISIBLE);
                                showView();
                            } else {
                                mErrorView.show();
                            }
                        } else {
                            // When the version check handles the reply, or the code is "10000",
                            // the error view is not shown, so only a hidden loading view remains.
                            boolean isUpdate = Utils.checkVersionUpdate(MsgAftermarketActivity.this, ret);
                            if (!isUpdate) {
                                if (!"10000".equals(ret.getCode())) {
                                    mErrorView.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<RetAftermarket> response) {
                        // Shows the error view, whose retry callback onNetworkError starts the
                        // load again.
                        mLoadingView.hide();
                        mErrorView.show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for confirmation first; the call is only started after the user confirms.
     */
    private void callUp(final String phoneNo) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent("您是否需要拨打以下电话？\n" + phoneNo);
        dialog.setButton("取消", "拨打");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(boolean isConfirm) {
                if (isConfirm) {
                    callUp(MsgAftermarketActivity.this, phoneNo);
                }
            }
        });
        dialog.show();
    }

    /**
     * ACTION_CALL needs the call permission and throws SecurityException without it. The fallback
     * ACTION_DIAL only opens the dialer with the number filled in.
     */
    private void callUp(Context context, String phoneNo) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNo));
        try {
            context.startActivity(intent);
        } catch (SecurityException e) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo)));
        }
    }

    @Override
    public void onEmpty() {

    }

    /**
     * Retry path from the error view: swap it for the loading view and request the same record
     * again.
     */
    @Override
    public void onNetworkError() {
        mErrorView.hide();
        mLoadingView.show();
        getAftermarketRequest();
    }

    private void showView() {
        // Only type "1" gets the first label; any other value, including null, gets the second.
        if ("1".equals(mAftermarketInfo.getType())) {
            tv_type.setText("发票");
        } else {
            tv_type.setText("退货退款");
        }
        tv_desc.setText(mAftermarketInfo.getDescribe());
        tv_username.setText(mAftermarketInfo.getCustName());
        final String phone = mAftermarketInfo.getCustTel();
        tv_phone.setText("(" + phone +")");
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callUp(phone);
            }
        });

        // Example: "a.jpg," splits to ["a.jpg"], so slot 0 shows a.jpg and slots 1 and 2 become
        // GONE. If there are no URLs at all, the image views keep their layout state.
        String[] urls = parseImageList(mAftermarketInfo.getImgPath());
        if (urls != null && urls.length > 0) {
            for (int i = 0; i < iv_pic.length; i++) {
                String url = null;
                if (urls.length > i) {
                    url = urls[i];
                }
                // The literal text "null" is treated the same as a missing URL.
                if (url != null && !url.equals("") && !url.equals("null")) {
                    iv_pic[i].setVisibility(View.VISIBLE);
                    ImageLoadUtils.getInstance().asyncLoadImage(urls[i], iv_pic[i], R.drawable.pic_smallpicplaceholder);
                    // The loop variable i cannot be captured by the listener, so the URL is copied
                    // into a final local for the full-screen viewer.
                    final String imgUrl = url;
                    iv_pic[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(MsgAftermarketActivity.this, ImageShowerActivity.class);
                            i.putExtra("URL", imgUrl);
                            startActivity(i);
                        }
                    });
                } else {
                    iv_pic[i].setVisibility(View.GONE);
                }
            }
        }

        // The order block is shown only when sub-info is present.
        RetAftermarket.AftermarketSubInfo subInfo = mAftermarketInfo.getSubInfo();
        if (subInfo == null) {
            v_sub.setVisibility(View.GONE);
        } else {
            v_sub.setVisibility(View.VISIBLE);
            tv_sub_desc.setText(subInfo.getDesc());
            tv_sub_code.setText(subInfo.getSubscribeCode());
            tv_sub_price.setText(Utils.formatPrice(subInfo.getPayPrice(), 2));
            tv_sub_type.setText(subInfo.getPayType());
        }

        // The action buttons are hidden once the record is finished or agreed, judging by either
        // flag being "1".
        if ("1".equals(mAftermarketInfo.getIsfinish()) || "1".equals(mAftermarketInfo.getIsagree())) {
            v_operate.setVisibility(View.GONE);
        } else {
            v_operate.setVisibility(View.VISIBLE);
            btn_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAfterType = "1";
                    // Finishing is sent at once, while agreeing goes through a confirmation dialog
                    // first.
                    finishAftermarket();
                }
            });
            btn_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAfterType = "2";
                    agreeConfirm();
                }
            });
        }
    }

    /**
     * Returns null for null or empty input; otherwise splits on commas, and String.split drops
     * trailing empty pieces.
     */
    private String[] parseImageList(String imgList) {
        if (imgList == null || imgList.equals(""))
            return null;
        return imgList.split(",");
    }

    private void finishAftermarket() {
        mLoadingDialog.show();
        OkGo.<RetBase>post(mAftermarketFinishPresent.getUrl())
                .tag(this)
                .params(mAftermarketFinishPresent.setParams(mAftermarketInfo.getId(), mAfterType))
                .execute(new CommonCallback(this){
                    @Override
                    public void onSuccess(Response<RetBase> response) {
                        super.onSuccess(response);
                        mLoadingDialog.dismiss();
                        RetBase ret = response.body();
                        if (ret.getCode().equals("000")) {
                            // The success toast depends on the mAfterType value read when the
                            // reply arrives.
                            if (mAfterType.equals("1"))
                                ErrorUtils.showToastLong(MsgAftermarketActivity.this, R.string.aftermarket_finish, null);
                            else if (mAfterType.equals("2"))
                                ErrorUtils.showToastLong(MsgAftermarketActivity.this, R.string.aftermarket_agree, null);
                            // Hiding the buttons stops the same action being sent again from this
                            // screen.
                            v_operate.setVisibility(View.GONE);
                        } else {
                            boolean isUpdate = Utils.checkVersionUpdate(MsgAftermarketActivity.this, ret);
                            if (!isUpdate) {
                                if (!"10000".equals(ret.getCode())) {
                                    ErrorUtils.showToastLong(MsgAftermarketActivity.this, R.string.error_common, ret.getCode());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<RetBase> response) {
                        super.onError(response);
                        mLoadingDialog.dismiss();
                        ErrorUtils.showToastLong(MsgAftermarketActivity.this, R.string.error_failed, null);
                    }
                });
    }

    /**
     * Shows a confirmation dialog and calls finishAftermarket only when the user confirms;
     * mAfterType is already "2" at this point.
     */
    private void agreeConfirm() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent("您确定同意退款吗？");
        dialog.setButton("取消", "确定");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(boolean isConfirm) {
                if (isConfirm) {
                    finishAftermarket();
                }
            }
        });
        dialog.show();
    }
}
