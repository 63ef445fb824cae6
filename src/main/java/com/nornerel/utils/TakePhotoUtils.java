package com.nornerel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes a photo with the camera (written to a file shared through the FileProvider whose
 * authority is the package name, under cache/photo/) or picks one from the album, and gives it
 * back as a bitmap that fits in the width and height asked for.
 */
public class TakePhotoUtils {

	private static final String TAG = "TakePhotoUtils";
	public static final int REQUEST_TAKE_PHOTO = 7301;
	public static final int REQUEST_SELECT_PHOTO = 7302;

	private Activity mActivity;
	private Fragment mFragment;
	private File mPhotoFile;
	private int mWidth;
	private int mHeight;
	private Bitmap mBitmap;

	public TakePhotoUtils(Activity activity) {
		mActivity = activity;
	}

	public TakePhotoUtils(Fragment fragment) {
		mFragment = fragment;
	}

	private Context getContext() {
		return mActivity != null ? mActivity : mFragment.getActivity();
	}

	private void start(Intent intent, int requestCode) {
		if (mActivity != null) {
			mActivity.startActivityForResult(intent, requestCode);
		} else {
			mFragment.startActivityForResult(intent, requestCode);
		}
	}

	public void takePhoto(int width, int height) {
		mWidth = width;
		mHeight = height;
		Context context = getContext();
		File dir = new File(context.getCacheDir(), "photo");
		if (!dir.exists() && !dir.mkdirs()) {
			LogUtils.e(TAG, "cannot create " + dir);
			return;
		}
		mPhotoFile = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
		Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), mPhotoFile);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		start(intent, REQUEST_TAKE_PHOTO);
	}

	public void selectPhoto(int width, int height) {
		mWidth = width;
		mHeight = height;
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		start(intent, REQUEST_SELECT_PHOTO);
	}

	/**
	 * True when this is the result of takePhoto or selectPhoto and a picture came back; the
	 * picture is then ready in getBitmap.
	 */
	public boolean activityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_TAKE_PHOTO && requestCode != REQUEST_SELECT_PHOTO) {
			return false;
		}
		mBitmap = null;
		if (resultCode != Activity.RESULT_OK) {
			return false;
		}
		if (requestCode == REQUEST_TAKE_PHOTO) {
			if (mPhotoFile != null && mPhotoFile.length() > 0) {
				mBitmap = decode(Uri.fromFile(mPhotoFile));
			}
			if (mBitmap == null && data != null && data.getExtras() != null
					&& data.getExtras().get("data") instanceof Bitmap) {
				// a camera that ignored EXTRA_OUTPUT returns a thumbnail instead
				mBitmap = scale((Bitmap) data.getExtras().get("data"));
			}
		} else if (data != null && data.getData() != null) {
			mBitmap = decode(data.getData());
		}
		return mBitmap != null;
	}

	/**
	 * The picture of the last accepted result.
	 */
	public Bitmap getBitmap(Intent data) {
		return mBitmap;
	}

	private Bitmap decode(Uri uri) {
		Context context = getContext();
		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			InputStream in = context.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, bounds);
			in.close();

			BitmapFactory.Options options = new BitmapFactory.Options();
			int sample = 1;
			while (mWidth > 0 && mHeight > 0
					&& bounds.outWidth / (sample * 2) >= mWidth && bounds.outHeight / (sample * 2) >= mHeight) {
				sample *= 2;
			}
			options.inSampleSize = sample;
			in = context.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap == null ? null : scale(bitmap);
		} catch (IOException | SecurityException e) {
			LogUtils.e(TAG, "decode " + uri + ":" + e.getMessage());
			return null;
		}
	}

	/**
	 * Shrinks the bitmap to fit in mWidth x mHeight, keeping its proportions.
	 */
	private Bitmap scale(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		if (mWidth <= 0 || mHeight <= 0 || (w <= mWidth && h <= mHeight)) {
			return bitmap;
		}
		float ratio = Math.min((float) mWidth / w, (float) mHeight / h);
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * ratio)),
				Math.max(1, Math.round(h * ratio)), true);
	}
}
