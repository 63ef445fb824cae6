/*
 * Loads the contact page into a JavaScript-enabled WebView and tracks one load at a time. load
 * shows the spinner and clears the error flag; onReceivedError only marks the flag;
 * onPageFinished, which also runs after a failed load, hides the spinner and shows the retry text
 * if the flag was set. Back first walks the WebView's history before leaving the page.
 */
package com.nornerel.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.view.LoadingView;

/**
 * 联系客户网页：用工单详情传来的订单号(key_ticket_details_subid)和下单人(key_ticket_details_create_by)
 * 打开本地H5的联系客户页。
 */
public class HtmlActivity extends SwipeBackActivity {
    private static final String TAG = "HtmlActivity";
    public static final String KEY_SUBID = "key_ticket_details_subid";
    public static final String KEY_CREATE_BY = "key_ticket_details_create_by";

    private WebView mWebView;
    private LoadingView mLoadingView;
    private TextView tvError;
    /**
     * Set by onReceivedError and consumed in onPageFinished; it is reset at each load so an
     * earlier failure never shows on a retry.
     */
    private boolean mLoadError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.ui_html_contact_title);
        Button btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mWebView = findViewById(R.id.wv_html);
        mLoadingView = findViewById(R.id.lv_html_loading);
        tvError = findViewById(R.id.tv_html_error);
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error text retries the same URL built from the intent.
                load();
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.e(TAG, "onReceivedError " + errorCode + "," + description);
                mLoadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLoadingView.hide();
                // The error text replaces nothing; it is shown over the page only when this load
                // reported an error.
                tvError.setVisibility(mLoadError ? View.VISIBLE : View.GONE);
                mLoadError = false;
            }
        });
        load();
    }

    private void load() {
        tvError.setVisibility(View.GONE);
        mLoadingView.show();
        mLoadError = false;
        mWebView.loadUrl(getContactUrl(getIntent().getStringExtra(KEY_SUBID),
                getIntent().getStringExtra(KEY_CREATE_BY)));
    }

    /**
     * e.g. SERVER_LOACAL_H5 + "contact.html?subId=S1&createBy=U2&token=T"
     */
    private String getContactUrl(String subId, String createBy) {
        // A null subId or createBy becomes an empty value, and Uri.encode escapes reserved
        // characters, so "A&B" is sent as "A%26B" and cannot split the query.
        return ConfigUtils.SERVER_LOACAL_H5 + "contact.html"
                + "?subId=" + Uri.encode(subId == null ? "" : subId)
                + "&createBy=" + Uri.encode(createBy == null ? "" : createBy)
                + "&token=" + Uri.encode(CacheUtils.getToken());
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages opened inside the WebView before closing the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Frees the WebView once the activity is torn down.
            mWebView.destroy();
        }
    }
}
