/*
 * Runs the door passcode screen with the environment whose PROJECT_FLAG is 4 selected before
 * login. It checks that the device list loads, that a door opens and is logged by the server, and
 * that removed project access or a removed door is refused with the matching message. Both tests
 * wait for the adapter to hold eight rows before touching any. They read each door's answer from
 * the toast it raises, whether custom or plain.
 */
package com.nornerel.ehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.data.ConfigUtilsBean;
import com.nornerel.utils.ConfigUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The ehouse environment (PROJECT_FLAG 4) is chosen before the start, as the environment switch
 * does: ConfigUtils.getInstence().initConfig(its index).
 */
public class PasscodeFragment_ehouseTest extends AppTest {

    private Activity ehouseHome() {
        java.util.List<ConfigUtilsBean> environments = ConfigUtils.getInstence().getConfigList();
        // If several environments carry flag 4, initConfig runs for each and the last one stays
        // chosen. If none does, initConfig is not called.
        for (int i = 0; i < environments.size(); i++) {
            if (environments.get(i).getPROJECT_FLAG() == 4) {
                ConfigUtils.getInstence().initConfig(i);
            }
        }
        Activity home = login(ACCOUNT, PASSWORD);
        click(home, R.id.tv_home_passcode);
        return home;
    }

    /** Taps the door row that shows this name; the toast it gives. */
    private String open(Activity home, String door) {
        View view = null;
        RecyclerView list = home.findViewById(R.id.recyclerview);
        // Only laid-out rows are scanned, and a later row with the same name replaces an earlier
        // match. A name that is not found fails with the door name as the message.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_instruct_facility);
            if (name != null && door.equals(name.getText().toString())) {
                view = list.getChildAt(i);
            }
        }
        assertNotNull(door, view);
        // The toast count is taken before the click, so the wait ends only on a toast raised by
        // this tap and not on one left from earlier.
        int toasts = ShadowToast.shownToastCount();
        view.performClick();
        until(() -> ShadowToast.shownToastCount() > toasts);
        View custom = ShadowToast.getLatestToast().getView();
        // A door result is read either from a toast with a custom layout holding tv, or from a
        // plain text toast through toast().
        return custom == null ? toast() : ((TextView) custom.findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void devicesLoadAndDoorsOpen() {
        Activity home = ehouseHome();
        assertTrue(((FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PasscodeFragment_ehouse));
        until(() -> !text(home, R.id.tv_code).isEmpty());          // the QR tab is the passcode
        click(home, "指令开门");
        RecyclerView list = home.findViewById(R.id.recyclerview);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        // The short run lets the rows be laid out after the adapter count is reached, since open
        // and shows read laid-out views.
        run(100);
        assertTrue(shows(home, "翠苑花园") && shows(home, "2幢单元门") && shows(home, "西溪公寓"));

        assertEquals("开门成功", open(home, "1幢单元门"));
        JsonArray log = server.state().getAsJsonArray("doorLog");
        // The last doorLog entry is the request this tap sent, and it must name facility f1.
        assertEquals("f1", log.get(log.size() - 1).getAsJsonObject().get("facilityId").getAsString());
    }

    @Test
    public void doorRefusalsAndFailures() {
        Activity home = ehouseHome();
        click(home, "指令开门");
        RecyclerView list = home.findViewById(R.id.recyclerview);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        run(100);

        // Removing p101 on the server after the list has loaded keeps the door row on screen, so
        // the refusal comes from the open request itself.
        JsonArray projects = server.user(ACCOUNT).getAsJsonArray("projects");
        for (JsonElement p : projects) {
            if (p.getAsString().equals("p101")) {
                projects.remove(p);                                   // no longer works at 翠苑花园
                break;
            }
        }
        assertEquals("没有通行权限", open(home, "1幢单元门"));

        server.state().getAsJsonArray("doors").remove(1);              // 2幢单元门 taken away
        assertEquals("开门失败,请重试!", open(home, "2幢单元门"));
    }
}
