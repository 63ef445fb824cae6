/*
 * Drives the older ticket details screen against the test server. A paused ticket reached through
 * the home tabs is resumed, and a pending ticket is refused, accepted and closed with typed
 * reasons. Refusals from the server and a colleague's ownership leave no action. Each test checks
 * both the screen and the server's stored ticket, because the button change and the status change
 * are waited on separately. The reason dialog is filled through the helper shared with the
 * new-style details test.
 */
package com.nornerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;

import org.junit.Test;

/** The old-style ticket details and their actions. */
public class TicketDetailsActivityTest extends AppTest {

    /** Opens a ticket with the intent the hall and my-tickets rows send. */
    TicketDetailsActivity open(String woId) {
        TicketDetailsActivity details = (TicketDetailsActivity) start(
                new Intent(app, TicketDetailsActivity.class).putExtra("WOID", woId));
        // Returning only after the loading view is gone lets callers read buttons and fields of a
        // bound screen instead of a half-loaded one.
        until(() -> details.findViewById(R.id.id_loading).getVisibility() == View.GONE);
        return details;
    }

    /**
     * Reads the raw woStatus string of a server-side ticket, as the screen's actions change it.
     */
    static String status(JsonObject ticket) {
        return ticket.get("woStatus").getAsString();
    }

    @Test
    public void aPausedTicketShowsItsStepsAndResumes() {
        Activity home = login(ACCOUNT, PASSWORD);
        tap(home, "工单");
        until(() -> shows(home, "更换水龙头"));                  // the first tab has its answer
        tap(home, "已暂停");
        until(() -> shows(home, "门禁卡失灵"));
        tap(home, "门禁卡失灵");
        TicketDetailsActivity details = next(TicketDetailsActivity.class);
        // The resume button appearing shows the details have loaded, so the field assertions below
        // read filled values.
        until(() -> shows(details, "恢复处理"));
        assertEquals("WO20240005", text(details, R.id.tv_ticket_number));
        assertEquals("已受理", text(details, R.id.tv_ticket_received));
        assertEquals("已接单", text(details, R.id.tv_ticket_accepted));
        assertTrue(shows(details, "关闭") && shows(details, "完成"));

        tap(details, "恢复处理");
        until(() -> !shows(details, "恢复处理") && shows(details, "关闭"));
        // The stored status is checked after the button swap, so the test proves the server took
        // the change and not only the screen.
        assertEquals("04", status(server.ticket("wo0005")));
    }

    @Test
    public void rejectAndCloseSendTheReasonAndAcceptTakesTheTicket() {
        login(ACCOUNT, PASSWORD);
        TicketDetailsActivity details = open("wo0002");
        tap(details, "拒单");
        TicketDetailsNewActivityTest.answer(dialog(), "不在服务范围");
        // The server status and the screen are waited on one after the other, because either
        // update can land first.
        until(() -> "01".equals(status(server.ticket("wo0002"))));
        until(() -> !shows(details, "拒单") && shows(details, "接单"));
        tap(details, "接单");
        until(() -> "03".equals(status(server.ticket("wo0002"))));
        until(() -> shows(details, "开始处理"));

        tap(details, "关闭");
        TicketDetailsNewActivityTest.answer(dialog(), "重复报修");
        until(() -> "07".equals(status(server.ticket("wo0002"))));
        until(() -> !shows(details, "关闭"));
        assertTrue(server.ticket("wo0002").toString().contains("重复报修"));
    }

    @Test
    public void refusalsAndOthersTicketsShowNoAction() {
        login(ACCOUNT, PASSWORD);
        TicketDetailsActivity details = open("wo0002");
        // The assignee changes on the server after the screen has loaded, so the screen still
        // offers accept and it is the server's refusal that is tested.
        server.ticket("wo0002").addProperty("assignee", "u1002");
        tap(details, "接单");
        until(() -> "工单状态已变化，请刷新后再试".equals(toast()));
        assertFalse("the loading dialog closes", dialog().isShowing());

        // A colleague's ticket in handling (the hall's third group) has no action for me.
        server.ticket("wo0005").addProperty("owner", "u1002");
        TicketDetailsActivity others = open("wo0005");
        assertEquals("门禁卡失灵", text(others, R.id.tv_ticket_name));
        assertFalse(shows(others, "关闭") || shows(others, "完成"));
    }
}
