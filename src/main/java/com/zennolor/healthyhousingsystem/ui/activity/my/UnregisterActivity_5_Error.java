/*
 * Shown when deletion execution fails; the retry view calls deleteAccount again. A completed
 * deletion updates the user's record, resets its status to 0 and moves to step 4. Another
 * execution error keeps the user here with a toast. Back navigation is disabled.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.cache.CustomToast;
import app.home.viewmodel.AccountViewModel;

import java.util.Map;

public class UnregisterActivity_5_Error extends BaseActivity {


    public AccountViewModel accountViewModel;

    @Override
    public int getLayoutId() {
        return 2131492921;
    }

    @Override
    public void observeErrors() {
        accountViewModel.errors.observe(this, new Observer<Map<String,String>>() {
            @Override
            public void onChanged(Map<String, String> errors) {
                if (null != errors) {
                    // Only "executPscAccountDelete" errors are handled; this clears the loading
                    // dialog that retry showed and shows a toast at the top.
                    if(errors.containsKey("executPscAccountDelete")) {
                        AlertDialogUtil.getInstance().dismissLoadingDialog();
                        CustomToast.showMessage(UnregisterActivity_5_Error.this, getString(2131755241), false, Gravity.TOP);
                    }
                }
            }
        });
    }

    @Override
    public void initViewModel() {
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        accountViewModel.deleteDone.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean deleteDone) {
                if (null != deleteDone && deleteDone) {
                    accountViewModel.markActive(Repository.getInstance().userInfo.userId);
                    accountViewModel.markInactive(Repository.getInstance().userInfo.userId);
                    // Resets the status to 0, the same reset step 3 applies with initialStatus.
                    accountViewModel.setRecordStatus(Repository.getInstance().userInfo.userId, 0);
                    UnregisterActivity_4_Check.start(UnregisterActivity_5_Error.this);
                    // Step 4's start returns early when step 4 is already current, so finish makes
                    // sure this screen closes in either case.
                    finish();
                }
            }
        });
    }

    @Override
    public void initView() {

        MyApplication.activityMap.put("UnregisterActivity_5_Error", this);
        TitleBarView barView = findViewById(R.id.title_bar_view);
        barView.setBackDefault(this);
        barView.setBackVisibility(View.GONE);
    }

    public void tv_unregister_error_retry_OnClick() {
        // Closes any open dialog before showing the loading animation for the new attempt.
        AlertDialogUtil.getInstance().dismissDialog();
        AlertDialogUtil.getInstance().showLoadingAnimation(this);
        //执行注销
        accountViewModel.deleteAccount();
    }

    public void OnClick_unregister_5_phone(){}

    @Override
    public void onBackPressed() {
    }

    public static void start(Context originContext ) {

        //判断当前Activity是否已经存在,防止重复启动
        String currentName = MyApplication.getCurrentActivity().getClass().getName();
        // Same guard as step 4: starting again while this screen is current does nothing.
        if (currentName.equals(UnregisterActivity_5_Error.class.getName())) {
            return;
        }

        // Finishes every tracked activity so this error screen is left as the only one.
        MyApplication.finishAllActivities();
        Intent intent = new Intent(originContext, UnregisterActivity_5_Error.class);
        originContext.startActivity(intent);
    }
}
