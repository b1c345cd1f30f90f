/*
 * Shows the app's current version and the newest version the server reports, on a screen with a
 * back title bar and a button that closes it. initView first fills the text fields with strings
 * built from resources. initViewModel then wires the buttons, observes versionInfo on a
 * VersionViewModel and sends the request whose VersionCallback feeds that model. On success the
 * observer replaces the initial text; when no url comes back or the request fails, it makes the
 * newest-version item unclickable.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.util.CommonUtil;
import app.data2.VersionInfoRequest;
import app.cache.ClickThrottle;
import app.home.viewmodel.VersionCallback;
import app.home.viewmodel.VersionViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class EditionActivity extends BaseActivity {

    /**
     * Holds the url from the last successful version response, or null when the server sent none.
     */
    public String versionUrl;
    public TitleBarView titlebar;
    public Button exitbtn;
    public TextView editonNow;
    public EditItemView new_edition;
    public TextView editonDate;

    @Override
    public int getLayoutId() {
        return 2131493096;
    }

    @Override
    public void initViewModel() {
        titlebar.setBackDefault(this);
        // The activity finishes only when ClickThrottle allows the click.
        exitbtn.setOnClickListener((View v) -> {
            if (ClickThrottle.isClickAllowed()) {
                finish();
            }
        });

        // The model is scoped to this activity by ViewModelProvider, and the VersionCallback
        // created below writes its result into this same instance.
        VersionViewModel versionViewModel = new ViewModelProvider(this).get(VersionViewModel.class);

        // 观察版本信息的请求结果
        versionViewModel.versionInfo.observe(this, getVersionInfoResModel -> {
            // Only result code 200 counts as success. Any other code is passed as a string to
            // CommonUtil for a toast, and the item is disabled.
            if (getVersionInfoResModel.getResCode() == 200) {
                // 正常获取版本信息
                String text = getString(2131755711) + "Ver1.4.6";
                editonNow.setText(text);
                String serverVersionName = getVersionInfoResModel.versionName;
                new_edition.setSubtitle(serverVersionName);
                editonDate.setText("");
                // Assigns versionUrl and tests it in one step, so a missing url both sets the
                // field to null and disables the item.
                if ((versionUrl = getVersionInfoResModel.url) == null) {
                    new_edition.setClickEnabled(false);
                }
            } else {
                CommonUtil.handleErrorCodeToast(getVersionInfoResModel.getResCode().toString(), this, "");
                new_edition.setClickEnabled(false);
            }
        });

        // 发起版本信息请求
        ((VersionInfoRequest) Repository.getInstance().appInfoApi).requestVersionInfo(new GetVersionInfoReqModel(false),
                new VersionCallback(versionViewModel));
    }

    @Override
    public void initView() {
        // Registers under the fixed key "EditionActivity", so a later instance of this screen
        // replaces the earlier entry.
        MyApplication.activities.put("EditionActivity", this);
        String edition_now = getString(2131755711) + getString(2131755269);
        String newestVersion = getString(2131755269);
        editonNow.setText(edition_now);
        new_edition.setSubtitle(newestVersion);
        new_edition.setNextImgVisible(false);
        editonDate.setText("");
    }
}
