/*
 * Offers an app update and installs it. onCreate reads the extras and shows UpdateDialog. Choosing
 * update downloads the package with OkGo and shows a percentage; choosing later closes the screen.
 * A downloaded file opens the system installer only if it is a package with this app's name and
 * the same signature set, and the current version name is then stored. onResume compares that
 * stored name with the running version, and a failed download, a failed check or an unchanged
 * version brings the dialog back. A forced update (TYPE 1) ignores the back key, and onDestroy
 * cancels the tagged download and dismisses both dialogs.
 */
package com.nornerel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.dialog.UpdateDialog;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;
import com.nornerel.view.DownLoadProgressDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 版本更新页面，由版本检查在当前最上层页面之上打开。
 * Extras: TYPE (0 可选更新，1 强制更新), URL (安装包地址), VERSION, INFO (更新说明), SIZE (安装包字节数，可无)。
 * 更新 → 下载安装包并显示进度 → 打开系统安装界面；以后再说 → 关闭本页。
 * 下载或安装失败时再次弹出更新对话框。
 */
public class VersionUpdateActivity extends BaseActivity implements UpdateDialog.OnVersionUpdateClickListener {
    private static final String TAG = "VersionUpdateActivity";
    /** Used for the percentage when the caller gives no SIZE. */
    private static final int DEFAULT_SIZE = 10000000;

    private UpdateDialog mUpdateDialog;
    private DownLoadProgressDialog mProgressDialog;
    private int mType;
    private String mUrl, mVersion, mInfo;
    /**
     * Always positive after onCreate, so the percentage in downloadProgress never divides by zero.
     */
    private int mSize;
    /** Version name when the installer was opened; compared on return to see whether it ran. */
    private String mOldVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mType = intent.getIntExtra("TYPE", 0);
        mUrl = intent.getStringExtra("URL");
        mVersion = intent.getStringExtra("VERSION");
        mInfo = intent.getStringExtra("INFO");
        mSize = intent.getIntExtra("SIZE", 0);
        // A missing, zero or negative SIZE uses DEFAULT_SIZE, so the shown percentage is then only
        // an estimate.
        if (mSize <= 0) {
            mSize = DEFAULT_SIZE;
        }

        mProgressDialog = new DownLoadProgressDialog(this);
        // The user cannot dismiss the progress dialog while the download runs.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        mUpdateDialog = new UpdateDialog(this);
        mUpdateDialog.setCanceledOnTouchOutside(false);
        mUpdateDialog.setOnVersionUpdateClickListener(this);
        mUpdateDialog.setType(mType);
        // The version gets a "V" prefix, so a VERSION of "2.1.0" shows as "V2.1.0".
        mUpdateDialog.setInfo("V" + mVersion, mInfo);
        showUpdateDialog();
    }

    /**
     * Download callbacks and onResume can run after finish() has been called, and this check keeps
     * the dialog from being shown over a screen that is closing.
     */
    private void showUpdateDialog() {
        if (!isFinishing()) {
            mUpdateDialog.show();
        }
    }

    @Override
    public void onVersionUpdateClick(boolean isUpdate) {
        if (isUpdate) {
            loadApk(mUrl);
        } else {
            finish();
        }
    }

    private void loadApk(String url) {
        mProgressDialog.show();
        mProgressDialog.setTvProgress("0%");
        // Tagging the request with this activity lets onDestroy cancel it through cancelTag; the
        // file name is the lower-cased app abbreviation followed by "_qwy.apk".
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(Utils.getString(R.string.app_name_abbreviation).toLowerCase() + "_qwy.apk") {
                    @Override
                    public void onSuccess(Response<File> response) {
                        File file = response.body();
                        if (file != null && install(VersionUpdateActivity.this, file)) {
                            // The version is stored only after the installer has actually been
                            // started, so onResume checks for an unchanged version only after a
                            // real install attempt.
                            mOldVersion = Utils.getVersionName(VersionUpdateActivity.this);
                        } else {
                            Toast.makeText(VersionUpdateActivity.this, R.string.ui_update_install_failed, Toast.LENGTH_SHORT).show();
                            showUpdateDialog();
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        Toast.makeText(VersionUpdateActivity.this, R.string.ui_update_download_failed, Toast.LENGTH_SHORT).show();
                        showUpdateDialog();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // e.g. 2,500,000 of 10,000,000 bytes gives "25%"; capped at 100.
                        int percent = (int) Math.min(100, progress.currentSize * 100 / mSize);
                        mProgressDialog.setTvProgress(percent + "%");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after onSuccess or onError, so the progress dialog
                        // closes in either case, after any failure toast and re-shown update
                        // dialog.
                        mProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Opens the system installer for the file, if it is a package with this app's name and
     * signatures. Returns false otherwise.
     */
    private boolean install(Context context, File file) {
        // Checks run in order: a path that is not a regular file, an empty file or a signer
        // mismatch each return false and log the path.
        if (!file.isFile() || file.length() == 0 || !hasSameSigner(context, file)) {
            LogUtils.e(TAG, "not an update of this app: " + file.getAbsolutePath());
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The FileProvider is registered under the package name.
            uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Makes the installer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * The archive must parse, carry signatures and have this app's package name. The installed and
     * archive signatures are then compared as sets, so order does not matter: installed {A} and
     * archive {A} match, while archive {A, B} does not.
     */
    private static boolean hasSameSigner(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the installer with the same version: the update did not happen.
        if (!TextUtils.isEmpty(mOldVersion)) {
            if (Utils.getVersionName(this).equals(mOldVersion)) {
                // Cleared before the toast so a later onResume does not report the same failure
                // again; it is set again only when another install starts.
                mOldVersion = null;
                Toast.makeText(this, R.string.ui_update_install_failed, Toast.LENGTH_SHORT).show();
                showUpdateDialog();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A forced update leaves no way around it.
        if (mType != 1) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the download started with tag(this).
        OkGo.getInstance().cancelTag(this);
        mUpdateDialog.dismiss();
        mProgressDialog.dismiss();
    }
}
