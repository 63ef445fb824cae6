/*
 * Runs a camera scanner that depends on two conditions: the camera permission and a live preview
 * surface. The camera opens only when both hold, from whichever of onResume,
 * onRequestPermissionsResult or surfaceCreated comes last, and it closes in onPause or
 * surfaceDestroyed. Frames are pulled one at a time with a one-shot preview callback and decoded
 * on a private HandlerThread. The outcome is posted back to the main thread, which either asks for
 * the next frame or ends the activity. The mDone flag, touched only on the main thread, stops both
 * reopening and frame requests once a result is out.
 */
package com.evritor.qrcode.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.module.servant.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码页面：相机预览帧交给zxing解码(二维码和常见条码)，解出后以RESULT_OK返回，
 * extras里"result"为解出的文字。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Extras key under which deliverResult puts the decoded text.
     */
    public static final String KEY_RESULT = "result";
    /**
     * Request code that onRequestPermissionsResult matches before acting on the answer.
     */
    private static final int REQUEST_CAMERA = 1;

    /**
     * One reader shared by both orientation tries, so its use goes through the synchronized
     * decode(LuminanceSource), which resets it after every attempt.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    /**
     * Decode results come back through this handler, so camera calls and mDone stay on the main
     * thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Started in onCreate and quit in onDestroy; it only runs the decode step of each frame.
     */
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;

    private SurfaceHolder mHolder;
    /**
     * True between surfaceCreated and surfaceDestroyed; preview display needs the surface, so
     * openCamera is only called while this holds.
     */
    private boolean mHasSurface;
    private Camera mCamera;
    /**
     * Set once by deliverResult and never cleared; after that openCamera and requestFrame do
     * nothing.
     */
    private boolean mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes zxing spend more time per frame for a better hit rate, and
        // CHARACTER_SET tells it to read byte-mode text as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);

        setContentView(buildContentView());
        // A dedicated looper thread, so heavy decoding never blocks the preview or UI.
        mDecodeThread = new HandlerThread("capture-decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
    }

    private View buildContentView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHolder = surfaceView.getHolder();
        mHolder.addCallback(this);

        TextView tvHint = new TextView(this);
        tvHint.setText(R.string.ui_capture_hint);
        tvHint.setTextColor(Color.WHITE);
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Keeps the hint clear of the screen's bottom edge by 80 dp in any density.
        hintParams.bottomMargin = dp(80);
        root.addView(tvHint, hintParams);

        Button btnBack = new Button(this);
        btnBack.setText(R.string.ui_back);
        btnBack.setTextColor(Color.WHITE);
        btnBack.setBackgroundColor(Color.TRANSPARENT);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(btnBack, new FrameLayout.LayoutParams(dp(64), dp(48), Gravity.TOP | Gravity.LEFT));
        return root;
    }

    private int dp(int value) {
        // Converts dp to pixels for the current density and truncates, e.g. dp(48) at density 2.75
        // gives 132.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With permission granted but no surface yet, nothing happens here; surfaceCreated opens
        // the camera later. Without permission the dialog is shown, and the answer is handled in
        // onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (mHasSurface) {
                openCamera();
            }
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults (request cancelled) counts as a denial, so the user sees the
            // toast and the page closes.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mHasSurface) {
                    openCamera();
                }
            } else {
                Toast.makeText(this, R.string.ui_capture_no_camera, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the camera whenever the page leaves the foreground; onResume or surfaceCreated
        // reopens it.
        closeCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the decode looper; decode tasks still queued at that moment are dropped without
        // running.
        mDecodeThread.quit();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
        closeCamera();
    }

    private void openCamera() {
        // Guards against a second open while one is held and against reopening after a result has
        // been delivered.
        if (mCamera != null || mDone) {
            return;
        }
        try {
            // Camera.open() gives the first back-facing camera, or null when the device has none,
            // which is turned into the exception below.
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new IllegalStateException("no back camera");
            }
            // Turns only the on-screen preview to portrait; frame bytes stay landscape, which is
            // why decode also tries a rotated copy.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
            // Starts the one-frame-at-a-time loop that onPreviewFrame keeps going.
            requestFrame();
        } catch (Exception e) {
            e.printStackTrace();
            closeCamera();
            Toast.makeText(this, R.string.ui_capture_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopping and releasing, so no frame arrives for a
            // released camera; mCamera is nulled last so requestFrame stops.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void requestFrame() {
        if (mCamera != null && !mDone) {
            // A one-shot callback delivers a single frame and then removes itself, so at most one
            // frame is being decoded at any time.
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // The preview size is read here, while the camera is surely still open, and captured for
        // the worker thread.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        // Decoding runs off the main thread; the next frame is asked for only when this one fails.
        mDecodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, size.width, size.height);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed frame asks for the next one; if the camera was closed
                        // meanwhile, requestFrame sees mCamera null and the loop stops.
                        if (text != null) {
                            deliverResult(text);
                        } else {
                            requestFrame();
                        }
                    }
                });
            }
        });
    }

    /**
     * Tries the frame as it is and turned by 90 degrees (the preview is landscape while the phone
     * is held upright). Null when neither holds a code.
     */
    private String decode(byte[] data, int width, int height) {
        // Only the luminance plane, the first width*height bytes of the frame, is read, so a
        // 640x480 frame needs at least 307200 bytes; shorter or empty input yields null.
        if (data == null || width <= 0 || height <= 0 || data.length < width * height) {
            return null;
        }
        String text = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        if (text == null) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixel (x, y) lands on row x, column height-1-y of a height-wide image, a
                    // clockwise quarter turn. With width 4 and height 3, pixel (0, 0) goes to
                    // index 0*3+3-0-1 = 2, the right end of the top row.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            // The rotated plane is height pixels wide and width pixels tall, so the two sizes swap
            // here.
            text = decode(new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false));
        }
        return text;
    }

    /**
     * Synchronized because mReader keeps state between calls; ReaderException covers code not
     * found, checksum and format failures, all reported as null.
     */
    private synchronized String decode(LuminanceSource source) {
        try {
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs on success and failure alike, so state from one attempt never carries into the
            // next.
            mReader.reset();
        }
    }

    private void deliverResult(String text) {
        // A second successful frame arriving before finish takes effect is ignored.
        if (mDone) {
            return;
        }
        mDone = true;
        // The camera is released before the page finishes, so no more frames are delivered.
        closeCamera();
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_RESULT, text);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }
}
