/*
 * Lists pleasant-sleep settings and refetches them on each resume while the shared
 * current-fragment value is "smartfragment". Each list result is sorted, cached, shown, and
 * checked for settings whose learning result should be announced in a dialog. Three
 * activity-scoped view models split the work: SleepViewModel supplies the list, AccountViewModel
 * loads authority and errors, and NoticeViewModel fetches notices and study progress. A
 * study-progress result for the chosen row opens SmartStudyActivity. onPause empties the adapter
 * and shows the empty layout, so each resume stays blank until the next list arrives.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.smart;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.model.DeviceEntry;
import app.data2.RequestTimeouts;
import app.ui.fragment.support.BaseFragment;
import app.observer.smart.EmptyDialogCallback;
import app.observer.smart.PleasantSleepAscComparator;
import app.observer.smart.PleasantSleepDescComparator;
import app.observer.smart.PleasantSleepNameComparator;
import app.cache.CustomToast;
import app.cache.WeakCache;
import app.viewmodel.NoticeViewModel;
import app.viewmodel.SleepViewModel;
import app.home.viewmodel.AccountViewModel;
import app.config.StringLiveData;
import app.util.CommonUtil;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceAutoControlType;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.GetPleasantSleepListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.smartstudy.SmartStudyActivity;
import com.zennolor.healthyhousingsystem.ui.adapter.smart.SleepingAdapter;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartFragment;
import com.zennolor.healthyhousingsystem.ui.manager.NotifyManager;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

public class SleepFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SleepingAdapter.AdapterCallback {
    public RecyclerView recyclerView;
    public RelativeLayout empty_layout;
    public TextView noSceneText;
    public AccountViewModel sceneViewModel;
    public SleepViewModel sleepViewModel;
    public NoticeViewModel studyViewModel;
    /**
     * Created once in observeData with an empty list. It is attached to the recycler only when a
     * non-empty list arrives.
     */
    public SleepingAdapter adapter;
    public ArrayList<PleasantSleepSettingInfoModel> sleepItemList;
    /**
     * When not null, this row's timer is stopped and reset on pause and when the screen changes
     * away from "smartfragment".
     */
    public SleepingAdapter.SleepViewHolder adapterListener;
    /**
     * Holds -1 until a row is chosen. studyProgress emissions are ignored while it is not a
     * valid index into sleepItemList.
     */
    public int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_examples;
    }

    @Override
    public void onDataReady() {
        // Removing this owner's observers first keeps a repeated onDataReady from stacking a
        // second observer.
        sleepViewModel.errorMessages.removeObservers(this);
        sleepViewModel.errorMessages.observe(this, map -> {
            // Maps keyed by the integration or switch requests are ignored. Any other error
            // toasts, hides the list and disables SmartFragment's settings button. Unlike
            // IntegratedFragment, every emission toasts, with no one-shot flag.
            if (!map.containsKey("getIntegrationList") && !map.containsKey("getSwitchList")) {
                CommonUtil.handleErrorCodeToast(map.values().toString(), getActivity(), "");
                recyclerView.setVisibility(View.GONE);
                empty_layout.setVisibility(View.VISIBLE);
                SmartFragment.settingsButton.get().setEnabled(false);
            }
        });
        sceneViewModel.errors.observe(this, map -> {
            if (map != null) {
                CommonUtil.handleErrorCodeToast(map.values().toString(), getActivity(), "");
            }
        });
        studyViewModel.errorMessages.observe(this, map -> {
            if (map.containsKey("getStudyProgress")) {
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                CommonUtil.handleErrorCodeToast(map.values().toString(), getActivity(), "");
                // requireNonNull throws if the key maps to null. When the value equals "4117", the
                // current home id becomes an empty string both in Repository and in DataManager
                // for the current user.
                if (Objects.requireNonNull(map.get("getStudyProgress")).equals("4117")) {
                    Repository.getInstance().accountInfo.currentHomeId = "";
                    DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, "");
                }
            }
        });
    }

    @Override
    public void observeData() {
        sleepViewModel = new ViewModelProvider(getActivity()).get(SleepViewModel.class);
        sceneViewModel = new ViewModelProvider(getActivity()).get(AccountViewModel.class);
        studyViewModel = new ViewModelProvider(getActivity()).get(NoticeViewModel.class);
        // The cast means the host activity must be a StartActivity, or a ClassCastException
        // follows.
        adapter = new SleepingAdapter(new ArrayList<>(), getContext(), (StartActivity) getActivity(), sleepViewModel);
        adapter.listener = this;
        // Leaving the smart screen stops the pending row's timer, drops the toast and clears
        // resetPending.
        StringLiveData.StringHolder.INSTANCE.observe(this, newFragment -> {
            if (newFragment != null && !newFragment.equals("smartfragment")) {
                if (adapterListener != null) {
                    adapter.stopTimerAndReset(adapterListener);
                }
                CustomToast.cancelCurrent();
                if (adapter != null) {
                    adapter.resetPending = false;
                }
            }
        });

        sleepViewModel.pleasantSleepList.observe(this, list -> {
            // Results that arrive while the fragment is not resumed are dropped, so a late result
            // cannot refill the adapter that onPause emptied.
            if (isResumed()) {
                if (list != null) {
                    // The comparators here, the name sort below and the ascending sort in
                    // showStudyDeviceDialog all sort this same list object in place.
                    list.sort(new PleasantSleepDescComparator(this));
                }
                sleepItemList = list;
                // NotifyManager receives the new list even when it is null or empty.
                NotifyManager.INSTACNE.updateDeviceId(sleepItemList);
                // The list is stored as a WeakReference, so readers of this cache entry can find
                // it cleared once no strong reference remains.
                WeakCache.instance.cache.put("sleepItemList", new WeakReference<>(sleepItemList));
                if (sleepItemList != null && sleepItemList.size() != 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    empty_layout.setVisibility(View.GONE);
                    sleepItemList.sort(new PleasantSleepNameComparator(this));
                    adapter.sleepSettings = sleepItemList;
                    // The adapter is re-attached and refreshed for each non-empty result.
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    empty_layout.setVisibility(View.VISIBLE);
                }
                showStudyDeviceDialog(list);
            }
        });
        // The lambda parameter, named studyViewModel, is the emitted progress value and shadows
        // the field. Its studyProgress and studyStatus are what get passed on.
        studyViewModel.studyProgress.observe(this, studyViewModel -> {
            // The loading dialog is dismissed before the checks, so it closes even when the
            // emission is ignored.
            AlertDialogUtil.getInstance().dismissLoadingDialog();
            // With two items, a selectedPosition of -1 or 2 returns here without launching
            // anything.
            if (sleepItemList == null || selectedPosition < 0 || selectedPosition >= sleepItemList.size()) {
                return;
            }
            PleasantSleepSettingInfoModel infoModel = sleepItemList.get(selectedPosition);
            SmartStudyActivity.launch(
                    requireContext(), infoModel.studyStatus,
                    studyViewModel.studyProgress,
                    studyViewModel.studyStatus,
                    infoModel.pleasantSleepId,
                    infoModel.sleepSensorDeviceName,
                    infoModel.airConditioningName,
                    infoModel.pleasantSleepName,
                    infoModel.sleepSensorDeviceId);
        });
    }

    @Override
    public void bindViews(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        noSceneText.setText(getString(R.string.text_no_sleep));
    }

    @Override
    public void onPause() {
        // resetPending is cleared before the timer stops, and the adapter is emptied only after
        // super.onPause.
        adapter.resetPending = false;
        if (adapterListener != null) {
            adapter.stopTimerAndReset(adapterListener);
        }
        CustomToast.cancelCurrent();
        super.onPause();
        adapter.sleepSettings = new ArrayList<>();
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
        empty_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        SmartFragment.settingsButton.get().setEnabled(true);
        // The list, authority, notify-list and notice-status requests run only while
        // "smartfragment" is current. resetPending is armed only in that case.
        if ("smartfragment".equals(StringLiveData.StringHolder.INSTANCE.getValue())) {
            GetPleasantSleepListReqModel sleepRequest = new GetPleasantSleepListReqModel();
            sleepViewModel.getPleasantSleepList(sleepRequest, 0, false);
            sceneViewModel.loadMasterAuthority();
            studyViewModel.fetchNotifyList(requireContext());
            studyViewModel.fetchNoticeOnOffStatus();
            adapter.resetPending = true;
        }
        // Because the recycler is hidden just before the check, the condition always holds and the
        // empty layout is always shown. The list observer reveals the recycler once a non-empty
        // list arrives.
        recyclerView.setVisibility(View.GONE);
        if (recyclerView.getVisibility() != View.VISIBLE || adapter.getItemCount() == 0) {
            empty_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {

    }

    private void showStudyDeviceDialog(ArrayList<PleasantSleepSettingInfoModel> list) {
        // Nothing is collected while AlertDialogUtil's static lock is set, or for a null or empty
        // list.
        if (AlertDialogUtil.isDialogLocked || list == null || list.size() == 0) {
            return;
        }
        // names and ids of sleep settings waiting to be learned
        ArrayList<String> messageList = new ArrayList<>();
        ArrayList<Integer> list2 = new ArrayList<>();
        // This sort is in place on the caller's list, which is the same object as sleepItemList.
        list.sort(new PleasantSleepAscComparator(this));
        for (PleasantSleepSettingInfoModel item : list) {
            // Settings with neither air-conditioning nor light auto control are never announced.
            if (item.airConditioningAuto == DeviceAutoControlType.None && item.lightAuto == DeviceAutoControlType.None) {
                continue;
            }
            // A device is checked only when it has an id. For example, an invalid
            // sleepSensorStatus with a null sleepSensorDeviceId does not skip the item.
            if ((item.lightPleasantSleepStatus == DeviceStatusType.DeviceStatusTypeInvalid && item.lightGWDeviceId != null)
                    || (item.lightGWStatus == DeviceStatusType.DeviceStatusTypeInvalid && item.lightGWDeviceId != null)
                    || (item.innovationStatus == DeviceStatusType.DeviceStatusTypeInvalid && item.airConditioningDeviceId != null)
                    || (item.airConditioningStatus == DeviceStatusType.DeviceStatusTypeInvalid && item.airConditioningDeviceId != null)
                    || (item.sleepSensorStatus == DeviceStatusType.DeviceStatusTypeInvalid && item.sleepSensorDeviceId != null)) {
                continue;
            }
            // The null check comes before the comparison, which unboxes studyStatus. Only items
            // with value 3, a local DeviceEntry, and a studyEndPopUpFlag other than 1 are
            // collected.
            if (item.studyStatus != null && item.studyStatus == 3) {
                DeviceEntry deviceEntry = DataManager.instance.getHomeDao().findByPleasantSleepId(item.pleasantSleepId);
                if (deviceEntry == null || deviceEntry.studyEndPopUpFlag == 1) {
                    continue;
                }
                messageList.add(item.pleasantSleepName);
                list2.add(item.pleasantSleepId);
            }
        }
        // show the learning dialog for the collected settings
        if (messageList.size() > 0) {
            // Each collected id goes through DataManager.saveAndMarkUpdated before the dialog
            // opens. The stored request time for getPleasantSleepList is then reset.
            for (Integer id : list2) {
                DataManager.instance.saveAndMarkUpdated(id);
            }
            RequestTimeouts.resetStoredRequestTime(RepositoryInterfaceType.getPleasantSleepList, "");
            // The dialog lists the collected names, and an EmptyDialogCallback holding this
            // fragment receives its close.
            AlertDialogUtil.getInstance().showListDialog(requireContext(), getString(R.string.messageStudyTitle), getString(R.string.text_close), messageList, new EmptyDialogCallback(SleepFragment.this));
        }
    }
}
