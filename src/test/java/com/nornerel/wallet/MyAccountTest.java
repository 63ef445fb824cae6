/*
 * Tests the wallet's account screen, its account info, and the collection record list with its
 * refresh, month picker and paging. paid appends receipts to u1001's live wallet on the test
 * server, so records added mid-test appear after the next reload. rows reads the laid-out rows of
 * the list as text, and pull and pullDown send stepped touch gestures to the refresh layout.
 * pickMonth sets the year and month wheels of the picker dialog.
 */
package com.nornerel.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.module.servant.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** My account (receipts), collection records by month, account info. */
public class MyAccountTest extends WalletAppTest {

    private JsonObject wallet() {
        // Live server state, so the records and isOpen changed here are what the next request
        // sees.
        return server.state().getAsJsonObject("wallets").getAsJsonObject("u1001");
    }

    /**
     * orderNo comes from createTime's hash, so two receipts with the same time get the same
     * number.
     */
    private void paid(String amount, String createTime) {
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", "OD" + createTime.hashCode());
        r.addProperty("orderName", "维修服务");
        r.addProperty("amount", amount);
        r.addProperty("createTime", createTime);
        r.addProperty("status", "1");
        wallet().getAsJsonArray("records").add(r);
    }

    /** The texts of the record list's rows as shown: a month header, or name|time|amount. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView date = row.findViewById(R.id.tv_date);
            // A child with a date view is a month header; any other child is read as a record row.
            rows.add(date != null ? date.getText().toString()
                    : ((TextView) row.findViewById(R.id.tv_order_name)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tv_order_time)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tv_order_amount)).getText());
        }
        return rows;
    }

    @Test
    public void myAccountShowsReceiptsRecordsAndAccountInfo() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        paid("20.00", today + " 08:00:00");
        Activity home = personalPage(ACCOUNT, PASSWORD);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_red_dot).getVisibility());
        click(home, R.id.rl_account);
        MyAccountActivity account = next(MyAccountActivity.class);
        // The totals start at "0.00" and change once the server answers.
        until(() -> !text(account, R.id.tv_total_collection).equals("0.00"));
        assertEquals("张明", text(account, R.id.tv_enterprise_name));
        assertEquals("20.00", text(account, R.id.tv_today_collection));
        // The total counts the server's earlier records plus the new 20.00, while the today figure
        // counts only today's receipt.
        assertEquals("260.00", text(account, R.id.tv_total_collection));
        assertEquals("今日收款（元）", text(account, R.id.tv_todayReceiveAmountUnit));

        click(account, R.id.rl_account_info);
        AccountInfoActivity info = next(AccountInfoActivity.class);
        assertEquals("安居物业服务有限公司", text(info, R.id.tv_company_name));
        assertEquals("维修服务；保洁服务；", text(info, R.id.tv_management_function));
        assertEquals("2024-01-01", text(info, R.id.tv_activate_time));

        // The account screen is still alive, so its record row can be clicked after the info
        // screen opened.
        click(account, R.id.rl_collection_record);
        CollectionRecordActivity records = next(CollectionRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() > 0);
        run(100);
        // The header above the list shows the current month in year-month form.
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()), text(records, R.id.tv_date));
        // The row shows time as MM-dd HH:mm; for a today of "2024-06-05", substring(5) gives
        // "06-05" and the row time is "06-05 08:00".
        assertEquals(today.substring(5) + " 08:00", rows(list).get(0).split("\\|")[1]);
        assertEquals("2024年06月", rows(list).get(1));
        assertEquals("维修服务|06-02 10:00|50.00", rows(list).get(2));
        // Six items: today's receipt, a June header and June's records.
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void refreshAndTheMonthPickerReloadTheRecords() {
        Activity home = personalPage(ACCOUNT, PASSWORD);
        click(home, R.id.rl_account);
        click(next(MyAccountActivity.class), R.id.rl_collection_record);
        CollectionRecordActivity records = next(CollectionRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Four items are on the server before this test adds any.
        until(() -> list.getAdapter().getItemCount() == 4);

        // Pulling down reloads what the server holds now.
        paid("30.00", "2024-06-05 09:00:00");
        // The new June receipt appears as the first row after the reload, and the count rises by
        // one.
        pullDown(records.findViewById(R.id.refreshLayout));
        until(() -> list.getAdapter().getItemCount() == 5);
        run(100);
        assertEquals("维修服务|06-05 09:00|30.00", rows(list).get(0));

        // A month picked shows that month's records only; a month without any shows none.
        pickMonth(records, 2024, 5);
        // Only the picked month's receipts load.
        until(() -> list.getAdapter().getItemCount() == 1);
        run(100);
        assertEquals("2024年05月", text(records, R.id.tv_date));
        assertEquals("保洁服务|05-10 11:00|80.00", rows(list).get(0));
        paid("15.00", "2024-05-20 10:00:00");
        pullDown(records.findViewById(R.id.refreshLayout));
        // A refresh keeps the picked month, so the May receipt added just before it brings the
        // count to 2.
        until(() -> list.getAdapter().getItemCount() == 2);
        pickMonth(records, 2024, 4);
        // A month with no receipts empties the list, and no rows are laid out.
        until(() -> list.getAdapter().getItemCount() == 0);
        run(100);
        assertEquals("2024年04月", text(records, R.id.tv_date));
        assertEquals(0, list.getChildCount());

        // 25 receipts in one month: 20 come first, a pull-up at the end of the list brings the
        // other 5 under the same month header.
        for (int day = 1; day <= 25; day++) {
            paid("1.00", String.format("2024-03-%02d 10:00:00", day));
        }
        pickMonth(records, 2024, 3);
        // The first page of the picked month holds 20 receipts.
        until(() -> list.getAdapter().getItemCount() == 20);
        pullDown(records.findViewById(R.id.refreshLayout));
        run(500);
        // Scrolling to the last loaded item puts the list at its end, where a pull-up asks for the
        // next page.
        list.scrollToPosition(19);
        run(100);
        wallet().addProperty("isOpen", "0");                        // a refused pull-up loses no page
        // Dragging from 610 up to 10 is the pull-up; with the wallet refused by the server, the
        // page must keep its 20 items.
        pull(records.findViewById(R.id.refreshLayout), 610, 10);
        until(() -> list.getTranslationY() == 0);                  // the refusal ends the load
        assertEquals(20, list.getAdapter().getItemCount());
        wallet().addProperty("isOpen", "1");
        pull(records.findViewById(R.id.refreshLayout), 610, 10);
        until(() -> list.getAdapter().getItemCount() > 20);
        // 20 plus the 5 loaded makes 25, so the second page adds no month header.
        assertEquals(25, list.getAdapter().getItemCount());        // the repeated month header dropped
        list.scrollToPosition(24);
        run(100);
        // Records run newest first, so the last row is the receipt of March 1.
        assertEquals("维修服务|03-01 10:00|1.00", rows(list).get(list.getChildCount() - 1));
    }

    @Test
    public void aRefusedAccountShowsTheServersMessage() {
        Activity home = personalPage(ACCOUNT, PASSWORD);
        // Closing the wallet after the personal page loaded makes the account request refused.
        wallet().addProperty("isOpen", "0");
        click(home, R.id.rl_account);
        MyAccountActivity account = next(MyAccountActivity.class);
        until(() -> account.findViewById(R.id.id_error).getVisibility() == View.VISIBLE);
        assertTrue(shows(account, "钱包未激活"));
        // On refusal the error view shows the server's message and the total keeps its initial
        // value.
        assertEquals("0.00", text(account, R.id.tv_total_collection));
    }

    private void pickMonth(Activity records, int year, int month) {
        click(records, R.id.iv_date);
        Dialog picker = dialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        // The first two wheels found in view order are taken as year and month.
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        click(picker, "完成");
    }

    /**
     * Collects every NumberPicker under the view, depth first.
     */
    private static void wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A finger dragged down the list from its top, far enough to release a refresh. */
    private static void pullDown(View layout) {
        pull(layout, 10, 610);
    }

    /** A finger dragged from one height to another in steps, then lifted. */
    private static void pull(View layout, int from, int to) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Moves go in steps of 50 pixels toward the end point.
        int step = to > from ? 50 : -50;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // The loop stops when y passes to by one step, so to minus from must be a multiple of 50;
        // from 10 to 610 it sends twelve moves, at 60, 110 and so on up to 610.
        for (int y = from + step; y != to + step; y += step) {
            // Each move's event time is one millisecond per pixel moved, so the gesture has a
            // steady speed.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + Math.abs(y - from), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts 700 ms after touching down, at the end point.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, to, 0));
    }
}
