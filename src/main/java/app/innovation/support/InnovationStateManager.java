/*
 * Process-wide holder of the current device's state: LiveData for the latest status bean,
 * exception map, name list and mode changes, plus the device identity and a mode derived from the
 * bean's acS fields. updateMode sets the mode from each new bean and signals modeChanged when it
 * flips between 1 and 2. getCachedValue and removeCachedValue use ValueCache entries keyed by
 * deviceId + "_" + key, so a value written by the status handler overrides the polled one until it
 * times out. stopAndReset broadcasts a stop request and drops this instance and the
 * ExceptionFilterCache singleton, so the next getInstance starts fresh.
 */
package app.innovation.support;

import java.util.List;

import innovation.model.ControlItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.ExceptionResponseMapBean;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationDeviceBean;

import innovation.model.CachedValue;
import app.util.CommonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class InnovationStateManager {
    public static InnovationStateManager instance;
    // 0: not yet known, 1: some acS segment is active, 2: no acS segment is active
    public int mode = 0;
    public MutableLiveData<InnovationDeviceBean> deviceData;
    public MutableLiveData<ExceptionResponseMapBean> exceptionMapData;
    public MutableLiveData<Boolean> modeChanged;
    public MutableLiveData<ArrayList<InnovationNameResModel>> nameListData;
    /**
     * Prefix of every ValueCache key, so it must be set before values are cached or read; a null
     * id gives keys starting with "null_".
     */
    public String deviceId;
    public String deviceType;
    public String deviceName;
    public String subTypeId;

    public InnovationStateManager() {
        deviceData = new MutableLiveData<>();
        exceptionMapData = new MutableLiveData<>();
        modeChanged = new MutableLiveData<>();
        nameListData = new MutableLiveData<>();
    }

    public static InnovationStateManager getInstance() {
        if (instance == null) {
            synchronized (InnovationStateManager.class) {
                if (instance == null) {
                    instance = new InnovationStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads acS1 to acS18 by reflection and returns true at the first Integer value that is
     * non-zero; values that are null or not Integer are skipped. Example: acS3 = 5 with all others
     * 0 gives true.
     */
    public final boolean hasActiveSegment(InnovationDeviceBean deviceBean) {
        boolean active = true;
        for (int i = 1; i < 19; i++) {
            String fieldName = "acS" + i;
            Object object = CommonUtil.getFieldValue(InnovationDeviceBean.class, deviceBean, fieldName);
            if (object != null && object instanceof Integer) {
                int value = (int) object;
                if (value != 0) {
                    return active;
                }
            }
        }
        active = false;
        return active;
    }

    /**
     * key2 is the fallback, returned when no entry exists or the entry is older than its timeout;
     * a stale entry is removed on the way. Example: timestamp 1000, timeout 5000, read at 6000
     * gives the cached value, read at 6001 gives key2.
     */
    public int getCachedValue(String key, int key2) {
        ValueCache cache = ValueCache.getInstance();
        String valueKey = deviceId + "_" + key;
        LinkedHashMap<String, CachedValue> values = cache.values;
        int value;
        if (values != null && values.containsKey(valueKey)) {
            long time = System.currentTimeMillis();
            if (time - cache.values.get(valueKey).timestamp <= cache.values.get(valueKey).timeout) {
                value = cache.values.get(valueKey).value;
            } else {
                cache.values.remove(valueKey);
                value = key2;
            }
        } else {
            value = key2;
        }
        return value;
    }

    /**
     * The first bean after a reset only sets the mode, without signalling. Later beans set
     * modeChanged to true only when the mode flips, and the return value reports that flip.
     */
    public boolean updateMode(InnovationDeviceBean bean) {
        int mode = this.mode;
        boolean changed = false;
        if (bean == null) {
            return false;
        } else if (mode == 0) {
            if (hasActiveSegment(bean)) {
                this.mode = 1;
            } else {
                this.mode = 2;
            }
        } else {
            // the updated mode
            int mode2;
            if (hasActiveSegment(bean)) {
                mode2 = 1;
            } else {
                mode2 = 2;
            }
            if (this.mode != mode2) {
                this.mode = mode2;
                changed = true;
                modeChanged.setValue(true);
            }
        }
        return changed;

    }

    /**
     * Shows the acknowledgement dialog and returns true when the effective aiM, cached or from the
     * latest bean, is 4; with no bean yet it returns false.
     */
    public boolean showStatusDialog(Context context) {
        InnovationDeviceBean bean = deviceData.getValue();
        if (bean != null) {
            int value = getCachedValue("aiM", bean.getAiM());
            if (value == 4) {
                DialogHelper.getInstance().showAcknowledgeDialog(context);
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the cached override, so the next getCachedValue falls back to the polled value.
     */
    public void removeCachedValue(String key) {
        ValueCache cache = ValueCache.getInstance();
        String valueKey = deviceId + "_" + key;
        LinkedHashMap<String, CachedValue> values = cache.values;
        if (values == null || !values.containsKey(valueKey)) {
            // nothing
        } else {
            cache.values.remove(valueKey);
        }
    }

    /**
     * Afterwards deviceData and exceptionMapData on this object are null, so callers must fetch
     * the new instance through getInstance. ValueCache is not cleared here; the status handler
     * clears it separately after calling this.
     */
    public void stopAndReset(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_stop_service"));
        this.mode = 0;
        ExceptionFilterCache cache = ExceptionFilterCache.getInstance();
        cache.enabled = false;
        cache.iterator = null;
        cache.entries.clear();
        // Entries are cleared before the singleton is dropped, so anyone still holding the old
        // cache sees an empty map.
        ExceptionFilterCache.instance = null;
        this.deviceData = null;
        this.exceptionMapData = null;
        InnovationStateManager.instance = null;
    }


    /** The fresh-air temperature control switch of the unit (1 on, 2 off). */
    public static int getFreshAirTempState(InnovationDeviceBean bean) {
        return bean.getVwcTeS();
    }

    /** Whether any room air conditioner (control item type 0) is switched on. */
    public static boolean hasAirConditionerOn(List<ControlItem> items) {
        // A null list counts as nothing switched on.
        if (items == null) {
            return false;
        }
        for (ControlItem item : items) {
            if (item.type == 0 && item.enabled == 1) {
                return true;
            }
        }
        return false;
    }
}
