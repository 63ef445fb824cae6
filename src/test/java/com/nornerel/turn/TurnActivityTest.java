/*
 * Tests handing a ticket to a colleague: the details screen's turn button opens the turn screen,
 * the colleague list returns a choice, and submitting with a reason records the handover on the
 * server. result carries each child screen's result back to its caller by hand, first from the
 * list to the turn screen and then from the turn screen to details. The second test checks the
 * conditions for submit, a server refusal and the message shown when there is nobody to hand
 * tickets to.
 */
package com.nornerel.turn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.activity.TicketDetailsNewActivity;

import org.junit.Test;

/** Handing a ticket to a colleague. */
public class TurnActivityTest extends AppTest {

    /** My ticket's details, opened with the intent the my-tickets rows send, then 转单. */
    private TurnActivity turnFrom(TicketDetailsNewActivity details) {
        // The turn button appears only once the details have loaded, so the test waits for it
        // first.
        until(() -> shows(details, "转单"));
        tap(details, "转单");
        return next(TurnActivity.class);
    }

    private TicketDetailsNewActivity details(String woId) {
        // The details screen finds its ticket by the WOID extra.
        return (TicketDetailsNewActivity) start(new Intent(app, TicketDetailsNewActivity.class).putExtra("WOID", woId));
    }

    @Test
    public void theTicketMovesToTheChosenColleague() {
        login(ACCOUNT, PASSWORD);
        TicketDetailsNewActivity details = details("wo0003");
        TurnActivity turn = turnFrom(details);
        tap(turn, "转给");
        TurnListActivity colleagues = next(TurnListActivity.class);
        until(() -> shows(colleagues, "李华"));
        assertTrue(shows(colleagues, "王芳") && shows(colleagues, "转给其他"));
        tap(colleagues, "李华");
        // Passes the list's result to the turn screen as the system would on return, which fills
        // in the chosen colleague.
        result(colleagues, turn);
        assertEquals("李华", text(turn, R.id.tv_turn));
        type(turn, R.id.et_cause, "需要水电工");
        tap(turn, "提交");
        // The turn screen finishes only after the server accepts, so finishing marks success.
        until(turn::isFinishing);

        JsonObject ticket = server.ticket("wo0003");
        // The server stores the chosen colleague's user id and logs the reason as the first
        // entry's remark.
        assertEquals("u1002", ticket.get("turnTo").getAsString());
        assertEquals("需要水电工", ticket.getAsJsonArray("turnLog").get(0).getAsJsonObject().get("remark").getAsString());
        // Returning the turn screen's result makes details reload and show the handover line.
        result(turn, details);
        until(() -> details.findViewById(R.id.id_turn).getVisibility() == View.VISIBLE);
        assertTrue(text(details, R.id.tv_turn).endsWith("张明 转给 李华：需要水电工"));
        // Once the ticket is handed on, its details no longer offer the turn button.
        assertFalse(shows(details, "转单"));
    }

    @Test
    public void submitNeedsAReasonAndAColleagueAndTheServersYes() {
        login(ACCOUNT, PASSWORD);
        TurnActivity turn = turnFrom(details("wo0004"));
        View submit = turn.findViewById(R.id.btn_commit);
        // A reason of only spaces counts as empty, so submit stays disabled even after a colleague
        // is picked.
        type(turn, R.id.et_cause, "   ");
        tap(turn, "转给");
        TurnListActivity colleagues = next(TurnListActivity.class);
        until(() -> shows(colleagues, "王芳"));
        tap(colleagues, "王芳");
        result(colleagues, turn);
        assertFalse("a blank reason is no reason", submit.isEnabled());
        type(turn, R.id.et_cause, "请假");
        assertTrue(submit.isEnabled());

        // Changing the ticket's status on the server makes the submit refused: a toast shows, the
        // screen stays open and turnTo stays empty.
        server.ticket("wo0004").addProperty("woStatus", "06");
        tap(turn, "提交");
        until(() -> "操作失败".equals(toast()));
        assertFalse(turn.isFinishing());
        assertEquals("", server.ticket("wo0004").get("turnTo").getAsString());

        // Someone with nobody to hand tickets to is told so.
        server.state().getAsJsonObject("turnRelations").add("u1001", new JsonObject());
        // With an empty relations object for u1001, the colleague list shows its empty message
        // instead of names.
        tap(turn, "转给");
        TurnListActivity nobody = next(TurnListActivity.class);
        until(() -> shows(nobody, "暂无可转单的同事"));
    }
}
