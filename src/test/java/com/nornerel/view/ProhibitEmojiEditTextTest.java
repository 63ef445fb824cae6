/*
 * Checks that ProhibitEmojiEditText rejects an emoji appended to its text while keeping ordinary
 * text before and after it, using a bare Robolectric activity as the context.
 */
package com.nornerel.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProhibitEmojiEditTextTest {

    @Test
    public void emojiInputIsUndoneAndPlainTextKept() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProhibitEmojiEditText remark = new ProhibitEmojiEditText(activity);

        remark.append("备注");
        // A surrogate pair, one emoji code point; appending it must leave the text as it was.
        remark.append("\uD83D\uDE00");
        assertEquals("备注", remark.getText().toString());

        // Text typed after the rejected emoji is still accepted.
        remark.append("ok");
        assertEquals("备注ok", remark.getText().toString());
    }
}
