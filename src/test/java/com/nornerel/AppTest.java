package com.nornerel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.evritor.models.LoginModel;
import com.module.servant.R;
import com.nornerel.activity.LoginActivity;
import com.nornerel.utils.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the job tests: the server stand-in runs on this machine for each test, and the app is
 * driven through its real screens, from its LAUNCHER activity as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String ACCOUNT = "13800000001";
    protected static final String PASSWORD = "zhang123";

    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() {
        server = StubServer.start(18600, 18601);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        // The app's singletons outlive a test in Robolectric's class loader: start the next clean.
        LoginModel.getInstance().logout();
        LoginModel.getInstance().clearLoginStatusChangedListener();
        ActivityUtils.getInstance().exitAllExcept(null);
        try {   // FileProvider caches its roots, which lie in this test's own data directory
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        server.stop();
    }

    /** Lets app time pass (timers, delays) while the server's answers reach the main thread. */
    protected void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pause();
        }
    }

    /** Runs the main looper until the condition holds, for at most 10 s of real time. */
    protected void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the LAUNCHER activity from the manifest, as Android does. */
    protected Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(intent);
        return start(intent);
    }

    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the app asked for last (from any activity), started the way Android would. */
    protected Activity next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return start(intent);
    }

    /** Waits until a screen is started, checks its class and starts it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> expected) {
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getName() + " but got " + intent.getComponent().getClassName());
        }
        return (T) start(intent);
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the visible view that shows this text, in the activity or in the dialog on top. */
    protected void click(Object screen, String text) {
        View view = find(root(screen), text);
        assertNotNull("nothing shows \"" + text + "\"", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the link (clickable span) of a text view that covers exactly this text, e.g. "《隐私政策》". */
    protected void clickLink(TextView view, String linkText) {
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (linkText.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                span.onClick(view);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no link \"" + linkText + "\" in " + text);
    }

    /**
     * Taps what shows this text as a finger would: the view itself or the nearest parent that
     * takes clicks, else the list row it sits in.
     */
    protected void tap(Object screen, String text) {
        View view = find(root(screen), text);
        assertNotNull("nothing shows \"" + text + "\"", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View
                && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (!view.hasOnClickListeners() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A screen that finished hands its result to the screen that started it, as Android does. */
    protected void result(Activity finished, Activity caller) {
        assertTrue("the screen did not finish", finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row of a list (ListView, GridView) that shows this text, in the activity or dialog. */
    protected void clickRow(Object screen, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // a pending layout of the list
        View view = find(root(screen), text);
        assertNotNull("nothing shows \"" + text + "\"", view);
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the camera or album request the app made last with a picture, as the device would. */
    protected void photo(Activity host) {
        Intent request = shadowOf(app).getNextStartedActivity();
        Intent result = new Intent();
        Bitmap picture = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            result.putExtra("data", picture);
        } else {
            File file = new File(app.getCacheDir(), "album-" + System.nanoTime() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            result.setData(Uri.fromFile(file));
        }
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the server stand-in serves at this URL (an uploaded picture, say); empty when nothing. */
    protected byte[] fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether a visible view of the screen shows this text. */
    protected boolean shows(Object screen, String text) {
        return find(root(screen), text) != null;
    }

    private static View root(Object screen) {
        return screen instanceof Dialog ? ((Dialog) screen).getWindow().getDecorView()
                : ((Activity) screen).getWindow().getDecorView();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A first start: agree to the privacy terms with the permissions granted, up to the login screen. */
    protected LoginActivity startToLogin() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        launch();
        click(dialog(), "同意");
        run(2500);
        return next(LoginActivity.class);
    }

    /** Logs in through the login screen and returns the screen that opens (Home). */
    protected Activity login(String account, String password) {
        LoginActivity login = startToLogin();
        type(login, R.id.et_name, account);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next();
    }
}
