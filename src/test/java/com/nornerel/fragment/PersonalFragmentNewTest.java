/*
 * Opens the personal page after login and checks it against the test server's data: the name, the
 * ticket counts computed from the server's ticket list, the rating and the loaded avatar. It then
 * taps each entry row in turn and checks which activity starts and with which extras, including
 * one entry that only shows a dialog and one that starts nothing.
 */
package com.nornerel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.activity.AreaActivity2;
import com.nornerel.activity.MyRedFlowerActivity;
import com.nornerel.activity.PersonalActivity;
import com.nornerel.activity.SettingActivity;
import com.nornerel.property.PropertyServiceActivity;

import org.junit.Test;

public class PersonalFragmentNewTest extends AppTest {

    @Test
    public void personalPageShowsTheServersDataAndOpensItsEntries() {
        Activity home = login(ACCOUNT, PASSWORD);
        click(home, R.id.tv_home_person);
        // Waiting for the name means the personal info request has answered before the counts
        // below are read.
        until(() -> text(home, R.id.tv_name).equals("张明"));
        // The expected counts come from server state rather than constants: each ticket owned by
        // u1001 counts as accepted and those with woStatus "06" also as finished, so three owned
        // tickets with one "06" give finished 1 and accepted 3.
        int accepted = 0, finished = 0;
        for (JsonElement e : server.state().getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if ("u1001".equals(t.get("owner").getAsString())) {
                accepted++;
                finished += "06".equals(t.get("woStatus").getAsString()) ? 1 : 0;
            }
        }
        assertEquals("已完成工单 " + finished + " 已接工单 " + accepted, text(home, R.id.tv_acc));
        // Accepts any rating within 0.3 of 4.8, so a value the bar rounds to its step still
        // passes.
        assertEquals(4.8f, ((RatingBar) home.findViewById(R.id.rat_credit)).getRating(), 0.3f);
        until(() -> ((ImageView) home.findViewById(R.id.iv_head)).getDrawable() instanceof BitmapDrawable);

        click(home, R.id.id_personal);
        // The personal entry hands the loaded info object to PersonalActivity as a serializable
        // extra, so its name is read back from the intent.
        assertEquals("张明", ((com.nornerel.data.RetPersonalInfo.PersonalInfo) next(PersonalActivity.class)
                .getIntent().getSerializableExtra("PERSONALINFO")).getIndividualName());
        click(home, R.id.id_area);
        next(AreaActivity2.class);
        click(home, R.id.id_red_flower);
        next(MyRedFlowerActivity.class);
        click(home, R.id.id_property_service);
        // peek leaves the intent queued so that next() below can still take the started activity.
        Intent service = shadowOf(app).peekNextStartedActivity();
        // The property service entry opens a page whose URL carries the login token as a query
        // parameter.
        assertTrue(service.getStringExtra("key_html_url").contains("/Pages/Workform/Prolist.html?token="));
        next(PropertyServiceActivity.class);
        click(home, R.id.id_setting);
        next(SettingActivity.class);
        click(home, R.id.id_skill);
        assertTrue(shows(dialog(), "该功能暂未开放，敬请期待！"));
        click(dialog(), "知道了");
        click(home, R.id.rl_container_my_account);
        // This container starts no activity when tapped.
        assertNull(shadowOf(app).getNextStartedActivity());
        click(home, R.id.rl_account);                       // the wallet screens have their own tests: only that they open
        // The start may come later than the click, so this waits for it and the get below then
        // removes it from the queue.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("MyAccountActivity"));
        click(home, R.id.ll_collection);
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("WalletCollectionActivity"));
    }
}
