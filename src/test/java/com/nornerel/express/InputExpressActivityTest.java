/*
 * Covers the waybill screen reached from a ticket's details. The user picks a company from the
 * company list, types or scans the number, and submits it to the server. A server refusal keeps
 * the screen open. The helper express waits for the details to offer the waybill button. The
 * helper pick carries the chosen company back through result, and the submit button's enabled
 * state depends on it.
 */
package com.nornerel.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evritor.qrcode.activity.CaptureActivity;
import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.activity.TicketDetailsNewActivity;

import org.junit.Test;

/** An express waybill for a ticket with goods. */
public class InputExpressActivityTest extends AppTest {

    /** The shipping screen from the details (opened as the my-tickets rows open them). */
    private InputExpressActivity express(TicketDetailsNewActivity details) {
        until(() -> shows(details, "填写快递单"));
        tap(details, "填写快递单");
        return next(InputExpressActivity.class);
    }

    /**
     * Opens the company list, taps the named company and hands the list's result back to the
     * waybill screen; without result the chosen name would not reach tv_express_company.
     */
    private void pick(InputExpressActivity express, String company) {
        tap(express, "快递公司");
        ExpressCompanyListActivity companies = next(ExpressCompanyListActivity.class);
        until(() -> shows(companies, company));
        tap(companies, company);
        result(companies, express);
    }

    @Test
    public void companyAndNumberAreSubmitted() {
        login(ACCOUNT, PASSWORD);
        TicketDetailsNewActivity details = (TicketDetailsNewActivity) start(
                new Intent(app, TicketDetailsNewActivity.class).putExtra("WOID", "wo0004"));
        InputExpressActivity express = express(details);
        pick(express, "顺丰速运");
        assertEquals("顺丰速运", text(express, R.id.tv_express_company));
        type(express, R.id.et_express_number, "SF1234567890");
        tap(express, "提交");
        // Submission ends with the screen finishing, and the server record is read only after
        // that.
        until(express::isFinishing);

        JsonObject delivery = server.ticket("wo0004").getAsJsonObject("delivery");
        // D01 is the code the server stored for the picked company, checked next to the typed
        // number.
        assertEquals("D01", delivery.get("deliveryCode").getAsString());
        assertEquals("SF1234567890", delivery.get("deliveryNo").getAsString());
        // The waybill screen's result is delivered to the details, which then show 已发货.
        result(express, details);
        until(() -> shows(details, "已发货"));
    }

    @Test
    public void theScannerFillsTheNumberAndRefusalsAreShown() {
        login(ACCOUNT, PASSWORD);
        InputExpressActivity express = express((TicketDetailsNewActivity) start(
                new Intent(app, TicketDetailsNewActivity.class).putExtra("WOID", "wo0004")));
        View submit = express.findViewById(R.id.btn_submit);
        type(express, R.id.et_express_number, "YT000");
        // A number alone leaves submit disabled, and picking a company enables it.
        assertFalse("no company yet", submit.isEnabled());
        pick(express, "圆通速递");
        assertTrue(submit.isEnabled());

        tap(express, "扫一扫");
        Intent scan = shadowOf(express).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result returns under the "result" extra and replaces the typed YT000.
        shadowOf(express).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "YT9876543210"));
        assertEquals("YT9876543210", text(express, R.id.et_express_number));

        // The status changes on the server after the screen loaded, so the submit is refused. The
        // screen stays open and its loading dialog closes.
        server.ticket("wo0004").addProperty("woStatus", "06");
        tap(express, "提交");
        until(() -> "工单状态已变化".equals(toast()));
        assertFalse(express.isFinishing());
        assertFalse(dialog().isShowing());
    }
}
