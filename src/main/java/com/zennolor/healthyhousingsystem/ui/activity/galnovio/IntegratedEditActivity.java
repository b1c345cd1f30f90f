/*
 * An Android screen for editing the device list of an integration scene and then saving or
 * deleting it. initView reads the item being edited from the intent, and with operate 2 it also
 * reads the integration, which supplies the name, lights and innovation devices. onResume rebuilds
 * the visible list every time: buildItemList merges the integration's devices with the pending
 * changes in editList, and the result also decides whether the save button is enabled. Deletion
 * passes from a confirm dialog through nested request callbacks to the view model, and the result
 * comes back to handleDeleteResult. Flags for the open dialogs survive recreation through the
 * instance state.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqDelIntegrationDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.model.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.ItemDataAdapter;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationStatusModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.DelIntegrationReqModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.InnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationSceneInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LanvaTecInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LightSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LanvaTecInfoSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.api.callbacks.ApiClient;
import app.api.callbacks.DelIntegrationCallback;
import app.cache.ClickThrottle;
import app.cache.CustomToast;
import app.control.adapter.ItemArrowAdapter;
import app.data2.IntegrationController;
import app.galnovio.integrated.AddIntegrationCallback;
import app.galnovio.integrated.DeleteIntegrationCallback;
import app.galnovio.integrated.ErrorResponseCallback;
import app.galnovio.integrated.IntegratedActionClickListener;
import app.galnovio.integrated.IntegratedActivityResultHandler;
import app.galnovio.integrated.IntegratedEditClickListener;
import app.galnovio.integrated.IntegratedNameClickListener;
import app.galnovio.integrated.SaveIntegrationClickListener;
import app.galnovio.integrated.SceneChoiceClickListener2;
import app.galnovio.integrated.UpdateIntegrationCallback;
import app.util.CommonUtil;
import app.viewmodel.SleepViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Also acts as the click listener for rows in the device list adapter.
 */
public class IntegratedEditActivity extends GalnoVioBaseActivity implements ItemArrowAdapter.ItemArrowClickListener {
    /**
     * A zero used as a loop start, as a size bound and as the index passed to getDataAdapter for
     * the current item.
     */
    public static final int STATE_NONE = 0;
    /**
     * Replaced with a fresh list by buildItemList on each onResume.
     */
    public List<ItemDataAdapter> deviceList = new ArrayList<>();
    public ItemArrowAdapter deviceAdapter;
    public SleepViewModel viewModel;
    public String customName;
    public ItemDataAdapter currentAdapter;
    /**
     * Set only when the current item's operate is 2. Its data is an IntegrationSceneInfoModel, the
     * source of the name, lights and innovation settings.
     */
    public ItemDataAdapter integrationAdapter;
    /**
     * This flag and the next one are written to the instance state, so onCreate can reopen the
     * same dialog after recreation.
     */
    public boolean deleteDialogShowing;
    public boolean exitDialogShowing;
    public ActivityResultLauncher resultLauncher;
    public TitleBarView titlebar;
    public EditItemView control_edit;
    public Button saveBtn;
    public RecyclerView deviceEditRecycler;
    public RelativeLayout empty_layout;
    public ImageView addBtn;
    public AlertDialogUtil dialogUtil = AlertDialogUtil.getInstance();
    /**
     * Pending row edits, matched by deviceId together with id. buildItemList applies them over the
     * integration's devices: a checked edit replaces or adds a row, and an unchecked edit removes
     * one.
     */
    public final List<ItemDataAdapter> editList = new ArrayList<>();
    /**
     * Created along with the instance and registered with the launcher in onCreate.
     */
    public ActivityResultCallback resultCallback = new IntegratedActivityResultHandler(this);

    @Override
    public int getLayoutId() {
        return 2131493138;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        MyApplication.activities.put("IntegratedEditActivity", this);
        // Index STATE_NONE holds the item being edited. Its operate value chooses the mode below.
        currentAdapter = getDataAdapter(getIntent(), STATE_NONE);
        Object data = currentAdapter.data;
        // With operate 0 the subtitle is hidden. With operate 2 the integration is loaded and the
        // subtitle is shown. Any other value leaves integrationAdapter null, so the list shows
        // only what editList adds.
        if (currentAdapter.operate == 0) {
            titlebar.subtitleView.setVisibility(View.GONE);
        } else if (currentAdapter.operate == 2) {
            integrationAdapter = getDataAdapter(getIntent(), 1);
            titlebar.subtitleView.setVisibility(View.VISIBLE);
        }

        deviceEditRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why it sits in onCreate rather than in a click handler.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultCallback);
        if (savedInstanceState != null) {
            deleteDialogShowing = savedInstanceState.getBoolean("isShowDeleteDialog");
            exitDialogShowing = savedInstanceState.getBoolean("isShowExitDialog");
        } else {
            deleteDialogShowing = false;
            exitDialogShowing = false;
        }
        // Only one dialog is reopened, and delete takes priority when both flags were saved.
        if (deleteDialogShowing) {
            showDeleteDialog();
        } else if (exitDialogShowing) {
            showExitDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String integrationName = getIntegrationName();
        // With no usable name, a placeholder string is shown instead.
        if (integrationName == null || "".equals(integrationName)) {
            control_edit.setSubtitle(getString(2131755531));
        } else {
            // The subtitle is limited to 8 ems.
            control_edit.setSubtitleWithMaxEms(customName != null ? customName : integrationName, 8);
        }
        deviceList = buildItemList();
        boolean isNameValid = !TextUtils.isEmpty(getIntegrationName());
        boolean lightOn = false;
        // Items of categories 1, 2 or 3 count toward enabling save with no further check.
        boolean hasVentOrHumidifier = filterByType(deviceList, 1, 3, 2).size() > 0;
        // Category 0 items enable save only when at least one of their scenes is on. Scenes taken
        // from the integration are forced on in buildItemList, so one scene is enough for them.
        List<ItemDataAdapter> lightList = filterByType(deviceList, 0);
        if (lightList.size() > 0) {
            for (ItemDataAdapter model : lightList) {
                LightSettingInfoModel data = ((LightSettingInfoModel) model.data);
                if (data == null) continue;
                ArrayList<LanvaTecInfoModel> arrayList = data.lanvaTecList;
                if (arrayList == null || arrayList.size() <= STATE_NONE) continue;
                for (LanvaTecInfoModel lanvaTec : data.lanvaTecList) {
                    if (!lanvaTec.isOn) continue;
                    lightOn = true;
                    break;
                }
                if (lightOn) break;
            }
        }
        // Example: name "Bedroom" plus one category 2 item gives enabled. An empty name disables
        // the button whatever the list holds.
        boolean enable = isNameValid && ((lightOn || hasVentOrHumidifier));
        // Only clickability and text color change, and the button stays visible.
        saveBtn.setClickable(enable);
        saveBtn.setTextColor(getColor(enable ? 2131099978 : 2131099979));

        // A new adapter is built on each resume so that it holds the freshly merged list.
        deviceAdapter = new ItemArrowAdapter(deviceList);
        deviceAdapter.listener = this;
        deviceEditRecycler.setAdapter(deviceAdapter);
        // The empty placeholder tracks the adapter count, so removing every device through edits
        // shows it.
        if (deviceAdapter.getItemCount() == 0) {
            empty_layout.setVisibility(View.VISIBLE);
        } else {
            empty_layout.setVisibility(View.GONE);
        }

    }

    /**
     * Output is grouped by the order of the categories, then by list order. Example: categories
     * (1,3,2) over types [2,1] give [type 1 item, type 2 item]. A category listed twice duplicates
     * its items.
     */
    public final List<ItemDataAdapter> filterByType(List<ItemDataAdapter> list, int... categories) {
        ArrayList<ItemDataAdapter> result = new ArrayList<>();
        for (int category : categories) {
            for (ItemDataAdapter item : list) {
                if (category == item.type) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public final String getIntegrationName() {
        // A non-empty customName always wins. Otherwise the integration's name is used, or null
        // when the integration or its data is missing.
        if (TextUtils.isEmpty(customName)) {
            return integrationAdapter == null ? null
                    : ((IntegrationSceneInfoModel) integrationAdapter.data) == null ? null
                    : ((IntegrationSceneInfoModel) integrationAdapter.data).integrationName;
        } else return customName;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flags are written before super so they are included in the saved bundle.
        outState.putBoolean("isShowDeleteDialog", deleteDialogShowing);
        outState.putBoolean("isShowExitDialog", exitDialogShowing);
        super.onSaveInstanceState(outState);
    }

    public final void showDeleteDialog() {
        // When the throttle refuses the click, no dialog opens and the flag keeps its old value.
        if (ClickThrottle.isClickAllowed()) {
            deleteDialogShowing = true;
            AlertDialogUtil.getInstance().showSimpleDialog(IntegratedEditActivity.this, getString(2131755261));
            // The callback is assigned on the shared singleton after the dialog is shown, and it
            // replaces any callback set earlier.
            AlertDialogUtil.getInstance().confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                @Override
                public void onNegative() {
                    deleteDialogShowing = false;
                }

                @Override
                public void onPositive(AlertDialog dialog) {
                    deleteDialogShowing = false;
                    dialog.dismiss();
                    dialogUtil.showLoadingAnimation(IntegratedEditActivity.this);
                    DelIntegrationReqModel request = new DelIntegrationReqModel();
                    // The request is sent only when an integration is loaded, because its
                    // integrationId identifies what to delete.
                    if (integrationAdapter != null) {
                        request.integrationId = ((IntegrationSceneInfoModel) integrationAdapter.data).integrationId;
                        // Layers the callbacks: the view-model callback is wrapped by the
                        // controller callback, which is wrapped by the API callback given to
                        // enqueue. The result reaches the view model through them.
                        app.viewmodel.DelIntegrationCallback delResultCallback = new app.viewmodel.DelIntegrationCallback(viewModel);
                        IntegrationController controller = Repository.getInstance().integrationController;
                        ReqDelIntegrationDto dto = request.buildReqDelIntegrationDto();
                        ApiClient apiClient = ApiClient.getInstance();
                        String sessionId = Repository.getInstance().accountInfo.sessionId;
                        app.data2.DelIntegrationCallback requestCallback = new app.data2.DelIntegrationCallback(controller, request, delResultCallback);
                        // The DTO is serialized with Gson into a UTF-8 JSON body and posted
                        // together with the account's sessionId.
                        String json = new Gson().toJson(dto);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        apiClient.apiService.delIntegration(sessionId, body).enqueue(new DelIntegrationCallback(apiClient, requestCallback, dto));
                    }
                }
            };
        }
    }

    public final void showExitDialog() {
        if (ClickThrottle.isClickAllowed()) {
            exitDialogShowing = true;
            AlertDialogUtil.getInstance().showSimpleDialog(IntegratedEditActivity.this, getString(2131755275));
            AlertDialogUtil.getInstance().confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                @Override
                public void onNegative() {
                    exitDialogShowing = false;
                }

                @Override
                public void onPositive(AlertDialog dialog) {
                    // The flag is cleared before finish so a later save does not record an open
                    // dialog.
                    exitDialogShowing = false;
                    dialog.dismiss();
                    IntegratedEditActivity.this.finish();
                }
            };
        }
    }


    @Override
    public void onBackPressed() {
        // Back always asks for confirmation first. super.onBackPressed is not called, so only the
        // dialog's positive button closes the screen.
        showExitDialog();
    }

    @Override
    public void initObserver() {
        // Dereferences viewModel, so initViewModel must already have run.
        viewModel.errorMessages.observe(this, new ErrorResponseCallback(IntegratedEditActivity.this));
    }

    /**
     * 初始化viewmodel
     */
    @Override
    public void initViewModel() {
        titlebar.setBackListener(new IntegratedActionClickListener(this));
        titlebar.setSubtitleListener(new IntegratedEditClickListener(this));
        control_edit.setLayoutListener(new IntegratedNameClickListener(this));
        saveBtn.setOnClickListener(new SaveIntegrationClickListener(IntegratedEditActivity.this));
        addBtn.setOnClickListener(new SceneChoiceClickListener2(IntegratedEditActivity.this));
        // The ViewModelProvider scopes the view model to this activity, so it survives recreation.
        // The delete dialog also needs this field to be set.
        viewModel = new ViewModelProvider(this).get(SleepViewModel.class);
        viewModel.addIntegrationResult.observe(this, new AddIntegrationCallback(IntegratedEditActivity.this));
        viewModel.updateIntegrationResult.observe(this, new UpdateIntegrationCallback(IntegratedEditActivity.this));
        viewModel.deleteIntegrationResult.observe(this, new DeleteIntegrationCallback(IntegratedEditActivity.this));
    }

    /**
     * Only code 200 counts as success and closes the screen. Any other code shows a toast and
     * keeps the screen open. Both paths dismiss the loading dialog.
     */
    public final void handleDeleteResult(int resultCode) {
        switch (resultCode) {
            case 200:
                dialogUtil.dismissLoadingDialog();
                finish();
                break;
            default:
                CustomToast.showMessage(IntegratedEditActivity.this, getString(2131755049), false, Gravity.TOP);
                dialogUtil.dismissLoadingDialog();
                break;
        }
    }

    // 构建 item(设备) 集合
    public final List<ItemDataAdapter> buildItemList() {
        // Lights are added first, then each innovation device's fresh-air, humidifier and
        // air-conditioning items, then editList is applied, and ItemDataAdapter.sort sets the
        // final order.
        ArrayList<ItemDataAdapter> resultList = new ArrayList<>();
        if (integrationAdapter != null) {
            IntegrationSceneInfoModel infoData = (IntegrationSceneInfoModel) integrationAdapter.data;
            if (infoData != null) {
                ArrayList<LightSettingInfoModel> lightSettingInfoModelList = infoData.lightSettingInfoModelList;
                if (lightSettingInfoModelList != null && lightSettingInfoModelList.size() > STATE_NONE) {
                    for (LightSettingInfoModel lightModel : lightSettingInfoModelList) {
                        // Changes the integration's own scene models, so the light check in
                        // onResume sees these scenes as on.
                        for (LanvaTecInfoModel lanvaTec : lightModel.lanvaTecList) {
                            lanvaTec.isOn = true;
                        }
                        ItemDataAdapter lightAdapter = new ItemDataAdapter(lightModel);
                        // sceneValid becomes false as soon as one scene is invalid. valid comes
                        // from the device status alone.
                        boolean isLanvaTecValid = true;
                        for (LanvaTecInfoModel lanvaTec : lightModel.lanvaTecList) {
                            if (lanvaTec.sceneStatus == DeviceStatusType.DeviceStatusTypeInvalid) {
                                isLanvaTecValid = false;
                                break;
                            }
                        }
                        lightAdapter.valid = lightModel.deviceStatus == DeviceStatusType.DeviceStatusTypeValid;
                        lightAdapter.sceneValid = isLanvaTecValid;
                        resultList.add(lightAdapter);
                    }
                }
            }

            // The keys are deviceId plus "9998" or "9999", the ids given to the two synthetic
            // items. If the settings list holds the same device twice, each kind of item is still
            // added only once. For example, device "A1" uses "A19998" and "A19999".
            HashSet<String> set = new HashSet<>();
            if (infoData != null) {
                ArrayList<InnovationSettingInfoModel> innovationSettingInfoModelList = infoData.innovationSettingInfoModelList;
                if (innovationSettingInfoModelList != null && innovationSettingInfoModelList.size() > 0) {
                    for (InnovationSettingInfoModel innovationModel : innovationSettingInfoModelList) {
                        // The device's bind state is passed to both synthetic items.
                        boolean subSystemBind = innovationModel.deviceStatus == DeviceStatusType.DeviceStatusTypeValid;
                        if (hasNewTrend(innovationModel) && set.add(innovationModel.deviceId + "9998")) {
                            DeviceInfoModel deviceInfo = new DeviceInfoModel(9998, 2, getResources().getString(2131755493), subSystemBind);
                            deviceInfo.nwActionStatus = innovationModel.nwActionStatus;
                            deviceInfo.nwAirFlow = innovationModel.nwAirFlow;
                            deviceInfo.nwOperationMode = innovationModel.nwOperationMode;
                            deviceInfo.nwtcActionStatus = innovationModel.nwtcActionStatus;
                            ItemDataAdapter itemAdapterNw = new ItemDataAdapter(deviceInfo);
                            itemAdapterNw.deviceId = innovationModel.deviceId;
                            resultList.add(itemAdapterNw);
                        }
                        if (hasHumidifier(innovationModel) && set.add(innovationModel.deviceId + "9999")) {
                            DeviceInfoModel deviceInfo = new DeviceInfoModel(9999, 3, getResources().getString(2131755358), subSystemBind);
                            deviceInfo.hcActionStatus = innovationModel.hcActionStatus;
                            deviceInfo.hcHumiditySetting = innovationModel.hcHumiditySetting;
                            ItemDataAdapter itemAdapterHc = new ItemDataAdapter(deviceInfo);
                            itemAdapterHc.deviceId = innovationModel.deviceId;
                            resultList.add(itemAdapterHc);
                        }
                        for (AirConditioningInfoModel airConditioningModel : innovationModel.airConditioningList) {
                            ItemDataAdapter itemAdapterAc = new ItemDataAdapter(airConditioningModel);
                            itemAdapterAc.deviceId = innovationModel.deviceId;
                            // An air-conditioning item is valid only when both it and its parent
                            // device are valid.
                            itemAdapterAc.valid = airConditioningModel.airConditioningStatus == DeviceStatusType.DeviceStatusTypeValid && innovationModel.deviceStatus == DeviceStatusType.DeviceStatusTypeValid;
                            resultList.add(itemAdapterAc);
                        }
                    }
                }
            }
        }
        // For each edit, the row is located by deviceId and id. Found and checked means replaced
        // in place. Found and unchecked means the first match is removed. Not found and checked
        // means appended. Not found and unchecked is ignored.
        for (int i = STATE_NONE; i < editList.size(); i++) {
            ItemDataAdapter confirm = editList.get(i);
            String targetDeviceId = confirm.deviceId;
            int targetId = confirm.id;
            ItemDataAdapter adapter = findAdapter(resultList, targetDeviceId, targetId);
            // findAdapter returns a placeholder with null data when nothing matches, so null data
            // means the row is absent.
            boolean inList = adapter.data != null;
            if (inList) {
                if (!confirm.check) {
                    // 移除集合中第一个匹配的item对象
                    if (resultList.size() != 0) {
                        TextUtils.isEmpty(targetDeviceId);
                        Iterator<ItemDataAdapter> iterator = resultList.iterator();
                        while (iterator.hasNext()) {
                            ItemDataAdapter temp = iterator.next();
                            if (temp.deviceId.equals(targetDeviceId) && temp.id == targetId) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                } else {
                    replaceAdapter(resultList, confirm);
                }
            } else {
                if (confirm.check) {
                    addAdapter(resultList, confirm);
                }
            }
        }
        return ItemDataAdapter.sort(resultList);
    }


    // 生成加湿器/新风的 item 集合
    public final List<ItemDataAdapter<DeviceInfoModel>> createInnovationAdapters(InnovationSettingInfoModel data, boolean checkDevTemp, boolean subSystemBind/*设备的绑定状态*/, boolean hcCheck, boolean nwCheck) {
        // Builds the humidifier item before the fresh-air item, which is the reverse of
        // buildItemList's order. It also copies nwtcTemperatureSetting. checkDevTemp goes into the
        // DeviceInfoModel constructor, while subSystemBind and the check flags are set on the
        // adapters.
        ArrayList<ItemDataAdapter<DeviceInfoModel>> resultList = new ArrayList<>();
        ItemDataAdapter itemAdapterHc = null;
        if (hasHumidifier(data)) {
            DeviceInfoModel deviceInfoHc = new DeviceInfoModel(9999, 3, getResources().getString(2131755358), checkDevTemp);
            itemAdapterHc = new ItemDataAdapter(deviceInfoHc);
            deviceInfoHc.hcActionStatus = data.hcActionStatus;
            deviceInfoHc.hcHumiditySetting = data.hcHumiditySetting;
            itemAdapterHc.deviceId = data.deviceId;
        }
        ItemDataAdapter itemAdapterNw = null;
        if (hasNewTrend(data)) {
            DeviceInfoModel deviceInfoNw = new DeviceInfoModel(9998, 2, getResources().getString(2131755493), checkDevTemp);
            deviceInfoNw.nwAirFlow = data.nwAirFlow;
            deviceInfoNw.nwOperationMode = data.nwOperationMode;
            deviceInfoNw.nwActionStatus = data.nwActionStatus;
            deviceInfoNw.nwtcActionStatus = data.nwtcActionStatus;
            deviceInfoNw.nwtcTemperatureSetting = data.nwtcTemperatureSetting;
            itemAdapterNw = new ItemDataAdapter(deviceInfoNw);
            itemAdapterNw.deviceId = data.deviceId;
        }
        // Each item is added only when its fields are all present, so the result holds zero, one
        // or two items.
        if (itemAdapterHc != null) {
            itemAdapterHc.check = hcCheck;
            itemAdapterHc.subSystemBind = subSystemBind;
            resultList.add(itemAdapterHc);
        }
        if (itemAdapterNw != null) {
            itemAdapterNw.check = nwCheck;
            itemAdapterNw.subSystemBind = subSystemBind;
            resultList.add(itemAdapterNw);
        }
        return resultList;
    }

    public final void applyEdit(ItemDataAdapter itemDataAdapter) {
        // Only edits with operate 2 are recorded, and any other value is dropped. Recording is an
        // upsert keyed on deviceId and id, so a second edit to the same row replaces the first.
        if (itemDataAdapter.operate == 2) {
            ItemDataAdapter oldAdapter = findAdapter(editList, itemDataAdapter.deviceId, itemDataAdapter.id);
            if (oldAdapter.data != null) {
                replaceAdapter(editList, itemDataAdapter);
            } else {
                addAdapter(editList, itemDataAdapter);
            }
        }
    }

    public final boolean hasNewTrend(Object object) {
        // A null argument fails both instanceof tests and throws, as any other type does.
        if (object instanceof InnovationSettingInfoModel) {
            InnovationSettingInfoModel data = (InnovationSettingInfoModel) object;
            return data != null && data.nwActionStatus != null && data.nwAirFlow != null && data.nwOperationMode != null;
        } else if (object instanceof InnovationStatusModel) {
            InnovationStatusModel data = (InnovationStatusModel) object;
            // The status model also requires nwtcActionStatus, which the settings model does not.
            return data != null && data.nwActionStatus != null && data.nwAirFlow != null && data.nwOperationMode != null && data.nwtcActionStatus != null;
        } else {
            throw new IllegalArgumentException("hasNewTrend > object type exception.");
        }
    }

    public final boolean hasHumidifier(Object object) {
        // A humidifier is present when both humidity setting and action status are set. Null or
        // other types throw.
        if (object instanceof InnovationSettingInfoModel) {
            InnovationSettingInfoModel data = (InnovationSettingInfoModel) object;
            return data != null && data.hcHumiditySetting != null && data.hcActionStatus != null;
        } else if (object instanceof InnovationStatusModel) {
            InnovationStatusModel data = (InnovationStatusModel) object;
            return data != null && data.hcHumiditySetting != null && data.hcActionStatus != null;
        } else {
            throw new IllegalArgumentException("hasHumidifier > object type exception.");
        }
    }

    /**
     * 将item对象添加到集合
     */
    public final boolean addAdapter(List<ItemDataAdapter> adapters, ItemDataAdapter adapter) {
        // Appends with no duplicate check. It returns false only for a null list.
        if (adapters == null) return false;
        adapters.add(adapter);
        return true;
    }

    /**
     * 替换原来的item对象到集合
     */
    public final boolean replaceAdapter(List<ItemDataAdapter> adapters, ItemDataAdapter adapter) {
        // Replaces the first match in place, which keeps its position. It returns false when the
        // list is empty or nothing matches.
        if (adapters == null || adapters.size() == 0) return false;
        TextUtils.isEmpty(adapter.deviceId);
        for (int i = 0; i < adapters.size(); i++) {
            ItemDataAdapter temp = adapters.get(i);
            boolean targetDeviceId = temp.deviceId.equals(adapter.deviceId);
            boolean targetId = temp.id == adapter.id;
            if (targetDeviceId && targetId) {
                adapters.set(i, adapter);
                return true;
            }
        }
        return false;
    }

    /**
     * 从集合中找到特定的item对象
     */
    public final ItemDataAdapter findAdapter(List<ItemDataAdapter> adapters, String targetDeviceId, int targetId) {
        // Returns a placeholder with null data instead of null, so callers test data rather than
        // the reference.
        ItemDataAdapter adapter = new ItemDataAdapter((Object) null);
        if (adapters == null || adapters.size() == 0) return adapter;
        TextUtils.isEmpty(targetDeviceId);
        for (ItemDataAdapter itemDataAdapter : adapters) {
            boolean deviceIdEquals = itemDataAdapter.deviceId.equals(targetDeviceId);
            boolean idEquals = itemDataAdapter.id == targetId;
            if (deviceIdEquals && idEquals) {
                adapter = itemDataAdapter;
                break;
            }
        }
        return adapter;
    }

    /**
     * find
     */
    public final LightSettingInfoModel findLightSetting(String deviceId) {
        // Returns the first light setting whose deviceId matches, or null.
        ArrayList<LightSettingInfoModel> settingList = getLightSettings();
        for (LightSettingInfoModel lightSettingInfoModel : settingList) {
            if (lightSettingInfoModel.deviceId.equals(deviceId)) {
                return lightSettingInfoModel;
            }
        }
        return null;
    }

    public final ArrayList<LightSettingInfoModel> getLightSettings() {
        if (integrationAdapter != null) {
            IntegrationSceneInfoModel data = (IntegrationSceneInfoModel) integrationAdapter.data;
            // Returns the integration's own list rather than a copy, so changes to it reach the
            // model.
            return data == null ? new ArrayList<>() : data.lightSettingInfoModelList;
        } else {
            return new ArrayList<>();
        }
    }

    public final ArrayList<InnovationSettingInfoModel> getInnovationSettings() {
        if (integrationAdapter != null) {
            IntegrationSceneInfoModel data = (IntegrationSceneInfoModel) integrationAdapter.data;
            return data == null ? new ArrayList<>() : data.innovationSettingInfoModelList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 更新/添加选中的场景到展示列表中
     */
    public final ArrayList<LanvaTecInfoModel> buildSceneList(String targetDeviceId, boolean isValid, ArrayList<LanvaTecInfoModel> settingSceneList, ArrayList<LanvaTecInfoSettingInfoModel> fixedSceneList) {
        // For each fixed scene, the device's saved scene with the same sceneId (compared as
        // strings) is deep-copied and switched on. Without a saved scene, a new valid scene is
        // made. Setting scenes whose sceneId is not yet present are then appended as copies that
        // are on. Example: fixed 1 and 2, saved 2, setting 3 gives [new 1, copy of 2, copy of 3].
        ArrayList<LanvaTecInfoModel> resultList = new ArrayList<>();
        for (LanvaTecInfoSettingInfoModel scene : fixedSceneList) {
            String tempSceneId = String.valueOf(scene.sceneId);
            LanvaTecInfoModel targetLocal = null;
            LightSettingInfoModel tempLocalLight = findLightSetting(targetDeviceId);
            if (tempLocalLight != null) {
                for (LanvaTecInfoModel local : tempLocalLight.lanvaTecList) {
                    String tempLocalSceneId = String.valueOf(local.sceneId);
                    if (tempLocalSceneId.equals(tempSceneId)) {
                        targetLocal = local;
                        break;
                    }
                }
            }
            boolean localHasLoop = targetLocal != null;
            LanvaTecInfoModel tempScene = new LanvaTecInfoModel();
            if (!localHasLoop) {
                tempScene.sceneId = scene.sceneId;
                tempScene.sceneName = scene.sceneName;
                tempScene.sceneStatus = DeviceStatusType.DeviceStatusTypeValid;
                tempScene.isValid = isValid;
            } else {
                // Deep copies keep these changes away from the integration's models.
                tempScene = CommonUtil.deepCopy(targetLocal);
                tempScene.isOn = true;
                tempScene.isValid = targetLocal.sceneStatus == DeviceStatusType.DeviceStatusTypeValid;
            }
            resultList.add(tempScene);
        }
        /*不在固定场景内的新增场景*/
        for (LanvaTecInfoModel settingScene : settingSceneList) {
            boolean have = false;
            for (LanvaTecInfoModel temp : resultList) {
                boolean isSameCode = settingScene.sceneId.equals(temp.sceneId);
                if (isSameCode) {
                    have = true;
                    break;
                }
            }
            if (!have) {
                LanvaTecInfoModel deepCopy = CommonUtil.deepCopy(settingScene);
                deepCopy.isOn = true;
                deepCopy.isValid = settingScene.sceneStatus == DeviceStatusType.DeviceStatusTypeValid;
                resultList.add(deepCopy);
            }
        }
        // The final isValid depends only on sceneStatus: Invalid gives false, and any other status
        // gives true.
        for (LanvaTecInfoModel scene : resultList) {
            if (scene.sceneStatus == DeviceStatusType.DeviceStatusTypeInvalid) {
                scene.isValid = false;
            } else {
                scene.isValid = true;
            }
        }
        return resultList;
    }

    /**
     * 校验 sceneList
     */
    public final boolean allScenesValid(ArrayList<LanvaTecInfoModel> sceneList) {
        // Returns true for an empty list. It returns false at the first invalid scene.
        boolean allValid = true;
        for (LanvaTecInfoModel sceneInfo : sceneList) {
            if (sceneInfo.sceneStatus == DeviceStatusType.DeviceStatusTypeInvalid) {
                allValid = false;
                break;
            }
        }
        return allValid;
    }
}
