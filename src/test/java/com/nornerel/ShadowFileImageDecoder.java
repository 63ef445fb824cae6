package com.nornerel;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Robolectric's image decoder has no answer for the file-descriptor source that SDK 35 uses for a
 * file:// image (ImageView.setImageURI), so the image view gets nothing and throws: decode the
 * file's bytes as the byte-array source does.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 31)
public class ShadowFileImageDecoder extends ShadowImageDecoder {

    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
            ImageDecoder.Source src) throws IOException {
        // the descriptor belongs to the caller, who closes it
        FileInputStream in = new FileInputStream(fd);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (length < 0 || out.size() < length) && (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        byte[] data = out.toByteArray();
        return nCreate(data, 0, data.length, preferAnimation, src);
    }
}
