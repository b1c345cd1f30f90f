/*
 * Lets the user pick a home from a list and save it as the current home. onResume asks the home
 * api for the list through a HomeIdListCallback that fills viewModel, whose homeIdList and
 * homeUpdated data are observed by listener classes given this activity. If the chosen homeId
 * already equals the account's current home, the save button just finishes; otherwise it shows a
 * loading dialog and sends a community image request for that id. isFinish decides whether back
 * leaves at once or asks first, and isShowExitDialog and homeId survive recreation through the
 * saved state bundle.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtil;
import app.data2.AccountSession;
import app.data2.CommunityImageFetcher;
import app.data2.HomeIdRepository;
import app.ui.family.callbacks.FamilyListLoadListener;
import app.ui.family.callbacks.FamilySaveListener;
import app.family.adapter.HomeChoiceAdapter;
import app.cache.ClickThrottle;
import app.home.viewmodel.CommunityImageCallback;
import app.home.viewmodel.HomeIdListCallback;
import app.home.viewmodel.HomeIdViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.community.GetCommunityImageReqModel;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import java.util.ArrayList;

public class FamilyChoiceActivity extends BaseActivity {
    public ArrayList<HomeIdInfoModel> homeIdList;
    public TitleBarView titlebar;
    public RecyclerView recyclerView;
    public RelativeLayout empty_layout;
    public Button savebtn;
    /**
     * True while the exit confirmation dialog should be open. It is written in onSaveInstanceState
     * so onCreate can show the dialog again after recreation.
     */
    public boolean isShowExitDialog;
    /**
     * The home picked on this screen, starting as the session's current home id. It is compared
     * with accountInfo.currentHomeId on save and stored as "homeId" in the state bundle.
     */
    public String homeId;
    public HomeIdViewModel viewModel;
    public HomeChoiceAdapter homeAdapter;
    /**
     * When true, both back paths finish directly; when false they show the exit dialog first. It
     * starts true, and a "getHomeIdList" error sets it true again.
     */
    public boolean isFinish = true;

    @Override
    public int getLayoutId() {
        return 2131493100;
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(HomeIdViewModel.class);
        // Seeds homeId from the session, so saving without changing the choice finishes with no
        // request.
        homeId = ((AccountSession) Repository.getInstance().accountService).getCurrentHomeId();
        viewModel.homeIdList.observe(this, new FamilyListLoadListener(this));
        viewModel.homeUpdated.observe(this, new FamilySaveListener(this));
        savebtn.setOnClickListener((View view) -> {
            if (ClickThrottle.isClickAllowed()) {
                // A null or empty current home id never matches, so an account with no current
                // home always takes the request path.
                if (!TextUtils.isEmpty(Repository.getInstance().accountInfo.currentHomeId) && Repository.getInstance().accountInfo.currentHomeId.equals(homeId)) {
                    finish();
                } else {
                    AlertDialogUtil.getInstance().showLoadingWithText(view.getContext(), "");
                    // 请求结果通过本地LiveData回传
                    MutableLiveData<String> result = new MutableLiveData<>();
                    GetCommunityImageReqModel model = new GetCommunityImageReqModel();
                    model.homeId = homeId;
                    ((CommunityImageFetcher) Repository.getInstance().communityApi).fetchCommunityImage(model,
                            new CommunityImageCallback(viewModel, result));
                    // The observer is owned by this activity, so it stops with the activity's
                    // lifecycle. Each tap adds one observer on its own LiveData.
                    result.observe(FamilyChoiceActivity.this, errorMessage -> {
                        AlertDialogUtil.getInstance().dismissLoadingDialog();
                        CommonUtil.handleErrorCodeWithDefault(errorMessage, FamilyChoiceActivity.this, "", false, true);
                    });
                }
            }
        });
    }

    @Override
    public void initView() {
        MyApplication.activities.put("FamilyChoiceActivity", this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        homeAdapter = new HomeChoiceAdapter();
        recyclerView.setAdapter(homeAdapter);
        titlebar.setBackListener(v -> {
            if (ClickThrottle.isClickAllowed()) {
                if (isFinish) {
                    finish();
                } else {
                    showExitDialog();
                }
            }
        });

    }

    @Override
    public void initObserver() {
        // An error keyed "getHomeIdList" hides the list and the save button and shows the layout
        // under ll_empty. Every non-null error map, with or without that key, is shown as a toast
        // built from its values.
        viewModel.errors.observe(this, errorMessages -> {
            if (errorMessages != null) {
                if (errorMessages.containsKey("getHomeIdList")) {
                    isFinish = true;
                    recyclerView.setVisibility(View.GONE);
                    savebtn.setVisibility(View.GONE);
                    empty_layout.setVisibility(View.VISIBLE);
                }
                CommonUtil.handleErrorCodeToast(errorMessages.values().toString(), this, "");
            }
        });
    }

    /**
     * Marks the dialog as shown, opens it and stores the answer handler in the static
     * AlertDialogUtil.confirmCallback, replacing any handler set before. Both answers reset
     * isShowExitDialog; only the positive one dismisses the dialog and finishes.
     */
    public final void showExitDialog() {
        isShowExitDialog = true;
        AlertDialogUtil alertDialogUtil = AlertDialogUtil.getInstance();
        alertDialogUtil.showSimpleDialog(this, getString(2131755275));
        AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
            @Override
            public void onPositive(AlertDialog dialog) {
                isShowExitDialog = false;
                dialog.dismiss();
                FamilyChoiceActivity.this.finish();

            }

            @Override
            public void onNegative() {
                isShowExitDialog = false;
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Follows the same rule as the title bar back listener: throttled, then it finishes or
        // asks depending on isFinish.
        if (ClickThrottle.isClickAllowed()) {
            if (isFinish) {
                this.finish();
            } else {
                showExitDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the flag written by onSaveInstanceState, so a dialog that was open before
        // recreation is shown again. With no bundle the flag starts false.
        if (savedInstanceState != null) {
            isShowExitDialog = savedInstanceState.getBoolean("isShowExitDialog");
        } else {
            isShowExitDialog = false;
        }
        if (isShowExitDialog) {
            showExitDialog();
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the picked home when the bundle has one. The adapter is told only if it already
        // exists, which it does once initView has run.
        String getHomeId = savedInstanceState.getString("homeId");
        if (getHomeId != null) {
            this.homeId = getHomeId;
            if (homeAdapter != null) {
                homeAdapter.setSelectedHome(getHomeId);
            }
        }
    }

    @Override
    public void onResume() {
        // Reloads the home list on every resume, not only on first creation.
        super.onResume();
        ((HomeIdRepository) Repository.getInstance().homeApi).getHomeIdList(new HomeIdListCallback(viewModel));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The flag is written before the super call and homeId after it. Both end up in the bundle
        // that onCreate and onRestoreInstanceState read.
        outState.putBoolean("isShowExitDialog", isShowExitDialog);
        super.onSaveInstanceState(outState);
        outState.putString("homeId", homeId);

    }

}
