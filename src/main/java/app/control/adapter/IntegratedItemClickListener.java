/*
 * Opens the edit screen for one row of the integrated edit list. The click reads the row's
 * ItemDataAdapter from the activity's deviceList by adapter position and branches on its type: 0
 * builds a fresh list of light setting entries, 1 handles an air conditioner, and 2 or 3 handle a
 * device info model. Each branch merges in the matching entry from the activity's editList so
 * earlier edits carry over, sets operate to 2, builds an intent with createIntent and launches it
 * through resultLauncher. Nothing happens when the adapter has no listener or the type is outside
 * 0 to 3.
 */
package app.control.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.model.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.ItemDataAdapter;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationSettingInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LanvaTecGateWayModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LanvaTecInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LightSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.AirconditionEditActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.HumidifierEditActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.LightEditActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.NewtrendEditActivity;
import com.zennolor.healthyhousingsystem.ui.weight.combine.IntegratedItemView;

import app.galnovio.integrated.LanvaTecComparator;
import app.util.CommonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Handles click events on an item of the integrated edit list.
 * Opens the light, air conditioner, Newtrend or humidifier edit screen depending on the item type.
 */
public final class IntegratedItemClickListener implements View.OnClickListener {
    /**
     * Adapter whose listener field is read on each click; that listener must be the
     * IntegratedEditActivity.
     */
    public final ItemArrowAdapter adapter;
    /**
     * Row holder used to read the clicked position at click time rather than at bind time.
     */
    public final ItemArrowAdapter.ItemArrowViewHolder viewHolder;

    public IntegratedItemClickListener(ItemArrowAdapter itemArrowAdapter, ItemArrowAdapter.ItemArrowViewHolder itemArrowViewHolder) {
        this.adapter = itemArrowAdapter;
        this.viewHolder = itemArrowViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemArrowAdapter itemArrowAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        // With no listener registered on the adapter, the click is ignored.
        ItemArrowAdapter.ItemArrowClickListener itemArrowClickListener = itemArrowAdapter.listener;
        if (itemArrowClickListener != null) {
            final int iE = viewHolder.getAdapterPosition();
            // The cast throws ClassCastException if the adapter's listener is any other
            // implementation.
            IntegratedEditActivity integratedEditActivity = (IntegratedEditActivity) itemArrowClickListener;
            boolean z = view instanceof IntegratedItemView;
            final ItemDataAdapter itemDataAdapter = integratedEditActivity.deviceList.get(iE);
            final int i2 = itemDataAdapter.type;
            final String str = itemDataAdapter.deviceId;
            final int i3 = itemDataAdapter.id;
            if (i2 == 0) {
                TextUtils.isEmpty(str);
                final ArrayList<LightSettingInfoModel> lightSettings = integratedEditActivity.getLightSettings();
                // Collects one ItemDataAdapter per light setting, rebuilt on every click.
                final ArrayList arrayList = new ArrayList();
                for (final LightSettingInfoModel lightSettingInfoModel : lightSettings) {
                    LightSettingInfoModel lightSettingInfoModel2 = new LightSettingInfoModel();
                    String str2 = lightSettingInfoModel.deviceId;
                    // First gateway whose device id matches this light setting
                    Optional<LanvaTecGateWayModel> optionalStream = (integratedEditActivity.currentAdapter != null ? ((GetIntegrationSettingInfoResModel) integratedEditActivity.currentAdapter.data).lanvaTecGetWayModels : new ArrayList()).stream().filter(new Predicate() {
                        @Override // java.util.function.Predicate
                        public final boolean test(Object obj) {
                            return ((LanvaTecGateWayModel) obj).deviceId.equals(str2);
                        }
                    }).findFirst();
                    // When currentAdapter is null the gateway list is empty, so every setting
                    // takes the else branch.
                    if (optionalStream.isPresent()) {
                        LanvaTecGateWayModel lanvaTecGateWayModel = optionalStream.get();
                        // A setting counts as valid only when its device status is
                        // DeviceStatusTypeValid; this flag is passed to buildSceneList and stored
                        // as the entry's valid value.
                        boolean z2 = lightSettingInfoModel.deviceStatus == DeviceStatusType.DeviceStatusTypeValid;
                        // The new model gets the scene list built by the activity from the
                        // setting's scenes and the gateway's name settings, plus the setting's
                        // device id and status.
                        lightSettingInfoModel2.lanvaTecList.addAll(integratedEditActivity.buildSceneList(lightSettingInfoModel.deviceId, z2, lightSettingInfoModel.lanvaTecList, lanvaTecGateWayModel.lanvaTecNameSettingInfoModels));
                        lightSettingInfoModel2.deviceId = lightSettingInfoModel.deviceId;
                        lightSettingInfoModel2.deviceStatus = lightSettingInfoModel.deviceStatus;
                        // sceneValid comes from the activity's allScenesValid check over the
                        // rebuilt scene list.
                        boolean zAllScenesValid = integratedEditActivity.allScenesValid(lightSettingInfoModel2.lanvaTecList);
                        ItemDataAdapter itemDataAdapter2 = new ItemDataAdapter(lightSettingInfoModel2);
                        itemDataAdapter2.sceneValid = zAllScenesValid;
                        itemDataAdapter2.valid = z2;
                        arrayList.add(itemDataAdapter2);
                    } else {
                        // The isValid flags below are set on the copy returned by deepCopy rather
                        // than directly on the activity's setting.
                        LightSettingInfoModel lightSettingInfoModel3 = CommonUtil.deepCopy(lightSettingInfoModel);
                        Iterator<LanvaTecInfoModel> it = lightSettingInfoModel3.lanvaTecList.iterator();
                        // Starts true and turns false once any scene is Invalid; scenes [Valid,
                        // Invalid] give isValid true then false and sceneValid false.
                        boolean z3 = true;
                        while (it.hasNext()) {
                            LanvaTecInfoModel next = it.next();
                            DeviceStatusType deviceStatusType = next.sceneStatus;
                            DeviceStatusType deviceStatusType2 = DeviceStatusType.DeviceStatusTypeInvalid;
                            if (deviceStatusType == deviceStatusType2) {
                                next.isValid = false;
                                z3 = false;
                            } else {
                                next.isValid = true;
                            }
                        }
                        ItemDataAdapter itemDataAdapter3 = new ItemDataAdapter(lightSettingInfoModel3);
                        itemDataAdapter3.sceneValid = z3;
                        // subSystemBind is set false only on this path where no gateway matched;
                        // the gateway path leaves it at its default.
                        itemDataAdapter3.subSystemBind = false;
                        itemDataAdapter3.valid = lightSettingInfoModel.deviceStatus == DeviceStatusType.DeviceStatusTypeValid;
                        arrayList.add(itemDataAdapter3);
                    }
                }
                // Every entry built above holds a LightSettingInfoModel, so the cast holds;
                // sorting runs before the editList merge, so entries replaced or added below keep
                // their own scene order.
                arrayList.forEach(new Consumer() {
                    @Override // java.util.function.Consumer
                    public final void accept(Object obj) {
                        ((LightSettingInfoModel) ((ItemDataAdapter) obj).data).lanvaTecList.sort(LanvaTecComparator.INSTANCE);
                    }
                });
                // findAdapter's result is judged by its data: non-null data means the edited entry
                // replaces the one with the same device id and id, null data means it is appended.
                for (ItemDataAdapter next2 : integratedEditActivity.editList) {
                    ItemDataAdapter itemDataAdapterFindAdapter = integratedEditActivity.findAdapter(arrayList, next2.deviceId, next2.id);
                    if (itemDataAdapterFindAdapter.data != null) {
                        integratedEditActivity.replaceAdapter(arrayList, next2);
                    } else {
                        integratedEditActivity.addAdapter(arrayList, next2);
                    }
                }
                // Finds the clicked row in the merged list by its device id and id, so the edit
                // screen receives the edited version when one exists.
                ItemDataAdapter myAdapter = integratedEditActivity.findAdapter(arrayList, str, i3);
                myAdapter.operate = 2;
                Intent intentCreateIntent = integratedEditActivity.createIntent(integratedEditActivity, LightEditActivity.class, myAdapter);
                integratedEditActivity.resultLauncher.launch(intentCreateIntent, null);
                return;
            }
            if (i2 == 1) {
                AirConditioningInfoModel airConditioningInfoModel = (AirConditioningInfoModel) itemDataAdapter.data;
                // The editList lookup is keyed by the model's airConditioningId, not by the row's
                // id.
                ItemDataAdapter itemDataAdapterFindAdapter2 = integratedEditActivity.findAdapter(integratedEditActivity.editList, str, airConditioningInfoModel.airConditioningId);
                // When an earlier edit exists, its action status and temperature are copied onto
                // the row's model, which is the same object held in deviceList.
                if (itemDataAdapterFindAdapter2.data != null) {
                    AirConditioningInfoModel airConditioningInfoModel2 = (AirConditioningInfoModel) itemDataAdapterFindAdapter2.data;
                    airConditioningInfoModel.airConditioningActionStatus = airConditioningInfoModel2.airConditioningActionStatus;
                    airConditioningInfoModel.airConditioningTemperatureSetting = airConditioningInfoModel2.airConditioningTemperatureSetting;
                }
                // Matched or not, the adapter returned by findAdapter is filled with the row's
                // model, device id and operate 2 before launch.
                itemDataAdapterFindAdapter2.setData(airConditioningInfoModel);
                itemDataAdapterFindAdapter2.deviceId = str;
                itemDataAdapterFindAdapter2.operate = 2;
                Intent intentCreateIntent2 = integratedEditActivity.createIntent(integratedEditActivity, AirconditionEditActivity.class, itemDataAdapterFindAdapter2);
                integratedEditActivity.resultLauncher.launch(intentCreateIntent2, null);
                return;
            }
            // Types other than 0, 1, 2 and 3 end the click with no screen opened.
            if (i2 != 2 && i2 != 3) {
                return;
            }
            DeviceInfoModel deviceInfoModel = (DeviceInfoModel) integratedEditActivity.deviceList.get(iE).data;
            final String str3 = integratedEditActivity.deviceList.get(iE).deviceId;
            // The editList lookup for these types is keyed by the device model's id.
            ItemDataAdapter myAdapter2 = integratedEditActivity.findAdapter(integratedEditActivity.editList, str3, deviceInfoModel.id);
            Object obj2 = myAdapter2.data;
            if (obj2 != null) {
                DeviceInfoModel deviceInfoModel2 = (DeviceInfoModel) obj2;
                // Type 2 carries over the four nw fields from the earlier edit; type 3 carries
                // over the hc action status and humidity setting.
                if (i2 == 2) {
                    deviceInfoModel.nwAirFlow = deviceInfoModel2.nwAirFlow;
                    deviceInfoModel.nwActionStatus = deviceInfoModel2.nwActionStatus;
                    deviceInfoModel.nwtcActionStatus = deviceInfoModel2.nwtcActionStatus;
                    deviceInfoModel.nwOperationMode = deviceInfoModel2.nwOperationMode;
                } else {
                    if (i2 != 3) {
                        throw new IllegalArgumentException();
                    }
                    deviceInfoModel.hcActionStatus = deviceInfoModel2.hcActionStatus;
                    deviceInfoModel.hcHumiditySetting = deviceInfoModel2.hcHumiditySetting;
                }
            }
            myAdapter2.setData(deviceInfoModel);
            myAdapter2.operate = 2;
            // valid is taken from the device model itself rather than recomputed.
            myAdapter2.valid = deviceInfoModel.valid;
            myAdapter2.deviceId = str3;
            // Type 2 opens NewtrendEditActivity and type 3 opens HumidifierEditActivity.
            Intent intentCreateIntent3 = integratedEditActivity.createIntent(integratedEditActivity, i2 == 2 ? NewtrendEditActivity.class : HumidifierEditActivity.class, myAdapter2);
            integratedEditActivity.resultLauncher.launch(intentCreateIntent3, null);
        }
    }
}
