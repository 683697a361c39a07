/*
 * Runs an in-app browser. forward starts it with a URL and a title, and onCreate loads the URL in
 * a WebView with JavaScript and DOM storage turned on. The two clients drive the progress bar, the
 * empty view and the title. http and https links stay inside the WebView, and every other scheme
 * is handed to the system. Both the title-bar arrow and the system back key go through
 * onBackPressed, which steps back through page history before it closes the activity.
 */
package com.renrono.kenide.ui.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renrono.kenide.R;
import com.renrono.kenide.ui.base.BaseActivity;
import com.renrono.kenide.utils.ToastUtil;

/**
 * 应用内网页（服务、商城、菜单链接）。网页内可以后退，非http链接（支付宝、微信、电话）交给系统打开
 */
public class WebActivity extends BaseActivity {
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private TextView mTitleTv;
    private View mEmptyView;

    public static void forward(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Calls onBackPressed instead of finish, so the arrow also walks back through web history.
        findViewById(R.id.iv_title_left).setOnClickListener(v -> onBackPressed());
        mTitleTv = findViewById(R.id.tv_title_center);
        // Kept as a local so that onReceivedTitle can later check whether a title was passed.
        String title = getIntent().getStringExtra("title");
        mTitleTv.setText(title);
        mProgressBar = findViewById(R.id.load_progress_bar);
        mEmptyView = findViewById(R.id.web_empty_view);
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // DOM storage is on so that pages using localStorage work.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https pages itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    // Any other scheme, for example a tel: link, goes to whichever app handles it;
                    // the toast covers the case where no app does.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast(mContext, "未安装对应的应用");
                }
                // Returns true in both branches, so the WebView never tries to load a non-http URL
                // itself.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Hiding the empty view on every page start clears an earlier error once a later
                // load begins.
                mEmptyView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which matches the ProgressBar's default maximum.
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                // 没有传标题时用网页的标题
                if (TextUtils.isEmpty(title)) {
                    mTitleTv.setText(webTitle);
                }
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Example: on home then detail, the first back returns to home and the second back closes
        // the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        mWebView.destroy();
        super.onDestroy();
    }
}
