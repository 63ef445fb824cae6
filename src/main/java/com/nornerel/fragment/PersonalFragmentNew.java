/*
 * Shows the signed-in worker's profile: name, head photo, credit rating and work-order counts,
 * plus rows that open settings, area, property service, red flowers and the enterprise wallet
 * pages. initView looks up the views, creates the presenters and dialogs, and wires the click
 * handlers. showView then posts the profile request, and only a "000" reply chains into the wallet
 * request, whose stored reply controls the recharge and collection rows and the red dot. A failed
 * profile load falls back to the cached login info. Results from the personal page (request 1)
 * either patch the held profile or log out, and a successful wallet activation (request 219)
 * reloads the wallet info.
 */
package com.nornerel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.test.module_commonconstrution.arouter.Arouter_Oplus_Module;
import com.evritor.models.LoginModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.activity.AreaActivity2;
import com.nornerel.activity.LoginActivity;
import com.nornerel.activity.MyRedFlowerActivity;
import com.nornerel.activity.PersonalActivity;
import com.nornerel.activity.SettingActivity;
import com.nornerel.data.RetPersonalInfo;
import com.nornerel.dialog.DoubleButtonDialog;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.dialog.PromptDialog;
import com.nornerel.http.callback.PersonInfoCallback;
import com.nornerel.http.present.PersonInfoPresent;
import com.nornerel.property.PropertyServiceActivity;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.HtmlUtils;
import com.nornerel.utils.ImageLoadUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.StatUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.CircularImage;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;
import com.nornerel.wallet.ActivateEnterpriseWalletActivity;
import com.nornerel.wallet.http.bean.EnterpriseWalletInfoBean;
import com.nornerel.wallet.http.callback.EnterpriseWalletInfoCallback;
import com.nornerel.wallet.http.present.EnterpriseWalletInfoPresent;

/**
 * 首页个人页
 */
public class PersonalFragmentNew extends BaseFragment implements ErrorView.OnErrorClickListener {

    /**
     * Profile being shown. It is replaced by server data or by a fallback built from login info,
     * and patched by dataChanged. It is sent to PersonalActivity as "PERSONALINFO", so it is still
     * null if that row is tapped before any reply or fallback.
     */
    private RetPersonalInfo.PersonalInfo mPersonalInfo;

    /**
     * Set to true once a returned result reports a head change (CHANGETYPE 1 or 3) and passed to
     * PersonalActivity as "CHANGED". initView and resetView clear it.
     */
    private boolean mHeadChanged;

    private PersonInfoPresent mPersonInfoPresent;

    private EnterpriseWalletInfoPresent mEnterpriseWalletInfoPresent;

    private LinearLayout lly_content;

    private LoadingView mLoadingView;

    private ErrorView mErrorView;

    private LoadingDialog mLoadingDialog;

    private DoubleButtonDialog mDoubleButtonDialog;

    /**
     * Last non-null wallet reply body. It is stored before its code is checked, so an error reply
     * also replaces the previous one. The recharge and collection handlers do nothing while it or
     * its data is null.
     */
    private EnterpriseWalletInfoBean enterpriseWalletInfoBean;
    private RelativeLayout rl_account;
    private LinearLayout ll_collection;
    private ImageView ivRedDot;
    //个人头像
    private CircularImage iv_headPhoto;
    private TextView tv_name;
    private TextView tv_acc;
    private RatingBar rat_credit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d("LIVE", "Message onCreateView...");
        return inflater.inflate(R.layout.fragment_personal_new, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.d("LIVE", "Message onActivityCreated...");
    }

    @Override
    public void initView() {
        // initDialog must run before initListener, which attaches the confirm listener to
        // mDoubleButtonDialog.
        initDialog();
        tv_name = getView().findViewById(R.id.tv_name);
        iv_headPhoto = getView().findViewById(R.id.iv_head);
        rat_credit = getView().findViewById(R.id.rat_credit);
        tv_acc = getView().findViewById(R.id.tv_acc);
        // The name stays blank until a profile reply or the login fallback fills it.
        tv_name.setText("");

        mHeadChanged = false;
        mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mPersonInfoPresent = new PersonInfoPresent();
        mEnterpriseWalletInfoPresent = new EnterpriseWalletInfoPresent();
        mLoadingView = (LoadingView) getView().findViewById(R.id.id_loading);
        mErrorView = (ErrorView) getView().findViewById(R.id.id_error);
        mErrorView.setOnErrorClickListener(this);
        mErrorView.setHint(getResources().getString(R.string.error_failed), null);

        /**
         * 钱包
         */
        rl_account = getView().findViewById(R.id.rl_account);
        ll_collection = getView().findViewById(R.id.ll_collection);
        ivRedDot = getView().findViewById(R.id.iv_red_dot);

        // Runs last because the handlers it installs use rl_account, ll_collection and the dialog
        // assigned above.
        initListener();
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        mDoubleButtonDialog = new DoubleButtonDialog(getActivity());
        mDoubleButtonDialog.setConfirmInfo("您未激活您的钱包，是否立即激活？");
        mDoubleButtonDialog.setConfirmButton("取消", "立即激活");
    }

    private void initListener() {
        RelativeLayout id_personal = (RelativeLayout) getView().findViewById(R.id.id_personal);
        RelativeLayout id_skill = (RelativeLayout) getView().findViewById(R.id.id_skill);
        RelativeLayout id_setting = (RelativeLayout) getView().findViewById(R.id.id_setting);
        RelativeLayout id_area = (RelativeLayout) getView().findViewById(R.id.id_area);
        id_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PersonalActivity.class);
                intent.putExtra("PERSONALINFO", mPersonalInfo);
                intent.putExtra("CHANGED", mHeadChanged);
                // Uses the fragment's own startActivityForResult so that request 1 comes back to
                // this fragment's onActivityResult, which applies edits or logs out.
                startActivityForResult(intent, 1);
            }
        });
        id_skill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog();
            }
        });
        id_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                getActivity().startActivity(intent);
            }
        });
        id_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AreaActivity2.class);
                // Started through the host activity with request 91, so the result reaches the
                // activity's onActivityResult; this fragment has no branch for 91.
                getActivity().startActivityForResult(intent, 91);
            }
        });
        lly_content = getView().findViewById(R.id.id_content);
        RelativeLayout id_property_service = getView().findViewById(R.id.id_property_service);
        id_property_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PropertyServiceActivity.class);
                intent.putExtra("key_html_url", HtmlUtils.getApplyServiceUrl());
                getActivity().startActivity(intent);
            }
        });

        // The row is wired first, then hidden when the config says so; visibility is never
        // restored here.
        if(ConfigUtils.isHideServiceApply()){
            id_property_service.setVisibility(View.GONE);
        }

        RelativeLayout id_red_flower = getView().findViewById(R.id.id_red_flower);
        id_red_flower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyRedFlowerActivity.class);
                getActivity().startActivity(intent);
            }
        });

        RelativeLayout rlContainerMyAccount = (RelativeLayout) getView().findViewById(R.id.rl_container_my_account);
        rlContainerMyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        /**
         * 充值中心点击事件
         */
        rl_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A wallet reply with data is required. isOpen "0" means not activated and shows
                // the activation prompt. Any other value, null included, navigates to the account
                // page with the wallet data as a serializable extra.
                if (enterpriseWalletInfoBean == null) return;
                if (enterpriseWalletInfoBean.getData() == null) return;
                if ("0".equals(enterpriseWalletInfoBean.getData().getIsOpen())) {
                    //未激活，无法进入充值
                    mDoubleButtonDialog.show();
                } else {
                    //已激活，可以进入充值
                    ARouter.getInstance().build(Arouter_Oplus_Module.Wallet.MyAccountActivity).withSerializable("key_enterprise_wallet_info",
                            enterpriseWalletInfoBean.getData()).navigation();
                }
            }
        });

        /**
         * 收款中心
         */
        ll_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as the recharge row, but it opens the collection page.
                if (enterpriseWalletInfoBean == null) return;
                if (enterpriseWalletInfoBean.getData() == null) return;
                if ("0".equals(enterpriseWalletInfoBean.getData().getIsOpen())) {
                    //未激活，无法进入收款
                    mDoubleButtonDialog.show();
                } else {
                    //已激活，可以进入收款
                    ARouter.getInstance().build(Arouter_Oplus_Module.Wallet.WalletCollectionActivity).withSerializable("key_enterprise_wallet_info",
                            enterpriseWalletInfoBean.getData()).navigation();
                }
            }
        });

        mDoubleButtonDialog.setOnConfirmClickListener(new DoubleButtonDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isConfirm) {
                // Only the confirm button acts. Request 219 makes onActivityResult reload the
                // wallet info after a successful activation.
                if (isConfirm) {
                    Intent intent = new Intent(getActivity(), ActivateEnterpriseWalletActivity.class);
                    startActivityForResult(intent, 219);
                }
            }
        });
    }

    @Override
    public void showView() {
        //展示个人信息
        getPersonalInfo();
    }

    /**
     * 获取个人信息
     */
    private void getPersonalInfo() {
        // Clears any earlier error and shows loading while the profile request runs. The reply
        // hides loading in both the success and error callbacks.
        mErrorView.hide();
        mLoadingView.show();
        OkGo.<RetPersonalInfo>post(mPersonInfoPresent.getUrl()).tag(this).params(mPersonInfoPresent.setParams()).execute(new PersonInfoCallback(getActivity()) {
            @Override
            public void onSuccess(Response<RetPersonalInfo> response) {
                super.onSuccess(response);
                mLoadingView.hide();
                RetPersonalInfo ret = response.body();
                // Code "000" fills the views and then fetches the wallet. Otherwise, if the
                // version-update check returns true, only the login fallback is shown. For any
                // other code the error view and fallback are shown, except for "10000", which
                // leaves the screen as it was.
                if (ret.getCode().equals("000")) {
                    mPersonalInfo = ret.getPersonalInfo();
                    if (mPersonalInfo != null) {
                        // 个人信息加载成功
                        tv_name.setText(mPersonalInfo.getIndividualName());
                        ImageLoadUtils.getInstance().asyncLoadImage(mPersonalInfo.getHeadPhotoUrl(), iv_headPhoto, R.drawable.pic_headplaceholder);
                        // The score arrives as a string and is parsed to the float rating; the
                        // fallback uses "0", which gives an empty bar.
                        rat_credit.setRating(Utils.parseFloat(mPersonalInfo.getScore()));
                        // The arguments are accepted, then finished, while the text shows finished
                        // first (see getAccStr).
                        tv_acc.setText(getAccStr(mPersonalInfo.getAcceptWo(), mPersonalInfo.getFinishWo()));
                    }

                    // Runs for every "000" reply, even when the profile inside it is null.
                    getEnterpriseWalletInfo();
                } else if (Utils.checkVersionUpdate(getActivity(), ret)) {
                    showViewWithLogin();
                } else {
                    if (!"10000".equals(ret.getCode())) {
                        mErrorView.show();
                        showViewWithLogin();
                    }
                }
            }

            @Override
            public void onError(Response<RetPersonalInfo> response) {
                super.onError(response);
                mLoadingView.hide();
                mErrorView.show();
                showViewWithLogin();
            }
        });
    }

    private void getEnterpriseWalletInfo() {
        mErrorView.hide();
        mLoadingView.show();
        // Unlike the profile request, which sends form params, this one sends the presenter's
        // encrypted params as a JSON body.
        OkGo.<EnterpriseWalletInfoBean>post(mEnterpriseWalletInfoPresent.getUrl()).tag(this).upJson(mEnterpriseWalletInfoPresent.setEncryptParams()).execute(new EnterpriseWalletInfoCallback() {
            @Override
            public void onSuccess(Response<EnterpriseWalletInfoBean> response) {
                super.onSuccess(response);
                mLoadingView.hide();
                // A null body returns early and keeps the previously stored wallet reply.
                if (response.body() == null) return;
                enterpriseWalletInfoBean = response.body();
                String code = enterpriseWalletInfoBean.getCode();
                String successCode = Utils.getString(R.string.wallet_response_success);
                // The success code comes from a string resource. On a mismatch the server message
                // is toasted and the red dot is left as it was.
                if (!successCode.equals(code)) {
                    Toast.makeText(getActivity(), enterpriseWalletInfoBean.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (enterpriseWalletInfoBean.getData() == null) return;
                // Only "1" shows the dot; any other value, including null, hides it.
                if ("1".equals(enterpriseWalletInfoBean.getData().getIsShowRed())) {
                    //显示小红点
                    ivRedDot.setVisibility(View.VISIBLE);
                } else {
                    //关闭小红点
                    ivRedDot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<EnterpriseWalletInfoBean> response) {
                super.onError(response);
                mLoadingView.hide();
                // A network failure shows the error view but keeps the earlier wallet reply and
                // red dot state.
                mErrorView.show();
            }
        });
    }

    @Override
    public void resetView() {
        // Puts the screen back into its loading state without clearing the held profile or wallet
        // reply.
        mErrorView.hide();
        mLoadingView.show();
        mHeadChanged = false;
    }

    public void dataChanged(Intent data) {
        if (data != null) {
            // A missing CHANGETYPE reads as 0, so neither the head nor the name changes, but the
            // contact fields below are still copied.
            int type = data.getIntExtra("CHANGETYPE", 0);
            LogUtils.d("CHANGED", "type:" + type);
            if (type == 1) {
                mHeadChanged = true;
                // The new head comes from the cached bitmap in CacheUtils, not from the intent.
                iv_headPhoto.setImageBitmap(CacheUtils.getHeadBitmap());
            } else if (type == 2) {
                String name = data.getStringExtra("NAME");
                tv_name.setText(name);
                if(mPersonalInfo != null){
                    mPersonalInfo.setIndividualName(name);
                }
            } else if (type == 3) {
                mHeadChanged = true;
                iv_headPhoto.setImageBitmap(CacheUtils.getHeadBitmap());
                String name = data.getStringExtra("NAME");
                tv_name.setText(name);
                if(mPersonalInfo != null){
                    mPersonalInfo.setIndividualName(name);
                }
            }

            // These fields are overwritten on every result. Because getStringExtra returns null
            // for an absent key, a result without, for example, "TEL" sets the phone to null.
            if (mPersonalInfo != null) {
                mPersonalInfo.setTel(data.getStringExtra("TEL"));
                mPersonalInfo.setPEmail(data.getStringExtra("PEMAIL"));
                mPersonalInfo.setCEmail(data.getStringExtra("CEMAIL"));
                mPersonalInfo.setImgId(data.getStringExtra("IMGID"));
                mPersonalInfo.setRegId(data.getStringExtra("REGID"));
                mPersonalInfo.setDocCode(data.getStringExtra("DOCCODE"));
                mPersonalInfo.setPersonalitySignature(data.getStringExtra("RESULT_SAVE_SIGNATURE"));
            }
        }
    }

    private void promptDialog() {
        PromptDialog dialog = new PromptDialog(getActivity());
        dialog.show();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetworkError() {
        // The error view's retry reloads the profile, which chains the wallet request again on
        // "000".
        getPersonalInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("home", "result:" + requestCode + "," + resultCode);
        // For request 1, result 1 applies the returned edits. Result 2 logs out, clears the cached
        // login info and project id, opens the login screen and finishes the host activity. Any
        // other result code is ignored.
        if (requestCode == 1 && resultCode == 1) {
            dataChanged(data);
        } else if (requestCode == 1 && resultCode == 2) {
            LoginModel.getInstance().logout();
            CacheUtils.setLoginInfo(null);
            CacheUtils.setProjectId("");
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
        }

        /**
         * 激活企业钱包跳转回来，刷新界面
         */
        if (requestCode == 219 && resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK return from the activation page reloads the wallet, which updates
            // the stored reply used by the row handlers.
            getEnterpriseWalletInfo();
        }
    }

    /**
     * For acc "5" and finish "3" this gives "已完成工单 3 已接工单 5". A null argument is appended as the
     * text "null".
     */
    private String getAccStr(String acc, String finish) {
        StringBuilder sb = new StringBuilder();
        sb.append("已完成工单 ");
        sb.append(finish);
        sb.append(" 已接工单 ");
        sb.append(acc);
        return sb.toString();
    }

    //获取个人信息失败时使用登录的用户基础信息
    private void showViewWithLogin() {
        // Replaces the held profile with a new object, so earlier server data is lost. The empty
        // photo URL leads to the placeholder image, and the zero score and counts show an empty
        // rating and 0 orders. Name, account, phone and emails are read from the cached login
        // info.
        mPersonalInfo = new RetPersonalInfo.PersonalInfo();
        mPersonalInfo.setIndividualName(CacheUtils.getLoginInfo().getUserName());
        mPersonalInfo.setHeadPhotoUrl("");
        mPersonalInfo.setScore("0");
        mPersonalInfo.setAcceptWo("0");
        mPersonalInfo.setFinishWo("0");
        mPersonalInfo.setSysAccount(CacheUtils.getLoginInfo().getAccount());
        mPersonalInfo.setTel(CacheUtils.getLoginInfo().getTel());
        mPersonalInfo.setPEmail(CacheUtils.getLoginInfo().getPEmail());
        mPersonalInfo.setCEmail(CacheUtils.getLoginInfo().getCEmail());
        tv_name.setText(mPersonalInfo.getIndividualName());
        ImageLoadUtils.getInstance().asyncLoadImage(mPersonalInfo.getHeadPhotoUrl(), iv_headPhoto, R.drawable.pic_headplaceholder);
        rat_credit.setRating(Utils.parseFloat(mPersonalInfo.getScore()));
        tv_acc.setText(getAccStr(mPersonalInfo.getAcceptWo(), mPersonalInfo.getFinishWo()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of the "PersonalFragment" statistics page; onPause ends it under the
        // same name, so the two names must stay equal.
        StatUtils.onPageStart(getActivity(), "PersonalFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatUtils.onPageEnd(getActivity(), "PersonalFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
