/*
 * User privacy-policy screen that loads userPrivacy.htm from the app assets into a WebView under a
 * titled bar. A static launch helper lets callers such as AboutActivity open it with just a
 * Context.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class AboutUserPrivacyActivity extends BaseActivity {

    /**
     * Starts the activity from whatever Context the caller passes in.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AboutUserPrivacyActivity.class);
        context.startActivity(intent);
    }

    public TitleBarView titlebar;

    @Override
    public int getLayoutId() {
        // Shares this layout id with AboutRuleActivity and AboutPrivacyActivity.
        return 2131493094;
    }

    @Override
    public void initViewModel() {
        titlebar.setTitleText(getString(2131755044));
        titlebar.setBackDefault(this);
    }

    @Override
    public void initView() {
        MyApplication.activities.put("AboutUserPrivacyActivity", this);
        WebView webView = findViewById(R.id.webView);
        WebSettings setting = webView.getSettings();
        setting.setTextZoom(100);
        // The page is read from the assets folder; text zoom is fixed at 100 percent just above.
        webView.loadUrl("file:android_asset/userPrivacy.htm");

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so text selection and other default
                // long-press handling do not start.
                return true;
            }
        });
    }
}
