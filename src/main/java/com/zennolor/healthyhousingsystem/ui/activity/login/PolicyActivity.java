/*
 * Shows the privacy policy from a bundled asset page and keeps the agree button off until the
 * WebView can scroll both ways or PolicyScrollListener reacts to scrolling. Agreeing saves the
 * version and session; a guest then goes to StartActivity, while other users trigger either a
 * community-image load or a home-id list request through CommunityImageViewModel. Errors posted to
 * its errorLiveData close the loading dialog and are shown through CommonUtil. agreeBtn must
 * already be bound by PolicyActivity$$ViewBinder before restoreState or initView touch it.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.data2.AccountSession;
import app.data2.HomeIdRepository;
import app.ui.login.callbacks.PolicyScrollListener;
import app.ui.login.callbacks.PolicyStatusObserver;
import app.util.CommonUtil;
import app.home.viewmodel2.CommunityImageViewModel;
import app.home.viewmodel2.HomeIdListCallback;

import java.util.Map;

public class PolicyActivity extends BaseActivity {
    public CommunityImageViewModel policyViewModel;
    public Button agreeBtn;
    public WebView webView;
    /**
     * Mirrors the agree button's clickable state so it can be saved in onSaveInstanceState and
     * read back in restoreState.
     */
    public boolean isClickable;
    public boolean isGuest;
    public int scrollHeight;
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    public void initObserver() {
        policyViewModel.errorLiveData.observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map errorCode) {
                if (errorCode != null) {
                    // dismiss loading dialog with any system error
                    AlertDialogUtil.getInstance().dismissLoadingDialog();
                    // Passes the raw list text with its brackets kept, for example "[4100]",
                    // unlike the stripped codes compared in the login screen.
                    CommonUtil.handleErrorCodeToast(errorCode.values().toString(), context, "");
                }
            }
        });
    }

    @Override
    public void initViewModel() {
        isGuest = getIntent().getBooleanExtra("isGuest", false);
        policyViewModel = new ViewModelProvider(this).get(CommunityImageViewModel.class);
        policyViewModel.communityImageLiveData.observe(this, new PolicyStatusObserver(this));
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // A missing key reads as false, which leaves the button grey and unclickable.
        boolean isClick = savedInstanceState.getBoolean("isClickable");
        if (isClick) {
            agreeBtn.setClickable(true);
            agreeBtn.setBackground(getDrawable(R.color.color_agree_enable));
        } else {
            agreeBtn.setBackground(getDrawable(R.color.color_agree_unuse));
            agreeBtn.setClickable(false);
        }

        isClickable = isClick;
    }

    @Override
    public void initView() {
        context = PolicyActivity.this;
        MyApplication.activities.put("PolicyActivity", this);
        TitleBarView titleBarView = findViewById(R.id.policy_title_bar);
        titleBarView.setBackDefault(this);
        // isClickable starts false, so unless restoreState has set it to true, the button starts
        // unclickable.
        agreeBtn.setClickable(isClickable);


        webView = findViewById(R.id.policy_body_view);
        webView.getSettings().setTextZoom(100);
        webView.loadUrl("file:android_asset/policy.htm");
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 禁止长按在WebView中复制粘贴选字
                return true;
            }
        });
        // check whether the WebView can scroll both down and up
        if (webView.canScrollVertically(1) && webView.canScrollVertically(-1)) {
            // The WebView can scroll both down and up
            agreeBtn.setBackground(getDrawable(R.color.color_agree_enable));
            agreeBtn.setClickable(true);
        } else {
            // Otherwise wait for the WebView to be scrolled
            webView.setOnScrollChangeListener(new PolicyScrollListener(this));
        }
    }

    public void onViewClicked(View view) {
        // Only the agree button's id is handled; any other view is ignored.
        if (view.getId() == R.id.btn_read_policy) {
            ((AccountSession) Repository.getInstance().sessionDao).saveVersion();
            ((AccountSession) Repository.getInstance().sessionDao).saveSession();
            // Guests finish here and go to StartActivity in guest mode; no loading animation is
            // shown on this path.
            if (isGuest) {
                Intent intent = new Intent(view.getContext(), StartActivity.class);

                // 游客模式
                intent.putExtra("isGuest", true);
                this.startActivity(intent);
                this.finish();
            } else {
                AlertDialogUtil.getInstance().showLoadingAnimation(PolicyActivity.this);
                // The community image is loaded only when the screen was started from the launch
                // screen and a current home id exists; in every other case the home id list is
                // requested instead.
                if (getIntent().getBooleanExtra("fromLaunchScreen", false) && !TextUtils.isEmpty(Repository.getInstance().accountInfo.currentHomeId)) {
                    policyViewModel.loadCommunityImage().observe(this, new Observer<String>() {
                        @Override
                        public void onChanged(String errorCode) {
                            // Every emitted value goes to handleErrorCodeWithDefault, whatever it
                            // holds.
                            CommonUtil.handleErrorCodeWithDefault(errorCode, PolicyActivity.this, "", false, false);
                        }
                    });
                } else {
                    HomeIdRepository homeApi = Repository.getInstance().homeApi;
                    ((HomeIdRepository) homeApi).getHomeIdList(new HomeIdListCallback(policyViewModel));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isClickable", isClickable);
        // scrollHeight is stored under "height", while restoreState reads back only isClickable.
        outState.putInt("height", scrollHeight);
    }
}
