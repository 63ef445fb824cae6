/*
 * Exercises the red-flower screen's paging and pull-to-refresh on both of its tabs. The tests add
 * records to the server's rewards and withdrawals arrays before logging in, then count data rows
 * in the RefreshListView. The helpers fake the gestures: scrollToEnd selects the last row so the
 * next page is asked for, and pullDown drags from the top to reload the first page.
 */
package com.nornerel.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.view.RefreshListView;

import org.junit.Test;

public class MyRedFlowerActivityTest extends AppTest {

    /** Rows besides the list's header and footer. */
    private static int rows(RefreshListView list) {
        // getCount includes header and footer views, so they are taken off; a list with one
        // header, ten rows and one footer has a count of 12 and gives 10.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private void pullDown(RefreshListView list) {
        // One gesture of three events that share the same down time: a press at y 5, a move to y
        // 700 after 20 ms, and a release there after 40 ms, for a drag of 695 pixels.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 700, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50, 700, 0));
    }

    private void scrollToEnd(RefreshListView list) {
        // Adapter positions include the header, so the last data row is the count minus one minus
        // the footers; for a count of 12 with one footer, that is position 10.
        list.setSelection(list.getCount() - 1 - list.getFooterViewsCount());   // the last row
        run(100);
    }

    @Test
    public void redFlowersAndWithdrawalsPageAndRefresh() {
        JsonArray rewards = server.state().getAsJsonArray("rewards");
        // Twelve rewards (i from 10 to 21) are added, each worth one flower, so the first page
        // fills with 10 rows and the rest arrive with the next page.
        for (int i = 10; i < 22; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", "rx" + i);
            r.addProperty("userId", "u1001");
            r.addProperty("giveBy", "业主" + i);
            r.addProperty("recordNum", "1");
            r.addProperty("message", "谢谢");
            r.addProperty("giveTime", "2024-03-" + i + " 09:00:00");
            rewards.add(r);
        }
        Activity home = login(ACCOUNT, PASSWORD);
        click(home, R.id.tv_home_person);
        click(home, R.id.id_red_flower);
        MyRedFlowerActivity flowers = next(MyRedFlowerActivity.class);
        RefreshListView list = flowers.findViewById(R.id.list_ticket);
        until(() -> rows(list) == 10);
        assertEquals("小红花16朵", text(flowers, R.id.tv_introduce));

        scrollToEnd(list);                                           // the next page
        // Scrolling to the last row asks for the next page, which raises the row count from 10 to
        // 15.
        until(() -> rows(list) == 15);
        rewards.remove(0);
        run(100);
        // The pull-down gesture is made with the list at its top, so the list is scrolled back up
        // one list height at a time until the first visible position is 0.
        while (list.getFirstVisiblePosition() > 0) {                 // back to the top
            list.scrollListBy(-list.getHeight());
            run(50);
        }
        pullDown(list);                                              // refresh: the first page again
        // After one reward is removed, the refreshed total reads 15 and only the first page of 10
        // rows is left.
        until(() -> text(flowers, R.id.tv_introduce).equals("小红花15朵"));
        assertEquals(10, rows(list));

        click(flowers, R.id.rl_comment);
        // The withdrawal tab starts with two rows; removing one on the server and pulling down
        // leaves one.
        until(() -> rows(list) == 2);
        server.state().getAsJsonArray("withdrawals").remove(0);
        pullDown(list);
        until(() -> rows(list) == 1);
    }

    @Test
    public void aFullLastPageOfWithdrawalsStaysWhenNoMoreCome() {
        JsonArray withdrawals = server.state().getAsJsonArray("withdrawals");
        // Eight copies of the first withdrawal, with new ids and dates, join the two already
        // there, so the withdrawal tab holds exactly 10 rows, one full page.
        for (int i = 10; i < 18; i++) {
            JsonObject w = withdrawals.get(0).getAsJsonObject().deepCopy();
            w.addProperty("id", "wx" + i);
            w.addProperty("createTime", "2024-03-" + i + " 10:00:00");
            withdrawals.add(w);
        }
        Activity home = login(ACCOUNT, PASSWORD);
        click(home, R.id.tv_home_person);
        click(home, R.id.id_red_flower);
        MyRedFlowerActivity flowers = next(MyRedFlowerActivity.class);
        RefreshListView list = flowers.findViewById(R.id.list_ticket);
        until(() -> rows(list) == 3);
        click(flowers, R.id.rl_comment);
        until(() -> rows(list) == 10);

        // A full page makes the screen ask for another page, which comes back empty; once the
        // loading dialog closes, the list must stay visible with its 10 rows.
        scrollToEnd(list);                                           // the next page is empty
        until(() -> !dialog().isShowing());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(10, rows(list));
    }
}
