/*
 * Shows the user's switch linkages in a list, and lets the user open one in SwitchEditActivity or
 * delete it after a confirmation dialog. On each resume, while the shared string holder reads
 * "smartfragment", it clears the response and its three readiness flags. It then asks
 * SleepViewModel for integration info, the switch list and the pleasant sleep list. The observer
 * classes receive this fragment itself, and updateSwitchList draws nothing until hasSwitchList,
 * hasBindDevices and isSleepListLoaded are all true. A successful delete issues the same three
 * requests again. The static pendingEdit flag decides whether the adapter is emptied on pause or
 * on the next resume.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.smart;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.enums.SwitchControlType;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.GetPleasantSleepListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.DelSwitchReqModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.GetSwitchListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.GetSwitchListResModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchInnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchPleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.util.CommonUtil;
import app.data2.DeviceSettingRepository;
import app.data2.SyriRexManager;
import app.data2.IntegrationBaseService;
import app.data2.RequestTimeouts;
import app.control.adapter.SwitchListAdapter;
import app.ui.fragment.support.BaseFragment;
import app.observer.smart.SwitchSleepListObserver;
import app.observer.smart.SwitchListObserver;
import app.observer.smart.SwitchInnovationObserver;
import app.observer.smart.SwitchDeleteDialogCallback;
import app.cache.WeakCache;
import app.home.viewmodel.AccountViewModel;
import app.viewmodel.SleepViewModel;
import app.config.StringLiveData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public class SwitchFragment extends BaseFragment {
    /**
     * Static, so every instance shares it. It is set just before SwitchEditActivity starts and
     * cleared in onResume.
     */
    public static boolean pendingEdit;

    /**
     * These three are assigned by SwitchFragment$$ViewBinder and set to null again on unbind.
     */
    public RecyclerView recyclerViewSwitch;
    public RelativeLayout empty_layout;
    public TextView noSceneText;
    public AccountViewModel settingsViewModel;
    public SleepViewModel switchViewModel;
    /**
     * Read by updateSwitchList. If it is null once all three flags are true, the empty state is
     * shown.
     */
    public GetSwitchListResModel switchListResponse;
    public SwitchListAdapter switchAdapter;
    /**
     * Despite the name, the gated error toasts show only while this is false. onResume sets it
     * false, and the first gated error sets it true, so each resume gives at most one such toast.
     */
    public boolean isFirstLoad = true;
    /**
     * onResume clears all three flags, and updateSwitchList returns early until every one is true.
     */
    public boolean hasSwitchList;
    public boolean hasBindDevices;
    public boolean isSleepListLoaded = false;

    public SwitchFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_switch_linkage;
    }

    @Override
    public void observeData() {
        // Both ViewModels are scoped to the host activity, so other fragments of that activity get
        // the same instances.
        this.switchViewModel = new ViewModelProvider(this.getActivity()).get(SleepViewModel.class);
        this.settingsViewModel = new ViewModelProvider(this.getActivity()).get(AccountViewModel.class);

        // The adapter is created before any observer is registered, because showEmptyState, which
        // the error observers reach, calls setItems on it.
        switchAdapter = new SwitchListAdapter(getContext());
        recyclerViewSwitch.setAdapter(switchAdapter);

        switchAdapter.callback = new SwitchListAdapter.SwitchSelectListener() {
            @Override
            public void onSwitchSelected(SwitchSettingInfoModel switchSettingInfoModel,
                          boolean isDeleteMode,
                          SwitchControlType smartToggleType) {
                // Dispatch is on the enum ordinal, so reordering SwitchControlType's constants
                // changes which branch runs. Ordinal 1 casts the item to
                // SwitchInnovationSettingInfoModel and ordinal 2 casts it to
                // SwitchPleasantSleepSettingInfoModel, so any other item class under those
                // ordinals throws ClassCastException.
                switch (smartToggleType.ordinal()){
                    case 1:
                        if (isDeleteMode){
                            // Deletion copies only lightGWDeviceId and linkageSceneId. Nothing is
                            // sent here; the request is handed to the dialog.
                            DelSwitchReqModel delSwitchReqModel = new DelSwitchReqModel();
                            delSwitchReqModel.lightGWDeviceId = switchSettingInfoModel.lightGWDeviceId;
                            delSwitchReqModel.linkageSceneId = switchSettingInfoModel.linkageSceneId;
                            showDeleteDialog(delSwitchReqModel);
                        }else{
                            pendingEdit = true;
                            // The item reaches the editor through WeakCache under a fixed key, not
                            // through the Intent. Only a WeakReference is stored, so the item can
                            // be collected once nothing else refers to it.
                            WeakCache.instance.cache.put("switchInnovationItem", new WeakReference<>((SwitchInnovationSettingInfoModel)switchSettingInfoModel));
                            Intent intent = new Intent(getContext(), SwitchEditActivity.class);
                            intent.putExtra("switchType", "innovation");
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        if (isDeleteMode){
                            DelSwitchReqModel delSwitchReqModel = new DelSwitchReqModel();
                            delSwitchReqModel.lightGWDeviceId = switchSettingInfoModel.lightGWDeviceId;
                            delSwitchReqModel.linkageSceneId = switchSettingInfoModel.linkageSceneId;
                            showDeleteDialog(delSwitchReqModel);
                        }else{
                            pendingEdit = true;
                            WeakCache.instance.cache.put("switchSleepItem", new WeakReference<>((SwitchPleasantSleepSettingInfoModel)switchSettingInfoModel));
                            Intent intent = new Intent(getContext(), SwitchEditActivity.class);
                            intent.putExtra("switchType", "sleep");
                            startActivity(intent);
                        }
                        break;
                    // Ordinal 0 has no delete path: the editor opens with no cached item even when
                    // isDeleteMode is true.
                    case 0:
                        pendingEdit = true;
                        Intent intent = new Intent(getContext(), SwitchEditActivity.class);
                        intent.putExtra("switchType", "noset");
                        startActivity(intent);
                        break;
                    default:
                        break;
                }

            }
        };

        switchViewModel.switchListResult.observe(this, new SwitchListObserver(this));
        switchViewModel.integrationSettingInfoCache.observe(this, new SwitchInnovationObserver(this));
        switchViewModel.pleasantSleepList.observe(this, new SwitchSleepListObserver(this));
        switchViewModel.switchDeleteResult.observe(this, r -> {
            // Only a map with a "success" key triggers the reload; any other delete result is
            // ignored here.
            if (((Map) r).containsKey("success")){
                // 2 only when none of the three requests is still within its request time
                int deviceType = Repository.getInstance().switchRepository.isRequestStale(RepositoryInterfaceType.getSwitchList, "")? 1:
                        (Repository.getInstance().deviceRepository.isRequestStale(RepositoryInterfaceType.getBindDeviceList, "")? 1:
                                ((Repository.getInstance().sleepRepository.isRequestStale(RepositoryInterfaceType.getPleasantSleepList, "")? 1: 2)));
                // Trace: if switchRepository returns false and deviceRepository returns true, the
                // chain gives 1 without asking sleepRepository. That same value goes to all three
                // requests.
                switchViewModel.getIntegrationSettingInfo(deviceType);
                switchViewModel.getSwitchList(new GetSwitchListReqModel(), deviceType);
                switchViewModel.getPleasantSleepList(new GetPleasantSleepListReqModel(), deviceType,false);
                // The loading dialog closes as soon as the requests are issued, not when they
                // return.
                AlertDialogUtil.getInstance().dismissLoadingDialog();
            }
        });

    }


    @Override
    public void bindViews(View view) {

        // LinearLayoutManager defaults to a vertical list.
        recyclerViewSwitch.setLayoutManager(new LinearLayoutManager(getContext()));
        noSceneText.setText(getString(R.string.smartswitch_no_scenes));
    }

    @Override
    public void onDataReady() {
        // Removing this fragment's earlier observers first stops repeated onDataReady calls from
        // stacking lambdas, which would show each toast more than once.
        this.switchViewModel.errorMessages.removeObservers(this);
        this.switchViewModel.errorMessages.observe(this,
            result -> {
                Map map = (Map) result;
                // Maps with a getIntegrationList key are ignored. Trace for a map holding only
                // getSleepList: it toasts if the fragment is visible and resumed, then falls to
                // the else branch. There the list is emptied, isSleepListLoaded becomes false, and
                // if isFirstLoad is false a second toast follows.
                if (map!=null&&!map.containsKey("getIntegrationList")){
                        if (map.containsKey("getSleepList")){
                            if (this.isVisible() && this.isResumed()){
                                CommonUtil.handleErrorCodeToast(map.values().toString(), getActivity(), "");
                            }
                        }
                    // A deleteSwitch error only closes the loading dialog and toasts. The current
                    // list stays as it is.
                    if(map.containsKey("deleteSwitch")){
                        AlertDialogUtil.getInstance().dismissLoadingDialog();
                        CommonUtil.handleErrorCodeToast(map.values().toString(), getActivity(), "");
                    }else{
                        // Any other key, or an empty map, empties the list.
                        showEmptyState();
                        if (map.containsKey("getSleepList")){
                            // updateSwitchList keeps returning early until the sleep list is
                            // marked loaded again.
                            isSleepListLoaded = false;
                            showEmptyState();
                        }
                        if(!isFirstLoad){
                            isFirstLoad = true;
                            CommonUtil.handleErrorCodeToast(map.values().toString(), getActivity(), "");
                        }
                    }
                }
            }
        );
        // Account errors share isFirstLoad with the gated errors above, so only the first gated
        // error of either kind after a resume is toasted.
        this.settingsViewModel.errors.observe(this, result -> {
            Map map = (Map) result;
            if (map!=null){

                if(!isFirstLoad){
                    isFirstLoad = true;
                    CommonUtil.handleErrorCodeToast(map.values().toString(), getActivity(), "");
                }
            }
            }
        );
    }


    /**
     * confirmCallback is a static field of AlertDialogUtil and is overwritten on each call. Only
     * the latest request is kept, handed to SwitchDeleteDialogCallback together with this
     * fragment.
     */
    private void showDeleteDialog(DelSwitchReqModel delSwitchReqModel) {
            AlertDialogUtil.getInstance().showMessageDialog(getContext(), getString(R.string.switch_delete_title), getString(R.string.switch_delete_content_1), true);
            AlertDialogUtil.confirmCallback = new SwitchDeleteDialogCallback(this, delSwitchReqModel);

    }



    /**
     * The three lists from switchListResponse are merged in a fixed order: innovation, then
     * pleasant sleep, then unset. For example, 2, 1 and 3 items give 6 rows, with the 3 unset ones
     * last. Each inner list must be non-null, since size() is called on it.
     */
    public final void updateSwitchList() {
        ArrayList combinedList = new ArrayList<>();

        // While any source is still pending, this returns before the null check and leaves the
        // current view untouched.
        if(!hasSwitchList || !hasBindDevices || !isSleepListLoaded){
            return;
        }

        if(switchListResponse == null){
            showEmptyState();
            return;
        }

        // 先加入创意首页联动列表信息
        if(switchListResponse.switchInnovationSettingInfoModels.size() !=0){
            combinedList.addAll(switchListResponse.switchInnovationSettingInfoModels);
        }
        if(switchListResponse.switchPleasantSleepSettingInfoModels.size() !=0){
            combinedList.addAll(switchListResponse.switchPleasantSleepSettingInfoModels);
        }
        // 添加未设置的开关
        if(switchListResponse.switchSettingInfoModels.size() !=0 ){
            combinedList.addAll(switchListResponse.switchSettingInfoModels);
        }

        // If all three lists are empty, the result is the same as a null response.
        if (combinedList.size() != 0) {
            recyclerViewSwitch.setVisibility(View.VISIBLE);
            empty_layout.setVisibility(View.GONE);
            switchAdapter.setItems(combinedList);
        } else {
            showEmptyState();
        }
    }

    /**
     * Clearing the adapter as well as hiding the list means no old rows reappear when the list is
     * made visible again.
     */
    public final void showEmptyState() {
        switchAdapter.setItems(new ArrayList<>());
        recyclerViewSwitch.setVisibility(View.GONE);
        empty_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving for any screen other than the editor empties the list. When pendingEdit is set,
        // the rows stay while the editor is open.
        if(!pendingEdit){
            switchAdapter.setItems(new ArrayList<>());
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // This reset runs before the early return below, so it happens on every resume.
        RequestTimeouts.resetStoredRequestTime(RepositoryInterfaceType.getBindDeviceList, "");
        // Re-arms the gated error toast for this resume.
        this.isFirstLoad = false;
        // Back from the editor, the list is emptied here instead of in onPause. The flag is
        // cleared so the next pause empties the list as usual.
        if (pendingEdit){
            switchAdapter.setItems(new ArrayList<>());
            pendingEdit = false;
        }

        // If the holder has any other value, the previous response and flags are kept and no
        // request is made.
        if(!"smartfragment".equals(StringLiveData.StringHolder.INSTANCE.getValue()))
            return;

        int deviceType = Repository.getInstance().switchRepository.isRequestStale(RepositoryInterfaceType.getSwitchList, "")? 1:
                (Repository.getInstance().deviceRepository.isRequestStale(RepositoryInterfaceType.getBindDeviceList, "")? 1:
                        (Repository.getInstance().sleepRepository.isRequestStale(RepositoryInterfaceType.getPleasantSleepList, "")? 1: 2));
        // Resetting the response and the flags before the requests makes updateSwitchList wait for
        // fresh results instead of mixing old and new data.
        switchListResponse = null;
        hasSwitchList = false;
        hasBindDevices = false;
        isSleepListLoaded = false;
        switchViewModel.getIntegrationSettingInfo(deviceType);
        switchViewModel.getSwitchList(new GetSwitchListReqModel(), deviceType);
        switchViewModel.getPleasantSleepList(new GetPleasantSleepListReqModel(), deviceType,false);

        this.settingsViewModel.loadMasterAuthority();
    }
}
