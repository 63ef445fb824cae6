package com.nornerel;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

import java.io.IOException;
import java.io.InputStream;

/**
 * ImageView.setImageURI as on a device: Robolectric's legacy graphics can't decode a picture file
 * through ImageDecoder on SDK 35 (no shadow for its file-descriptor path), so the picture is
 * decoded with BitmapFactory, which they can.
 */
@Implements(ImageView.class)
public class ShadowImageViewUri extends ShadowView {
    @RealObject
    private ImageView realImageView;

    @Implementation
    protected Drawable getDrawableFromUri(Uri uri) {
        try (InputStream in = realImageView.getContext().getContentResolver().openInputStream(uri)) {
            return new BitmapDrawable(realImageView.getResources(), BitmapFactory.decodeStream(in));
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
