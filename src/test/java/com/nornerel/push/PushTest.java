/*
 * Sends push payloads through the push SDK's delivery call and checks the notification, its sound
 * and where tapping it leads. push builds a JSON payload with a business type and a sound flag,
 * clears the notifications, delivers the payload and returns the single notification posted. tap
 * fires that notification's content intent and returns the activity it started. deliver then
 * passes the intent to the running Home, since a started-activity record alone reaches no screen.
 * The second test also backs out of Home, so that a tap goes through the logo screen and a new
 * login.
 */
package com.nornerel.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.igexin.sdk.PushManager;
import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.activity.LogoNewActivity;
import com.nornerel.activity.MsgAftermarketActivity;
import com.nornerel.home.HomeActivity;
import com.nornerel.utils.SoundUtils;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class PushTest extends AppTest {

    private Notification push(String busType, int playSound) {
        // The payload's subId is fixed, so the aftermarket screen's extra can be checked against
        // it; playSound is a bare JSON number, 1 or 0.
        String payload = "{\"title\":\"工单通知\",\"content\":\"您有新的工单\",\"busType\":\"" + busType
                + "\",\"subId\":\"s3004\",\"playSound\":" + playSound + "}";
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling first makes the count below see only the notification from this payload.
        manager.cancelAll();
        PushManager.getInstance().deliverPayload(app, payload.getBytes());
        // Gives the main looper time to handle the delivered payload before the notifications are
        // read.
        run(200);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected, so a duplicate post or none fails here.
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** Taps the notification: its PendingIntent reaches NotificationReceiver, which starts Home. */
    private Intent tap(Notification n) throws Exception {
        n.contentIntent.send();
        run(200);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Home is singleTask with an instance running: Android hands it the intent (onNewIntent). */
    private static void deliver(HomeActivity home, Intent intent) {
        // Calls onNewIntent directly, as the system does for a singleTask activity that already
        // runs.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, intent);
    }

    private static SoundPool sounds() {
        // Reads the private SoundPool by reflection, so the field name must match SoundUtils.
        return ReflectionHelpers.getField(SoundUtils.getInstance(), "mSoundPool");
    }

    private static boolean soundPlayed() {
        // True once the new-ticket sound has been played since the last clearPlayed.
        return shadowOf(sounds()).wasResourcePlayed(R.raw.new_ticket_male);
    }

    @Test
    public void aPushedTicketNoticeIsNotifiedAndOpensMyTickets() throws Exception {
        HomeActivity home = (HomeActivity) login(ACCOUNT, PASSWORD);
        run(500);
        // After login, the push client id must have been sent to the server and stored in the
        // user's mobile record.
        assertEquals(PushManager.getInstance().getClientid(app), server.user(ACCOUNT).getAsJsonObject("mobile").get("cid").getAsString());

        Notification n = push("Ticket_Notice", 1);
        assertEquals("工单通知", shadowOf(n).getContentTitle());
        assertEquals("您有新的工单", shadowOf(n).getContentText());
        assertTrue(soundPlayed());

        Intent open = tap(n);
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        deliver(home, open);
        // A ticket notice switches Home's view pager to page 3, where the user's own tickets load.
        assertEquals(3, page(home));
        until(() -> shows(home, "更换水龙头"));
    }

    @Test
    public void eachTypeOpensItsScreenAndATapWhileLoggedOutWaitsForTheLogin() throws Exception {
        HomeActivity home = (HomeActivity) login(ACCOUNT, PASSWORD);
        run(500);
        click(home, R.id.tv_home_message);
        // Earlier plays are cleared so that the check after a playSound of 0 sees only this push.
        shadowOf(sounds()).clearPlayed();
        Intent open = tap(push("Saloon_Notice", 0));
        assertFalse(soundPlayed());
        deliver(home, open);
        // A Saloon_Notice switches Home to page 2.
        assertEquals(2, page(home));

        open = tap(push("Refund_Notice_C", 1));
        deliver(home, open);
        // A Refund_Notice_C opens the aftermarket screen, passing the payload's subId as SUBID.
        assertEquals("s3004", next(MsgAftermarketActivity.class).getIntent().getStringExtra("SUBID"));

        // Two back presses take the app out of Home, after which the notification's intent targets
        // the logo screen instead of Home.
        home.onBackPressed();
        home.onBackPressed();
        open = tap(push("Ticket_Notice", 1));
        assertEquals(LogoNewActivity.class.getName(), open.getComponent().getClassName());
        start(open);
        // the saved account logs in again, and Home opens on the pushed page
        assertEquals(3, page(next(HomeActivity.class)));
    }

    /**
     * Home's current tab is its view pager's current item index.
     */
    private static int page(HomeActivity home) {
        return ((ViewPager) home.findViewById(R.id.id_viewpager)).getCurrentItem();
    }
}
