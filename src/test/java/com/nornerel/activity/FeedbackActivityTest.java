/*
 * Sends feedback from the settings page and checks both the field's rules and what reaches the
 * server. Text of only spaces keeps the commit button off, and longer text is cut to 500
 * characters in the field. After the commit, the page finishes with a toast, and the server's
 * first feedback entry holds exactly the field's text and the user's name.
 */
package com.nornerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;

import org.junit.Test;

public class FeedbackActivityTest extends AppTest {

    @Test
    public void feedbackUpTo500IsSentAndEmptyIsRefused() {
        Activity home = login(ACCOUNT, PASSWORD);
        click(home, R.id.tv_home_person);
        click(home, R.id.id_setting);
        SettingActivity settings = next(SettingActivity.class);
        click(settings, R.id.id_feedback);
        FeedbackActivity feedback = next(FeedbackActivity.class);

        type(feedback, R.id.et_suggest, "   ");
        assertFalse(feedback.findViewById(R.id.btn_commit).isEnabled());

        // 9 characters plus 600 make 609, which the field cuts to 500.
        type(feedback, R.id.et_suggest, "工单提醒声音太小。" + "很".repeat(600));
        assertEquals(500, text(feedback, R.id.et_suggest).length());
        click(feedback, R.id.btn_commit);
        until(feedback::isFinishing);
        assertEquals("感谢您的反馈", toast());
        JsonObject sent = server.state().getAsJsonArray("feedback").get(0).getAsJsonObject();
        // The stored content is compared with the field's cut text, so what was sent is the
        // 500-character version.
        assertEquals(text(feedback, R.id.et_suggest), sent.get("content").getAsString());
        assertEquals("张明", sent.get("userName").getAsString());
        assertTrue(sent.get("content").getAsString().startsWith("工单提醒声音太小。"));
    }
}
