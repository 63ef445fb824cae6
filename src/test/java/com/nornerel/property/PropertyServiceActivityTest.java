/*
 * Checks that the web page activity loads the right address when opened from the personal tab's
 * property service item and from the logistics link in a ticket's shipped step. Each test reads
 * the title, then the address the WebView was last asked to load. It then fetches that address
 * from the test server and checks the page content, so the query string has to reach a page that
 * knows the user or the ticket.
 */
package com.nornerel.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.activity.TicketDetailsNewActivity;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The web pages load their addresses: service application and logistics. */
public class PropertyServiceActivityTest extends AppTest {

    /**
     * Reads what Robolectric recorded as the WebView's last requested address, not what was
     * rendered, so no real page load is needed.
     */
    private static String loaded(PropertyServiceActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void theServiceApplicationPageOpensFromPersonal() throws IOException {
        Activity home = login(ACCOUNT, PASSWORD);
        tap(home, "我的");
        // The personal tab fills its items in asynchronously, so tapping before the item shows
        // would find nothing to tap.
        until(() -> shows(home, "物业服务申请"));
        tap(home, "物业服务申请");
        PropertyServiceActivity page = next(PropertyServiceActivity.class);
        assertEquals("物业服务申请", text(page, R.id.tv_title));
        String url = loaded(page);
        // Both the path with its token parameter and the trailing app id are required; the full
        // address is the failure message, so a mismatch shows what was loaded.
        assertTrue(url, url.contains("/Pages/Workform/Prolist.html?token=") && url.endsWith("&appId=WYFW"));
        // The served page must name the logged-in applicant, which ties the token in the address
        // to the session.
        assertTrue(new String(fetch(url), StandardCharsets.UTF_8).contains("申请人：张明"));
    }

    @Test
    public void theLogisticsPageOpensFromTheShippedStep() throws IOException {
        JsonObject ticket = server.ticket("wo0004");
        JsonObject delivery = new JsonObject();
        delivery.addProperty("deliveryName", "顺丰速运");
        delivery.addProperty("deliveryNo", "SF1234567890");
        ticket.add("delivery", delivery);
        JsonArray steps = ticket.getAsJsonArray("steps");
        // The new step is a deep copy of the last existing step, so it keeps every field a step
        // row reads while the original step stays as it was; only its name and description change.
        JsonObject shipped = steps.get(steps.size() - 1).getAsJsonObject().deepCopy();
        shipped.addProperty("stepName", "已发货");
        // The description mixes shown text with an <a> label and an <ahref> holding the ticket id.
        // The row should show the label only and make it a link to that id.
        shipped.addProperty("newDesc", "顺丰速运 SF1234567890 <a>查看物流</a><ahref>wo0004</ahref>");
        steps.add(shipped);
        login(ACCOUNT, PASSWORD);
        // The server's ticket is edited before login and before the details screen starts, so the
        // first load already includes the shipped step.
        TicketDetailsNewActivity details = (TicketDetailsNewActivity) start(
                new Intent(app, TicketDetailsNewActivity.class).putExtra("WOID", "wo0004"));
        until(() -> shows(details, "已发货"));

        TextView desc = ((ListView) details.findViewById(R.id.list_steps)).getChildAt(1).findViewById(R.id.tv_new_desc);
        assertEquals("顺丰速运 SF1234567890 查看物流", desc.getText().toString());
        Spanned text = (Spanned) desc.getText();
        // Searching from the label's start picks the span on the label, which the test takes as
        // the first entry.
        ClickableSpan[] links = text.getSpans(text.toString().indexOf("查看物流"), text.length(), ClickableSpan.class);
        // Calling onClick runs the span's handler as a tap would, which opens the logistics page.
        links[0].onClick(desc);
        PropertyServiceActivity page = next(PropertyServiceActivity.class);
        assertEquals("查看物流", text(page, R.id.tv_title));
        String url = loaded(page);
        // The logistics address carries the ticket id from the <ahref> part, and the fetched page
        // shows the waybill number set on the ticket's delivery.
        assertTrue(url, url.contains("woId=wo0004"));
        assertTrue(new String(fetch(url), StandardCharsets.UTF_8).contains("运单号：SF1234567890"));
    }
}
