/*
 * Runs the main tabbed screen: a ViewPager of five fragments kept in step with a bottom NavView,
 * plus a title bar whose text and help button follow the selected page. On creation it picks the
 * start page from a cached push notice or the login mode, then checks identity status, binds the
 * push client id and starts location upload. The cached status string from CacheUtils drives
 * checkStatus, which tells the current fragment which view to show; pending or unknown states are
 * refreshed from the server and routed to passed, checking or failed. Slot 1 of mFragments is
 * swapped between the passcode fragment and the authentication fragment, and mIsAuth records which
 * one is in place.
 */
package com.nornerel.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.test.module_commonconstrution.arouter.Arouter_Ehouse_Module;
import com.evritor.models.LoginModel;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.activity.BaseFragmentActivity;
import com.nornerel.activity.MsgAftermarketActivity;
import com.nornerel.activity.PassCodeHelpActivity;
import com.nornerel.activity.VersionUpdateActivity;
import com.nornerel.adapter.HomeFragmentPagerAdapter;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.data.RetAuditStatus;
import com.nornerel.data.RetBase;
import com.nornerel.data.RetVersionUpdate;
import com.nornerel.dialog.AuthDialog;
import com.nornerel.dialog.AuthFailedDialog;
import com.nornerel.fragment.AuthenticateFragment;
import com.nornerel.fragment.BaseFragment;
import com.nornerel.fragment.HallNewFragment;
import com.nornerel.fragment.HomeBaseFragment;
import com.nornerel.fragment.MessageFragment;
import com.nornerel.fragment.PasscodeFragment;
import com.nornerel.fragment.PersonalFragmentNew;
import com.nornerel.fragment.TicketListFragment;
import com.nornerel.http.callback.AuditStatusCallback;
import com.nornerel.http.callback.CommonCallback;
import com.nornerel.http.callback.VersionUpdateCallback;
import com.nornerel.http.present.AuditStatusPresent;
import com.nornerel.http.present.BindPushIdPresent;
import com.nornerel.http.present.UploadLocationPresent;
import com.nornerel.http.present.VersionUpdatePresent;
import com.nornerel.push.ParserPushData;
import com.nornerel.receiver.ConnectivityChangeReceiver;
import com.nornerel.utils.ActivityUtils;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.LocationUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.NetworkUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.NavView;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseFragmentActivity implements NavView.OnNavCheckedListener,
        ViewPager.OnPageChangeListener, AuthDialog.OnAuthClickListener, AuthFailedDialog.OnAuthFailedClickListener {
    private NavView mNavView;
    private ViewPager mViewPager;
    private List<Fragment> mFragments;
    private HomeFragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Fragment of the selected page; checkStatus and its helpers call setViewByStatus on it, so
     * intoPage or onPageSelected must set it before any status check runs.
     */
    private BaseFragment mCurFragment;
    private AuthenticateFragment mAuthenticateFragment;
    private TicketListFragment mTicketListFragment;
    private AuthDialog mAuthDialog;
    private AuthFailedDialog mAuthFailedDialog;
    private BindPushIdPresent mBindPushIdPresent;
    private AuditStatusPresent mAuditStatusPresent;
    private VersionUpdatePresent mVersionUpdatePresent;
    private UploadLocationPresent mUploadLocationPresent;
    /**
     * True while slot 1 holds mAuthenticateFragment instead of passcodeFragment; onAuthClick sets
     * it, and passed, checking or failed clear it when they put the passcode fragment back.
     */
    private boolean mIsAuth;
    /**
     * Set by onAuthClick just before moving to page 1, so the status check that the page change
     * triggers only shows view 5 and neither reopens the dialog nor queries the server;
     * checkStatus clears it.
     */
    private boolean mLock = false;
    /**
     * Starts at -1 so the first intoPage call never matches the current index and always selects a
     * page.
     */
    private int mCurIndex = -1;
    /**
     * Armed by the first back press; a posted runnable clears it 3000 ms later.
     */
    private boolean isExit;
    private ConnectivityChangeReceiver receiver;
    private RelativeLayout mTitleBarView;
    private TextView tv_title;
    private Button btn_help;
    /**
     * Kept so it can be put back into slot 1 after the authentication fragment has occupied it.
     */
    private HomeBaseFragment passcodeFragment;
    /**
     * Only carries the delayed reset of isExit; onBackPressed removes it when the activity exits.
     */
    private Handler mHandler = new Handler();
    private Toast mExitToast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.i("PUSH", "HomeActivity onCreate...");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // init selects a page, and onPageSelected then writes to tv_title and btn_help, so the
        // title views must be looked up first.
        initTitleBar();
        init();
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        receiver = new ConnectivityChangeReceiver();
        NetworkUtils.registerReceiver(this,receiver);
    }

    /**
     * Starts with the message title and a hidden help button to match page 0; setTitleBar later
     * shows the help button only on page 1, where it opens PassCodeHelpActivity.
     */
    private void initTitleBar() {
        mTitleBarView = (RelativeLayout) findViewById(R.id.id_titlebar);
        tv_title = (TextView)findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_help = (Button)findViewById(R.id.btn_help);
        tv_title.setText(getResources().getString(R.string.title_message));
        btn_back.setVisibility(View.GONE);
        btn_help.setVisibility(View.GONE);
        btn_help.setEnabled(true);
        btn_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, PassCodeHelpActivity.class);
                startActivity(intent);
            }
        });
    }

    private void init() {
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        mNavView = (NavView) findViewById(R.id.id_nav);
        // Both fragments are created once and reused, so slot 1 can be switched back and forth
        // without building new instances.
        mTicketListFragment = new TicketListFragment();
        mAuthenticateFragment = new AuthenticateFragment();

        // The add order fixes the page indices: 0 messages, 1 passcode or authentication, 2 hall,
        // 3 ticket list, 4 personal. setTitleBar, the index checks in the status helpers and the
        // push routing all depend on it.
        mFragments = new ArrayList<>();
        mFragments.add(new MessageFragment());
        // When the flag equals 4 the passcode page comes from the router path in another module
        // and is cast to HomeBaseFragment; any other flag uses the local PasscodeFragment.
        if(ConfigUtils.PROJECT_FLAG == 4) {
            passcodeFragment = (HomeBaseFragment)ARouter.getInstance().build(Arouter_Ehouse_Module.PassCode.PasscodeFragment).navigation();
        }else{
            passcodeFragment = new PasscodeFragment();
        }
        mFragments.add(passcodeFragment);
        mFragments.add(new HallNewFragment());
        mFragments.add(mTicketListFragment);
        mFragments.add(new PersonalFragmentNew());

        mFragmentPagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), mFragments);

        mViewPager.setAdapter(mFragmentPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mNavView.setOnNavCheckedListener(this);

        // Both dialogs are built once, cannot be dismissed by touching outside, and report their
        // buttons back to onAuthClick.
        mAuthDialog = new AuthDialog(this);
        mAuthDialog.setOnAuthClickListener(this);
        mAuthDialog.setCanceledOnTouchOutside(false);

        mAuthFailedDialog = new AuthFailedDialog(this);
        mAuthFailedDialog.setOnAuthFailedClickListener(this);
        mAuthFailedDialog.setCanceledOnTouchOutside(false);

        mBindPushIdPresent = new BindPushIdPresent();
        mAuditStatusPresent = new AuditStatusPresent();
        mUploadLocationPresent = new UploadLocationPresent();
        mVersionUpdatePresent = new VersionUpdatePresent();

        LogUtils.d("STATUS", CacheUtils.getStatus());
        // A push notice cached before launch picks the start page: ticket notice goes to 3, saloon
        // notice to 2, refund notice to 0 and also opens the aftermarket screen, anything else to
        // 2. It is cleared afterwards so a later creation does not replay it; without one, offline
        // login opens page 1 and otherwise page 2.
        ParserPushData.PushInfo pushInfo = CacheUtils.getPushInfo();
        if(pushInfo != null) {
            pushInfo.print();
            if(pushInfo.isTicketNotice()){
                intoPage(3);
            }else if(pushInfo.isSaloonNotice()){
                intoPage(2);
            }else if(pushInfo.isRefundNotice()){
                intoPage(0);
                jumptoAftermarket(pushInfo.getSubId());
            }else{
                intoPage(2);
            }

            CacheUtils.setPushInfo(null);
        }else{
            if (LoginModel.getInstance().isOfflineLogin()) {
                intoPage(1);
            } else {
                intoPage(2);
            }
        }

        // Runs after intoPage has set mCurFragment, which checkStatus writes to.
        checkStatus();
        startPush();
        startLocation();
    }

    @Override
    public void OnNavChecked(int position) {
        LogUtils.d("NAV", ":" + position);
        mViewPager.setCurrentItem(position, true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Syncs nav, title and current fragment for the new page, then rechecks status on every page
     * except 4.
     */
    @Override
    public void onPageSelected(int position) {
        LogUtils.d("onPageSelected", ":" + position);
        mNavView.setChecked(position);
        setTitleBar(position);
        mCurFragment = (BaseFragment) mFragmentPagerAdapter.getItem(position);
        mCurIndex = position;
        if (position != 4) {
            checkStatus();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Positions outside 0 to 4 leave the title bar unchanged.
     */
    private void setTitleBar(int position){
        if(position == 0){
            tv_title.setText(getResources().getString(R.string.title_message));
            btn_help.setVisibility(View.GONE);
        }else if(position == 1){
            tv_title.setText("通行码");
            btn_help.setVisibility(View.VISIBLE);
        }else if(position == 2){
            tv_title.setText("大厅");
            btn_help.setVisibility(View.GONE);
        }else if(position == 3){
            tv_title.setText("我的工单");
            btn_help.setVisibility(View.GONE);
        }else if(position == 4){
            tv_title.setText("个人中心");
            btn_help.setVisibility(View.GONE);
        }
    }


    /**
     * Maps the cached status to a fragment view: "0" shows view 2 and, unless the account is an
     * enterprise one, the auth dialog; "1", "2" and "-1" show view 1 and query the server; "3" and
     * "4" go to passed; any other string does nothing. For example, status "2" on page 3 shows
     * view 1, and if the server then yields "2", checking shows view 4.
     */
    public void checkStatus() {
        if (mLock) {
            mCurFragment.setViewByStatus(5);
            mLock = false;
            return;
        }

        if (CacheUtils.getStatus().equals("0")) {
            mCurFragment.setViewByStatus(2);
            if(!checkAccountType()){
                return;
            }
            mAuthDialog.show();
        } else if (CacheUtils.getStatus().equals("1")) {
            mCurFragment.setViewByStatus(1);
            getAuditStatus();
        } else if (CacheUtils.getStatus().equals("2")) {
            mCurFragment.setViewByStatus(1);
            getAuditStatus();
        } else if (CacheUtils.getStatus().equals("3")) {
            passed();
        } else if (CacheUtils.getStatus().equals("4")) {
            passed();
        } else if (CacheUtils.getStatus().equals("-1")) {
            mCurFragment.setViewByStatus(1);
            getAuditStatus();

        }
    }

    /**
     * On code "000" the returned identity is converted by Utils.checkIdentityStatus and stored as
     * the new cached status, then routed: "1" or "2" to checking, "3" or "4" to passed, "-1" to
     * failed, anything else leaves view 1. Any other code shows view 3 unless
     * Utils.checkVersionUpdate handles it or the code is "10000"; a network error also shows view
     * 3.
     */
    private void getAuditStatus() {
        OkGo.<RetAuditStatus>post(mAuditStatusPresent.getUrl())
                .tag(this)
                .params(mAuditStatusPresent.setParams())
                .execute(new AuditStatusCallback(this) {
                    @Override
                    public void onSuccess(Response<RetAuditStatus> response) {
                        super.onSuccess(response);
                        RetAuditStatus status = response.body();
                        if (status.getCode().equals("000")) {
                            CacheUtils.setStatus(Utils.checkIdentityStatus(status.getIdentity()));
                            if (CacheUtils.getStatus().equals("1")) {
                                checking();
                            } else if (CacheUtils.getStatus().equals("2")) {
                                checking();
                            } else if (CacheUtils.getStatus().equals("3")) {
                                passed();
                            } else if (CacheUtils.getStatus().equals("4")) {
                                passed();
                            } else if (CacheUtils.getStatus().equals("-1")) {
                                failed();
                            }
                        } else {
                            if (Utils.checkVersionUpdate(HomeActivity.this, status) || "10000".equals(status.getCode())) {
                                return;
                            }
                            mCurFragment.setViewByStatus(3);
                        }
                    }

                    @Override
                    public void onError(Response<RetAuditStatus> response) {
                        super.onError(response);
                        mCurFragment.setViewByStatus(3);
                    }
                });
    }

    /**
     * On page 1, if the passcode fragment is already in place it gets views 1 then 6. Otherwise it
     * is put back in slot 1 and the adapter is told to rebuild that page. mCurFragment, the title
     * and the help button are restored by hand, because the page index does not change and
     * onPageSelected will not run. Away from page 1 the current fragment gets view 5.
     */
    private void passed() {
        if (mCurIndex == 1) {
            if (!mIsAuth) {
                mCurFragment.setViewByStatus(1);
                mCurFragment.setViewByStatus(6);
            } else {
                mFragments.set(1, passcodeFragment);
                mFragmentPagerAdapter.setRefresh(1);
                mFragmentPagerAdapter.notifyDataSetChanged();
                mIsAuth = false;
                mCurFragment = (BaseFragment) mFragmentPagerAdapter.getItem(1);
                mCurIndex = 1;
                tv_title.setText("通行码");
                btn_help.setVisibility(View.VISIBLE);
                mCurFragment.setViewByStatus(1);
                mCurFragment.setViewByStatus(6);
            }
        } else {
            mCurFragment.setViewByStatus(5);
        }
    }

    /**
     * Same slot-1 handling as passed, but away from page 1 the current fragment gets view 4.
     */
    private void checking() {
        if (mCurIndex == 1) {
            if (!mIsAuth) {
                mCurFragment.setViewByStatus(1);
                mCurFragment.setViewByStatus(6);
            } else {
                mFragments.set(1, passcodeFragment);
                mFragmentPagerAdapter.setRefresh(1);
                mFragmentPagerAdapter.notifyDataSetChanged();
                mIsAuth = false;
                mCurFragment = (BaseFragment) mFragmentPagerAdapter.getItem(1);
                mCurIndex = 1;
                tv_title.setText("通行码");
                btn_help.setVisibility(View.VISIBLE);
                mCurFragment.setViewByStatus(1);
                mCurFragment.setViewByStatus(6);
            }
        } else {
            mCurFragment.setViewByStatus(4);
        }
    }

    /**
     * Same as passed, including view 5 away from page 1.
     */
    private void failed() {
        if (mCurIndex == 1) {
            if (!mIsAuth) {
                mCurFragment.setViewByStatus(1);
                mCurFragment.setViewByStatus(6);
            } else {
                mFragments.set(1, passcodeFragment);
                mFragmentPagerAdapter.setRefresh(1);
                mFragmentPagerAdapter.notifyDataSetChanged();
                mIsAuth = false;
                mCurFragment = (BaseFragment) mFragmentPagerAdapter.getItem(1);
                mCurIndex = 1;
                tv_title.setText("通行码");
                btn_help.setVisibility(View.VISIBLE);
                mCurFragment.setViewByStatus(1);
                mCurFragment.setViewByStatus(6);
            }
        } else {
            mCurFragment.setViewByStatus(5);
        }
    }

    @Override
    public void onAuthFailedClick(boolean isAuth) {
        onAuthClick(isAuth);
    }

    @Override
    public void onAuthClick(boolean isAuth) {
        if(!checkAccountType()){
            return;
        }
        if (!mIsAuth) {
            mFragments.set(1, mAuthenticateFragment);
            mFragmentPagerAdapter.setRefresh(1);
            mFragmentPagerAdapter.notifyDataSetChanged();
            mIsAuth = true;
            if (mCurIndex == 1) {
                mCurFragment = (BaseFragment) mFragmentPagerAdapter.getItem(1);
            }
        }

        if (mCurIndex != 1) {
            mLock = true;
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Public way for other code to switch to the hall page; onPageSelected handles title and
     * status.
     */
    public void gotoHall() {
        mViewPager.setCurrentItem(2);
    }

    /**
     * Sends the push client id to the bind endpoint; every outcome is only logged, with the same
     * "000", version-update and "10000" handling as the status query.
     */
    private void startPush(){
        String clientid = PushManager.getInstance().getClientid(this);
        LogUtils.e("PUSH", "cid:"+clientid);
        OkGo.<RetBase>post(mBindPushIdPresent.getUrl())
                .tag(this)
                .params(mBindPushIdPresent.setParams(clientid))
                .execute(new CommonCallback(this){
                    @Override
                    public void onSuccess(Response<RetBase> response) {
                        super.onSuccess(response);
                        RetBase retBase = response.body();
                        if(retBase.getCode().equals("000")){
                            LogUtils.d("PUSH","绑定成功！");
                        }else{
                            if(Utils.checkVersionUpdate(HomeActivity.this,retBase) || "10000".equals(retBase.getCode())){
                                return;
                            }
                            LogUtils.d("PUSH","绑定失败！");
                        }
                    }

                    @Override
                    public void onError(Response<RetBase> response) {
                        super.onError(response);
                        LogUtils.d("PUSH","绑定失败！");
                    }
                });
    }

    /**
     * Each location callback posts latitude and longitude as strings to the upload endpoint; the
     * result is only logged.
     */
    private void startLocation(){
        LocationUtils.getInstance().startLocation(this, new LocationUtils.OnLocationListener() {
            @Override
            public void onLocation(double latitude, double longitude) {
                LogUtils.d("LOCATION", "lat==>" + latitude + "\n" + "lon===>" + longitude);
                OkGo.<RetBase>post(mUploadLocationPresent.getUrl())
                        .tag(this)
                        .params(mUploadLocationPresent.setParams(""+latitude,""+longitude))
                        .execute(new CommonCallback(HomeActivity.this){
                            @Override
                            public void onSuccess(Response<RetBase> response) {
                                super.onSuccess(response);
                                RetBase retBase = response.body();
                                if(retBase.getCode().equals("000")){
                                    LogUtils.d("LOCATION", "上传位置成功！");
                                }else{
                                    if(Utils.checkVersionUpdate(HomeActivity.this,retBase) || "10000".equals(retBase.getCode())){
                                        return;
                                    }
                                    LogUtils.d("LOCATION", "上传位置失败！");
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }

                            @Override
                            public void onError(Response<RetBase> response) {
                                super.onError(response);
                                LogUtils.d("LOCATION", "上传位置失败！");
                            }
                        });
            }
        });
    }


    @Override
    public void onBackPressed() {
        if (isExit) {
            mHandler.removeCallbacksAndMessages(null);
            if (mExitToast != null) {
                mExitToast.cancel();
            }
            LoginModel.getInstance().logout();
            finish();
        } else {
            isExit = true;
            mExitToast = ErrorUtils.showToastLong(this, R.string.info_exit);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 3000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 91 with RESULT_OK selects page 1 before the result is passed on.
        if(resultCode == RESULT_OK && requestCode == 91){
            mViewPager.setCurrentItem(1);
        }

        // Forwards the result to every non-null fragment the manager holds, not only the one that
        // started the request.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkUtils.unregisterReceiver(this,receiver);
    }

    /**
     * setCurrentItem on the current page fires no selection event, so a repeat request reruns
     * checkStatus itself. Otherwise it sets mCurFragment and mCurIndex directly, which also covers
     * the first call: index -1 to page 0 fires no event, yet page 0 becomes current.
     */
    private void intoPage(int position){
        if(mCurIndex == position){
            checkStatus();
            return;
        }
        mViewPager.setCurrentItem(position);
        mCurFragment = (BaseFragment) mFragmentPagerAdapter.getItem(position);
        mCurIndex = position;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.i("PUSH", "HomeActivity onNewIntent...");
        ParserPushData.PushInfo pushInfo = (ParserPushData.PushInfo)intent.getSerializableExtra("KEY_PUSH_INFO");
        if(pushInfo != null){
            pushInfo.print();
            if(pushInfo.isTicketNotice()){
                intoPage(3);
            }else if(pushInfo.isSaloonNotice()){
                intoPage(2);
            }else if(pushInfo.isRefundNotice()){
                jumptoAftermarket(pushInfo.getSubId());
            }
        }
    }

    /**
     * Forwards only while page 1 is selected, and always to passcodeFragment, even when slot 1
     * holds the authentication fragment.
     */
    public void updateView(){
        if(mCurIndex == 1){
            if(passcodeFragment != null){
                passcodeFragment.updateView();
            }
        }
    }

    /**
     * Returns false and shows a toast for enterprise accounts; checkStatus and onAuthClick both
     * use it to keep such accounts out of the authentication flow.
     */
    private boolean checkAccountType(){
        if(CacheUtils.isEnterpriseAccount()){
            ErrorUtils.showToastLong(this, R.string.error_enterprise_account);
            return false;
        }
        return true;
    }

    /**
     * The sub id travels under the "SUBID" extra.
     */
    private void jumptoAftermarket(String subId){
        Intent intent = new Intent(this,MsgAftermarketActivity.class);
        intent.putExtra("SUBID",subId);
        startActivity(intent);
    }

    /**
     * Code "000" does nothing, while "001" and "002" open the update screen with type 0 and type
     * 1. The screen is started from the latest activity tracked by ActivityUtils and is skipped
     * when that is null.
     */
    private void checkVersionUpdate(){
        OkGo.<RetVersionUpdate>post(mVersionUpdatePresent.getUrl())
                .tag(this)
                .params(mVersionUpdatePresent.setParams(Utils.getVersionName(this)))
                .execute(new VersionUpdateCallback(this){
                    @Override
                    public void onSuccess(Response<RetVersionUpdate> response) {
                        super.onSuccess(response);
                        RetVersionUpdate retVersionUpdate = response.body();
                        if(retVersionUpdate.getCode().equals("000")){

                        }else if(retVersionUpdate.getCode().equals("001")){
                            String url = retVersionUpdate.getUrl();
                            String version = retVersionUpdate.getVersion();
                            int size = retVersionUpdate.getAppFileSize();
                            String updateStr = getUpdateStr(retVersionUpdate.getList());
                            if (ActivityUtils.getInstance().getLatestActivity() != null) {
                                showUpdateDialog(ActivityUtils.getInstance().getLatestActivity(),0,url,version,updateStr,size);
                            }
                        }else if(retVersionUpdate.getCode().equals("002")){
                            String url = retVersionUpdate.getUrl();
                            String version = retVersionUpdate.getVersion();
                            int size = retVersionUpdate.getAppFileSize();
                            String updateStr = getUpdateStr(retVersionUpdate.getList());
                            if (ActivityUtils.getInstance().getLatestActivity() != null) {
                                showUpdateDialog(ActivityUtils.getInstance().getLatestActivity(),1,url,version,updateStr,size);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<RetVersionUpdate> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Starts VersionUpdateActivity with the update details as extras rather than showing a dialog.
     */
    private void showUpdateDialog(Context context,int type,String url,String version,String info,int fileSize){
        Intent intent = new Intent(context, VersionUpdateActivity.class);
        intent.putExtra("TYPE",type);
        intent.putExtra("URL",url);
        intent.putExtra("VERSION",version);
        intent.putExtra("INFO",info);
        intent.putExtra("SIZE",fileSize);
        context.startActivity(intent);
    }

    /**
     * Null gives ""; otherwise each entry ends with a newline, so {"a","b"} becomes "a\nb\n".
     */
    private String getUpdateStr(String[] list){
        if(list == null){
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for(int i = 0;i < list.length;i++){
            sb.append(list[i]).append("\n");
        }
        return sb.toString();
    }
}
