/*
 * Wraps a light, air-conditioning or generic device model for list display, copying a name, ids,
 * validity and a type code out of the wrapped object. sort groups wrappers by deviceId and orders
 * the groups by their first light entry, or else by their first non-light entry. It then orders
 * the entries inside each group with DataComparator and concatenates the groups into one flat
 * list.
 */
package com.zennolor.healthyhousingsystem.repository.model;

import android.os.Parcel;
import android.text.TextUtils;

import app.data2.LightGatewayManager;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LightSettingInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ItemDataAdapter<T> implements Serializable {
    /**
     * These are type codes. DataComparator orders by code difference, so inside a group LIGHT (0)
     * comes before AIR (1), NEW_TREND (2) and HUM (3).
     */
    public static final int LIGHT = 0;
    public static final int AIR = 1;
    public static final int NEW_TREND = 2;
    public static final int HUM = 3;

    //0:add 1:delete 2:modify 3:没有动作
    public static final int OPERATE_ADD = 0;
    public static final int OPERATE_DELETE = 1;
    public static final int OPERATE_MODIFY = 2;
    public static final int OPERATE_NOTHING = 3;

    public T data;
    public String name;
    /**
     * Starts as an empty string, and only the light branch of setData overwrites it. Air and
     * generic-device wrappers therefore share the empty key and fall into one group in sort.
     */
    public String deviceId = new String();
    public int id;
    public boolean valid;
    public boolean sceneValid;
    public boolean subSystemBind;
    public boolean check;
    public int type;
    public int operate;

    /**
     * Delegates to setData, so the display fields are derived from the wrapped model at
     * construction.
     */
    public ItemDataAdapter(T data) {
        setData(data);
    }

    /**
     * A group containing a light sorts by that light's name, falling back to deviceId when either
     * name is empty or both names match. A group with a light comes before one without. Otherwise,
     * groups compare by the deviceId of their first non-light entry, and groups with neither entry
     * tie.
     */
    private static int compareList(List<ItemDataAdapter> l1, List<ItemDataAdapter> l2) {
        ItemDataAdapter lightInfo1 = getLightInfo(l1);
        ItemDataAdapter lightInfo2 = getLightInfo(l2);

        if (null != lightInfo1 && null != lightInfo2) {
            if (TextUtils.isEmpty(lightInfo1.name) || TextUtils.isEmpty(lightInfo2.name)) {
                return lightInfo1.deviceId.compareTo(lightInfo2.deviceId);
            }
            if (lightInfo2.name.equals(lightInfo1.name))
                return lightInfo1.deviceId.compareTo(lightInfo2.deviceId);
            else {
                return lightInfo1.name.compareTo(lightInfo2.name);
            }
        } else if (null != lightInfo1)
            return -1;
        else if (null != lightInfo2)
            return 1;
        else {
            ItemDataAdapter innovation1 = getInnovation(l1);
            ItemDataAdapter innovation2 = getInnovation(l2);

            if (null != innovation1 && null != innovation2) {
                return innovation1.deviceId.compareTo(innovation2.deviceId);
            } else if (null != innovation1)
                return -1;
            else if (null != innovation2)
                return 1;
            else
                return 0;
        }
    }

    /**
     * Wraps null, so setData matches no branch and every field keeps its default, with deviceId
     * left as an empty string.
     */
    public static ItemDataAdapter getEmptyObject() {
        return new ItemDataAdapter<>((Object) null);
    }

    /**
     * Returns the first entry, in list order, whose type is not LIGHT, or null if there is none.
     */
    private static ItemDataAdapter getInnovation(List<ItemDataAdapter> l) {
        ItemDataAdapter retData = null;
        for (ItemDataAdapter item : l) {
            if (item.type != LIGHT) {
                retData = item;
                break;
            }
        }

        return retData;
    }

    /**
     * Returns the first LIGHT entry in list order, or null if there is none.
     */
    private static ItemDataAdapter getLightInfo(List<ItemDataAdapter> l) {
        ItemDataAdapter retData = null;
        for (ItemDataAdapter item : l) {
            if (item.type == LIGHT) {
                retData = item;
                break;
            }
        }
        return retData;
    }

    /**
     * For example, lights on gateways A and B plus two air units give three groups keyed A, B and
     * the empty string. The light groups come first, ordered by gateway name, followed by the
     * empty-key group with its air units sorted by id.
     */
    public static List<ItemDataAdapter> sort(List<ItemDataAdapter> src) {
        HashMap<String, List<ItemDataAdapter>> map = new HashMap<>();
        for (ItemDataAdapter data : src) {
            String deviceID = data.deviceId;
            List l = map.get(deviceID);
            if (null == l) {
                l = new ArrayList<>();
            }
            l.add(data);
            map.put(deviceID, l);
        }
        List retData = new ArrayList<ItemDataAdapter>();
        // sortByValue returns a LinkedHashMap, so iterating it keeps the group order just
        // computed.
        Map<String, List<ItemDataAdapter>> sortedMap = sortByValue(map);
        for (Map.Entry<String, List<ItemDataAdapter>> entry : sortedMap.entrySet()) {
            // Each group's list was built fresh above and is sorted in place here, so src itself
            // keeps its original order.
            entry.getValue().sort(new DataComparator());
            retData.addAll(entry.getValue());
        }
        return retData;
    }

    /**
     * Copies the entries into a list, sorts it with compareList, then rebuilds a LinkedHashMap to
     * keep that order; null or empty input gives an empty map.
     */
    private static Map<String, List<ItemDataAdapter>> sortByValue(Map<String, List<ItemDataAdapter>> unsortMap) {
        Map<String, List<ItemDataAdapter>> result = new LinkedHashMap<>();
        if (null == unsortMap || unsortMap.isEmpty())
            return result;
        List<Map.Entry<String, List<ItemDataAdapter>>> list = new ArrayList<>(unsortMap.entrySet());
        Collections.sort(list, (o1, o2) -> {
            return compareList(o1.getValue(), o2.getValue());
        });

        for (Map.Entry<String, List<ItemDataAdapter>> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }

        return result;
    }

    /**
     * Light models take their name from the lighting gateway by deviceId and count as valid only
     * when their status is DeviceStatusTypeValid. Air models set id and sceneValid but leave valid
     * unchanged, while DeviceInfoModel supplies its own type. Any other object, including null,
     * only replaces data and leaves previously derived fields as they were.
     */
    public void setData(T item) {
        this.data = item;
        if (item instanceof LightSettingInfoModel) {
            LightSettingInfoModel lightSettingInfoModel = (LightSettingInfoModel) item;
            // Repository's lightingPresenter is cast to LightGatewayManager, so it must be an
            // instance of that class or a ClassCastException is thrown.
            name = ((LightGatewayManager) Repository.getInstance().lightingPresenter).getGatewayName(lightSettingInfoModel.deviceId);
            deviceId = lightSettingInfoModel.deviceId;
            valid = lightSettingInfoModel.deviceStatus == DeviceStatusType.DeviceStatusTypeValid;
            type = LIGHT;
        } else if (item instanceof AirConditioningInfoModel) {
            AirConditioningInfoModel airConditioningInfoModel = (AirConditioningInfoModel) item;
            name = airConditioningInfoModel.airConditioningName;
            id = airConditioningInfoModel.airConditioningId;
            sceneValid = true;
            type = AIR;
        } else if (item instanceof DeviceInfoModel) {
            DeviceInfoModel deviceInfoModel = (DeviceInfoModel) item;
            this.name = deviceInfoModel.name;
            this.id = deviceInfoModel.id;
            this.type = deviceInfoModel.type;
            this.valid = deviceInfoModel.valid;
            sceneValid = true;
        }
    }

    /**
     * Reads fields in the order deviceId, id, name, valid, check, type, so a writer must use the
     * same order. Booleans arrive as bytes, with nonzero meaning true, and data stays null.
     */
    public ItemDataAdapter(Parcel in) {
        deviceId = in.readString();
        id = in.readInt();
        name = in.readString();
        valid = in.readByte() != 0;
        check = in.readByte() != 0;
        type = in.readInt();
    }

    public static class DataComparator implements Comparator<ItemDataAdapter> {
        /**
         * With a private constructor, only code inside ItemDataAdapter, such as sort, can create
         * instances.
         */
        private DataComparator() {
        }

        @Override
        public int compare(ItemDataAdapter o1, ItemDataAdapter o2) {
            // Lower type codes sort first. AIR entries then compare by id, and all others compare
            // by name, falling back to deviceId when a name is empty or the names match. For
            // example, lights named Hall and Attic give Attic first.
            if (o1.type != o2.type)
                return o1.type - o2.type;
            if (o1.type == AIR) {
                return o1.id - o2.id;
            } else {
                if (TextUtils.isEmpty(o1.name) || TextUtils.isEmpty(o2.name)) {
                    return o1.deviceId.compareTo(o2.deviceId);
                }
                if (o2.name.equals(o1.name)) {
                    return o1.deviceId.compareTo(o2.deviceId);
                } else {

                    return o1.name.compareTo(o2.name);
                }
            }
        }
    }
}
