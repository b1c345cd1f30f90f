/*
 * Screen that puts the signed-in user's id into ScanCodeViewModel.homeIdLiveData and lets
 * AddFamilyImageListener react to that value. titleBar and avatar are found by id in initView, and
 * initViewModel relies on them.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.ui.family.callbacks.AddFamilyImageListener;
import app.home.viewmodel2.ScanCodeViewModel;

public class AddFamilyActivity extends BaseActivity {

    public TitleBarView titleBar;
    public ImageView avatar;

    public ScanCodeViewModel viewModel;

    @Override
    public int getLayoutId() {
        return 2131493092;
    }

    @Override
    public void initViewModel() {

        // Requires titleBar to have been found in initView first.
        titleBar.setBackDefault(this);

        // The view model is scoped to this activity, so it survives configuration changes.
        viewModel = new ViewModelProvider(this).get(ScanCodeViewModel.class);

        String userId = Repository.getInstance().accountInfo.userId;
        // postValue delivers on the main thread later, and LiveData hands its latest value to a
        // newly active observer, so the listener registered next still receives this id.
        viewModel.homeIdLiveData.postValue(userId);

        viewModel.homeIdLiveData.observe(this, new AddFamilyImageListener(this));

    }

    @Override
    public void initView() {
        MyApplication.activities.put("AddFamilyActivity", this);
        // titleBar and avatar are looked up here by id instead of through a view binder.
        titleBar = findViewById(R.id.titleBar);
        avatar = findViewById(R.id.avatar);
    }

}
