/*
 * Tests the my-tickets page of the home screen: its four status tabs, opening a row's details,
 * paging and pull-to-refresh. openMyTickets logs in, opens the page and stores the home activity
 * and list in fields, which tab and open then use, so each test calls it first. Row counts and
 * scrolling go through static helpers in MessageFragmentTest.
 */
package com.nornerel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.activity.TicketDetailsActivity;
import com.nornerel.activity.TicketDetailsNewActivity;
import com.nornerel.home.HomeActivity;

import org.junit.Test;

public class TicketListFragmentTest extends AppTest {

    /**
     * Set by openMyTickets and read by tab and open; both are null until that call.
     */
    private HomeActivity home;
    private ListView list;

    private HomeActivity openMyTickets() {
        home = (HomeActivity) login(ACCOUNT, PASSWORD);
        click(home, R.id.tv_home_ticket);
        list = home.findViewById(R.id.list_ticket);
        until(() -> list.getVisibility() == View.VISIBLE);
        return home;
    }

    private void tab(int index) {
        CommonTabLayout tabs = home.findViewById(R.id.id_tab);
        View tabView = tabs.getTitleView(index);
        // The tab's title view may not carry the click listener itself, so this climbs through the
        // parents until it finds the view that does.
        while (!tabView.hasOnClickListeners()) {
            tabView = (View) tabView.getParent();
        }
        tabView.performClick();
        // Each tab switch reloads the list, and the list is visible again only after the answer.
        until(() -> list.getVisibility() == View.VISIBLE);
    }

    /** Taps the row at this list position (row 0 is the pull header). */
    private void open(int position) {
        // getChildAt indexes only the visible children, so the visible offset is subtracted: with
        // the first visible position at 0, position 1 is child 1.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
    }

    @Test
    public void theFourTabsListMyTicketsByStatusAndOpenTheirDetails() {
        openMyTickets();
        // One row for the first tab's single ticket.
        assertEquals(1, MessageFragmentTest.rows(list));
        assertTrue(shows(home, "更换水龙头"));
        tab(1);
        assertTrue(shows(home, "代购灯泡配送"));
        assertFalse(shows(home, "更换水龙头"));
        tab(2);
        assertTrue(shows(home, "门禁卡失灵"));
        open(1);
        // A row on the third tab opens TicketDetailsActivity, while one on the fourth tab opens
        // TicketDetailsNewActivity, each with the ticket id as the WOID extra.
        assertEquals("wo0005", next(TicketDetailsActivity.class).getIntent().getStringExtra("WOID"));
        tab(3);
        assertTrue(shows(home, "空调清洗"));
        open(1);
        assertEquals("wo0006", next(TicketDetailsNewActivity.class).getIntent().getStringExtra("WOID"));
    }

    @Test
    public void aLongTabLoadsByPagesAndRefreshes() {
        // wo0003 serves as a template, and each copy changes only its id, subject and modification
        // time.
        JsonObject model = server.ticket("wo0003");
        // Adds 11 copies, wo0110 to wo0120, whose modifyTime minutes run from 10 to 20.
        for (int i = 10; i < 21; i++) {
            JsonObject t = model.deepCopy();
            t.addProperty("woId", "wo01" + i);
            t.addProperty("subject", "巡检" + i);
            t.addProperty("modifyTime", "2024-05-01 08:" + i + ":00");
            server.state().getAsJsonArray("tickets").add(t);
        }
        openMyTickets();
        // The first page shows 10 rows, and scrolling to the end loads a further page, which
        // brings the list to 12.
        assertEquals(10, MessageFragmentTest.rows(list));
        MessageFragmentTest.scrollToEnd(list);
        until(() -> MessageFragmentTest.rows(list) == 12);

        // A later modifyTime puts the edited ticket first, so it must appear on the first page
        // after the refresh.
        server.ticket("wo0110").addProperty("subject", "巡检改期");
        server.ticket("wo0110").addProperty("modifyTime", "2024-07-01 08:00:00");
        // A pull refresh drops the loaded pages and starts again from the first page, so the count
        // returns to 10.
        MessageFragmentTest.pull(list);
        until(() -> MessageFragmentTest.rows(list) == 10 && shows(home, "巡检改期"));

        // back on the page after another one: the first tab is selected and loaded again
        tab(3);
        click(home, R.id.tv_home_hall);
        run(500);
        click(home, R.id.tv_home_ticket);
        until(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(0, ((CommonTabLayout) home.findViewById(R.id.id_tab)).getCurrentTab());
        assertEquals(10, MessageFragmentTest.rows(list));
    }
}
