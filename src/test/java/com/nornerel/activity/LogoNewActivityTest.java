package com.nornerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.evritor.models.LoginModel;
import com.nornerel.AppTest;
import com.nornerel.home.HomeActivity;
import com.nornerel.utils.ActivityUtils;
import com.nornerel.utils.AgreeSharedPreferenceUtils;
import com.nornerel.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class LogoNewActivityTest extends AppTest {

    /**
     * A first start: agree, push set up, version check, then the login screen after its delay.
     * (Robolectric's package manager reports the app's own permissions granted, so the prompt
     * for missing permissions does not come up here.)
     */
    @Test
    public void firstStartAgreesAndOpensLoginAfterItsDelay() {
        Activity splash = launch();
        click(dialog(), "同意");
        assertTrue(AgreeSharedPreferenceUtils.getAgreementStatus());

        run(1000);
        assertNull("the login screen waits for its delay", shadowOf(app).peekNextStartedActivity());
        run(1500);
        next(LoginActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals("push switched on at the first start", 1, Utils.getPushSwitch(app));
    }

    /** Disagreeing, thinking again, disagreeing twice closes the app. */
    @Test
    public void disagreeingTwiceClosesTheApp() {
        Activity splash = launch();
        click(dialog(), "不同意");
        click(dialog(), "再想想");
        assertTrue(shows(dialog(), "同意"));
        click(dialog(), "不同意");
        assertFalse(splash.isFinishing());
        click(dialog(), "仍不同意");

        assertTrue(splash.isFinishing());
        assertFalse(AgreeSharedPreferenceUtils.getAgreementStatus());
    }

    /** Saved credentials log in by themselves (Home); a wrong saved password ends on the login screen. */
    @Test
    public void savedCredentialsLogInAutomatically() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        AgreeSharedPreferenceUtils.putAgreementStatus(true);

        Utils.savePassword(app, ACCOUNT, PASSWORD);
        launch();
        run(3500);
        next(HomeActivity.class);

        restart();
        Utils.savePassword(app, ACCOUNT, "wrong123");
        launch();
        run(3500);
        next(LoginActivity.class);
    }

    /** As after the app's process ended: no login, no screens. */
    private void restart() {
        LoginModel.getInstance().logout();
        LoginModel.getInstance().clearLoginStatusChangedListener();
        ActivityUtils.getInstance().exitAllExcept(null);
        shadowOf(app).clearNextStartedActivities();
    }

    /** An optional update: the package downloads with progress and goes to the installer. */
    @Test
    public void optionalUpdateDownloadsAndStartsTheInstaller() {
        server.state().getAsJsonObject("appVersion").addProperty("current", "1.1.0");
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "wyfw_qwy.apk");
        signedLikeThisApp(apk);

        Activity splash = launch();
        click(dialog(), "同意");
        until(() -> shows(dialog(), "立即更新"));
        assertTrue(shows(dialog(), "V1.1.0"));
        assertTrue(shows(dialog(), "以后再说"));
        click(dialog(), "立即更新");
        until(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName(), apk), install.getData());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(32 * 1024, apk.length());
        ProgressDialog progress = progressDialog();
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        assertFalse(splash.isFinishing());
    }

    /** A package that is not this app's (the placeholder as served) is not installed: offered again, later → login. */
    @Test
    public void updateThatFailsTheSignatureCheckIsOfferedAgain() {
        server.state().getAsJsonObject("appVersion").addProperty("current", "1.1.0");
        launch();
        click(dialog(), "同意");
        until(() -> shows(dialog(), "立即更新"));
        click(dialog(), "立即更新");
        until(() -> !progressDialog().isShowing() && dialog().isShowing());

        assertNull("no installer for a foreign package", shadowOf(app).peekNextStartedActivity());
        assertTrue(shows(dialog(), "立即更新"));
        click(dialog(), "以后再说");
        run(2500);
        next(LoginActivity.class);
    }

    /** A forced update has no "later" and does not go away with back. */
    @Test
    public void forcedUpdateCannotBeDismissed() {
        server.state().getAsJsonObject("appVersion").addProperty("current", "1.1.0");
        server.state().getAsJsonObject("appVersion").addProperty("minSupported", "1.1.0");
        launch();
        click(dialog(), "同意");
        until(() -> shows(dialog(), "立即更新"));

        assertFalse(shows(dialog(), "以后再说"));
        dialog().onBackPressed();
        run(3000);
        assertTrue(dialog().isShowing());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /** Tells the package manager that the file is this app, signed by the same key (as a device reads a real archive). */
    private void signedLikeThisApp(File apk) {
        Signature key = new Signature("0123456789abcdef");
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{key};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{key};
    }

    private static ProgressDialog progressDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog) {
                return (ProgressDialog) d;
            }
        }
        throw new AssertionError("no progress dialog");
    }
}
