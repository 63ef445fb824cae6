/*
 * Shows the signed-in user's profile: name, head photo, credit rating and work order counts,
 * fetched by a POST request each time showView runs. A response with code "000" fills the views
 * from the server data. A network error, a version-update check that returns true, or any code
 * other than "10000" instead calls showViewWithLogin, which builds a minimal profile from cached
 * login info. The personal-info row starts PersonalActivity for result, and onActivityResult then
 * either merges the returned edits through dataChanged or logs the user out. initView must run
 * before showView, because the fetch and its callbacks use views that initView and initListener
 * bind.
 */
package com.nornerel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.dialog.PromptDialog;
import com.nornerel.event.MessageEvent;
import com.nornerel.event.PersonInfoEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseFragment implements  ErrorView.OnErrorClickListener{
    private TextView tv_name;
    private CircularImage iv_headPhoto;
    private RatingBar rat_credit;
    private TextView tv_acc;

    /**
     * Profile currently on screen. It is null until a fetch succeeds with a non-null body or the
     * fallback runs, and it is the object sent to PersonalActivity and patched by dataChanged.
     */
    private RetPersonalInfo.PersonalInfo mPersonalInfo;
    private LoadingDialog mLoadingDialog;
    private PersonInfoPresent mPersonInfoPresent;
    private ErrorView mErrorView;
    private LoadingView mLoadingView;
    /**
     * True once PersonalActivity has reported a new head photo. It is passed back to that screen
     * as "CHANGED" and cleared by initView and resetView.
     */
    private boolean mHeadChanged;
    private LinearLayout lly_content;

    @Override
    public View onCreateView(LayoutInflater inflater ,  ViewGroup container ,  Bundle savedInstanceState) {
        LogUtils.d("LIVE" ,"Message onCreateView...");
        // Registration here is paired with unregister in onDestroyView. EventBus rejects
        // registering the same subscriber twice, so a recreated view relies on that pairing.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_personal,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.d("LIVE" ,"Message onActivityCreated...");

    }

    @Override
    public void initView() {
        tv_name = (TextView) getView().findViewById(R.id.tv_name);
        iv_headPhoto = (CircularImage) getView().findViewById(R.id.iv_head);
        rat_credit = (RatingBar) getView().findViewById(R.id.rat_credit);
        tv_acc = (TextView) getView().findViewById(R.id.tv_acc);

        // Starts blank, so no stale name shows while the first fetch is pending.
        tv_name.setText("");
        mHeadChanged=false;

        mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mPersonInfoPresent = new PersonInfoPresent();
        mLoadingView = (LoadingView) getView().findViewById(R.id.id_loading);
        mErrorView = (ErrorView) getView().findViewById(R.id.id_error);
        mErrorView.setOnErrorClickListener(this);
        // Error view text comes from resources; its click callback is this fragment.
        mErrorView.setHint(getResources().getString(R.string.error_failed) ,null);
        initListener();
    }

    @Override
    public void onEmpty() { }

    private void initListener(){
        RelativeLayout rly_askservice = (RelativeLayout) getView().findViewById(R.id.id_personal);
        // The row bound to id_skill opens a prompt dialog, not a new screen.
        RelativeLayout rly_call =(RelativeLayout) getView().findViewById(R.id.id_skill);
        RelativeLayout rly_setting =(RelativeLayout) getView().findViewById(R.id.id_setting);
        RelativeLayout rly_area =(RelativeLayout) getView().findViewById(R.id.id_area);

        rly_askservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), PersonalActivity.class);
                // May put null if no fetch or fallback has finished before the tap.
                intent.putExtra("PERSONALINFO",mPersonalInfo);
                intent.putExtra("CHANGED",mHeadChanged);
                // Started from the fragment with request code 1, so the result comes back to this
                // fragment's onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
        rly_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptDialog();
            }
        });
        rly_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity() , SettingActivity.class);
                getActivity().startActivity(intent);
            }
        });
        rly_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a rapid second tap so the area screen is not opened twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity() , AreaActivity2.class);
                // Started through the activity with code 91, so the activity's onActivityResult
                // receives that result, not this fragment's.
                getActivity().startActivityForResult(intent , 91);
            }
        });

        lly_content =(LinearLayout)getView().findViewById(R.id.id_content);
        RelativeLayout rly_property_service = (RelativeLayout) getView().findViewById(R.id.id_property_service);
        rly_property_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PropertyServiceActivity.class);
                intent.putExtra("key_html_url" ,  HtmlUtils.getApplyServiceUrl());
                getActivity().startActivity(intent);
            }
        });
        // The property-service row is built and wired first, then removed from layout when config
        // says to hide it.
        if(ConfigUtils.isHideServiceApply()){
            rly_property_service.setVisibility(View.GONE);
        }

        RelativeLayout rly_red_flower =(RelativeLayout) getView().findViewById(R.id.id_red_flower);
        rly_red_flower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyRedFlowerActivity.class);
                getActivity().startActivity(intent);
            }
        });
        RelativeLayout  rl_container_my_account=(RelativeLayout) getView().findViewById(R.id.rl_container_my_account);
        // Tapping the account row does nothing.
        rl_container_my_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    public void showView() {
        // Hides the content and error views and shows the spinner before the request, so each
        // retry starts from the loading state.
        lly_content.setVisibility(View.GONE);
        mErrorView.hide();
        mLoadingView.show();
        // Tagging with this fragment lets OkGo requests be cancelled by that tag.
        PostRequest request = OkGo.<RetPersonalInfo>post(mPersonInfoPresent.getUrl()).tag(this);
        request.params(mPersonInfoPresent.setParams());
        request.execute(new PersonInfoCallback(getActivity()) {
            @Override
            public void onSuccess(Response<RetPersonalInfo> response) {
                super.onSuccess(response);
                mLoadingView.hide();
                RetPersonalInfo retPersonalInfo = response.body();
                // "000" is the success code. Only in this branch is the server's profile data
                // used.
                if(retPersonalInfo.getCode().equals("000")){
                    lly_content.setVisibility(View.VISIBLE);

                    mPersonalInfo = retPersonalInfo.getPersonalInfo();
                    // A success code with no profile body makes the content visible with whatever
                    // the views already hold.
                    if (mPersonalInfo != null) {
                        tv_name.setText(mPersonalInfo.getIndividualName());
                        Glide.with(PersonalFragment.this).load(mPersonalInfo.getHeadPhotoUrl()).placeholder(R.drawable.pic_headplaceholder).into(iv_headPhoto);
                        // The score arrives as a string and is parsed into the rating value.
                        rat_credit.setRating(Utils.parseFloat(mPersonalInfo.getScore()));
                        tv_acc.setText(getAccStr(mPersonalInfo.getAcceptWo() ,mPersonalInfo.getFinishWo()));
                    }
                }
                else{
                    // When the version-update check returns true, the cached-login fallback still
                    // fills the screen.
                    if(Utils.checkVersionUpdate(getActivity(),retPersonalInfo)){
                        showViewWithLogin();
                    }else if("10000".equals(retPersonalInfo.getCode())){
                          //10000：不回退到登录信息
                    }
                    else{
                        showViewWithLogin();
                    }
                }
            }
            @Override
            public void onError(Response<RetPersonalInfo> response) {
                super.onError(response);
                mLoadingView.hide();
                // Any transport failure falls back to cached login data, so the content never
                // stays hidden after an error.
                showViewWithLogin();
            }
        });
    }
    @Override
    public void resetView() {
        // Returns to the loading state without sending a request and forgets any head-photo
        // change.
        lly_content.setVisibility(View.GONE);
        mErrorView.hide();
        mLoadingView.show();
        mHeadChanged = false;

    }

    public void dataChanged(Intent data){
        if(data!=null) {
            // CHANGETYPE 1 means the head photo changed, 2 the name, and 3 both. A missing extra
            // reads as 0 and updates neither.
            int type=data.getIntExtra("CHANGETYPE",0);
            LogUtils.d("CHANGED", "type:" + type);
            if(type==1){
                mHeadChanged= true;
                // Uses the bitmap held by CacheUtils instead of reloading from a URL.
                iv_headPhoto.setImageBitmap(CacheUtils.getHeadBitmap());
            }else if(type==2){
                String name = data.getStringExtra("NAME");
                tv_name.setText(name);
                // The label is updated even when mPersonalInfo is null; the model is updated only
                // if it exists.
                if(mPersonalInfo !=null)
                    mPersonalInfo.setIndividualName(name);
            }else if(type==3){
                mHeadChanged= true;
                iv_headPhoto.setImageBitmap(CacheUtils.getHeadBitmap());
                String name = data.getStringExtra("NAME");
                tv_name.setText(name);

                if(mPersonalInfo !=null)
                    mPersonalInfo.setIndividualName(name);
            }
            // Runs for every type, including 0, so contact fields are overwritten with the extras.
            // Any extra not in the intent becomes null.
            if(mPersonalInfo !=null) {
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

    private void promptDialog(){
        PromptDialog dialog = new PromptDialog(getActivity());
        dialog.show();
    }

    @Override
    public void onNetworkError() {
        showView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("home", "result:"+requestCode+","+resultCode);
        // From PersonalActivity (request 1), result 1 carries edits and result 2 means sign out.
        if(requestCode==1&& resultCode==1){
            dataChanged(data);
        }else if(requestCode==1&& resultCode==2){
            // Clears the login model, cached login info and project id before opening the login
            // screen, then finishes the host activity so back does not return here.
            LoginModel.getInstance().logout();
            CacheUtils.setLoginInfo(null);
            CacheUtils.setProjectId("");
            Intent it = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(it);
            getActivity().finish();
        }
    }

    private String getAccStr(String acceptWo, String finishWo){
        // The finished count comes first even though acceptWo is the first parameter. For example,
        // acceptWo "5" and finishWo "3" give "已完成工单 3 已接工单 5".
        return "已完成工单 "+finishWo +" 已接工单 "+acceptWo;
    }

    private void showViewWithLogin(){
        // Replaces any previous profile with one built from cached login info.
        // CacheUtils.getLoginInfo() must return non-null, since each getter is called on its
        // result.
        mPersonalInfo = new RetPersonalInfo.PersonalInfo();
        mPersonalInfo.setIndividualName(CacheUtils.getLoginInfo().getUserName());
        mPersonalInfo.setHeadPhotoUrl("");
        // Zero score and zero counts render as an empty rating and "已完成工单 0 已接工单 0".
        mPersonalInfo.setScore("0");
        mPersonalInfo.setAcceptWo("0");
        mPersonalInfo.setFinishWo("0");
        mPersonalInfo.setSysAccount(CacheUtils.getLoginInfo().getAccount());
        mPersonalInfo.setTel(CacheUtils.getLoginInfo().getTel());
        mPersonalInfo.setPEmail(CacheUtils.getLoginInfo().getPEmail());
        mPersonalInfo.setCEmail(CacheUtils.getLoginInfo().getCEmail());
        lly_content.setVisibility(View.VISIBLE);

        tv_name.setText(mPersonalInfo.getIndividualName());
        // The empty URL means the placeholder drawable is what appears.
        ImageLoadUtils.getInstance().asyncLoadImage(mPersonalInfo.getHeadPhotoUrl(), iv_headPhoto, R.drawable.pic_headplaceholder);
        rat_credit.setRating(Utils.parseFloat(mPersonalInfo.getScore()));
        tv_acc.setText(getAccStr(mPersonalInfo.getAcceptWo() ,mPersonalInfo.getFinishWo()));
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause, under the same page name.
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because showView updates views. Only a PersonInfoEvent triggers
     * a fresh fetch; other MessageEvent types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent instanceof PersonInfoEvent) {
            showView();
        }
    }
}
