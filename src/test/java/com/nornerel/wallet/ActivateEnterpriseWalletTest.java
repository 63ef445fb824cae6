/*
 * Tests activating an inactive wallet from the personal page. An entry there shows a dialog, its
 * confirm button opens the activation screen, and a submit with phone, SMS code and activation
 * code opens the wallet on the server. The first test passes the activation result back to Home by
 * hand and checks that the reloaded page opens the account screen directly. The second covers
 * cancel, the phone requirement, the 60-second code countdown, when submit is enabled and the
 * server's refusals.
 */
package com.nornerel.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.module.servant.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The personal page reads the wallet state; a wallet not active is activated. */
public class ActivateEnterpriseWalletTest extends WalletAppTest {

    /**
     * Login phone of the user whose wallet this test reads from the server's u1002 entry.
     */
    private static final String LI = "13800000002";

    private JsonObject wallet() {
        // Reads the server's live state, so changes made through the app show up here.
        return server.state().getAsJsonObject("wallets").getAsJsonObject("u1002");
    }

    @Test
    public void anInactiveWalletIsActivatedAndThePageReloadsIt() {
        Activity home = personalPage(LI, "li123456");
        click(home, R.id.rl_account);
        assertTrue(shows(dialog(), "您未激活您的钱包，是否立即激活？"));
        click(dialog(), "立即激活");
        // Peeking leaves the intent in the queue, so next still finds it, and the same intent is
        // later used to deliver the result.
        Intent request = shadowOf(app).peekNextStartedActivity();
        Activity activate = next(ActivateEnterpriseWalletActivity.class);
        assertEquals(LI, text(activate, R.id.et_phone_num));

        click(activate, "获取验证码");
        // The code request is asynchronous; the server records the last code it sent to each
        // phone, and that code is typed back.
        until(() -> server.smsCode(LI) != null);
        type(activate, R.id.et_activate_code, "ACT2002");
        type(activate, R.id.et_verification_code, server.smsCode(LI));
        click(activate, R.id.tv_submit);
        until(activate::isFinishing);

        assertEquals("1", wallet().get("isOpen").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(activate).getResultCode());
        // Delivering RESULT_OK to Home as the activation screen's answer makes the personal page
        // request the wallet state again.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, null);
        waitForPage();
        click(home, R.id.rl_account);
        // With the wallet now open, the account row opens the account screen and no dialog.
        next(MyAccountActivity.class);
    }

    @Test
    public void codeRulesAndRefusals() {
        Activity home = personalPage(LI, "li123456");
        click(home, R.id.ll_collection);
        click(dialog(), "取消");
        // Cancelling the dialog starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        click(home, R.id.ll_collection);
        click(dialog(), "立即激活");
        Activity activate = next(ActivateEnterpriseWalletActivity.class);

        // The phone is required for a code.
        type(activate, R.id.et_phone_num, "");
        click(activate, "获取验证码");
        assertEquals("请输入手机号", toast());
        // Without a phone number no code is requested, so the server holds none for the phone.
        assertNull(server.smsCode(LI));

        // A code starts the countdown; the button comes back after 60 s.
        type(activate, R.id.et_phone_num, LI);
        click(activate, "获取验证码");
        until(() -> !activate.findViewById(R.id.tv_get_verification_code).isEnabled());
        assertEquals("验证码已发送,请注意查收", toast());
        // While counting down, the button shows the seconds left and is disabled.
        assertTrue(text(activate, R.id.tv_get_verification_code).matches("剩余\\d+s"));
        // Advancing the main looper by 61 s runs the countdown past its end, after which the
        // button's label and enabled state come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(activate, R.id.tv_get_verification_code));
        assertTrue(activate.findViewById(R.id.tv_get_verification_code).isEnabled());

        // Submit needs all three inputs; the server's refusals show its message.
        type(activate, R.id.et_activate_code, "ACT2002");
        // With the verification code still empty, submit stays disabled.
        assertFalse(activate.findViewById(R.id.tv_submit).isEnabled());
        String code = server.smsCode(LI);
        // Picks a six-digit code that differs from the one the server sent, whatever that one is.
        type(activate, R.id.et_verification_code, code.equals("999999") ? "999998" : "999999");
        assertTrue(activate.findViewById(R.id.tv_submit).isEnabled());
        // Resetting makes the wait below see only the toast from this submit.
        ShadowToast.reset();
        click(activate, R.id.tv_submit);
        until(() -> ShadowToast.getLatestToast() != null);
        // Refusals show in the app's own toast layout, so the message is read from its text view.
        assertEquals("验证码错误", customToast());

        type(activate, R.id.et_activate_code, "ACT0000");
        type(activate, R.id.et_verification_code, code);
        ShadowToast.reset();
        click(activate, R.id.tv_submit);
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("激活码错误", customToast());
        // After the wrong activation code the screen stays open and the wallet's isOpen is still
        // "0".
        assertFalse(activate.isFinishing());
        assertEquals("0", wallet().get("isOpen").getAsString());
    }
}
