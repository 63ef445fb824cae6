/*
 * Shows a web page whose address arrives in the launching intent, in a WebView with JavaScript on,
 * and switches between a loading view, the page and an error view. initData checks connectivity
 * and starts the load. The WebViewClient records load errors in mLoadError and, once the requested
 * address finishes, decides whether the error view replaces the loading view. Tapping the error
 * view retries through initData. File inputs in the page open the system picker for images, and
 * onActivityResult hands the picked address back to whichever WebView callback is waiting, chosen
 * by request code.
 */
package com.evritor.workform.property;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.evritor.workform.R;
import com.evritor.workform.SwipeBackActivity;
import com.evritor.workform.utils.CacheUtils;
import com.evritor.workform.utils.ErrorUtils;
import com.evritor.workform.utils.Utils;
import com.evritor.workform.view.ErrorView;
import com.evritor.workform.view.LoadingView;

public class PropertyServiceActivity extends SwipeBackActivity implements ErrorView.OnErrorClickListener {
    private LoadingView mLoadingView;
    private ErrorView mErrorView;
    private String mUrl;
    private boolean mLoadError = false;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The custom-title feature must be requested before super.onCreate and setContentView add
        // any content; the title layout can only be set after the content view exists.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_service);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar_normal);

        // Address to load; onPageFinished compares finished pages against it, so it must be set
        // before the first load starts.
        mUrl = getIntent().getStringExtra("key_html_url");
        inintTitleBar();
        init();
        initData();
    }

    private void inintTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.title_property);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        mLoadingView = (LoadingView) findViewById(R.id.id_loading);
        mErrorView = (ErrorView) findViewById(R.id.id_error);
        mWebView = (WebView) findViewById(R.id.webView);
        mErrorView.setOnErrorClickListener(this);
        // Both retry callbacks call initData, so the retry hint covers a failed load and a missing
        // connection alike.
        mErrorView.setHint(getResources().getString(R.string.error_failed), getResources().getString(R.string.info_retry));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only flags the failure; the views are switched later in onPageFinished, which
                // also runs after an error.
                mLoadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the page at exactly the requested address changes the views, so pages
                // reached by following links inside it leave them as they are.
                if (mUrl != null && mUrl.equals(url)) {
                    // Being offline when the page finishes counts as a failure even if no error
                    // was reported.
                    if (mLoadError || !Utils.isNetworkConnected(PropertyServiceActivity.this)) {
                        mLoadingView.hide();
                        mErrorView.show();
                    } else {
                        mLoadingView.hide();
                        mErrorView.hide();
                    }
                }
                // Cleared after every finished page so an error from one page does not mark the
                // next one as failed.
                mLoadError = false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request instead of proceeding, so such pages
                // never load.
                handler.cancel();
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Hidden WebChromeClient callback, not part of the public API, so no @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                    String capture) {

                // Kept until onActivityResult answers it under FILECHOOSER_RESULTCODE.
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // A request still waiting is answered with null first, so each callback gets
                // exactly one answer before the field is replaced.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                uploadMessage = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), REQUEST_SELECT_FILE);
                // Returning true tells the WebView that this client shows the chooser and will
                // answer the callback.
                return true;
            }

        });

    }

    private void initData() {
        // If the device is offline at the start, the load is skipped and the error view shows at
        // once; its retry comes back here.
        if (Utils.isNetworkConnected(this)) {
            mLoadingView.show();
            mErrorView.hide();
            mLoadError = false;
            mWebView.loadUrl(mUrl);

        } else {
            mLoadingView.hide();
            mErrorView.show();
        }
    }

    @Override
    public void onEmpty() {
        initData();
    }

    @Override
    public void onNetworkError() {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    private boolean checkAccountType() {

        if (CacheUtils.isEnterpriseAccount()) {
            ErrorUtils.showToastLong(this, R.string.error_enterprise_account);
        } else {
            return true;
        }

        return false;
    }

    /**
     * Callback for the older single-file chooser path; answered and cleared in onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback for the newer chooser path; non-null while a picker started by onShowFileChooser is
     * open.
     */
    public ValueCallback<Uri[]> uploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FILECHOOSER_RESULTCODE = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The request code tells which callback is waiting; a cancelled pick, or one with no data,
        // is passed on as null so the page sees no file.
        if (requestCode == REQUEST_SELECT_FILE) {
            if (null == uploadMessage)
                return;

            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The array path wraps the one picked address, so one picked image becomes a
            // one-element array; null stays null.
            uploadMessage.onReceiveValue(result == null ? null : new Uri[] { result });
            // Clearing the field lets onShowFileChooser see that nothing is pending.
            uploadMessage = null;

        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;

            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        } else {
            // Any other request code only shows a failure toast; neither callback is answered.
            Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
        }
    }

}
