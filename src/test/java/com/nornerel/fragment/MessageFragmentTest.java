/*
 * Tests the message page on Home. It covers the first page of ten messages, loading one more by
 * scrolling to the end, refreshing with a pull, and opening the after-sale screen from a refund
 * message. It also checks that the first page comes back on return and that a transfer notice
 * opens nothing. The static row and scroll helpers are also used by the hall test with its
 * ExpandableListView.
 */
package com.nornerel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;
import android.view.MotionEvent;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.activity.MsgAftermarketActivity;
import com.nornerel.home.HomeActivity;

import org.junit.Test;

public class MessageFragmentTest extends AppTest {

    static int rows(ListView list) {
        // Counts data rows only; for example, a count of 12 with one header and one footer gives
        // 10.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Scrolls the list down to its last row, as a finger would. */
    static void scrollToEnd(ListView list) {
        // Scrolling stops after twenty screen heights even if the end is not reached, so a list
        // that cannot grow further does not loop.
        for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight());
        }
    }

    static void scrollToTop(ListView list) {
        for (int i = 0; i < 20 && list.getFirstVisiblePosition() > 0; i++) {
            list.scrollListBy(-list.getHeight());
        }
    }

    /** Pulls the list down from its top and lets go. */
    static void pull(ListView list) {
        scrollToTop(list);
        // All events share one down time and carry later event times, so they form one gesture.
        // The finger moves down from y 10 through 60, 110 and on to 460 in 50-pixel steps, then
        // lifts.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 460; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 460, 0));
    }

    @Test
    public void messagesComeInPagesOfTenAndARefundOpensTheAfterSale() {
        HomeActivity home = (HomeActivity) login(ACCOUNT, PASSWORD);
        click(home, R.id.tv_home_message);
        ListView list = home.findViewById(R.id.list_message);
        until(() -> rows(list) == 10);

        scrollToEnd(list);
        // Reaching the end loads the next page, and with eleven messages in all it adds one row.
        until(() -> rows(list) == 11);
        scrollToEnd(list);
        run(500);
        assertTrue(shows(home, "欢迎"));
        // A second scroll to the end loads nothing more, so the count stays at eleven.
        assertEquals(11, rows(list));

        // m99 is added to the server's messages after the list loaded, so only a refresh can show
        // it.
        server.state().getAsJsonArray("messages").add(JsonParser.parseString("{\"id\":\"m99\",\"userId\":\"u1001\","
                + "\"time\":\"2024-06-07 09:00:00\",\"title\":\"新消息\",\"content\":\"刚刚到达\",\"msgStatus\":\"0\","
                + "\"meta\":{\"busType\":\"System_Notice\",\"subId\":\"\"}}"));
        pull(list);
        // The pull reloads the first page of ten, with m99 shown.
        until(() -> rows(list) == 10 && shows(home, "新消息"));

        // row 0 is the pull header: the refund request is the second message, below the new one
        assertTrue(shows(home, "退款申请"));
        // The adapter position 2 becomes a child index by subtracting the first visible position,
        // since getChildAt counts only laid-out rows.
        list.performItemClick(list.getChildAt(2 - list.getFirstVisiblePosition()), 2, 0);
        // The refund message's subId reaches the after-sale screen as SUBID.
        assertEquals("s3004", next(MsgAftermarketActivity.class).getIntent().getStringExtra("SUBID"));
    }

    @Test
    public void comingBackShowsTheFirstPageAgainAndOtherMessagesOpenNothing() {
        HomeActivity home = (HomeActivity) login(ACCOUNT, PASSWORD);
        click(home, R.id.tv_home_message);
        until(() -> rows(home.findViewById(R.id.list_message)) == 10);
        scrollToEnd(home.findViewById(R.id.list_message));
        until(() -> rows(home.findViewById(R.id.list_message)) == 11);
        click(home, R.id.tv_home_hall);
        run(500);
        click(home, R.id.tv_home_message);
        // the page may come back with a new view
        ListView list = home.findViewById(R.id.list_message);
        until(() -> list.getVisibility() == View.VISIBLE);
        // After switching to the hall and back, the list holds the first page of ten again, not
        // the eleven loaded before.
        assertEquals(10, rows(list));

        // row 2 is the transfer notice
        list.performItemClick(list.getChildAt(2 - list.getFirstVisiblePosition()), 2, 0);
        // The click starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
