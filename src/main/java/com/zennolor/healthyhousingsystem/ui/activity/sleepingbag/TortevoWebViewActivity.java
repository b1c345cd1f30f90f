/*
 * Shows a local HTML page from the app assets in a full-screen WebView and connects it to native
 * code through a WebJsBridge. onCreate draws the window under a transparent status bar, enables
 * JavaScript and DOM storage, registers the bridge under the name CAAPPObj and loads the page.
 * Later back presses and resumes are forwarded into the page by calling its onAppReturn and
 * onAppReResume JavaScript functions. The bridge's loading state and date picker are checked along
 * the way.
 */
package com.zennolor.healthyhousingsystem.ui.activity.sleepingbag;

import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.ui.picker.StatusBarUtil;
import app.ui.picker.WebJsBridge;

public class TortevoWebViewActivity extends BaseActivity {

    public WebView webView;
    public WebJsBridge jsBridge;
    public RelativeLayout rootLayout;

    public boolean paused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //沉浸式状态栏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        StatusBarUtil.applyStatusBar(this, true);

        // Null when the launching intent has no deviceId extra; it is handed to the bridge as is.
        String deviceId = getIntent().getStringExtra("deviceId");

        webView = findViewById(R.id.webview);
        rootLayout = findViewById(R.id.rl_webview_root);

        //Settings
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets scripts in the asset page, itself loaded from a file URL, read other file URLs.
        settings.setAllowFileAccessFromFileURLs(true);

        //JS bridge
        jsBridge = new WebJsBridge(this, rootLayout.getRootView(), webView, deviceId);
        // Page scripts reach the bridge's exposed methods through a global object with this name.
        webView.addJavascriptInterface(jsBridge, "CAAPPObj");

        //Local storage
        settings.setDomStorageEnabled(true);

        //本地网页
        webView.loadUrl("file:///android_asset/tortevo/index.html");

        //activity Manage
        MyApplication.activities.put("TortevoWebViewActivity", this);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tortevo_webview;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewModel() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the system back handling never finishes the activity.
        // The page's onAppReturn decides what happens, and the press is dropped while the bridge
        // reports it is loading.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!jsBridge.getShowLoading()) {
                webView.loadUrl("javascript:onAppReturn()", null);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is never cleared, so every resume after the first pause notifies the page,
        // while the first resume after onCreate does not.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (paused) {
            webView.loadUrl("javascript:onAppReResume()", null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // When the developer setting that destroys activities as soon as they leave the screen is
        // on, the date picker is removed before the state is saved.
        if (Settings.Global.getInt(getContentResolver(),
                Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1) {

            //remove date picker
            jsBridge.removeDatePicker();
        }
        super.onSaveInstanceState(outState);
    }
}
