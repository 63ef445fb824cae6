package com.nornerel.wallet;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.fragment.PersonalFragmentNew;

import org.robolectric.shadows.ShadowToast;

/** The wallet tests start on Home's personal page, with its wallet state loaded. */
abstract class WalletAppTest extends AppTest {

    /** The personal page's view. */
    protected View page;

    /** Logs in through the login screen, opens the "我的" tab and waits for its wallet state. */
    protected Activity personalPage(String account, String password) {
        // Robolectric's ImageDecoder can't decode a file Uri (ImageView.setImageURI), so the head
        // photo is left out: the page shows its placeholder.
        server.user(account).addProperty("headPhotoURL", "");
        Activity home = login(account, password);
        click(home, "我的");
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragmentNew) {
                page = f.getView();
            }
        }
        waitForPage();
        return home;
    }

    /** Waits until the personal page's requests (personal info, then wallet info) are answered. */
    protected void waitForPage() {
        until(() -> page.findViewById(R.id.id_loading).getVisibility() != View.VISIBLE);
    }

    /** The text of the latest toast with the app's own toast layout. */
    protected String customToast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.tv)).getText().toString();
    }
}
