/*
 * Exercises the new-style ticket details. It reads the fields and the step timeline, sends an
 * operation with a typed reason, confirms release, grabs an open ticket, keeps many steps in order
 * and builds the contact page's address. Tests change the server's ticket records either before
 * opening the screen, to shape what it shows, or after it, so the server refuses an action the
 * screen still offers. The static helpers steps and answer are also called from the older details
 * test, so their view ids tie both screens to the same layouts.
 */
package com.nornerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The new-style ticket details, their buttons and the contact page. */
public class TicketDetailsNewActivityTest extends AppTest {

    /** The step names of the timeline, top down (the button row shows none). */
    static List<String> steps(Activity details) {
        // Only rows laid out as children of the list are read, not the adapter's items.
        ListView list = details.findViewById(R.id.list_steps);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows whose step content is hidden, such as the button row, are skipped, so the
            // result holds step names only.
            if (list.getChildAt(i).findViewById(R.id.id_step_content).getVisibility() == View.VISIBLE) {
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_step_name)).getText().toString());
            }
        }
        return names;
    }

    /** Opens a ticket with the intent the hall and my-tickets rows send. */
    TicketDetailsNewActivity open(String woId) {
        TicketDetailsNewActivity details = (TicketDetailsNewActivity) start(
                new Intent(app, TicketDetailsNewActivity.class).putExtra("WOID", woId));
        until(() -> details.findViewById(R.id.id_loading).getVisibility() == View.GONE);
        return details;
    }

    /**
     * Types the reason into the reason dialog and presses its OK button. An empty string is used
     * both to check that 退单 keeps the dialog open and to pass the pause dialog on.
     */
    static void answer(Dialog dialog, String reason) {
        ((EditText) dialog.findViewById(R.id.et_reject_reason)).setText(reason);
        dialog.findViewById(R.id.btn_reject_ok).performClick();
    }

    @Test
    public void myTicketShowsItsDetailsAndStartsAtOnce() {
        Activity home = login(ACCOUNT, PASSWORD);
        tap(home, "工单");
        until(() -> shows(home, "更换水龙头"));
        tap(home, "更换水龙头");
        TicketDetailsNewActivity details = next(TicketDetailsNewActivity.class);
        until(() -> shows(details, "开始处理"));
        assertEquals("WO20240003", text(details, R.id.tv_ticket_number));
        assertEquals("更换水龙头", text(details, R.id.tv_ticket_name));
        assertEquals("材料费：80.00元\n人工费：30.00元", text(details, R.id.tv_ticket_payitem));
        assertEquals(Arrays.asList("已接单", "已受理"), steps(details));

        tap(details, "开始处理");
        until(() -> shows(details, "完成"));
        assertEquals("04", server.ticket("wo0003").get("woStatus").getAsString());
        // Starting adds 处理中 at the top, so the timeline reads newest first.
        assertEquals(Arrays.asList("处理中", "已接单", "已受理"), steps(details));
    }

    @Test
    public void aReasonGoesWithTheOperationAndARefusalShowsTheServersWord() {
        login(ACCOUNT, PASSWORD);
        TicketDetailsNewActivity details = open("wo0003");
        tap(details, "退单");
        Dialog reason = dialog();
        // An empty reason leaves the dialog showing, so the same dialog object is answered again
        // below.
        answer(reason, "");
        assertTrue("an empty reason is not sent", reason.isShowing());
        answer(reason, "客户改约");
        until(() -> "01".equals(server.ticket("wo0003").get("woStatus").getAsString()));
        until(() -> shows(details, "退单：客户改约"));

        // The ticket moved on elsewhere: the server refuses and says why; the dialog closes.
        TicketDetailsNewActivity other = open("wo0004");
        // The status is set to "06" after the screen loaded, so the screen still offers pause
        // while the server refuses it.
        server.ticket("wo0004").addProperty("woStatus", "06");
        tap(other, "暂停");
        answer(dialog(), "");
        until(() -> "工单状态已变化，请刷新后重试".equals(toast()));
        assertFalse("the loading dialog closes", dialog().isShowing());
    }

    @Test
    public void releaseWaitsForTheConfirmDialog() {
        login("13800000002", "li123456");
        TicketDetailsNewActivity details = open("wo0008");
        tap(details, "放行");
        assertEquals("您确认放行吗？", ((TextView) dialog().findViewById(R.id.tv_confirm_info)).getText().toString());
        dialog().findViewById(R.id.btn_confirm_cancel).performClick();
        // Gives the cancelled click time to send a request, so the unchanged "04" status proves
        // nothing was sent.
        run(500);
        assertEquals("04", server.ticket("wo0008").get("woStatus").getAsString());
        tap(details, "放行");
        dialog().findViewById(R.id.btn_confirm_ok).performClick();
        until(() -> "06".equals(server.ticket("wo0008").get("woStatus").getAsString()));
    }

    @Test
    public void grabTakesAnOpenTicketUnlessSomeoneWasFaster() {
        JsonObject ticket = server.ticket("wo0001");
        login(ACCOUNT, PASSWORD);
        TicketDetailsNewActivity details = open("wo0001");
        // The owner and status change after the screen loaded, so the grab is sent and refused as
        // if a colleague had been faster.
        ticket.addProperty("owner", "u1002");
        ticket.addProperty("woStatus", "03");
        tap(details, "抢单");
        until(() -> "工单已被他人抢走".equals(toast()));

        // Clearing the owner and restoring "01" lets the second grab succeed, after which the
        // owner reads u1001.
        ticket.addProperty("owner", "");
        ticket.addProperty("woStatus", "01");
        tap(details, "抢单");
        until(() -> shows(details, "开始处理"));
        assertEquals("u1001", ticket.get("owner").getAsString());
    }

    @Test
    public void elevenStepsAndMoreKeepTheirOrder() {
        JsonObject ticket = server.ticket("wo0003");
        JsonArray steps = new JsonArray();
        List<String> newestFirst = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Each of the twelve steps is a deep copy of the ticket's first step with only its
            // name changed; deepCopy keeps the renames off the original step.
            JsonObject step = ticket.getAsJsonArray("steps").get(0).getAsJsonObject().deepCopy();
            step.addProperty("stepName", "步骤" + i);
            steps.add(step);
            // Inserting at index 0 builds the list from 步骤12 down to 步骤1, the newest-first order
            // the screen is expected to show.
            newestFirst.add(0, "步骤" + i);
        }
        ticket.add("steps", steps);
        login(ACCOUNT, PASSWORD);
        TicketDetailsNewActivity details = open("wo0003");
        assertEquals(newestFirst, steps(details));
    }

    @Test
    public void contactPageKnowsTheOrderAndItsCustomer() {
        login(ACCOUNT, PASSWORD);
        TicketDetailsNewActivity details = open("wo0003");
        tap(details, "联系客户");
        HtmlActivity contact = next(HtmlActivity.class);
        String url = shadowOf((WebView) contact.findViewById(R.id.wv_html)).getLastLoadedUrl();
        // The url is the assertion message, so a failure prints the loaded address. The check pins
        // the subId and createBy query parameters in that order.
        assertTrue(url, url.contains("subId=s3003&createBy=cu13&"));
    }
}
