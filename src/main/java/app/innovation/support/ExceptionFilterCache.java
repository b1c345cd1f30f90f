/*
 * Keeps at most one schedule record per device id and, on request, builds a filtered copy that a
 * caller then walks one entry at a time. recordValue maintains the records. updateEnabled(true)
 * rebuilds the filtered map from the records and from the exception map held by
 * InnovationStateManager. nextEntry hands out the filtered entries through one shared iterator,
 * and each rebuild resets that iterator so walking starts over from the first filtered entry.
 */
package app.innovation.support;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.ExceptionResponseMapBean;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import innovation.model.ScheduleRecord;
import app.util.CommonUtil;

public class ExceptionFilterCache {
    public LinkedHashMap<String, ScheduleRecord> entries;
    public LinkedHashMap<String, ScheduleRecord> filteredEntries;
    public boolean enabled;
    /**
     * Shared cursor over filteredEntries; null means the next nextEntry call starts from the
     * beginning.
     */
    public Iterator<Map.Entry<String, ScheduleRecord>> iterator;
    public static ExceptionFilterCache instance;

    public ExceptionFilterCache() {
        entries = new LinkedHashMap<>();
        filteredEntries = new LinkedHashMap<>();
    }

    public static ExceptionFilterCache getInstance() {
        if (instance == null) {
            synchronized (ExceptionFilterCache.class) {
                if (instance == null) {
                    instance = new ExceptionFilterCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null both when nothing passed the filter and when every entry has been handed out;
     * the iterator is not reset at the end, so later calls keep returning null until updateEnabled
     * rebuilds.
     */
    public synchronized Map.Entry<String, ScheduleRecord> nextEntry() {
        if (filteredEntries.size() > 0) {
            if (iterator == null) {
                iterator = filteredEntries.entrySet().iterator();
            }
            if (iterator.hasNext()) {
                return iterator.next();
            } else {
                return null;
            }
        }

        return null;
    }

    public void updateEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            iterator = null;
            filteredEntries.clear();
            for (Map.Entry<String, ScheduleRecord> entry : entries.entrySet()) {
                ScheduleRecord record = entry.getValue();
                try {
                    boolean isUnderControl = false;
                    boolean statusFound = false;
                    ExceptionResponseMapBean data = InnovationStateManager.getInstance().exceptionMapData.getValue();
                    long time = System.currentTimeMillis();
                    // With an exception map present, a record counts as under control by default.
                    // A status for its label, in the map field named deviceId + "Map" (device x
                    // reads field xMap), overrides that, and only "0" keeps it.
                    if (data != null && entries.size() > 0) {
                        isUnderControl = true;
                        String mapFieldName = record.deviceId + "Map";
                        // The field is read by reflection; a value that is null or not a Map
                        // leaves the default in place.
                        Object object = CommonUtil.getFieldValue(ExceptionResponseMapBean.class, data, mapFieldName);
                        if (object != null && object instanceof Map) {
                            Map resMap = (Map) object;
                            if (resMap.containsKey(record.label)) {
                                String status = (String) resMap.get(record.label);
                                isUnderControl = "0".equals(status);
                                statusFound = true;
                            }
                        }
                    }
                    // A reported status decides alone; otherwise records still inside their time span are left out.
                    if (!statusFound && time - record.startTime <= record.endTime) {
                        // Example: startTime 10000, endTime 60000, now 50000 gives 40000 <= 60000,
                        // so a record with no status is dropped; at now 80000 it would be kept
                        // while a map is present.
                        isUnderControl = false;
                    }
                    if (isUnderControl) {
                        filteredEntries.put(entry.getKey(), entry.getValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }
        } else {
            // Disabling keeps entries and only drops the filtered copy.
            filteredEntries.clear();
        }
    }

    /**
     * The label "无" removes the device's record. Any other label replaces the record only when it
     * differs from the stored label, so repeats of the same label keep the first time, end time,
     * group and withTime.
     */
    public final void recordValue(String deviceId, long time, String label, long endTime, String group, int withTime) {
        if ("无".equals(label)) {
            if (entries.containsKey(deviceId)) {
                entries.remove(deviceId);
            }
        } else {
            if (entries.containsKey(deviceId)) {
                if (!label.equals(entries.get(deviceId).label)) {
                    // Removing before put moves the device to the end of the insertion order.
                    entries.remove(deviceId);
                    entries.put(deviceId, new ScheduleRecord(deviceId, time, label, endTime, group, withTime));
                }
            } else {
                entries.put(deviceId, new ScheduleRecord(deviceId, time, label, endTime, group, withTime));
            }
        }
    }

}
