/*
 * Runs the app once under Robolectric against a local StubServer and prints what the first screen
 * shows, for a person to read rather than for assertions. It brings the server up, builds the
 * manifest's LAUNCHER activity, and lets three seconds of app time pass. Then it prints the
 * activity's visible texts, any dialog still showing, the latest toast and the next screen the app
 * asked for. The server is stopped in every case, including when the launch throws.
 */
package com.nornerel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Starts the app under Robolectric, its host here: the server stand-in comes up on this machine,
 * the LAUNCHER activity is launched as Android would, and what the screen shows is printed.
 * Run it with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before the launcher is built and stopped only in the finally block, so it serves
        // every request made during the whole run.
        StubServer server = StubServer.start(18600, 18601);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start and resume and makes it visible,
            // as a real start would.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Thirty steps of 100 ms give 3 s of looper time, with a 20 ms real sleep in each step
            // so that work on other threads can post back.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
            // The latest dialog may already be dismissed, so it is printed only while it still
            // shows.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            }
            // getNextStartedActivity removes the intent it returns, so only the earliest screen
            // request that is still queued is printed.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                System.out.println("== next screen: " + next.getComponent().getClassName());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Walks depth first and skips a whole subtree once a view is not visible; each non-empty
     * TextView prints as one flat line, with no nesting depth.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
