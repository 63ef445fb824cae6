package com.nornerel.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebChromeClient that answers a page's file input with a file picked from the phone. The host
 * activity forwards its onActivityResult here.
 */
public class UploadWebChromeClient extends WebChromeClient {

	public static final int REQUEST_FILE_CHOOSER = 7311;

	private Activity mActivity;
	private String mTitle;
	private String mMimeType;
	private ValueCallback<Uri> mUploadMessage;
	private ValueCallback<Uri[]> mFilePathCallback;

	public UploadWebChromeClient(Activity activity, String title, String mimeType) {
		mActivity = activity;
		mTitle = title;
		mMimeType = mimeType;
	}

	// Hidden callback of older WebViews, not part of the public API, so no @Override
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		mUploadMessage = uploadMsg;
		startChooser();
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
									 FileChooserParams fileChooserParams) {
		// a chooser still open is answered with nothing before the new one starts
		if (mFilePathCallback != null) {
			mFilePathCallback.onReceiveValue(null);
		}
		mFilePathCallback = filePathCallback;
		startChooser();
		return true;
	}

	private void startChooser() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType(mMimeType);
		mActivity.startActivityForResult(Intent.createChooser(intent, mTitle), REQUEST_FILE_CHOOSER);
	}

	/**
	 * Hands the picked file (or nothing, on cancel) to the page's waiting file input.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_FILE_CHOOSER) {
			return;
		}
		Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
		if (mFilePathCallback != null) {
			mFilePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
			mFilePathCallback = null;
		}
		if (mUploadMessage != null) {
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		}
	}
}
