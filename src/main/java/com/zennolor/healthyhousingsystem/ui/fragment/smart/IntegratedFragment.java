/*
 * Shows integrated scenes in a RecyclerView and turns request failures into an empty screen and an
 * error toast. observeData gets two view models from the activity's ViewModelProvider, builds the
 * adapter, and watches both the shared current-fragment value and the scene list, which goes to an
 * IntegratedListObserver. onDataReady reads both view models, so it depends on observeData having
 * run first. onResume requests the list only while the current-fragment value is "smartfragment".
 * onPause, or any other value appearing, resets the pending row and detaches the adapter.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.smart;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.control.adapter.IntegratedSceneAdapter;
import app.ui.fragment.support.BaseFragment;
import app.observer.smart.IntegratedListObserver;
import app.cache.CustomToast;
import app.viewmodel.SleepViewModel;
import app.home.viewmodel.AccountViewModel;
import app.config.StringLiveData;
import app.util.CommonUtil;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationSceneInfoModel;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartFragment;

import java.util.ArrayList;

public class IntegratedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IntegratedSceneAdapter.IntegratedSceneHost {
    public RelativeLayout empty_layout;
    public RecyclerView recyclerView;
    public View smart_scene_recycler_mask;
    /**
     * Comes from the activity's provider, so any fragment of the same activity asking for
     * SleepViewModel gets this same instance.
     */
    public SleepViewModel sceneViewModel;
    public AccountViewModel sleepViewModel;
    public ArrayList<IntegrationSceneInfoModel> sceneList;
    public IntegratedSceneAdapter sceneAdapter;
    /**
     * Set true in onResume and false on pause or when the screen changes. The scene-error observer
     * only changes the UI while it is true.
     */
    public boolean isActive = false;
    /**
     * When not null, this row is handed to resetItem on pause and when the current-fragment value
     * changes away from "smartfragment".
     */
    public IntegratedSceneAdapter.SceneViewHolder pendingSelection;
    public boolean refreshing;
    /**
     * Starts true, so no toast appears before the first onResume. onResume clears it, and the
     * first error afterwards sets it again. This allows at most one toast per resume across both
     * observers.
     */
    public boolean errorShown = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_examples;
    }

    @Override
    public void onDataReady() {
        // Removing this owner's observers first keeps a repeated onDataReady from stacking a
        // second observer on the same LiveData.
        sceneViewModel.errorMessages.removeObservers(this);
        sceneViewModel.errorMessages.observe(this, map -> {
            // A map holding any of these three request keys is ignored as a whole. For example,
            // {"getSleepList": x} does nothing, while {"getIntegrationList": x} empties the
            // screen.
            if (!map.containsKey("getSleepList") && !map.containsKey("getSwitchList") && !map.containsKey("notifyList")) {
                if (isActive) {
                    recyclerView.setVisibility(View.GONE);
                    empty_layout.setVisibility(View.VISIBLE);
                    SmartFragment.settingsButton.get().setEnabled(false);
                    if (!errorShown) {
                        errorShown = true;
                        // The toast receives the map's values as a list string, so a map {k: "X"}
                        // passes "[X]".
                        CommonUtil.handleErrorCodeToast(map.values().toString(), getContext(), "");
                    }
                }
            }
        });
        // Account errors ignore isActive and share the same one-toast flag; a null map is skipped.
        sleepViewModel.errors.observe(this, map -> {
            if (map != null && !errorShown) {
                errorShown = true;
                CommonUtil.handleErrorCodeToast(map.values().toString(), getActivity(), "");
            }
        });
    }

    @Override
    public void observeData() {
        sceneViewModel = new ViewModelProvider(getActivity()).get(SleepViewModel.class);
        sleepViewModel = new ViewModelProvider(getActivity()).get(AccountViewModel.class);
        sceneAdapter = new IntegratedSceneAdapter(sceneList, getContext(), sceneViewModel, new IntegratedSceneAdapter.SceneClickListener() {
            @Override
            public void onStateChanged(boolean isChange) {
                if (isChange) {
                    smart_scene_recycler_mask.setVisibility(View.GONE);
                } else {
                    smart_scene_recycler_mask.setVisibility(View.VISIBLE);
                }
            }
        });
        // Lets the adapter call back into this fragment through the IntegratedSceneHost interface.
        sceneAdapter.host = this;
        recyclerView.setAdapter(sceneAdapter);
        // Any current-fragment value other than "smartfragment" (the name StartActivity posts) means this screen was left. Undo
        // the pending selection, drop the toast and detach the adapter.
        StringLiveData.StringHolder.INSTANCE.observe(this, newFragment -> {
            if (newFragment != null && !newFragment.equals("smartfragment")) {
                if (pendingSelection != null) {
                    sceneAdapter.resetItem(pendingSelection);
                }
                CustomToast.cancelCurrent();
                if (sceneAdapter != null) {
                    sceneAdapter.attached = false;
                }
                isActive = false;
            }
        });
        sceneViewModel.integrationScenes.observe(this, new IntegratedListObserver(this));
    }

    @Override
    public void bindViews(View view) {
        // Only the layout manager is set here; the adapter is attached in observeData.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onPause() {
        isActive = false;
        if (pendingSelection != null) {
            sceneAdapter.resetItem(pendingSelection);
        }
        CustomToast.cancelCurrent();
        sceneAdapter.attached = false;
        super.onPause();
        // When the settings screen is opening, the adapter gets a fresh empty list and the
        // recycler is hidden. sceneList itself is left untouched.
        if (SmartFragment.isSettingsLaunching) {
            sceneAdapter.scenes = new ArrayList<>();
            sceneAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag on each resume re-arms a single error toast for this visit.
        errorShown = false;
        CustomToast.cancelCurrent();
        isActive = true;
        refreshing = false;
        SmartFragment.settingsButton.get().setEnabled(true);
        // If another fragment is current, no request is made and the adapter stays detached. The
        // value 0 is passed through as given.
        if ("smartfragment".equals(StringLiveData.StringHolder.INSTANCE.getValue())) {
            GetIntegrationListReqModel sceneRequest = new GetIntegrationListReqModel();
            sceneViewModel.getIntegrationList(sceneRequest, 0);
            sleepViewModel.loadMasterAuthority();
            sceneAdapter.attached = true;
        }
    }

}
