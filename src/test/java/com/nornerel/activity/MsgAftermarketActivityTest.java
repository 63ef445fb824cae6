/*
 * Drives the after-sale message screen from end to end. openFromMessages logs in, opens the
 * message list and taps the refund entry, and each test then acts on that screen. Along the way
 * the tests read and edit the first after-sale record in the test server's state through
 * afterSale. That record is the live object the server answers from, so changing a field such as
 * isfinish changes what the next request sees.
 */
package com.nornerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.home.HomeActivity;

import org.junit.Test;

public class MsgAftermarketActivityTest extends AppTest {

    /** Logs in and taps the refund message on the messages page. */
    private MsgAftermarketActivity openFromMessages() {
        HomeActivity home = (HomeActivity) login(ACCOUNT, PASSWORD);
        click(home, R.id.tv_home_message);
        until(() -> shows(home, "退款申请"));
        ListView list = home.findViewById(R.id.list_message);
        // performItemClick takes a child view, so adapter position 1 is turned into a child index
        // by subtracting the first visible position; with the list at its top, that is child 1.
        list.performItemClick(list.getChildAt(1 - list.getFirstVisiblePosition()), 1, 0);
        MsgAftermarketActivity screen = next(MsgAftermarketActivity.class);
        // Waiting for the customer's name makes sure the detail request has answered before any
        // test reads the screen's fields.
        until(() -> shows(screen, "孙女士"));
        return screen;
    }

    private JsonObject afterSale() {
        // Returns the stored object itself, so addProperty on it edits what the server answers
        // with next.
        return server.state().getAsJsonArray("afterSales").get(0).getAsJsonObject();
    }

    @Test
    public void theRefundIsShownAndAgreedAfterTheConfirm() {
        MsgAftermarketActivity screen = openFromMessages();
        assertEquals("退货退款", text(screen, R.id.tv_type));
        assertEquals("灯泡有一只不亮，申请退款", text(screen, R.id.tv_desc));
        assertEquals("(13900000014)", text(screen, R.id.tv_phone));
        assertEquals("SC20240004", text(screen, R.id.tv_sub_id));
        assertEquals("36.00", text(screen, R.id.tv_sub_price));
        ImageView pic = screen.findViewById(R.id.iv_pic1);
        until(() -> pic.getDrawable() != null);
        assertEquals(View.GONE, screen.findViewById(R.id.iv_pic2).getVisibility());
        click(screen, R.id.iv_pic1);
        assertTrue(next(ImageShowerActivity.class).getIntent().getStringExtra("URL").endsWith("/seed/as1.png"));

        click(screen, "同意退款");
        // The button alone only opens the confirm dialog, so the server record still holds "0"
        // until 确定 is pressed.
        assertEquals("0", afterSale().get("isagree").getAsString());
        click(dialog(), "确定");
        // The action bar hiding shows that the agree request has finished, so the server field is
        // read only after that.
        until(() -> screen.findViewById(R.id.id_action).getVisibility() == View.GONE);
        assertEquals("1", afterSale().get("isagree").getAsString());
        assertEquals("已同意退款", toast());
    }

    @Test
    public void finishCallAndARequestHandledMeanwhile() {
        MsgAftermarketActivity screen = openFromMessages();
        click(screen, R.id.tv_phone);
        click(dialog(), "拨打");
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000014", call.getDataString());

        // someone else finished it in the meantime: the server refuses and the buttons stay
        afterSale().addProperty("isfinish", "1");
        // With isfinish already "1" on the server, the request is refused, the failure toast shows
        // and the action buttons stay visible.
        click(screen, "完成售后");
        until(() -> "操作失败".equals(toast()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_action).getVisibility());

        // Setting the field back to "0" lets the same button succeed, which hides the actions and
        // stores "1".
        afterSale().addProperty("isfinish", "0");
        click(screen, "完成售后");
        until(() -> screen.findViewById(R.id.id_action).getVisibility() == View.GONE);
        assertEquals("1", afterSale().get("isfinish").getAsString());
        assertEquals("售后已完成", toast());

    }
}
