/*
 * Walks an unauthenticated account from Home's prompt to the authentication form and submits it in
 * both its company and personal forms. The company case picks a company through the letter bar and
 * search. The personal case checks buildings in the area screen and must pass the ID number check.
 * Both attach two photos and then read the stored auth record from the test server. Each chosen
 * value travels back to the form through result before the form is committed.
 */
package com.nornerel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.activity.ChooseAreaActivity;
import com.nornerel.activity.ChooseCompanyActivity;

import org.junit.Test;

/**
 * Each test starts from authenticationPage, so the account it logs in with must begin with no
 * auths on the server.
 */
public class AuthenticateFragmentTest extends AppTest {

    /** A user not yet authenticated logs in and takes Home's offer to authenticate. */
    private Activity authenticationPage() {
        Activity home = login("13800000003", "wang1234");
        // The offer to authenticate arrives as a dialog after login, so the test waits for it
        // before clicking 去认证.
        until(() -> dialog() != null && dialog().isShowing());
        click(dialog(), "去认证");
        assertTrue(shows(home, "认证类型") && shows(home, "提交认证"));
        return home;
    }

    /**
     * Uploads both required pictures, one through the camera choice and one through the album
     * choice, so both picture paths are used.
     */
    private void photos(Activity home) {
        click(home, R.id.btn_upload_workcard);
        clickRow(dialog(), "拍照");
        photo(home);
        click(home, R.id.btn_upload_identity);
        clickRow(dialog(), "从相册选取");
        photo(home);
    }

    @Test
    public void companyAuthenticationFromHome() {
        Activity home = authenticationPage();

        click(home, R.id.id_company);
        ChooseCompanyActivity company = next(ChooseCompanyActivity.class);
        until(() -> ((ListView) company.findViewById(R.id.list_company)).getCount() == 2);
        View letters = company.findViewById(R.id.sidebar);         // the letter bar: A, B
        // The touch lands one pixel above the bar's bottom edge, on its last letter, so with
        // letters A and B the popup shows B.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letters.getHeight() - 1, 0));
        assertEquals("B", text(company, R.id.sidebar_dialog));
        type(company, R.id.et_search, "白云");
        clickRow(company, "白云保洁服务有限公司");
        result(company, home);
        assertEquals("白云保洁服务有限公司", text(home, R.id.tv_company));

        type(home, R.id.et_pid, "330106199001011234");
        photos(home);
        assertTrue(home.findViewById(R.id.btn_commit).isEnabled());
        click(home, R.id.btn_commit);

        until(() -> server.user("13800000003").getAsJsonArray("auths").size() == 1);
        JsonObject auth = server.user("13800000003").getAsJsonArray("auths").get(0).getAsJsonObject();
        assertEquals("e02", auth.get("enterpriseId").getAsString());
        assertEquals("2", auth.get("auditStatus").getAsString());
        assertEquals("330106199001011234", auth.get("credentialsVal").getAsString());
        String[] images = auth.get("imgInfoList").getAsString().split(":(?=http)");
        assertEquals(2, images.length);
        for (String image : images) {
            // Each stored URL must return bytes, so the uploads themselves reached the server.
            assertTrue(fetch(image).length > 0);
        }
        // After the commit Home shows tv_code with text; only then are the toast and the
        // still-open Home checked.
        until(() -> home.findViewById(R.id.tv_code) != null && !text(home, R.id.tv_code).isEmpty());
        assertEquals("认证信息已提交，请等待审核", toast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void personalAuthenticationPicksAreasAndChecksTheIdNumber() {
        Activity home = authenticationPage();
        click(home, R.id.id_type);
        clickRow(dialog(), "个人");
        click(home, R.id.id_area);
        ChooseAreaActivity area = next(ChooseAreaActivity.class);
        until(() -> ((ListView) area.findViewById(R.id.list_area)).getCount() > 0);
        click(area, "选择");
        // 选择 turns on selection in the area list, and the short run lets the checkable rows lay
        // out before areaRow searches them.
        run(100);
        areaRow(area, "翠苑花园").findViewById(R.id.cb_area).performClick();
        click(area, "确定");
        result(area, home);
        // The count shows 2个 and the stored buildingId later lists two ids, so the one checked row
        // stands for two buildings.
        assertEquals("2个", text(home, R.id.tv_area));

        type(home, R.id.et_cause, "负责翠苑花园的保洁");
        type(home, R.id.et_pid, "330106199013011234");          // no 13th month
        photos(home);
        click(home, R.id.btn_commit);
        assertEquals("身份证号码格式不正确", toast());
        // A well-formed number ending in X is accepted and stored as typed.
        type(home, R.id.et_pid, "33010619900101123X");
        click(home, R.id.btn_commit);

        until(() -> server.user("13800000003").getAsJsonArray("auths").size() == 1);
        JsonObject auth = server.user("13800000003").getAsJsonArray("auths").get(0).getAsJsonObject();
        assertEquals("b1011,b1012", auth.get("buildingId").getAsString());
        assertEquals("负责翠苑花园的保洁", auth.get("auditDesc").getAsString());
        assertEquals("33010619900101123X", auth.get("credentialsVal").getAsString());
    }

    /** The checkable row of the area list that shows this name. */
    private static View areaRow(Activity area, String name) {
        ListView list = area.findViewById(R.id.list_area);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows whose id_child is hidden are skipped even when their name matches. A name with
            // no visible row fails the test.
            if (row.findViewById(R.id.id_child).getVisibility() == View.VISIBLE
                    && name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
