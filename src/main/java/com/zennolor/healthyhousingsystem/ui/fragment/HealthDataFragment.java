/*
 * Shows health data as a list of HealthDataView cards inside a pull-to-refresh layout. observeData
 * creates the view model and wires the refresh listener. onResume and each pull call
 * fetchHealthData and observe the result through HealthDataObserver. showHealthData rebuilds the
 * cards from a response, and hiding the fragment cancels the repository's pending calls. viewModel
 * is assigned in observeData and read by onResume, onHiddenChanged and RefreshListener.
 */
package com.zennolor.healthyhousingsystem.ui.fragment;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.baoyz.widget.PullRefreshLayout;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.GetHealthDataInfoResModel;
import com.zennolor.healthyhousingsystem.ui.weight.combine.HealthDataView;

import app.data2.HealthDataRepository;
import app.data2.SubscriptionCanceller;
import app.health.HealthDataViewModel;
import app.ui.fragment.support.BaseFragment;
import app.ui.fragment.support.HealthDataObserver;
import app.util.CommonUtil;
import app.weight.health.PullRefreshDrawable;

import java.util.Objects;

public class HealthDataFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;
    public HealthDataViewModel viewModel;

    @SuppressLint("NonConstantResourceId")
    public LinearLayout deviceListLayout;

    @SuppressLint("NonConstantResourceId")
    public LinearLayout layoutRoot;

    @SuppressLint("NonConstantResourceId")
    public PullRefreshLayout refreshLayout;

    @SuppressLint("NonConstantResourceId")
    public LinearLayout healthDataEmptyLayout;

    public TextView health_tips;
    
    @Override
    public void bindViews(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.devices_health_data_fragment;
    }

    @Override
    public void observeData() {
        // The view model is scoped to this fragment.
        viewModel = new ViewModelProvider(this).get(HealthDataViewModel.class);
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshDrawable(new PullRefreshDrawable(getContext(), refreshLayout));
        refreshLayout.setOnRefreshListener(new RefreshListener(this, this));
        
    }

    /**
     * A response code of "9996" returns before the list is cleared or the refresh spinner is
     * stopped. Any other code rebuilds the layout first and checks for success afterwards.
     */
    public final void showHealthData(GetHealthDataInfoResModel model) {
        refreshLayout.setEnabled(true);
        if (model.getResCode().toString().equals("9996")) {
            return;
        }
        deviceListLayout.removeAllViews();
        
        // With an empty list, the tips and the list are hidden, the empty layout is shown and the
        // root is centred. With data, the root sits at the top.
        health_tips.setVisibility(!model.healthDataInfoModels.isEmpty() ? View.VISIBLE : View.GONE);
        healthDataEmptyLayout.setVisibility(!model.healthDataInfoModels.isEmpty() ? View.GONE : View.VISIBLE);
        deviceListLayout.setVisibility(!model.healthDataInfoModels.isEmpty() ? View.VISIBLE : View.GONE);

        // 修改布局的高度
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = !model.healthDataInfoModels.isEmpty() ? Gravity.TOP : Gravity.CENTER;
        // The new parameters are FrameLayout ones, which assumes layoutRoot is a child of a
        // FrameLayout.
        layoutRoot.setLayoutParams(layoutParams);

        refreshLayout.setRefreshing(false);
        // The visibilities above are already applied, so a non-200 response with an empty list
        // shows the empty layout while the error code is handled.
        if (model.getResCode().intValue() != 200) {
            CommonUtil.handleErrorCode(model.getResCode(), getActivity(), "");
            return;
        }

        // Every card but the last gets a bottom margin. With three cards, the first two are spaced
        // and the third is not.
        for (int i=0; i<model.healthDataInfoModels.size(); i++ ) {
            HealthDataView healthDataView = new HealthDataView(this, model.healthDataInfoModels.get(i));
            deviceListLayout.addView(healthDataView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) healthDataView.getLayoutParams();
            if (params != null) {
                if (i != model.healthDataInfoModels.size() - 1) {
                    params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.devices_dimen_aa));
                    healthDataView.setLayoutParams(params);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Throws if the fragment is hidden before observeData has set viewModel.
            Objects.requireNonNull(viewModel);
            // Cancel and drop all pending health data subscriptions
            HealthDataRepository repository = Repository.getInstance().healthData;
            repository.calls.forEach(SubscriptionCanceller.INSTANCE);
            // Clearing the shared list after cancelling means a later hide cancels only the calls
            // added since.
            repository.calls.clear();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the spinner and the fetch while the fragment is hidden.
        if (isVisible()) {
            refreshLayout.setRefreshing(true);
            viewModel.fetchHealthData().observe(this, new HealthDataObserver(this));
        }
    }

}
