/*
 * Covers the profile screen reached from the home page's person tab. The tests edit the photo,
 * name and signature, bind a phone and two mail addresses, log out and write the account off, and
 * check refusals from the bind screen. profile logs in, or takes a given home screen, remembers
 * that home in the home field and opens the profile. bind runs one bind screen to its end. Each
 * change is checked twice: in the server's user record, and on screen after the child screen's
 * result is passed back with result.
 */
package com.nornerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;

import org.junit.Test;

public class PersonalActivityTest extends AppTest {

    /**
     * The home screen the profile was opened from, kept so tests can hand the profile's result
     * back to it and check it afterwards.
     */
    private Activity home;

    private PersonalActivity profile() {
        return profile(login(ACCOUNT, PASSWORD));
    }

    private PersonalActivity profile(Activity home) {
        this.home = home;
        click(home, R.id.tv_home_person);
        // The user's name appearing on the person tab shows that its data has loaded before the
        // profile row is clicked.
        until(() -> text(home, R.id.tv_name).equals("张明"));
        click(home, R.id.id_personal);
        return next(PersonalActivity.class);
    }

    /** Opens a bind screen from its row, enters the account (and the code for a phone), binds. */
    private void bind(PersonalActivity profile, int row, String account) {
        click(profile, row);
        BindActivity bind = next(BindActivity.class);
        type(bind, R.id.et_account, account);
        // Only the phone row needs an SMS code: it is requested, read back from the server once
        // issued and typed in, while mail rows go straight to the next button.
        if (row == R.id.id_phone) {
            click(bind, R.id.btn_getauth);
            until(() -> server.smsCode(account) != null);
            type(bind, R.id.et_authcode, server.smsCode(account));
        }
        click(bind, R.id.btn_next);
        // The bind screen finishing marks success; its result is then given to the profile so the
        // new value shows there.
        until(bind::isFinishing);
        result(bind, profile);
    }

    @Test
    public void profileChangesReachTheServerAndShowOnReturn() {
        PersonalActivity profile = profile();
        JsonObject user = server.user(ACCOUNT);

        click(profile, R.id.id_headpic);
        clickRow(dialog(), "从相册选取");
        photo(profile);
        until(() -> "保存成功！".equals(toast()));
        // The saved head photo address must serve a non-empty picture.
        assertTrue(fetch(user.get("headPhoto").getAsString()).length > 0);

        click(profile, R.id.id_name);
        ModifyNameActivity name = next(ModifyNameActivity.class);
        type(name, R.id.et_name, "张明远");
        click(name, R.id.btn_next);
        until(name::isFinishing);
        result(name, profile);
        assertEquals("张明远", user.get("individualName").getAsString());
        assertEquals("张明远", text(profile, R.id.et_name));

        click(profile, R.id.rl_signature_activity_personal_detail);
        ChangeSignatureActivity signature = next(ChangeSignatureActivity.class);
        type(signature, R.id.et_signature, "有求必应");
        click(signature, R.id.btn_next);
        until(signature::isFinishing);
        result(signature, profile);
        assertEquals("有求必应", user.get("personalitySignature").getAsString());
        assertEquals("有求必应", text(profile, R.id.tv_signature));

        bind(profile, R.id.id_phone, "13900000009");
        bind(profile, R.id.id_personal_mail, "ming@example.net");
        bind(profile, R.id.id_company_mail, "ming@anju.example.com");
        assertEquals("13900000009", user.get("tel").getAsString());
        assertEquals("ming@example.net", user.get("pEmail").getAsString());
        assertEquals("ming@anju.example.com", user.get("cEmail").getAsString());
        assertEquals("13900000009", text(profile, R.id.tv_phone));
        assertEquals("ming@example.net", text(profile, R.id.tv_personal_mail));
        assertEquals("ming@anju.example.com", text(profile, R.id.tv_company_mail));

        // Leaving the profile hands its result to home, where the edited name must now show.
        click(profile, R.id.btn_back);
        result(profile, home);
        assertEquals("张明远", text(home, R.id.tv_name));
    }

    @Test
    public void logOutAndWriteOffReturnToTheLoginScreen() {
        PersonalActivity profile = profile();
        click(profile, R.id.id_logout);
        assertTrue(shows(dialog(), "确定要退出登录吗？"));
        click(dialog(), "确定");
        // After logout is confirmed, the profile's result reaches home, which finishes and starts
        // the login screen.
        result(profile, home);
        LoginActivity login = next(LoginActivity.class);
        assertTrue(home.isFinishing());

        type(login, R.id.et_name, ACCOUNT);                       // in again, to write the account off
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        // Logging in again gives a new home screen, which profile also stores in the home field
        // for the results at the end.
        PersonalActivity again = profile(next(com.nornerel.home.HomeActivity.class));
        click(again, R.id.id_write_off);
        click(dialog(), "确定");
        WriteOffActivity writeOff = next(WriteOffActivity.class);
        assertEquals("注销账号：" + ACCOUNT, text(writeOff, R.id.tv_write_off_account));
        click(writeOff, R.id.cb_write_off_agree);
        click(writeOff, R.id.btn_write_off);
        until(writeOff::isFinishing);
        // Once the write-off screen finishes, the server no longer has the user; passing the
        // results back through the profile and home ends on the login screen.
        assertNull(server.user(ACCOUNT));
        result(writeOff, again);
        result(again, home);
        next(LoginActivity.class);
    }

    @Test
    public void bindRefusesAWrongCodeAndAnAccountInUse() {
        PersonalActivity profile = profile();
        click(profile, R.id.id_phone);
        BindActivity phone = next(BindActivity.class);
        type(phone, R.id.et_account, "13900000009");
        click(phone, R.id.btn_getauth);
        until(() -> server.smsCode("13900000009") != null);
        // Picks whichever of two codes differs from the one the server issued, so the code typed
        // is always wrong.
        type(phone, R.id.et_authcode, server.smsCode("13900000009").equals("000000") ? "111111" : "000000");
        click(phone, R.id.btn_next);
        until(() -> "验证码错误".equals(toast()));
        // The phone on record is unchanged and still equals the account.
        assertEquals(ACCOUNT, server.user(ACCOUNT).get("tel").getAsString());

        click(profile, R.id.id_company_mail);
        BindActivity mail = next(BindActivity.class);
        type(mail, R.id.et_account, "lihua@anju.example.com");   // 李华's
        click(mail, R.id.btn_next);
        // The address already belongs to another user, so binding fails, the company mail stays
        // empty and the bind screen stays open.
        until(() -> "绑定失败".equals(toast()));
        assertEquals("", server.user(ACCOUNT).get("cEmail").getAsString());
        assertFalse(mail.isFinishing());
    }
}
