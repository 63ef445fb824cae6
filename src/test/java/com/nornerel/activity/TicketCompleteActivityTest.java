/*
 * Completes tickets through TicketCompleteActivity, reached from the new details screen, started
 * directly with extras, or reached from the old details screen. The tests enter pay item prices,
 * the completion text and a photo from the camera or the album. After submit they check the
 * server's ticket, its last step and the stored picture. The helpers write a blank JPEG, return a
 * ticket's last step and fetch a stored picture over HTTP. The loading-dialog test checks that
 * each refusal leaves the screen open with the dialog closed.
 */
package com.nornerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

/** Completing a ticket: pay items, description, a photo uploaded, the ticket done. */
public class TicketCompleteActivityTest extends AppTest {

    /**
     * Writes an 800 by 600 black RGB JPEG; try-with-resources closes the stream it is given, so
     * callers pass a fresh stream and do not close it themselves.
     */
    static void jpeg(OutputStream out) throws IOException {
        try (OutputStream o = out) {
            ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "jpg", o);
        }
    }

    static JsonObject lastStep(JsonObject ticket) {
        // The last entry of the steps array; an empty array has no last entry, and get then
        // throws.
        JsonArray steps = ticket.getAsJsonArray("steps");
        return steps.get(steps.size() - 1).getAsJsonObject();
    }

    /** The photo's address answers with the stored picture. */
    static void assertStored(String url) throws IOException {
        // getInputStream throws IOException for an error status, so a missing picture fails the
        // test before the assertions run.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            assertEquals(200, c.getResponseCode());
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void completeWithNewPriceDescriptionAndCameraPhoto() throws IOException {
        Activity home = login(ACCOUNT, PASSWORD);
        tap(home, "工单");
        // Waiting for the first tab's tickets lets its answer arrive before the test switches to
        // the in-progress tab.
        until(() -> shows(home, "更换水龙头"));                  // the first tab has its answer
        tap(home, "处理中");
        until(() -> shows(home, "代购灯泡配送"));
        tap(home, "代购灯泡配送");
        TicketDetailsNewActivity details = next(TicketDetailsNewActivity.class);
        until(() -> shows(details, "完成"));
        tap(details, "完成");
        TicketCompleteActivity complete = next(TicketCompleteActivity.class);
        until(() -> shows(complete, "商品费"));
        // The first pay item row holds the price to edit; it starts at 36.00 and is raised to
        // 40.00.
        EditText price = ((ListView) complete.findViewById(R.id.list_pay_items)).getChildAt(0).findViewById(R.id.et_price);
        assertEquals("36.00", price.getText().toString());
        price.setText("40.00");
        type(complete, R.id.tv_complete_describe, "已送达");

        tap(complete, "添加照片");
        tap(dialog(), "拍照");
        Intent camera = shadowOf(complete).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes the file behind the FileProvider address (cache/photo/<name>).
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the picture the camera would write, in the cache's photo folder, under the name
        // that the output address ends with.
        jpeg(new FileOutputStream(new File(app.getCacheDir(), "photo/" + output.getLastPathSegment())));
        // Reports the capture as done; no data intent is needed, because the file is already at
        // the output address.
        shadowOf(complete).receiveResult(camera, Activity.RESULT_OK, null);

        tap(complete, "提交");
        until(complete::isFinishing);
        // The edited price is stored on the second subscribe record's first pay item.
        assertEquals("40.00", server.state().getAsJsonArray("subscribes").get(1).getAsJsonObject()
                .getAsJsonArray("payItems").get(0).getAsJsonObject().get("price").getAsString());
        JsonObject ticket = server.ticket("wo0004");
        // The ticket is now in status 06, the last step carries the description, and the money
        // reads 40.0 for the 40.00 entered.
        assertEquals("06", ticket.get("woStatus").getAsString());
        assertEquals("已送达", lastStep(ticket).get("description").getAsString());
        assertEquals("40.0", ticket.get("money").getAsString());
        assertStored(lastStep(ticket).get("img").getAsString());

        result(complete, details);
        // The details screen, once given the result, shows the completed state as its first step.
        until(() -> TicketDetailsNewActivityTest.steps(details).get(0).equals("已完成"));
    }

    @Test
    public void theLoadingDialogClosesOnEveryAnswer() {
        login(ACCOUNT, PASSWORD);
        // Started directly with the extras the details screen would pass, for ticket wo0004 and
        // its subscribe s3004.
        TicketCompleteActivity complete = (TicketCompleteActivity) start(new Intent(app, TicketCompleteActivity.class)
                .putExtra("TICKET_CODE", "wo0004").putExtra("TICKET_ACTION", "complete")
                .putExtra("TICKET_SUBID", "s3004").putExtra("TICKET_ISNEW", true));
        until(() -> shows(complete, "商品费"));
        tap(complete, "提交");
        // With neither a description nor a photo, the submit is refused at once with a toast.
        assertEquals("请填写完成说明或上传照片", toast());

        type(complete, R.id.tv_complete_describe, "已送达");
        ((EditText) ((ListView) complete.findViewById(R.id.list_pay_items)).getChildAt(0).findViewById(R.id.et_price))
                .setText("-1");
        // A price of -1 makes the pay item update fail; the loading dialog must be closed after
        // that answer.
        tap(complete, "提交");
        until(() -> "修改收费项目失败".equals(toast()));
        assertFalse(dialog().isShowing());

        ((EditText) ((ListView) complete.findViewById(R.id.list_pay_items)).getChildAt(0).findViewById(R.id.et_price))
                .setText("36.00");
        // The ticket is marked complete on the server while the screen still shows it open, so a
        // submit with a valid price is refused, the dialog closes and the screen stays.
        server.ticket("wo0004").addProperty("woStatus", "06");
        tap(complete, "提交");
        until(() -> "工单状态已变化，请刷新后重试".equals(toast()));
        assertFalse("the loading dialog closes when the ticket is refused", dialog().isShowing());
        assertFalse(complete.isFinishing());
    }

    @Test
    public void theOldScreenCompletesWithAnAlbumPhoto() throws IOException {
        login(ACCOUNT, PASSWORD);
        TicketDetailsActivity details = (TicketDetailsActivity) start(
                new Intent(app, TicketDetailsActivity.class).putExtra("WOID", "wo0005"));
        until(() -> shows(details, "完成"));
        tap(details, "完成");
        TicketCompleteActivity complete = next(TicketCompleteActivity.class);
        until(() -> !dialog().isShowing());
        // The old details path opens the screen without its charge section.
        assertEquals(View.GONE, complete.findViewById(R.id.id_complete_charge).getVisibility());

        tap(complete, "添加照片");
        tap(dialog(), "从相册选取");
        Intent album = shadowOf(complete).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picture = new File(app.getCacheDir(), "album.jpg");
        jpeg(new FileOutputStream(picture));
        // The album's answer carries a file URI that points at the picture just written.
        shadowOf(complete).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        tap(complete, "提交");
        until(complete::isFinishing);
        JsonObject ticket = server.ticket("wo0005");
        assertEquals("06", ticket.get("woStatus").getAsString());
        assertStored(lastStep(ticket).get("img").getAsString());

        result(complete, details);
        // After the result, the old details screen shows the completed status and its leave-words
        // text.
        until(() -> shows(details, "处理完"));
        assertEquals("处理完成", text(details, R.id.tv_leave_words));
    }
}
