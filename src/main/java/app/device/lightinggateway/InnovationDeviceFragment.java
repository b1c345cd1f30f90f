/*
 * Shows the bound fresh-air devices and enables the add button only when the first device is
 * registered. bindViews wires the views and click listener, observeData creates the adapter and
 * view model and reacts to list updates and the shared page-name string, and onDataReady adds the
 * error observer; observeData must run first because onDataReady uses viewModel. onResume requests
 * the list from the device-setting repository only while the shared page name is "devicefragment",
 * passing a callback built around viewModel. The resumed flag decides whether errors are toasted.
 */
package app.device.lightinggateway;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.BindDevReqType;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationListResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListReqModel;

import app.util.CommonUtil;
import app.data2.DeviceSettingRepository;
import app.device.adapter.InnovationListAdapter;
import app.ui.fragment.support.BaseFragment;
import app.cache.CustomToast;
import app.config.StringLiveData;
import app.devices.InnovationListCallback;
import app.devices.InnovationViewModel;

import java.util.ArrayList;
import java.util.Map;

public class InnovationDeviceFragment extends BaseFragment {

    public InnovationViewModel viewModel;
    public InnovationListAdapter adapter;
    public RecyclerView deviceRecyclerView;
    public ImageView addButton;
    public TextView emptyText;
    public ArrayList<DeviceInfoModel> deviceList;
    /**
     * True from onResume until onPause, and cleared earlier when the shared page name moves away
     * from "devicefragment"; errors are toasted only while it is true.
     */
    public boolean resumed = false;

    @Override
    public int getLayoutId() {
        return R.layout.innovation_device_fragment;
    }

    @Override
    public void bindViews(View v) {
        addButton = v.findViewById(R.id.add_button);
        emptyText = v.findViewById(R.id.empty_text);
        deviceRecyclerView = v.findViewById(R.id.device_recycle_view);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        addButton.setOnClickListener(new FreshAirSettingClickListener(this));
        // Stays disabled until a list arrives whose first device is Registered.
        addButton.setEnabled(false);
    }

    @Override
    public void observeData() {

        adapter = new InnovationListAdapter(getContext());
        deviceRecyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(InnovationViewModel.class);

        viewModel.innovationList.observe(this, o -> {
            GetInnovationListResModel getInnovationListResModel = (GetInnovationListResModel) o;
            // Reset to an empty list first, so a null or empty result leaves the adapter empty and
            // the click listener sends no deviceId.
            deviceList = new ArrayList<>();
            if(getInnovationListResModel != null && getInnovationListResModel.innovationList.size() > 0) {
                emptyText.setVisibility(View.GONE);
                deviceRecyclerView.setVisibility(View.VISIBLE);
                deviceList = getInnovationListResModel.innovationList;
                // Only entry 0 decides the button, which matches the click listener, since that
                // also sends only entry 0's id.
                if (deviceList.get(0).registerStatus == DeviceRegisterStatus.Registered) {
                    addButton.setEnabled(true);
                } else {
                    addButton.setEnabled(false);
                }
            } else {
                addButton.setEnabled(false);
                emptyText.setVisibility(View.VISIBLE);
                deviceRecyclerView.setVisibility(View.GONE);
            }

            java.util.Objects.requireNonNull(deviceList);
            adapter.devices = deviceList;
            adapter.notifyDataSetChanged();
        });

        // Leaving the device page clears resumed, so errors that arrive afterwards are not
        // toasted.
        StringLiveData.StringHolder.INSTANCE.observe(this, str -> {
            if (!"devicefragment".equals((String) str)) {
                resumed = false;
            }
        });
    }

    @Override
    public void onDataReady() {
        viewModel.errorMessages.observe(this, o -> {
            Map error = (Map) o;
            if (error != null && resumed) {
                // A "get" error also switches to the empty view; every error disables the add
                // button and toasts all map values joined into one string, e.g. {get=4102} gives
                // "[4102]".
                if (error.containsKey("get")) {
                    emptyText.setVisibility(View.VISIBLE);
                    deviceRecyclerView.setVisibility(View.GONE);
                }
                addButton.setEnabled(false);
                CommonUtil.handleErrorCodeToast(error.values().toString(), getContext(), "");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Dismisses any toast still showing from before the page was left.
        CustomToast.cancelCurrent();
        // Requests only when the device page is current, so resuming while another page is active
        // sends nothing.
        if ("devicefragment".equals(StringLiveData.StringHolder.INSTANCE.getValue())) {
            // 请求已绑定的新风设备列表
            GetBindDeviceListReqModel model = new GetBindDeviceListReqModel();
            DeviceSettingRepository dataSource = Repository.getInstance().deviceSetting;
            InnovationListCallback callback = new InnovationListCallback(viewModel);
            DeviceSettingRepository repository = (DeviceSettingRepository) dataSource;
            model.bindDevReqType = BindDevReqType.Innovation;
            repository.getBindDeviceList(model, new app.data2.InnovationListCallback(repository, callback), 1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }
}
