/*
 * Tests the LoginModel singleton against the AppTest fake server: what a successful online login
 * caches, then the offline fallback once the server is stopped and the rejection of a wrong
 * password. Each login is started and then awaited by polling isLoading through until, so the
 * assertions see the finished state.
 */
package com.evritor.models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.nornerel.AppTest;
import com.nornerel.data.RetLogin;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.Utils;

import org.junit.Test;

public class LoginModelTest extends AppTest {

    /**
     * The shared singleton keeps state between logins, so the second test logs out before each new
     * attempt.
     */
    private final LoginModel model = LoginModel.getInstance();

    @Test
    public void onlineLoginStoresTheUser() {
        logIn(ACCOUNT, PASSWORD);
        assertTrue(model.isLogin());
        JsonObject user = server.user(ACCOUNT);
        RetLogin.LoginInfo info = LoginCacheUtil.getLoginInfo();
        assertEquals(user.get("id").getAsString(), info.getId());
        assertEquals(ACCOUNT, info.getAccount());
        assertEquals(2, info.getProject().size());
        assertFalse(info.getToken().isEmpty());
        assertEquals(info.getToken(), CacheUtils.getToken());
        assertFalse(CacheUtils.getOfflineLogin());
        // The pass code must pair the user's privateVal and privateNum from the server, in that
        // order.
        assertArrayEquals(new String[]{user.get("privateVal").getAsString(), user.get("privateNum").getAsString()},
                Utils.getPassCode(app));
    }

    @Test
    public void unreachableServerFallsBackToTheStoredLogin() {
        logIn(ACCOUNT, PASSWORD);
        String id = LoginCacheUtil.getLoginInfo().getId();
        model.logout();
        // With the server down, the next login can only succeed from what the first login stored.
        server.stop();

        logIn(ACCOUNT, PASSWORD);
        assertTrue(model.isOfflineLogin());
        assertEquals(id, LoginCacheUtil.getLoginInfo().getId());
        assertEquals(2, LoginCacheUtil.getLoginInfo().getProject().size());
        assertTrue(CacheUtils.isLogin());
        assertTrue(CacheUtils.getOfflineLogin());

        model.logout();
        // Offline, a different password must fail and also clear the stored login info.
        logIn(ACCOUNT, "zhang124");
        assertTrue(model.isLoginFailed());
        assertNull(LoginCacheUtil.getLoginInfo());
    }

    private void logIn(String account, String password) {
        model.login(account, password);
        until(() -> !model.isLoading());
    }
}
