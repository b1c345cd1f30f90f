/*
 * Screen where the user types a family name and confirms it. Confirm saves the name through the
 * family repository and then fetches a community image, with a callback that feeds StatusViewModel
 * and a per-click LiveData of error codes. Errors go to CommonUtil.handleErrorCodeWithDefault, and
 * the outcome on viewModel.flag goes to FamilyNameSavedListener. The confirm button starts
 * unclickable, and the input is watched by FamilyNameTextWatcher.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.community.GetCommunityImageReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.HintColorEditText;

import app.data2.CommunityImageFetcher;
import app.data2.FamilyRepo;
import app.ui.login.callbacks.FamilyNameSavedListener;
import app.ui.login.callbacks.FamilyNameTextWatcher;
import app.cache.ClickThrottle;
import app.home.viewmodel2.CommunityFlagCallback;
import app.home.viewmodel2.StatusViewModel;
import app.util.CommonUtil;

public class SetFamilyName extends BaseActivity implements View.OnClickListener {

    public HintColorEditText familyNameInput;
    public Button confirmButton;

    public StatusViewModel viewModel;
    public TextView titleView;

    @Override
    public void onClick(View v) {
        // The throttle drops rapid repeat clicks before any branch runs, for both back and
        // confirm.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case 2131296370:
                finish();
                break;
            case 2131296423:
                // The name is taken as typed, with no trimming or empty check here.
                final String familyName = familyNameInput.getText().toString();
                AlertDialogUtil.getInstance().showLoadingWithText(v.getContext(), "");
                ((FamilyRepo) Repository.getInstance().familyRepository).saveFamilyHome(familyName);
                // A fresh LiveData and observer are created on each confirm click, so errors from
                // each attempt are handled separately.
                MutableLiveData resultLiveData = new MutableLiveData<>();
                CommunityImageFetcher communityRepository = Repository.getInstance().communityRepository;
                GetCommunityImageReqModel model = new GetCommunityImageReqModel();
                CommunityFlagCallback callback = new CommunityFlagCallback(viewModel, resultLiveData);
                ((CommunityImageFetcher) communityRepository).fetchCommunityImage(model, callback);
                resultLiveData.observe(this,
                        (Observer<Object>) error -> CommonUtil.handleErrorCodeWithDefault((String) error,
                                SetFamilyName.this, "", false, false));

                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492913;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Registers this instance in the shared activity map under its class name.
        MyApplication.activityMap.put("SetFamilyName", this);
        ImageView backImage = findViewById(2131296370);
        familyNameInput = findViewById(2131297265);
        familyNameInput.setHint(getResources().getString(2131755627));
        confirmButton = findViewById(2131296423);
        titleView = findViewById(2131296602);

        backImage.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // This call must come after setOnClickListener, which on Android makes a view clickable
        // again.
        confirmButton.setClickable(false);
        viewModel = new ViewModelProvider(this).get(StatusViewModel.class);
        // 监听保存结果
        viewModel.flag.observe(this, new FamilyNameSavedListener(this));
        familyNameInput.addTextChangedListener(new FamilyNameTextWatcher(this));
    }
}
