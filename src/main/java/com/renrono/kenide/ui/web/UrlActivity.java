/*
 * Shows one web page in a WebView, with the URL and title passed as intent extras by forward. It
 * is marked in its constructor as usable without login or config, so the documents it shows can be
 * opened before sign-in. Any load error shows the empty view.
 */
package com.renrono.kenide.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renrono.kenide.R;
import com.renrono.kenide.ui.base.BaseActivity;

/**
 * 显示一个网页文档（隐私政策、用户协议），未登录时也能打开
 */
public class UrlActivity extends BaseActivity {
    private WebView mWebView;
    private View mEmptyView;

    /**
     * Both extras are read back in onCreate under the same keys, "url" and "title".
     */
    public static void forward(Context context, String url, String title) {
        Intent intent = new Intent(context, UrlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Called in the constructor, so both flags are set before any lifecycle callback of
     * BaseActivity runs.
     */
    public UrlActivity() {
        noLoginRequired();
        noConfigRequired();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(getIntent().getStringExtra("title"));
        mEmptyView = findViewById(R.id.web_empty_view);
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error reveals the empty view placed over the web view.
                mEmptyView.setVisibility(View.VISIBLE);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity is still valid.
        mWebView.destroy();
        super.onDestroy();
    }
}
