/*
 * Shows remote images in ImageViews, with each downloaded file cached on disk. asyncLoadImage
 * starts an AsyncImageTask with the URL and mCacheDir. Its background step calls getImageURI,
 * which returns the cached file or downloads it. Its UI-thread step shows the file, or the default
 * resource, and reports a result code. setCacheDir should be called before loading; a null
 * directory makes the file name resolve on its own, without a parent folder.
 */
package com.nornerel.utils;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoadUtils {

	private String mCacheDir;

	private static ImageLoadUtils sInstance;

	public interface OnImageLoadListener {
		// 返回码,0-成功；1-参数错误；2-未设定图片；3-未下载图片
		public void onLoadFinished(int code);
	}

	public static ImageLoadUtils getInstance() {
		if (sInstance == null) {
			sInstance = new ImageLoadUtils();
		}
		return sInstance;
	}

	private ImageLoadUtils() {
	}

	public void setCacheDir(String dir) {
		mCacheDir = dir;
	}

	/**
	 * A null view is ignored and an empty or null URL shows the default resource at once, with no
	 * task started.
	 */
	public void asyncLoadImage(String url, ImageView iv, int defaultResId) {
		Log.d("LoadImage", "url:" + url);
		AsyncImageTask task;
		if (iv != null) {
			if ((url != null) && (!url.equals(""))) {
				task = new AsyncImageTask(iv, defaultResId);
				task.execute(url, mCacheDir);
			} else {
				iv.setImageResource(defaultResId);
			}
		}
	}

	/**
	 * Codes 1 (no view) and 2 (empty URL) are reported at once on the calling thread; codes 0 and
	 * 3 come later from the task.
	 */
	public void asyncLoadImage(String url, ImageView iv, int defaultResId,
			OnImageLoadListener listener) {
		Log.d("LoadImage", "url:" + url);
		AsyncImageTask task;
		if (iv == null) {
			if (listener != null)
				listener.onLoadFinished(1);
		} else {
			if ((url != null) && (!url.equals(""))) {
				task = new AsyncImageTask(iv, defaultResId, listener);
				task.execute(url, mCacheDir);
			} else {
				iv.setImageResource(defaultResId);
				if (listener != null)
					listener.onLoadFinished(2);
			}
		}
	}

	/**
	 * Returns the file URI on a cache hit. On a miss it sends a GET with a 10000 ms connect
	 * timeout and saves the body only on HTTP 200. Any exception, a non-200 reply or a body that
	 * will not decode returns null.
	 */
	public Uri getImageURI(String urlStr, String cacheDir) {
		Uri uri = null;
		String name;
		File file;
		try {
			name = getNameByUrl(urlStr);
			file = new File(cacheDir, name);
			if (file.exists()) {
				Log.d("LoadImage", "local:" + file.toString());
				uri = Uri.fromFile(file);
			} else {
				Log.d("LoadImage", "load:" + urlStr + "==>" + file.toString());
				URL url = new URL(urlStr);
				HttpURLConnection conn;
				int count = 0;
				conn = (HttpURLConnection) url.openConnection();
				InputStream is = null;
				FileOutputStream fos = null;
				// Set only after the whole body is copied and both streams are closed; the finally
				// block uses it to delete a partly written file.
				boolean complete = false;
				try {
					conn.setConnectTimeout(10000);
					conn.setRequestMethod("GET");
					conn.setDoInput(true);
					int responseCode = conn.getResponseCode();
					Log.d("LoadImage", "responseCode:" + responseCode);
					if (responseCode == 200) {
						is = conn.getInputStream();
						fos = new FileOutputStream(file);
						byte[] buffer = new byte[1024];
						int len;
						while ((len = is.read(buffer)) != -1) {
							fos.write(buffer, 0, len);
							count += len;
						}
						is.close();
						fos.close();
						complete = true;
						Log.d("LoadImage", "count:" + count);
						// Decoding the saved file as a Drawable checks that it is really an image;
						// a file that fails this is deleted, so the next call downloads it again.
						Drawable drawable = Drawable.createFromPath(file.toString());
						if (drawable == null) {
							file.delete();
						} else {
							uri = Uri.fromFile(file);
						}

					}
				} finally {
					// Closing streams that were already closed after a full copy has no further
					// effect.
					closeQuietly(is);
					closeQuietly(fos);
					if (fos != null && !complete) {
						file.delete();
					}
					conn.disconnect();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uri;
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	private String getNameByUrl(String url) {
		String path = null;
		if ((url != null) && (!url.equals(""))) {
			String md5 = MD5.getMD5(url);
			int index = url.lastIndexOf("/");
			if (index == -1) {
				path = md5 + ".jpg";
			} else {
				String fileName = url.substring(index);
				index = fileName.lastIndexOf(".");
				if (index == -1) {
					path = md5 + ".jpg";
				} else {
					path = md5 + fileName.substring(index);
				}
			}
		}
		return path;
	}

	private class AsyncImageTask extends AsyncTask<String, Integer, Uri> {

		private ImageView iv;
		private int mDefaultResId;
		private OnImageLoadListener mListener;

		public AsyncImageTask(ImageView iv, int defaultResId) {
			this.iv = iv;
			mDefaultResId = defaultResId;
		}

		public AsyncImageTask(ImageView iv, int defaultResId,
				OnImageLoadListener listener) {
			this.iv = iv;
			mDefaultResId = defaultResId;
			mListener = listener;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Uri doInBackground(String... params) {
			// params[0] is the URL and params[1] the cache directory, as passed in by
			// asyncLoadImage.
			return getImageURI(params[0], params[1]);
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Uri result) {
			super.onPostExecute(result);
			Log.d("LoadImage", "result:" + result);
			if (iv != null) {
				if (result == null) {
					iv.setImageResource(mDefaultResId);
				} else {
					iv.setImageURI(result);
				}
			}
			// Code 3 means the view exists but no image URI was produced, and 0 means the image
			// was shown.
			if (mListener != null) {
				if (iv != null) {
					if (result == null)
						mListener.onLoadFinished(3);
					else
						mListener.onLoadFinished(0);
				} else {
					mListener.onLoadFinished(1);
				}
			}
		}
	}
}
