/*
 * Tests the request path the screens share when the login token is replaced or the server is
 * unreachable. A second login through HttpDownload and LoginElement issues a new token, making the
 * cached one stale. A ticket request made with the stale token must make the app's callback log
 * out and open the login screen, and with the server stopped a version check must end in start,
 * error and finish. The post helper wraps the app's callback in Sent, which records the callback
 * order and the body or exception before delegating.
 */
package com.nornerel.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evritor.models.LoginModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.activity.LoginActivity;
import com.nornerel.data.RetVersionUpdate;
import com.nornerel.download.HttpDownload;
import com.nornerel.download.LoginElement;
import com.nornerel.http.callback.BaseCallback;
import com.nornerel.http.callback.TicketCallback;
import com.nornerel.http.callback.VersionUpdateCallback;
import com.nornerel.http.present.TicketPresent;
import com.nornerel.http.present.VersionUpdatePresent;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.Utils;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The round trip every screen rests on (Present → OkGo → server stand-in → Callback, and
 * HttpDownload → LoginElement) when the token is replaced or the server can't be reached.
 */
public class HttpRoundTripTest extends AppTest {

    @Test
    public void replacedTokenLogsOutAndUnreachableServerIsAnError() {
        // Logs in through LoginModel first, so CacheUtils holds the token that the second login
        // will replace.
        logIn();
        String token = CacheUtils.getToken();

        // The same account logs in on another device (HttpDownload → LoginElement): this token dies.
        LoginElement element = new LoginElement();
        element.setFixedParams(Utils.getVersionName(app));
        element.setParams(ACCOUNT, PASSWORD);
        // A one-element array lets the lambda write the result; -1 means the listener has not been
        // called yet.
        int[] result = {-1};
        new HttpDownload((action, ret, desc) -> result[0] = ret).downloadTask(element);
        until(() -> result[0] != -1);
        assertEquals(HttpDownload.TASK_OK, result[0]);
        assertEquals("000", element.getRet().getCode());
        assertNotEquals(token, element.getRet().getLoginInfo().getToken());

        TicketPresent tickets = new TicketPresent();
        // The server answers the stale token with code "10000", and TicketCallback reacts by
        // showing the timeout toast, clearing the login and starting LoginActivity.
        assertEquals("10000", post(tickets.getUrl(), tickets.setParams("03", "1"), new TicketCallback(app)).body.getCode());
        assertEquals(app.getString(R.string.error_login_timeout), toast());
        assertFalse(CacheUtils.isLogin());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // With the server stopped the connection fails, so no success event is recorded and the
        // exception is an IOException.
        server.stop();
        VersionUpdatePresent version = new VersionUpdatePresent();
        Sent<RetVersionUpdate> down = post(version.getUrl(), version.setParams("0.9.5"), new VersionUpdateCallback(app));
        assertEquals(Arrays.asList("start", "error", "finish"), down.events);
        assertTrue(down.error instanceof IOException);
    }

    private void logIn() {
        LoginModel.getInstance().login(ACCOUNT, PASSWORD);
        // login runs asynchronously, so this waits for isLoading to clear before reading isLogin.
        until(() -> !LoginModel.getInstance().isLoading());
        assertTrue(LoginModel.getInstance().isLogin());
    }

    /** Posts as the screens do and waits for the last callback; the app's callback still runs. */
    private <T> Sent<T> post(String url, HttpParams params, BaseCallback<T> callback) {
        Sent<T> sent = new Sent<>(callback);
        // The request is tagged with the test instance and the params built by the Present class,
        // as a screen would send them.
        OkGo.<T>post(url).tag(this).params(params).execute(sent);
        // OkGo calls onFinish last, whether the request succeeded or failed, so its event marks
        // the end of the round trip.
        until(() -> sent.events.contains("finish"));
        return sent;
    }

    /** Records the order of the callbacks around the app's own callback. */
    private static class Sent<T> implements Callback<T> {
        final BaseCallback<T> callback;
        final List<String> events = new ArrayList<>();
        /**
         * Set only by onSuccess; it stays null when the request fails.
         */
        T body;
        /**
         * Set only by onError, from the response's exception.
         */
        Throwable error;

        Sent(BaseCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onStart(Request<T, ? extends Request> request) {
            // Each event is recorded before delegating, so the order holds even if the app's
            // callback throws.
            events.add("start");
            callback.onStart(request);
        }

        @Override
        public void onSuccess(Response<T> response) {
            events.add("success");
            body = response.body();
            callback.onSuccess(response);
        }

        @Override
        public void onError(Response<T> response) {
            events.add("error");
            error = response.getException();
            callback.onError(response);
        }

        @Override
        public void onFinish() {
            events.add("finish");
            callback.onFinish();
        }

        @Override
        public void downloadProgress(Progress progress) {
        }

        @Override
        public T convertResponse(okhttp3.Response response) throws Throwable {
            // Conversion is left to the app's callback, so body holds exactly the type the app
            // parses.
            return callback.convertResponse(response);
        }
    }
}
