/*
 * Shows the home's devices in five vertical lists and gives each list's adapter its own action
 * listener. initView builds the lists with empty adapters. initViewModel attaches one observer per
 * device LiveData, plus one for operation results. initObserver turns errors into a dialog or an
 * error message. On every resume, a bind-status update is sent whose callbacks report to the view
 * model, which then feeds those observers. Adapter listeners are not set in initView. They are
 * attached later through the bind*AdapterListener methods.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.CustomToast;
import app.data2.DeviceSettingRepository;
import app.device.adapter.DeviceSettingAdapter;
import app.device.callback.InnovationStatusListener;
import app.device.callback.LightingGwStatusListener;
import app.device.callback.TortevoStatusListener;
import app.device.callback.UsingDeviceAirListObserver;
import app.device.callback.UsingDeviceBodyMeterCallback;
import app.device.callback.UsingDeviceDeleteObserver;
import app.device.callback.UsingDeviceDeviceListObserver;
import app.device.callback.UsingDeviceDialogListener;
import app.device.callback.UsingDeviceListObserver;
import app.device.callback.UsingDeviceRegisterCallback;
import app.device.callback.UsingDeviceRoomListObserver;
import app.device.callback.UsingDeviceSceneListObserver;
import app.devices.BindDeviceCallback;
import app.devices.BindStatusCallback;
import app.devices.DeviceRegisterDeleteViewModel;
import app.util.CommonUtil;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.UptBindHomeDevStatusReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class UsingDeviceSelectActivity extends BaseActivity {

    public RecyclerView firstList;
    public RecyclerView secondList;
    public RecyclerView thirdList;
    public RecyclerView fourthList;
    public RecyclerView fifthList;
    public DeviceSettingAdapter firstAdapter;
    public DeviceSettingAdapter secondAdapter;
    public DeviceSettingAdapter thirdAdapter;
    public DeviceSettingAdapter fourthAdapter;
    public DeviceSettingAdapter fifthAdapter;
    public DeviceRegisterDeleteViewModel viewModel;
    /**
     * Set to this activity in initView.
     */
    public Context context;


    /**
     * Shows the qr_code_unrecognized message with an OK button. It then points the static
     * AlertDialogUtil.confirmCallback at a UsingDeviceDialogListener holding this activity, so
     * that listener handles the dialog's buttons. This replaces any callback another screen set.
     */
    public  static void showConfirmDialog(UsingDeviceSelectActivity usingDeviceSelectActivity) {
        AlertDialogUtil.getInstance().showMessageDialog(usingDeviceSelectActivity, usingDeviceSelectActivity.getString(R.string.qr_code_unrecognized), usingDeviceSelectActivity.getString(R.string.tv_ok), true);

        AlertDialogUtil.confirmCallback = new UsingDeviceDialogListener(usingDeviceSelectActivity);
    }

    @Override
    public void initObserver() {

        // viewModel is created in initViewModel, so initViewModel must have run before this
        // registration. For each non-null error, the loading dialog is closed first, whichever
        // branch follows.
        viewModel.errorMessageLiveData.observe(this, network -> {
            if (network != null){
                AlertDialogUtil.getInstance().dismissLoadingDialog();

                // Every '[', ' ' and ']' is removed from the text form of the values. For example,
                // "[4120]" becomes "4120" and "[1001, 1002]" becomes "1001,1002", with the comma
                // kept.
                String resultCode = network.values().toString().replaceAll("[\\[ \\]]","");

                // Only the code 4120 opens the confirm dialog. Every other code, including joined
                // multi-value strings, goes to handleErrorCodeWithDefault.
                if (resultCode.equals("4120")) {
                    showConfirmDialog(UsingDeviceSelectActivity.this);
                } else {
                    CommonUtil.handleErrorCodeWithDefault(resultCode, UsingDeviceSelectActivity.this, "", true, false);
                }
            }
        });
    }

    @Override
    public void initViewModel() {
        // 创建 ViewModel 实例
        viewModel = new ViewModelProvider(this).get(DeviceRegisterDeleteViewModel.class);

        // 在 Activity 中观察 ViewModel 中暴露的 LiveData
        viewModel.lightGwDevicesLiveData.observe(this, new UsingDeviceListObserver(UsingDeviceSelectActivity.this));

        // Each observer is registered with this activity as lifecycle owner. It receives values
        // only while the activity is started and is removed when it is destroyed.
        viewModel.innovationDevicesLiveData.observe(this, new UsingDeviceRoomListObserver(UsingDeviceSelectActivity.this));

        viewModel.tortevoDevicesLiveData.observe(this, new UsingDeviceSceneListObserver(UsingDeviceSelectActivity.this));

        viewModel.sleepDevicesLiveData.observe(this, new UsingDeviceDeviceListObserver(UsingDeviceSelectActivity.this));

        viewModel.bodyMeterDevicesLiveData.observe(this, new UsingDeviceAirListObserver(UsingDeviceSelectActivity.this));

        // Observe the operation result LiveData
        viewModel.operationResultLiveData.observe(this, new UsingDeviceDeleteObserver(UsingDeviceSelectActivity.this));
    }

    @Override
    public void initView() {
        MyApplication.activities.put("UsingDeviceSelectActivity",UsingDeviceSelectActivity.this);
        // Kept so code holding the activity can reach it as a Context.
        context = this;

        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setBackDefault(this);

        firstList = findViewById(R.id.first_list);
        secondList = findViewById(R.id.second_list);
        thirdList = findViewById(R.id.third_list);
        fourthList = findViewById(R.id.fourth_list);
        fifthList = findViewById(R.id.fifth_list);

        // All five lists use the same setup: a vertical, non-reversed LinearLayoutManager with
        // nested scrolling off.
        firstList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        firstList.setNestedScrollingEnabled(false);// restricting scrolling
        secondList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        secondList.setNestedScrollingEnabled(false);
        thirdList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        thirdList.setNestedScrollingEnabled(false);
        fourthList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fourthList.setNestedScrollingEnabled(false);
        fifthList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fifthList.setNestedScrollingEnabled(false);

        // The adapters start without a listener. Each one is assigned later by its matching
        // bind* method.
        firstAdapter = new DeviceSettingAdapter(this);
        secondAdapter = new DeviceSettingAdapter(this);
        thirdAdapter = new DeviceSettingAdapter(this);
        fourthAdapter = new DeviceSettingAdapter(this);
        fifthAdapter = new DeviceSettingAdapter(this);
        // Each list gets its own adapter instance, so the five lists hold separate items and
        // listeners.
        firstList.setAdapter(firstAdapter);
        secondList.setAdapter(secondAdapter);
        thirdList.setAdapter(thirdAdapter);
        fourthList.setAdapter(fourthAdapter);
        fifthList.setAdapter(fifthAdapter);
    }

    /**
     * Each bind method creates a new listener holding this activity and overwrites whatever
     * listener the adapter had. Calling it twice leaves only the second instance.
     */
    public final void bindFifthAdapterListener(){
        fifthAdapter.listener = new UsingDeviceBodyMeterCallback(this);
    }

    /**
     * Same pattern as above for the second adapter, with an InnovationStatusListener.
     */
    public final void bindSecondAdapterListener(){
        secondAdapter.listener = new InnovationStatusListener(this);
    }

    /**
     * Same pattern for the first adapter, with a LightingGwStatusListener.
     */
    public final void bindFirstAdapterListener(){
        firstAdapter.listener = new LightingGwStatusListener(this);
    }

    /**
     * Same pattern for the fourth adapter, with a UsingDeviceRegisterCallback.
     */
    public final void bindFourthAdapterListener(){
        fourthAdapter.listener = new UsingDeviceRegisterCallback(this);
    }

    /**
     * Same pattern for the third adapter, with a TortevoStatusListener.
     */
    public final void bindThirdAdapterListener(){
        thirdAdapter.listener = new TortevoStatusListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels the toast CustomToast is currently showing when the screen leaves the
        // foreground.
        CustomToast.cancelCurrent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so each return to this screen sends the bind-status update again
        // with a freshly built request. BindStatusCallback wraps BindDeviceCallback, and both
        // report to the same view model. deviceSettingApi is cast to DeviceSettingRepository,
        // which throws ClassCastException if it holds another type.
        BindDeviceCallback bindDeviceCallback = new BindDeviceCallback(viewModel);
        UptBindHomeDevStatusReqModel uptBindHomeDevStatusReqModel = new UptBindHomeDevStatusReqModel();
        BindStatusCallback bindStatusCallback = new BindStatusCallback(viewModel, bindDeviceCallback);
        ((DeviceSettingRepository) Repository.getInstance().deviceSettingApi).updateBindHomeDevStatus(uptBindHomeDevStatusReqModel, bindStatusCallback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_using_device_list;
    }


}
