package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import cloud.CloudServer.CloudError;
import cloud.CloudServer.Request;

/**
 * Part of the cloud stand-in (see CloudServer): the health calls of HealthHousingApi for the
 * devices of a home (DeviceCalls): the toilet's people and measurements, the body meter's people
 * and last measurement, and the sleep sensor's reports. What the devices measured is what a run
 * seeds through {@link #addMeasurement}, {@link #addSleepReport}, {@link #addPerson} and {@link #setTortevoStatus}
 * (JSON as text: tests run the app in another class loader, with its own Gson); every answer
 * is filtered from that by device, person, data type and time range as the app asks.
 */
public final class HealthCalls {
    /** deviceId -> measurements {"dataType", "virtualUsrType", "virtualUsrNo", "measureTime" (UTC ms), ...values}. */
    static final Map<String, List<JsonObject>> measurements = new LinkedHashMap<>();
    /** deviceId -> the device's people: toilet {virtualUsrType, virtualUsrNo, virtualUsrName}, body meter {type, virtualId, virtualName}. */
    static final Map<String, List<JsonObject>> people = new LinkedHashMap<>();
    /** deviceId -> sleep reports {"time" (UTC ms), "data" {...}}. */
    static final Map<String, List<JsonObject>> sleepReports = new LinkedHashMap<>();
    /** deviceId -> the toilet's last reported state {communicationStatus, alarmCode}. */
    static final Map<String, JsonObject> tortevoStatus = new LinkedHashMap<>();

    private HealthCalls() {
    }

    /** One of the device's people, as JSON text (see people). */
    public static synchronized void addPerson(String deviceId, String personJson) {
        people.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(JsonParser.parseString(personJson).getAsJsonObject());
    }

    /** The toilet's last reported state. */
    public static synchronized void setTortevoStatus(String deviceId, int communicationStatus, String alarmCode) {
        JsonObject status = new JsonObject();
        status.addProperty("communicationStatus", communicationStatus);
        status.addProperty("alarmCode", alarmCode);
        tortevoStatus.put(deviceId, status);
    }

    /** One measurement the device uploaded; values holds the reading's fields. */
    public static synchronized void addMeasurement(String deviceId, int dataType, int virtualUsrType,
                                                   int virtualUsrNo, long measureTime, String valuesJson) {
        JsonObject record = JsonParser.parseString(valuesJson).getAsJsonObject();
        record.addProperty("dataType", dataType);
        record.addProperty("virtualUsrType", virtualUsrType);
        record.addProperty("virtualUsrNo", virtualUsrNo);
        record.addProperty("measureTime", measureTime);
        measurements.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(record);
    }

    /** One night's report the sleep sensor's vendor produced (data as the app reads it). */
    public static synchronized void addSleepReport(String deviceId, long time, String dataJson) {
        JsonObject report = new JsonObject();
        report.addProperty("time", time);
        report.add("data", JsonParser.parseString(dataJson));
        sleepReports.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(report);
    }

    public static void register() {
        DeviceCalls.register("getTortevoVirtualUsrList", true, r -> {
            JsonObject results = new JsonObject();
            results.add("virtualUsrList", peopleOf(r, DeviceCalls.TORTEVO));
            return results;
        });
        DeviceCalls.register("getTortevoStatus", true, r -> {
            JsonObject toilet = device(r, DeviceCalls.TORTEVO);
            JsonObject status = tortevoStatus.get(DeviceCalls.str(toilet, "deviceId"));
            if (status == null) {
                throw new CloudError(4110, "the toilet has reported no state");
            }
            return status.deepCopy();
        });
        // One list for every data type (urine, blood, ECG, fat): the person's readings of that type in the range, newest first.
        DeviceCalls.register("getHealthHistoryInfo", true, r -> {
            JsonObject toilet = device(r, DeviceCalls.TORTEVO);
            long[] range = range(r);
            JsonArray list = new JsonArray();
            for (JsonObject m : sorted(measurements.get(DeviceCalls.str(toilet, "deviceId")))) {
                long time = m.get("measureTime").getAsLong();
                if (m.get("dataType").getAsInt() == r.integer("dataType")
                        && m.get("virtualUsrType").getAsInt() == r.integer("virtualUsrType")
                        && m.get("virtualUsrNo").getAsInt() == r.integer("virtualUsrNo")
                        && time >= range[0] && time <= range[1]) {
                    list.add(m.deepCopy());
                }
            }
            JsonObject results = new JsonObject();
            results.add("historyDataList", list);
            return results;
        });

        DeviceCalls.register("getBodyMeterVirtualUsrList", true, r -> {
            JsonObject results = new JsonObject();
            results.add("usrList", peopleOf(r, DeviceCalls.BODY_METER));
            return results;
        });
        DeviceCalls.register("getBodyMeterLastStatusData", true, r -> {
            JsonObject meter = device(r, DeviceCalls.BODY_METER);
            Integer virtualId = r.integer("virtualId");
            JsonObject person = null;
            for (JsonObject p : people.getOrDefault(DeviceCalls.str(meter, "deviceId"), new ArrayList<>())) {
                if (virtualId != null && p.get("virtualId").getAsInt() == virtualId) {
                    person = p;
                }
            }
            if (person == null) {
                throw new CloudError(4110, "no such person on this body meter");
            }
            JsonObject last = null;
            for (JsonObject m : sorted(measurements.get(DeviceCalls.str(meter, "deviceId")))) {
                if (m.get("virtualUsrNo").getAsInt() == virtualId) {
                    last = m;
                    break;
                }
            }
            JsonObject data = last == null ? new JsonObject() : last.deepCopy();
            data.add("virtualId", person.get("virtualId"));
            data.add("virtualName", person.get("virtualName"));
            data.add("type", person.get("type"));
            data.addProperty("flag", last == null ? 0 : 1);
            if (last != null) {
                data.addProperty("recordTime", last.get("measureTime").getAsLong());
            }
            JsonObject results = new JsonObject();
            results.add("lastStatusData", data);
            return results;
        });

        // The sleep sensor's reports: the night of sleepDate, or every night from dateStart to dateEnd.
        DeviceCalls.register("getSleepData", true, r -> {
            JsonObject sensor = device(r, DeviceCalls.SLEEP_SENSOR);
            long date = time(r.need("sleepDate"));
            JsonObject found = null;
            for (JsonObject report : sorted(sleepReports.get(DeviceCalls.str(sensor, "deviceId")))) {
                long time = report.get("time").getAsLong();
                if (time <= date + DAY && time > date - DAY && found == null) {
                    found = report;
                }
            }
            if (found == null) {
                throw new CloudError(4110, "no sleep report for that day");
            }
            return answer(r, found);
        });
        DeviceCalls.register("getSleepDataList", true, r -> {
            JsonObject sensor = device(r, DeviceCalls.SLEEP_SENSOR);
            long start = time(r.need("dateStart"));
            long end = time(r.need("dateEnd"));
            JsonArray list = new JsonArray();
            for (JsonObject report : sorted(sleepReports.get(DeviceCalls.str(sensor, "deviceId")))) {
                long time = report.get("time").getAsLong();
                if (time >= start && time <= end + DAY) {
                    list.add(answer(r, report));
                }
            }
            JsonObject results = new JsonObject();
            results.add("sleepDataList", list);
            results.addProperty("sleepDataCount", list.size());
            return results;
        });
    }

    private static final long DAY = 24L * 3600 * 1000;

    private static JsonObject device(Request r, int devType) throws CloudError {
        AccountCalls.self(r);
        return DeviceCalls.deviceOf(r, devType);
    }

    private static JsonArray peopleOf(Request r, int devType) throws CloudError {
        JsonObject device = device(r, devType);
        JsonArray list = new JsonArray();
        for (JsonObject person : people.getOrDefault(DeviceCalls.str(device, "deviceId"), new ArrayList<>())) {
            list.add(person.deepCopy());
        }
        return list;
    }

    private static JsonObject answer(Request r, JsonObject report) {
        JsonObject item = new JsonObject();
        item.addProperty("openId", DeviceCalls.openIdOf(r.account));
        item.addProperty("reportTime", format(report.get("time").getAsLong()));
        item.add("data", report.get("data").deepCopy());
        return item;
    }

    private static List<JsonObject> sorted(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list == null ? new ArrayList<>() : list);
        String key = copy.isEmpty() || copy.get(0).has("measureTime") ? "measureTime" : "time";
        copy.sort(Comparator.comparingLong((JsonObject o) -> o.get(key).getAsLong()).reversed());
        return copy;
    }

    /** The request's range [from, to] ("yyyy-MM-dd HH:mm:ss", UTC); none means all time. */
    private static long[] range(Request r) throws CloudError {
        if (!r.params.has("range") || !r.params.get("range").isJsonArray() || r.params.getAsJsonArray("range").size() != 2) {
            return new long[] {Long.MIN_VALUE, Long.MAX_VALUE};
        }
        return new long[] {time(r.params.getAsJsonArray("range").get(0).getAsString()),
                time(r.params.getAsJsonArray("range").get(1).getAsString())};
    }

    /** A UTC time the app sends as "yyyy-MM-dd HH:mm:ss" or "yyyy/MM/dd HH:mm:ss". */
    static long time(String text) throws CloudError {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text.replace('-', '/')).getTime();
        } catch (ParseException e) {
            throw new CloudError(4101, "bad time " + text);
        }
    }

    /** A report time as the app reads it: "yyyyMMdd HH:mm:ss", UTC. */
    static String format(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time);
    }
}
