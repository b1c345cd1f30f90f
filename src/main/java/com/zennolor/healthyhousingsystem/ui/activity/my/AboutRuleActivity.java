/*
 * Service-agreement screen that loads policy.htm from the app assets into a WebView, with its
 * title and back action set on the bound titlebar.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

/**
 * 软件服务协议
 */
public class AboutRuleActivity extends BaseActivity {

    public TitleBarView titlebar;

    @Override
    public int getLayoutId() {
        // Shares this layout id with the two privacy screens, which is why a WebView with id
        // webView is found here.
        return 2131493094;
    }

    @Override
    public void initViewModel() {
        titlebar.setTitleText(getString(2131755042));
        titlebar.setBackDefault(this);
    }

    @Override
    public void initView() {
        // The page loads in initView, while the title is set in initViewModel; no WebViewClient is
        // set on this WebView.
        WebView webView = findViewById(R.id.webView);
        WebSettings setting = webView.getSettings();
        setting.setTextZoom(100);
        // The page is read from the assets folder, not from the network.
        webView.loadUrl("file:android_asset/policy.htm");

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Consuming the long press keeps the WebView's own long-press behaviour, such as
                // text selection, from starting.
                return true;
            }
        });
        MyApplication.activities.put("AboutRuleActivity", this);
    }
}
