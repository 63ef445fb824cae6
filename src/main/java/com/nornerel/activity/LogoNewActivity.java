/*
 * Runs the startup screen: it gates first use on a privacy agreement and a permission prompt, then
 * starts push, checks for a version update and finally sends the user to the home or login screen.
 * Choices made in the dialogs are stored in shared preferences, so later launches skip straight to
 * the permission request or to startMainWork. The version check either goes on to login or shows
 * an update dialog, whose download path fetches an APK, verifies its package and signatures, and
 * opens the system installer. onResume and showDialogOrToLogin pick the flow back up when the
 * download or install does not succeed.
 */
package com.nornerel.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.evritor.models.LoginModel;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.data.RetVersionUpdate;
import com.nornerel.dialog.AgreementDialog;
import com.nornerel.dialog.DoubleButtonDialog;
import com.nornerel.dialog.PermissionPromptDialog;
import com.nornerel.dialog.UpdateDialog;
import com.nornerel.home.HomeActivity;
import com.nornerel.http.callback.VersionUpdateCallback;
import com.nornerel.http.present.VersionUpdatePresent;
import com.nornerel.push.GetuiIntentService;
import com.nornerel.push.GetuiPushService;
import com.nornerel.utils.ActivityUtils;
import com.nornerel.utils.AgreeSharedPreferenceUtils;
import com.nornerel.utils.ImageLoadUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.PermissionSharedPreferenceUtils;
import com.nornerel.utils.Utils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class LogoNewActivity extends BaseActivity implements UpdateDialog.OnVersionUpdateClickListener {
    private String TAG = "LogoNewActivity";
    /**
     * Filled from Utils.getPassword in onCreate; loginRequest reads only entries 0 and 1 and skips
     * the login call when either is empty.
     */
    private String[] user;
    private UpdateDialog mUpdateDialog;
    private ProgressDialog pDialog;
    /**
     * Set once by startMainWork so push setup and the version check run at most once per activity,
     * even if several dialog paths reach it.
     */
    private boolean starMainWork = false;
    private String oldVersion;// 用于检测升级前和升级版本号

    private VersionUpdatePresent mVersionUpdatePresent;
    private CountDownTimer mTimer, mTimer2;
    /**
     * Incremented on every tick of mTimer and never reset in this class; the login status is only
     * inspected on the tick where it equals exactly 2.
     */
    private int count = 0;
    /**
     * Set to 0 for server code "001" and 1 for "002"; showDialogOrToLogin reopens the update
     * dialog only for 0 and otherwise proceeds to login.
     */
    private int updateType;
    private String mVersion, mInfo, mUrl;
    /**
     * Divisor for the download percentage; this default is used until a successful version check
     * stores the server's size.
     */
    private int appFileSize = 10000000;

    /**
     * 协议弹窗
     */
    private AgreementDialog mAgreementDialog;

    /**
     * 不同意隐私协议弹窗
     */
    private DoubleButtonDialog mDoubleButtonDialog;

    /**
     * Request code for the single storage request made from the update alert, kept apart from
     * REQUEST_PERMISSION_ALL so onRequestPermissionsResult can route the two cases differently.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 422;

    private PermissionPromptDialog mPermissionPromptDialog;

    private static final int REQUEST_PERMISSION_ALL = 30;

    /**
     * Snapshot of grant state taken by initPermissionData; storagePermission is also updated by
     * the storage request result and checked before any download.
     */
    private boolean locationPermission, phonePermission, storagePermission;
    /**
     * All three permissions asked for together by requestPermission; the order matches nothing
     * else, since the result handler ignores grantResults for this request.
     */
    private String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        // When this activity is not the first in its task it closes at once, so permission, push
        // and login logic only run for a task's root activity.
        if (!this.isTaskRoot()) {
            finish();
            return;
        }
        user = Utils.getPassword(this);
        //初始化权限信息
        initPermissionData();
        initView();
        initDialogListener();
        // Three paths: no agreement yet shows the agreement dialog; agreement but prompt never
        // shown starts work directly if all permissions are granted, else shows the prompt; prompt
        // already shown either re-requests permissions once after an earlier refusal or starts
        // work.
        if (AgreeSharedPreferenceUtils.getAgreementStatus()) {
            if (!PermissionSharedPreferenceUtils.getDisplayPermissionStatus()) {//未显示过权限提示
                if (locationPermission && phonePermission && storagePermission) {
                    startMainWork();
                } else {
                    mPermissionPromptDialog.show();
                }
            } else {
                if (PermissionSharedPreferenceUtils.getDisagreePermissionStatus()) {
                    // Clearing the refusal flag before asking means a user who refuses again will
                    // not be asked on the next launch unless the prompt sets the flag once more.
                    PermissionSharedPreferenceUtils.putDisagreePermissionStatus(false);
                    requestPermission();
                } else {
                    startMainWork();
                }
            }
        } else {
            mAgreementDialog.show();
        }
    }


    /**
     * 申请权限
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, perms, REQUEST_PERMISSION_ALL);
    }


    private void initPermissionData() {
        locationPermission = getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                getPackageName()) == PackageManager.PERMISSION_GRANTED;
        storagePermission = getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getPackageName()) == PackageManager.PERMISSION_GRANTED;
        phonePermission = getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE,
                getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The combined request continues startup whatever was granted; grantResults are not
        // examined on this path.
        if (requestCode == REQUEST_PERMISSION_ALL) {
            startMainWork();
        } else if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // Only a single granted result counts as success; an empty array, as after a cancelled
            // request, falls into the settings branch.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                storagePermission = true;
                Toast.makeText(this, "获取读写权限成功", Toast.LENGTH_SHORT).show();
                if (mUpdateDialog != null) {
                    mUpdateDialog.show();
                }
            } else {//未获得读写权限，跳转到应用设置页
                storagePermission = false;
                Toast.makeText(this, "获取读写权限失败,需要主动设置", Toast.LENGTH_SHORT).show();
                // The update dialog is shown again before opening the app's system settings page,
                // so it is waiting when the user returns.
                if (mUpdateDialog != null) {
                    mUpdateDialog.show();
                }
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        } else {
            // Unknown request codes are passed up to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    private void initView() {
        // Built once here and reused by showUpdateDialog and the permission handlers, which
        // re-show the same instance.
        mUpdateDialog = new UpdateDialog(this);

        pDialog = new ProgressDialog(this);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setTitle(Utils.getString(R.string.app_name) + "下载");
        pDialog.setIcon(R.drawable.icon);
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        // The horizontal dialog uses the default maximum of 100, matching the percent computed in
        // downloadProgress.
        pDialog.setProgress(100);
        pDialog.setMessage("正在下载中……");

        //不同意隐私协议弹窗
        mDoubleButtonDialog = new DoubleButtonDialog(this);
        mDoubleButtonDialog.setCancelable(false);
        mDoubleButtonDialog.setConfirmTitle(getResources().getString(R.string.title_agree_privacy)
                + getResources().getString(R.string.app_name));
        mDoubleButtonDialog.setConfirmInfo(getResources().getString(R.string.content_oppose_privacy));
        mDoubleButtonDialog.setConfirmButton("仍不同意", "再想想");

        //隐私协议弹窗
        mAgreementDialog = new AgreementDialog(this);
        mAgreementDialog.setCancelable(false);

        //未授权提示弹窗
        mPermissionPromptDialog = new PermissionPromptDialog(this);
        mPermissionPromptDialog.setCancelable(false);
        // Receives the location, storage and phone flags in that order, so it reflects grant state
        // as read just before initView.
        mPermissionPromptDialog.setItemVisibility(locationPermission, storagePermission, phonePermission);
    }

    private void initDialogListener() {
        //隐私协议详情
        mAgreementDialog.setOnAgreementClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void OnAgreementClick(boolean isCheckUser) {
                // The flag picks which document screen opens: true leads to AgreementActivity,
                // false to PrivacyAgreementActivity.
                if (isCheckUser) {
                    Intent intent = new Intent(LogoNewActivity.this, AgreementActivity.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(LogoNewActivity.this, PrivacyAgreementActivity.class);
                    startActivity(intent);
                }
            }
        });

        //隐私协议是否同意
        mAgreementDialog.setOnConfirmClickListener(new AgreementDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isAgree) {
                if (isAgree) {
                    // Stored before continuing so the next launch skips the agreement dialog and
                    // goes by the permission flags in onCreate.
                    AgreeSharedPreferenceUtils.putAgreementStatus(true);
                    if (locationPermission && phonePermission && storagePermission) {
                        startMainWork();
                    } else {
                        mPermissionPromptDialog.show();
                    }
                } else {
                    mDoubleButtonDialog.show();
                }
            }
        });

        //不同意隐私协议详情弹框
        mDoubleButtonDialog.setOnConfirmClickListener(new DoubleButtonDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isAgree) {
                // true reopens the agreement dialog; false closes the activity without any further
                // startup work.
                if (isAgree) {
                    mAgreementDialog.show();
                } else {
                    finish();
                }
            }
        });

        //提示授权内容弹框
        mPermissionPromptDialog.setOnConfirmClickListener(new PermissionPromptDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isAgree) {
                // Marking the prompt as shown happens for both answers, which moves later launches
                // to the second branch in onCreate.
                PermissionSharedPreferenceUtils.putDisplayPermissionStatus(true);
                if (isAgree) {
                    PermissionSharedPreferenceUtils.putDisagreePermissionStatus(false);
                    requestPermission();
                } else {
                    //设置不同意状态
                    PermissionSharedPreferenceUtils.putDisagreePermissionStatus(true);
                    startMainWork();
                }
            }
        });
    }


    /**
     * Idempotent entry point into the main startup; push setup in initData must precede
     * checkVersionUpdate, since initData also creates the presenter the check reads its URL and
     * parameters from.
     */
    private void startMainWork() {
        if (starMainWork) {
            return;
        }
        starMainWork = true;
        initData();
        checkVersionUpdate();
    }

    private void loginRequest() {
        // With both stored values present, login goes through LoginModel and the result is polled
        // by mTimer; otherwise mTimer2 waits two seconds and opens the login screen.
        if (!TextUtils.isEmpty(user[0]) && !TextUtils.isEmpty(user[1])) {
            // The listener and login call are only issued when LoginModel reports no current
            // status; in any other state this branch does nothing further.
            if (LoginModel.getInstance().isNone()) {
                LoginModel.getInstance().addLoginStatusChangedListener(new LoginModel.LoginStatusChangedListener() {
                    @Override
                    public void onLoginStatusChanged(int status, int reason, String message) {
                        LogUtils.e(TAG, "onLoginStatusChanged:" + status + "," + reason + "," + message);
                        // Each status change cancels the previous timer and starts a new
                        // three-second window, so only the latest change decides navigation.
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        mTimer = new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long l) {
                                count++;
                                // An early decision when the count hits 2: logged in or offline
                                // login goes home, failure goes to login, and any other state
                                // waits for onFinish.
                                if (count == 2) {
                                    if (LoginModel.getInstance().isLogin() || LoginModel.getInstance().isOfflineLogin()) {
                                        mTimer.cancel();
                                        LoginModel.getInstance().clearLoginStatusChangedListener();
                                        gotoHome();
                                    } else if (LoginModel.getInstance().isLoginFailed()) {
                                        mTimer.cancel();
                                        LoginModel.getInstance().clearLoginStatusChangedListener();
                                        gotoLogin();
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                LogUtils.e(TAG, "onFinish");
                                LoginModel.getInstance().clearLoginStatusChangedListener();
                                if (LoginModel.getInstance().isLogin() || LoginModel.getInstance().isOfflineLogin()) {
                                    gotoHome();
                                } else {
                                    gotoLogin();
                                }
                            }
                        }.start();
                    }
                });
                LoginModel.getInstance().login(user[0], user[1]);
            }
        } else {
            mTimer2 = new CountDownTimer(2000, 1000) {
                @Override
                public void onFinish() {
                    LogUtils.e(TAG, "onFinish==>gotoLogin()");
                    gotoLogin();
                }

                @Override
                public void onTick(long l) {
                }
            }.start();
        }
    }


    private void initData() {
        mVersionUpdatePresent = new VersionUpdatePresent();

        ImageLoadUtils.getInstance().setCacheDir(getFilesDir().toString());

        /**
         * 推送相关
         */
        PushManager.getInstance().initialize(this.getApplicationContext(), GetuiPushService.class);
        // 注册push服务
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GetuiIntentService.class);
        // 开启推送
        int pushSwitch = Utils.getPushSwitch(this);
        // A stored value of -1 is treated as unset and becomes 1 with push turned on; 0 turns push
        // off, 1 turns it on, and any other value leaves push untouched.
        if (pushSwitch == -1) {
            Utils.setPushSwitch(this, 1);
            PushManager.getInstance().turnOnPush(this.getApplicationContext());
        } else if (pushSwitch == 0) {
            PushManager.getInstance().turnOffPush(this.getApplicationContext());
        } else if (pushSwitch == 1) {
            PushManager.getInstance().turnOnPush(this.getApplicationContext());
        }
    }

    private void gotoLogin() {
        startActivity(new Intent(LogoNewActivity.this, LoginActivity.class));
        finish();
        // Called after finish so the activity is also dropped from the ActivityUtils list that
        // checkVersionUpdate consults through getLatestActivity.
        ActivityUtils.getInstance().removeActivity(this);
    }

    private void gotoHome() {
        startActivity(new Intent(LogoNewActivity.this, HomeActivity.class));
        finish();
        ActivityUtils.getInstance().removeActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops their callbacks from navigating after this activity is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimer2 != null) {
            mTimer2.cancel();
            mTimer2 = null;
        }
        if (!TextUtils.isEmpty(oldVersion)) {
            oldVersion = null;
        }
    }

    /**
     * 检查版本更新
     */
    private void checkVersionUpdate() {
        // The response code chooses the next step: "000" logs in, "001" and "002" store update
        // details and show the dialog, "10000" stops here, and any other code logs in; a request
        // error also logs in.
        OkGo.<RetVersionUpdate>post(mVersionUpdatePresent.getUrl())
                .tag(this)
                .params(mVersionUpdatePresent.setParams(Utils.getVersionName(this)))
                .execute(new VersionUpdateCallback(this) {
                    @Override
                    public void onSuccess(Response<RetVersionUpdate> response) {
                        super.onSuccess(response);
                        RetVersionUpdate result = response.body();
                        if (result.getCode().equals("000")) {
                            loginRequest();
                        } else if (result.getCode().equals("001")) {
                            mUrl = result.getUrl();
                            mVersion = result.getVersion();
                            appFileSize = result.getAppFileSize();
                            updateType = 0;
                            mInfo = getUpdateStr(result.getList());
                            // The dialog is only shown while ActivityUtils reports a latest
                            // activity; when it reports none, nothing further happens on this
                            // path.
                            if (ActivityUtils.getInstance().getLatestActivity() != null) {
                                showUpdateDialog(updateType, mVersion, mInfo);
                            }
                        } else if (result.getCode().equals("002")) {
                            mUrl = result.getUrl();
                            mVersion = result.getVersion();
                            appFileSize = result.getAppFileSize();
                            updateType = 1;
                            mInfo = getUpdateStr(result.getList());
                            if (ActivityUtils.getInstance().getLatestActivity() != null) {
                                showUpdateDialog(updateType, mVersion, mInfo);
                            }
                        } else if (!"10000".equals(result.getCode())) {
                            loginRequest();
                        }
                    }

                    @Override
                    public void onError(Response<RetVersionUpdate> response) {
                        super.onError(response);
                        //加载失败需要登录验证
                        loginRequest();
                    }
                });
    }

    /**
     * A null list yields an empty string; otherwise each entry is followed by a newline, so {"a",
     * "b"} becomes "a\nb\n".
     */
    private String getUpdateStr(String[] list) {
        if (list == null) {
            return "";
        } else {
            StringBuilder str = new StringBuilder();
            for (String updateStr : list) {
                str.append(updateStr);
                str.append("\n");
            }
            return str.toString();
        }
    }

    private void showUpdateDialog(int updateType, String version, String info) {
        // The listener is set on every call, which routes the dialog's button back to
        // onVersionUpdateClick below.
        mUpdateDialog.setOnVersionUpdateClickListener(this);
        mUpdateDialog.setType(updateType);
        // The version gets a "V" prefix, so "2.1" shows as "V2.1".
        mUpdateDialog.setInfo("V" + version, info);
        mUpdateDialog.show();
    }

    @Override
    public void onVersionUpdateClick(boolean isUpdate) {
        // Declining goes on to login; accepting needs storage permission first, otherwise an alert
        // lets the user request it or return to the update dialog.
        if (isUpdate) {
            if (!storagePermission) {
                mUpdateDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                //构造AlertDialog的各种参数
                builder.setMessage("更新软件需要开启设备的读写权限")
                        .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                builder.create().dismiss();
                                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                // The result arrives in onRequestPermissionsResult under
                                // REQUEST_PERMISSION_STORAGE, which re-shows the update dialog in
                                // both outcomes.
                                ActivityCompat.requestPermissions(LogoNewActivity.this, perms, REQUEST_PERMISSION_STORAGE);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                builder.create().dismiss();
                                if (mUpdateDialog != null) {
                                    mUpdateDialog.show();
                                }
                            }
                        }).setCancelable(false)
                        .create()  //创建AlertDialog对象
                        .show();   //显示对话框
            } else {
                // mUrl was stored by the version check that opened this dialog.
                loadApk(mUrl);
            }
        } else {
            loginRequest();
        }
    }

    private void loadApk(String urlString) {
        // The progress dialog is dismissed in onFinish, which runs after both success and error.
        pDialog.show();
        OkGo.<File>get(urlString)
                .tag(this)
                .execute(new FileCallback(Utils.getString(R.string.app_name_abbreviation).toLowerCase() + "_qwy.apk") { //文件名
                    @Override
                    public void onSuccess(Response<File> response) {
                        File file = response.body();
                        if (file != null) {
                            // A successful install launch records the current version name so
                            // onResume can tell whether the installed version changed.
                            if (install(LogoNewActivity.this, file.getAbsolutePath())) {
                                oldVersion = Utils.getVersionName(LogoNewActivity.this);
                            } else {
                                // A file that fails the size, existence or signature checks in
                                // install is handled like a failed download.
                                showDialogOrToLogin();
                            }
                        } else {
                            Toast.makeText(LogoNewActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                            showDialogOrToLogin();
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        Toast.makeText(LogoNewActivity.this, Utils.getString(R.string.error_common), Toast.LENGTH_SHORT).show();
                        showDialogOrToLogin();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // currentSize is a long, so the product is computed in long before the
                        // cast; 5,000,000 bytes of a 10,000,000-byte file gives 50.
                        int percent = (int) (progress.currentSize * 100 / appFileSize);
                        pDialog.setProgress(percent);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                    }
                });
    }

    // 打开系统安装界面安装下载的apk
    public boolean install(Context context, String filePath) {
        Intent intent = new Intent("android.intent.action.VIEW");
        File file = new File(filePath);
        if (file.length() > 0 && file.exists() && file.isFile() && hasSameSigner(context, file)) {
            // The file scheme URI is used below API 24; from there on it is replaced by a
            // FileProvider URI whose authority is the package name.
            Uri uri = Uri.parse("file://" + filePath);
            // 7.0及以上通过FileProvider获取Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName(), new File(filePath));
                // 给目标应用一个临时授权
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Read access to the URI is granted to each activity that can handle the install
            // intent, in addition to the flag on the intent.
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    // 校验安装包与当前应用的包名和签名一致
    private static boolean hasSameSigner(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        // A null result, missing signatures or a different package name rejects the archive before
        // installed signatures are read.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Signatures are compared as sets, so order is ignored and duplicates collapse, but
            // the installed and archived sets must be identical.
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the installer returns, an unchanged version name means the new APK was not
        // installed, so the failure is reported and the update flow continues.
        if (!TextUtils.isEmpty(oldVersion)) {
            if (Utils.getVersionName(this).equals(oldVersion)) {
                oldVersion = null;
                Toast.makeText(this, "安装失败", Toast.LENGTH_SHORT).show();
                showDialogOrToLogin();
            }
        }
    }

    private void showDialogOrToLogin() {
        // Type 0 reopens the update dialog so the user can retry or decline; type 1 proceeds to
        // login.
        if (updateType == 0) {
            if (ActivityUtils.getInstance().getLatestActivity() != null) {
                showUpdateDialog(updateType, mVersion, mInfo);
            }
        } else {
            loginRequest();
        }
    }


    private int getPermissionStatus() {
        AppOpsManager appOpsManager = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        // Stays 0 below API 23, where the app-ops lookup is skipped.
        int mode = 0;
        if (Build.VERSION.SDK_INT >= 23) {
            // Looks up the app-ops mode for external storage writes for the calling UID; the
            // branches only log the mode and the method returns 0 in every case.
            mode = appOpsManager.checkOpNoThrow("android:write_external_storage", Binder.getCallingUid(), getPackageName());
        }
        if (mode == AppOpsManager.MODE_ALLOWED) {
            LogUtils.e(TAG, "有权限");
        } else if (mode == AppOpsManager.MODE_IGNORED) {
            LogUtils.e(TAG, "被禁止了");
        } else if (mode == AppOpsManager.MODE_ERRORED) {
            LogUtils.e(TAG, "出错了");
        } else if (mode == 4) {
            LogUtils.e(TAG, "权限需要询问");
        }
        return 0;
    }

}
