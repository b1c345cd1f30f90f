/*
 * Lists bound toilet devices in a RecyclerView, switches between the list and an empty-state text,
 * and opens SelectSettingTortevoActivity from the setting icon. observeData creates the view model
 * and the adapter, then subscribes to the shared device list and the shared page string. onResume
 * requests the bound-device list of type Tortevo when the page string is "devicefragment", using a
 * callback that wraps the view model. isActive is true from onResume until onPause or a page
 * change. Errors from the view model produce a toast only while it is true.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.device;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.BindDevReqType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingTortevoActivity;

import app.config.DeviceInfoListLiveData;
import app.config.StringLiveData;
import app.devices.TortevoListCallback;
import app.devices.TortevoNameViewModel;
import app.data2.DeviceSettingRepository;
import app.ui.fragment.support.BaseFragment;
import app.device.adapter.DeviceListAdapter;
import app.cache.ClickThrottle;
import app.cache.CustomToast;
import app.util.CommonUtil;

public class ToiletFragment extends BaseFragment {

    public ImageView setting;

    public TextView setEmptyLayout;

    /**
     * Set in onResume and cleared in onPause or when the page string moves away from
     * devicefragment. It decides whether onDataReady reacts to errors.
     */
    public boolean isActive = false;

    public RecyclerView toiletList;

    public TortevoNameViewModel toiletViewModel;

    public DeviceListAdapter toiletAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_toilet;
    }

    @Override
    public void bindViews(View view){
        toiletList = view.findViewById(R.id.toilet_list);
        toiletList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void observeData() {

        // toiletViewModel is created here and later used by onDataReady and onResume, so
        // observeData must run before either of them.
        toiletViewModel = new ViewModelProvider(this).get(TortevoNameViewModel.class);

        toiletAdapter = new DeviceListAdapter();
        toiletList.setAdapter(toiletAdapter);

        DeviceInfoListLiveData.DeviceInfoHolder.INSTANCE.observe(this, deviceInfoModels -> {
            // setting is enabled on every update and disabled again in the empty branch. It is
            // therefore clickable only while the last list was non-empty.
            setting.setEnabled(true);

            if (deviceInfoModels != null && deviceInfoModels.size() != 0) {
                toiletList.setVisibility(View.VISIBLE);
                setEmptyLayout.setVisibility(View.GONE);
                java.util.Objects.requireNonNull(deviceInfoModels);
                // The adapter is handed the list reference and redrawn in full.
                toiletAdapter.devices = deviceInfoModels;
                toiletAdapter.notifyDataSetChanged();
            } else {
                setting.setEnabled(false);
                toiletList.setVisibility(View.GONE);
                setEmptyLayout.setVisibility(View.VISIBLE);
            }
        });

        setting.setOnClickListener(v -> {
            // The settings activity starts only when ClickThrottle.isClickAllowed returns true.
            if (ClickThrottle.isClickAllowed()) {
                Intent intent = new Intent(getContext(), SelectSettingTortevoActivity.class);
                startActivity(intent);
            }
        });

        // setting starts disabled; the device-list observer enables it once a non-empty list
        // arrives.
        setting.setEnabled(false);

        // leave the active state once another page is selected
        StringLiveData.StringHolder.INSTANCE.observe(this, s -> {
            String FRAGMENT_TAG = "devicefragment";
            if (!FRAGMENT_TAG.equals(s)) {
                isActive = false;
            }
        });
    }

    @Override
    public void onDataReady(){
        toiletViewModel.nameError.observe(this, map -> {
            // Errors are ignored while inactive. A "get" key also hides the list, and any handled
            // error disables setting and shows a toast built from all map values.
            if ((map != null) && isActive) {

                if (map.containsKey("get")) {
                    toiletList.setVisibility(View.GONE);
                    setEmptyLayout.setVisibility(View.VISIBLE);
                }

                setting.setEnabled(false);
                String errorStr = map.values().toString();
                CommonUtil.handleErrorCodeToast(errorStr,getContext(), "");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so errors delivered while paused produce no toast.
        isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        isActive = true;

        // Runs on every resume, before the page check and the request.
        CustomToast.cancelCurrent();

        String FRAGMENT_TAG = "devicefragment";
        // A null page value fails this check, so no request is made.
        if(FRAGMENT_TAG.equals(StringLiveData.StringHolder.INSTANCE.getValue())){
            DeviceSettingRepository service = Repository.getInstance().deviceSettingService;
            GetBindDeviceListReqModel model = new GetBindDeviceListReqModel();
            // The view-model callback is wrapped in app.data2's TortevoListCallback together with
            // the repository, and that wrapper is what getBindDeviceList receives.
            TortevoListCallback callback = new TortevoListCallback(toiletViewModel);
            DeviceSettingRepository repository = (DeviceSettingRepository) service;
            model.bindDevReqType = BindDevReqType.Tortevo;
            repository.getBindDeviceList(model, new app.data2.TortevoListCallback(repository, callback), 0);
        }

    }
}
