/*
 * Shows the current family's name, members and home label, with rows that open the screens that
 * edit them. initView creates an AccountViewModel and attaches listener classes to its label,
 * accountInfo and masterAuthority data. Then, on every resume, onResume clears the request cache,
 * triggers the loads and posts the session's account info, so those listeners refill the screen.
 * Only accounts whose loginIdType is 2 get a fully opaque label row that opens its editor; all
 * others see it at 0.4 alpha. Errors hide the member row and its line and show a toast.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtil;
import app.data2.AccountSession;
import app.data2.RequestTimeouts;
import app.ui.family.callbacks.AccountInfoLoadListener;
import app.ui.family.callbacks.FamilyManageVisibilityListener;
import app.ui.family.callbacks.FamilyNameLoadListener;
import app.cache.ClickThrottle;
import app.home.viewmodel.AccountViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class FamilyManageActivity extends BaseActivity {

    public TitleBarView titlebar;
    public EditItemView name;
    public EditItemView member;
    public EditItemView home_label_manage;
    public View lineView_label;
    public View lineView;
    public TextView homeid;

    /**
     * The home label read in onResume and sent as an extra to the member and label screens. It is
     * null until the first resume.
     */
    public String homeIdLabel;
    public AccountViewModel viewModel;
    /**
     * Sent as intent extras when the name and member screens are opened.
     */
    public String familyName, phoneNum;


    @Override
    public int getLayoutId() {
        return 2131493098;
    }

    @Override
    public void initViewModel() {
        titlebar.setBackDefault(this);
        name.setLayoutListener(view -> {
            if (ClickThrottle.isClickAllowed()) {
                Intent intent = new Intent(this, SetFamilyNameActivity.class);
                intent.putExtra("family_name", familyName);
                startActivity(intent);
            }
        });
        member.setOnClickListener(view -> {
            if (ClickThrottle.isClickAllowed()) {
                Intent intent = new Intent(this, FamilyMemberActivity.class);
                intent.putExtra("homeId_label", homeIdLabel);
                intent.putExtra("phone_num", phoneNum);
                startActivity(intent);
            }
        });
        home_label_manage.setOnClickListener(view -> {
            // Only accounts with loginIdType 2 open the label editor. For any other type the tap
            // does nothing, which matches the 0.4 alpha set in initView.
            if (((AccountSession) Repository.getInstance().accountService).getAccountInfo().loginIdType == 2) {
                if (ClickThrottle.isClickAllowed()) {
                    Intent intent = new Intent(this, SetFamilyLabelActivity.class);
                    intent.putExtra("family_label", homeIdLabel);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initView() {
        MyApplication.activities.put("FamilyManageActivity", this);
        // initObserver and onResume both read viewModel, so they need initView to have run before
        // them.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        viewModel.label.observe(this, new FamilyNameLoadListener(this));
        viewModel.accountInfo.observe(this, new AccountInfoLoadListener(this));

        viewModel.masterAuthority.observe(this, new FamilyManageVisibilityListener(this));
        home_label_manage.setAlpha(((AccountSession) Repository.getInstance().accountService).getAccountInfo().loginIdType == 2 ? 1.0f : 0.4f);
    }

    @Override
    public void initObserver() {
        // Any error, even a null map, hides the member row and its line. The toast appears only
        // for a non-null map.
        viewModel.errors.observe(this, errorMessages -> {
            member.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            if (errorMessages != null) {
                CommonUtil.handleErrorCodeToast(errorMessages.values().toString(), this, "");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, before the label, account and authority loads that follow.
        RequestTimeouts.clearRequestCache();
        viewModel.loadHomeLabel();
        viewModel.accountInfo.postValue(((AccountSession) Repository.getInstance().accountService).getAccountInfo());
        viewModel.loadMasterAuthority();
        // The label is read right after loadHomeLabel is called. A null or empty value, such as
        // "", shows "-" in both the home id text and the label row.
        homeIdLabel = viewModel.getHomeLabel();
        if (homeIdLabel != null && !TextUtils.isEmpty(homeIdLabel)) {
            homeid.setText(homeIdLabel);
            home_label_manage.setSubtitle(homeIdLabel);
        } else {
            homeid.setText("-");
            home_label_manage.setSubtitle("-");
        }
    }


}
