/*
 * Shows a web page inside a WebView, toggling a loading view and an error view around each load.
 * onCreate reads the address and title from the launching intent and appends an appId parameter to
 * the address. It then sets up the title bar, wires the views and WebView clients, and only then
 * starts the load. This order matters because initData uses the views and mUrl set earlier. The
 * WebViewClient records a failure in mLoadError and reads it when the page finishes, and both
 * error-view retry callbacks reload through initData.
 */
package com.nornerel.property;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.module.servant.R;
import com.nornerel.activity.SwipeBackActivity;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.UploadWebChromeClient;
import com.nornerel.utils.Utils;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;

/**
 * 物业参与页面
 */
public class PropertyServiceActivity extends SwipeBackActivity implements ErrorView.OnErrorClickListener {
    private WebView mWebView;

    //视图
    private LoadingView mLoadingView;
    private ErrorView mErrorView;

    //参数
    private String mUrl;
    private String mTitle;
    /**
     * Set by onReceivedError and read by onPageFinished, which then resets it; initData also
     * clears it before each load so an earlier failure cannot show the error view for a new load.
     */
    private boolean mLoadError = false;

    private UploadWebChromeClient mUploadWebChromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_service);
        mUrl = getIntent().getStringExtra("key_html_url");
        if(!TextUtils.isEmpty(mUrl)){
            mUrl += "&appId=" +  Utils.getString(R.string.app_name_abbreviation);
        }
        mTitle = getIntent().getStringExtra("key_html_title");
        //初始化titlebar
        inintTitleBar();
        //初始化视图和参数
        init();
        //初始化数据
        initData();
    }

    private void inintTitleBar() {
        TextView titleBar = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        // Falls back to the title_property string when the intent gave no title or an empty one.
        if(mTitle==null || mTitle.equals("")){
            titleBar.setText(R.string.title_property);
        }else{
            titleBar.setText(mTitle);
        }
        //设置返回监听
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * 初始化视图和参数
     */
    private void init() {
        mLoadingView = (LoadingView) findViewById(R.id.id_loading);
        mErrorView = (ErrorView) findViewById(R.id.id_error);
        mWebView = (WebView) findViewById(R.id.webView);
        mErrorView.setOnErrorClickListener(this);
        //设置提示
        mErrorView.setHint(getResources().getString(R.string.error_failed),
                getResources().getString(R.string.info_retry));
        //允许使用JS
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        //为WebView设置客户端
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.e("HTML","onReceivedError "+errorCode+","+description+","+failingUrl);
                // Only records the failure; the views are switched later in onPageFinished rather
                // than here.
                mLoadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.e("HTML","onPageFinished "+url);
                // Either way the loading view is hidden; the flag picks between showing the error
                // view or the page.
                if (mLoadError) {
                    //加载出错时显示错误提示页面
                    mLoadingView.hide();
                    mErrorView.show();
                }else{
                    mLoadingView.hide();
                    mErrorView.hide();
                }
                // Reset so the next navigation starts clean, e.g. a failed load followed by a
                // successful retry shows the page.
                mLoadError = false;
            }

            /**
             * 证书错误时取消加载
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the connection instead of proceeding past the certificate
                // error.
                handler.cancel();
            }
        });
        // Kept in a field because onActivityResult must forward picker results to this same
        // instance; it is given an image MIME filter.
        mUploadWebChromeClient = new UploadWebChromeClient(this,"选择图片","image/*");
        mWebView.setWebChromeClient(mUploadWebChromeClient);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //判断是否能正常加载网页
        if (!Utils.isNetworkConnected(this)) {
            // With no network the load is skipped and the error view shown; retrying runs this
            // check again.
            mLoadingView.hide();
            mErrorView.show();
        } else {
            mLoadingView.show();
            mErrorView.hide();
            // Cleared before loading so only errors from this load count.
            mLoadError = false;
            //加载网页
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onEmpty() {
        // Both retry callbacks reload through initData, which re-checks connectivity first.
        initData();
    }

    @Override
    public void onNetworkError() {
        //重试
        initData();
    }

    /**
     * 销毁时释放webview
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mWebView!=null){
            // Releases the WebView after the activity is torn down; the null check covers a
            // destroy before init ran.
            mWebView.destroy();
        }
    }

    /**
     * 验证账户类型
     */
    private boolean checkAccountType(){
        // Returns false and shows a long toast when the cached account is an enterprise account,
        // true otherwise.
        if (CacheUtils.isEnterpriseAccount()){
            //当前是企业账户，请切换至员工账户
            ErrorUtils.showToastLong(this, R.string.error_enterprise_account);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the chrome client can hand the chosen result back to the page.
        mUploadWebChromeClient.onActivityResult(requestCode, resultCode, data);
    }
}
