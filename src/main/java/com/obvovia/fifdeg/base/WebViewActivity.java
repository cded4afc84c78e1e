/*
 * Shows a web page in a WebView, taking the address and the title-bar text from the launching
 * intent's "url" and "title" extras. A loading cover is shown before the load starts and hidden
 * once the page reports full progress. The title bar's left button closes the screen.
 */
package com.obvovia.fifdeg.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.widget.CusNewTitleView;
import com.obvovia.fifdeg.widget.FifdegEmptyView;

public class WebViewActivity extends BaseActivity {
    private FifdegEmptyView fifdegEmptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.obvovia.fifdeg.R.layout.activity_webview_layout);
        fifdegEmptyView = (FifdegEmptyView) findViewById(R.id.fifdegEmptyView);

        Intent intent = getIntent();
        // Callers must supply "url": getStringExtra gives null when it is absent, and the trim
        // before loadUrl would then throw.
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        WebView webView = (WebView) findViewById(R.id.webview);
        WebSettings set = webView.getSettings();
        //自适应屏幕
        set.setLoadWithOverviewMode(true);
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        set.setJavaScriptEnabled(true);
        set.setAppCacheEnabled(true);
        set.setDomStorageEnabled(true);
        // Caps the app cache at 1024 * 1024 * 8 = 8,388,608 bytes, kept under the app's cache
        // directory set on the next line.
        set.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        set.setAppCachePath(appCachePath);
        set.setAllowFileAccess(true);


        CusNewTitleView cusNewTitleView = (CusNewTitleView) findViewById(R.id.cusNewTitleView);
        cusNewTitleView.setTitleText(title);
        cusNewTitleView.setOnNewTitleClickListener(new CusNewTitleView.OnNewTitleClickListener() {
            @Override
            public void onRightImageClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // The cover is shown before loading starts and hidden only when progress reaches 100, so a
        // page that never finishes keeps it visible.
        fifdegEmptyView.show(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if(progress == 100){
                    fifdegEmptyView.hide();
                }
            }
        });
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to another app.
        webView.setWebViewClient(new WebViewClient() {

        });
        webView.loadUrl(url.trim());
    }

}
