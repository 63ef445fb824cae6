/*
 * Checks the ticket hall on Home: its three group headers with counts, accepting and rejecting a
 * transfer, grabbing and taking open tickets, a lost grab race, and which details screen a row
 * opens. Hall buttons go through the local tap, which waits for the loading dialog to close and
 * the list to show again, so the counts read afterwards belong to the reloaded hall. Server state
 * is compared as status/owner pairs.
 */
package com.nornerel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.ExpandableListView;

import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.activity.TicketDetailsActivity;
import com.nornerel.activity.TicketDetailsNewActivity;
import com.nornerel.home.HomeActivity;

import org.junit.Test;

public class HallNewFragmentTest extends AppTest {

    /** Taps a button of the hall and waits for the hall to load again. */
    private void tap(HomeActivity home, String button) {
        click(home, button);
        View list = home.findViewById(R.id.list_hall);
        // Counts and server state are read only after this wait, so they belong to the hall reload
        // that follows the click.
        until(() -> !dialog().isShowing() && list.getVisibility() == View.VISIBLE);
    }

    /** Taps the hall row of this ticket subject. */
    private static void open(ExpandableListView list, String subject) {
        // Only laid-out rows are searched. Rows without tv_hall_name are skipped, and the click
        // goes to the row's id_hall_item.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_hall_name);
            if (name != null && subject.equals(name.getText().toString())) {
                list.getChildAt(i).findViewById(R.id.id_hall_item).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + subject);
    }

    private String status(String woId) {
        // Joins status and owner, for example "03/u1001" for a ticket in status 03 owned by u1001.
        return server.ticket(woId).get("woStatus").getAsString() + "/" + server.ticket(woId).get("owner").getAsString();
    }

    @Test
    public void theHallListsThreeGroupsAndItsTicketsAreTakenFromIt() {
        HomeActivity home = (HomeActivity) login(ACCOUNT, PASSWORD);
        until(() -> shows(home, "转单（1）"));
        assertTrue(shows(home, "未接工单（2）"));
        ExpandableListView list = home.findViewById(R.id.list_hall);
        // The third group lies below the first screenful, so the list is scrolled to the end to
        // see it and back to the top for the buttons.
        MessageFragmentTest.scrollToEnd(list);
        assertTrue(shows(home, "处理中（1）"));
        MessageFragmentTest.scrollToTop(list);

        tap(home, "接受");
        assertEquals("03/u1001", status("wo0007"));
        // Accepting clears turnTo, and the transfer group disappears.
        assertEquals("", server.ticket("wo0007").get("turnTo").getAsString());
        assertFalse(shows(home, "转单（1）"));
        tap(home, "抢单");
        assertEquals("03/u1001", status("wo0001"));
        // Grabbing one of the two unaccepted tickets leaves one; taking the other removes that
        // header text as well.
        assertTrue(shows(home, "未接工单（1）"));
        tap(home, "接单");
        assertEquals("03/u1001", status("wo0002"));
        assertFalse(shows(home, "未接工单（1）"));

        open(list, "草坪修剪");
        // 草坪修剪 opens the new-style details, while 楼道灯不亮 in the other test opens the old-style
        // screen; both pass the ticket id in WOID.
        assertEquals("wo0008", next(TicketDetailsNewActivity.class).getIntent().getStringExtra("WOID"));
    }

    @Test
    public void rejectATransferLoseARaceAndOpenAnOldStyleTicket() {
        HomeActivity home = (HomeActivity) login(ACCOUNT, PASSWORD);
        until(() -> shows(home, "转单（1）"));
        ExpandableListView list = home.findViewById(R.id.list_hall);

        tap(home, "拒绝");
        assertEquals("已拒绝", toast());
        // After the reject the ticket stays 03/u1002, and its turnTo is cleared.
        assertEquals("03/u1002", status("wo0007"));
        assertEquals("", server.ticket("wo0007").get("turnTo").getAsString());
        assertFalse(shows(home, "转单（1）"));

        // a colleague grabs the open ticket first
        server.ticket("wo0001").addProperty("owner", "u1002");
        server.ticket("wo0001").addProperty("woStatus", "03");
        tap(home, "抢单");
        assertEquals("工单已被他人抢走", toast());
        assertEquals("03/u1002", status("wo0001"));

        open(list, "楼道灯不亮");
        assertEquals("wo0002", next(TicketDetailsActivity.class).getIntent().getStringExtra("WOID"));
    }
}
