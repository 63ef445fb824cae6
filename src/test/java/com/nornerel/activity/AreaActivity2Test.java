/*
 * Covers the authorisation list reached from Home's person part, driven against the StubServer
 * seed. The first test renews an authorisation: the form opens prefilled with the ID field locked,
 * one picture is added from the album, and the stored record is checked on the server. It then
 * passes the results back through the list page to Home. The second test sets the seeded record to
 * status 4 and checks that both reapplying and adding open an empty identification form.
 */
package com.nornerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;

import org.junit.Test;

public class AreaActivity2Test extends AppTest {

    /**
     * Rows come from the server, so this waits until the list has at least one, then runs 100 ms
     * more so the row views are laid out for text lookups.
     */
    private AreaActivity2 authorisations(Activity home) {
        click(home, R.id.tv_home_person);
        click(home, R.id.id_area);
        AreaActivity2 area = next(AreaActivity2.class);
        until(() -> ((ListView) area.findViewById(R.id.list_arealist)).getCount() > 0);
        run(100);
        return area;
    }

    @Test
    public void renewalComesBackToTheAskingPage() {
        Activity home = login(ACCOUNT, PASSWORD);
        AreaActivity2 area = authorisations(home);
        // Name, company and expiry all come from the server's seed for ACCOUNT.
        assertTrue(shows(area, "翠苑花园"));
        assertTrue(shows(area, "安居物业服务有限公司"));
        assertTrue(shows(area, "有效期至2030-12-31"));

        click(area, "续期");
        IdentificationActivity renewal = next(IdentificationActivity.class);
        assertEquals("330106199001011234", text(renewal, R.id.et_pid));
        assertEquals("安居物业服务有限公司", text(renewal, R.id.tv_company));
        assertFalse(renewal.findViewById(R.id.et_pid).isEnabled());
        click(renewal, R.id.btn_upload_identity);           // the seed holds the work card only
        // Choosing the album makes photo() answer with a PNG file URI rather than a camera bitmap.
        clickRow(dialog(), "从相册选取");
        photo(renewal);
        click(renewal, R.id.btn_commit);
        until(renewal::isFinishing);

        // Reads the server's own state: the first entry of the user's auths list after the commit.
        JsonObject auth = server.user(ACCOUNT).getAsJsonArray("auths").get(0).getAsJsonObject();
        assertEquals("2", auth.get("auditStatus").getAsString());
        assertEquals("1,0", auth.get("action").getAsString());                // work card kept
        // Exactly one uploaded picture is expected: one URL under /upload/ with no comma, so no
        // second image was sent.
        assertTrue(auth.get("imgInfoList").getAsString().matches("http://[^,]*/upload/[^:,]*"));
        assertEquals("img-au1", auth.get("imageId").getAsString());

        // Handing the renewal result to the list page makes that page finish as well, so its own
        // result is then passed on to Home.
        result(renewal, area);
        assertTrue(area.isFinishing());
        result(area, home);
        // Waits until Home shows a tv_code view with non-empty text after the chain of results.
        until(() -> home.findViewById(R.id.tv_code) != null && !text(home, R.id.tv_code).isEmpty());
        assertTrue(dialog().isShowing() && shows(dialog(), "去开通"));   // the passcode page's note
    }

    @Test
    public void retryAndApplyOpenAFreshAuthentication() throws InterruptedException {
        Activity home = login(ACCOUNT, PASSWORD);
        // The status is changed on the server before the list is opened, so the page loads the
        // record as status 4.
        server.user(ACCOUNT).getAsJsonArray("auths").get(0).getAsJsonObject().addProperty("auditStatus", "4");
        AreaActivity2 area = authorisations(home);

        click(area, "重新申请");                                  // refused: apply again
        IdentificationActivity retry = next(IdentificationActivity.class);
        assertEquals("身份认证", text(retry, R.id.tv_title));
        assertTrue(shows(retry, "认证类型") && shows(retry, "提交认证"));
        assertEquals("", text(retry, R.id.et_pid));
        assertTrue(retry.findViewById(R.id.et_pid).isEnabled());
        // Leaving the form by back submits nothing, and the list page stays open, unlike after a
        // renewal.
        click(retry, R.id.btn_back);
        result(retry, area);
        assertFalse(area.isFinishing());

        Thread.sleep(600);                                        // past the double-click guard
        click(area, "添加");
        IdentificationActivity apply = next(IdentificationActivity.class);
        // Unlike a renewal, a new application starts with no company and with the company picker
        // enabled.
        assertEquals("", text(apply, R.id.tv_company));
        assertTrue(apply.findViewById(R.id.id_company).isEnabled());
    }
}
