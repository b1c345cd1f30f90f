/*
 * Shows the bundled open-source license page in a WebView below a titled bar. Link navigation and
 * long-press handling are both suppressed, so the page stays fixed.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

/**
 * 开源许可
 */
public class AboutOssActivity extends BaseActivity {

    public TitleBarView titlebar;

    @Override
    public int getLayoutId() {
        return 2131493095;
    }

    @Override
    public void initViewModel() {
        // The title comes from a string resource; titlebar is set by AboutOssActivity$$ViewBinder.
        titlebar.setTitleText(getString(2131755709));
        titlebar.setBackDefault(this);

        WebView webView = findViewById(R.id.webView);
        WebSettings setting = webView.getSettings();
        // Fixes text zoom at 100 percent for the license page.
        setting.setTextZoom(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //禁止从当前页网址跳转至其他网址
                return true;
            }
        });
        // The page is read from the app's assets folder, not from the network.
        webView.loadUrl("file:android_asset/licenses.html");

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the WebView's own long-press
                // behaviour, such as text selection, does not start.
                return true;
            }
        });
    }

    @Override
    public void initView() {
        MyApplication.activities.put("AboutOssActivity", this);
    }
}
