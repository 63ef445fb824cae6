package com.nornerel.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;
import com.nornerel.AppTest;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Payloads as the push SDK hands them to the app, parsed into the notification and the info its tap carries. */
public class ParserPushDataTest extends AppTest {

    @Test
    public void payloadsBecomeNotificationsThatKnowWhereToGo() {
        ParserPushData.PushInfo ticket = push("{\"title\":\"派单通知\",\"content\":\"工单WO20240002已派给您\","
                + "\"busType\":\"Ticket_Notice\",\"subId\":\"\",\"playSound\":1}", "派单通知", "工单WO20240002已派给您");
        assertTrue(ticket.isTicketNotice());
        assertFalse(ticket.isSaloonNotice() || ticket.isRefundNotice());
        assertEquals(1, ticket.getPlaySound());

        ParserPushData.PushInfo hall = push("{\"title\":\"新工单\",\"content\":\"工单大厅有新的工单：厨房水管漏水\","
                + "\"busType\":\"Saloon_Notice\"}", "新工单", "工单大厅有新的工单：厨房水管漏水");
        assertTrue(hall.isSaloonNotice());
        assertFalse(hall.isTicketNotice() || hall.isRefundNotice());
        assertEquals(0, hall.getPlaySound());

        ParserPushData.PushInfo refund = push("{\"title\":\"退款申请\",\"content\":\"孙女士对订单SC20240004申请退款\","
                + "\"busType\":\"Refund_Notice_C\",\"subId\":\"s3004\",\"playSound\":0}", "退款申请", "孙女士对订单SC20240004申请退款");
        assertTrue(refund.isRefundNotice());
        assertEquals("s3004", refund.getSubId());

        ParserPushData.PushInfo system = push("{\"title\":\"系统通知\",\"content\":\"本周六凌晨系统维护\","
                + "\"busType\":\"System_Notice\"}", "系统通知", "本周六凌晨系统维护");
        assertFalse(system.isTicketNotice() || system.isSaloonNotice() || system.isRefundNotice());

        ParserPushData.PushInfo text = push("请及时完成实名认证续期", "", "请及时完成实名认证续期");
        assertEquals("", text.getBusType());
        assertFalse(text.isTicketNotice() || text.isSaloonNotice() || text.isRefundNotice());
    }

    /** Delivers the payload through the SDK's service; returns the info the new notification's tap carries. */
    private ParserPushData.PushInfo push(String payload, String title, String content) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        new GetuiIntentService().onReceiveMessageData(app, new GTTransmitMessage("app", "task", "message",
                payload.getBytes(StandardCharsets.UTF_8)));
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(1, all.size());
        Notification notification = all.get(0);
        assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(content, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return (ParserPushData.PushInfo) shadowOf(notification.contentIntent).getSavedIntent()
                .getSerializableExtra(PushNotification.KEY_PUSH_INFO);
    }
}
