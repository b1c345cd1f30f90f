package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

import cloud.CloudServer.CloudError;
import cloud.CloudServer.Request;
import cloud.CloudState.Home;

/**
 * Part of the cloud stand-in (see CloudServer): the smart tab's calls of HealthHousingApi.
 * Integrated scenes (getIntegrationList, add/upd/delIntegration), pleasant-sleep
 * scenes (getPleasantSleepList, add/upd/delPleasantSleep, sleepOn/sleepOff), smart study
 * (getStudyProgress, controlStudy, sleepFeedback), switch linkages (getSwitchList, addSwitch,
 * delSwitch: the linkage scenes of the home's gateways) and setInnovationStatus. Everything is kept per home in the home's tables
 * ("integrations", "pleasantSleeps", "switches", "feedback"); the device names and states a list
 * shows come from the home's "devices" table as DeviceCalls keeps it (a gateway's "scenes" and
 * "pleasantSleeps", a unit's "airConditioners" and "status"). A device that the home no longer
 * holds is answered as status 0. executScene and the innovation unit's reads are DeviceCalls'.
 */
public final class SmartCalls {
    private SmartCalls() {
    }

    public static void register() {
        // ---- integrated scenes
        CloudServer.register("getIntegrationList", true, r -> {
            Home home = r.home();
            JsonArray list = new JsonArray();
            for (JsonObject scene : home.table("integrations")) {
                list.add(integrationItem(home, scene));
            }
            JsonObject results = new JsonObject();
            results.add("integrationList", list);
            return results;
        });
        CloudServer.register("addIntegration", true, r -> {
            List<JsonObject> table = r.home().table("integrations");
            JsonObject info = object(r.params, "integrationSceneInfo");
            JsonObject scene = new JsonObject();
            int id = nextId(table, "integrationId");
            scene.addProperty("integrationId", id);
            scene.add("integrationName", info.get("integrationName"));
            scene.add("actionSettingList", array(info, "actionSettingList"));
            table.add(scene);
            JsonObject results = new JsonObject();
            results.addProperty("integrationId", id);
            return results;
        });
        CloudServer.register("updIntegration", true, r -> {
            JsonObject info = object(r.params, "integrationSceneInfo");
            JsonObject scene = find(r.home().table("integrations"), "integrationId", info.get("integrationId"));
            scene.add("integrationName", info.get("integrationName"));
            scene.add("actionSettingList", array(info, "actionSettingList"));
            return new JsonObject();
        });
        CloudServer.register("delIntegration", true, r -> {
            List<JsonObject> table = r.home().table("integrations");
            table.remove(find(table, "integrationId", r.params.get("integrationId")));
            return new JsonObject();
        });
        // ---- pleasant sleep
        CloudServer.register("getPleasantSleepList", true, r -> {
            Home home = r.home();
            JsonArray list = new JsonArray();
            for (JsonObject scene : home.table("pleasantSleeps")) {
                list.add(sleepItem(home, scene));
            }
            JsonObject results = new JsonObject();
            results.add("pleasantSleepList", list);
            return results;
        });
        CloudServer.register("addPleasantSleep", true, r -> {
            List<JsonObject> table = r.home().table("pleasantSleeps");
            JsonObject scene = r.params.deepCopy();
            int id = nextId(table, "pleasantSleepId");
            scene.addProperty("pleasantSleepId", id);
            scene.addProperty("pleasantSleepActionStatus", 0);
            scene.addProperty("studyStatus", 0);
            scene.addProperty("studyProgress", 0);
            scene.addProperty("studyEndPopUpFlag", 0);
            scene.addProperty("mainAccountUserId", r.account.usrId);
            table.add(scene);
            JsonObject results = new JsonObject();
            results.addProperty("pleasantSleepId", id);
            return results;
        });
        CloudServer.register("updPleasantSleep", true, r -> {
            JsonObject scene = find(r.home().table("pleasantSleeps"), "pleasantSleepId", r.params.get("pleasantSleepId"));
            for (Map.Entry<String, JsonElement> e : r.params.entrySet()) {
                scene.add(e.getKey(), e.getValue());
            }
            return new JsonObject();
        });
        CloudServer.register("delPleasantSleep", true, r -> {
            List<JsonObject> table = r.home().table("pleasantSleeps");
            table.remove(find(table, "pleasantSleepId", r.params.get("pleasantSleepId")));
            return new JsonObject();
        });
        CloudServer.register("sleepOn", true, r -> sleepAction(r, 1));
        CloudServer.register("sleepOff", true, r -> sleepAction(r, 0));

        // ---- smart study: studyStatus 0 none, 1 learning, 2 paused, 3 finished
        CloudServer.register("getStudyProgress", true, r -> {
            String sensorId = r.need("sleepSensorDeviceId");
            JsonObject found = null;
            for (JsonObject scene : r.home().table("pleasantSleeps")) {
                if (sensorId.equals(sensorOf(scene))) {
                    found = scene;
                }
            }
            if (found == null) {
                throw new CloudError(4118, "no scene with this sensor");
            }
            JsonObject info = new JsonObject();
            info.addProperty("studyStatus", found.get("studyStatus").getAsInt());
            info.addProperty("studyProgress", found.get("studyProgress").getAsInt());
            info.addProperty("studyType", found.has("studyType") ? found.get("studyType").getAsInt() : 0);
            JsonObject results = new JsonObject();
            results.add("studyStatusInfo", info);
            return results;
        });
        // operType: 0 end, 1 start, 2 pause, 3 restart (learning again from where it stood).
        CloudServer.register("controlStudy", true, r -> {
            JsonObject scene = find(r.home().table("pleasantSleeps"), "pleasantSleepId", r.params.get("pleasantSleepId"));
            int operType = r.integer("operType");
            if (operType < 0 || operType > 3) {
                throw new CloudError(4101, "bad operType");
            }
            scene.addProperty("studyStatus", operType == 0 ? 0 : operType == 2 ? 2 : 1);
            if (operType == 1) {
                scene.addProperty("studyProgress", 0);
            }
            return new JsonObject();
        });
        CloudServer.register("sleepFeedback", true, r -> {
            r.home().table("feedback").add(r.params.deepCopy());
            return new JsonObject();
        });

        // ---- switch linkages: a gateway's linkage scenes (its row's "linkageScenes": [{linkageSceneId,
        // linkageSceneSourceList}], what the gateway reports of the wall switches wired to it), each
        // unset (control 0) until addSwitch links it to the innovation unit (1) or to sleep scenes (2).
        CloudServer.register("getSwitchList", true, r -> {
            Home home = r.home();
            JsonArray list = new JsonArray();
            for (JsonObject gateway : home.table("devices")) {
                if (gateway.get("devType").getAsInt() != DeviceCalls.LIGHTING) {
                    continue;
                }
                for (JsonElement e : array(gateway, "linkageScenes")) {
                    JsonObject scene = e.getAsJsonObject();
                    String gatewayId = gateway.get("deviceId").getAsString();
                    JsonObject link = findSwitch(home.table("switches"), gatewayId, scene.get("linkageSceneId"));
                    if (link == null) {
                        link = new JsonObject();
                        link.addProperty("lightGWDeviceId", gatewayId);
                        link.add("linkageSceneId", scene.get("linkageSceneId"));
                        link.addProperty("control", 0);
                    }
                    JsonObject item = switchItem(home, link);
                    item.add("linkageSceneSourceList", array(scene, "linkageSceneSourceList"));
                    list.add(item);
                }
            }
            JsonObject results = new JsonObject();
            results.add("switchList", list);
            return results;
        });
        CloudServer.register("addSwitch", true, r -> {
            Home home = r.home();
            List<JsonObject> table = home.table("switches");
            JsonObject gateway = device(home, r.need("lightGWDeviceId"));
            JsonElement sceneId = r.params.get("linkageSceneId");
            boolean known = false;
            for (JsonElement e : array(gateway, "linkageScenes")) {
                known |= sceneId != null && e.getAsJsonObject().get("linkageSceneId").getAsInt() == sceneId.getAsInt();
            }
            if (!known) {
                throw new CloudError(4118, "no such linkage scene");
            }
            JsonObject old = findSwitch(table, r.need("lightGWDeviceId"), sceneId);
            if (old != null) {
                table.remove(old);
            }
            table.add(r.params.deepCopy());
            return new JsonObject();
        });
        CloudServer.register("delSwitch", true, r -> {
            List<JsonObject> table = r.home().table("switches");
            JsonObject old = findSwitch(table, r.need("lightGWDeviceId"), r.params.get("linkageSceneId"));
            if (old == null) {
                throw new CloudError(4118, "no such switch");
            }
            table.remove(old);
            return new JsonObject();
        });

        // ---- innovation unit: the fields set are kept as the unit's reported status (DeviceCalls answers
        // getInnovationStatus / getInnovationName from the unit's row).
        CloudServer.register("setInnovationStatus", true, r -> {
            JsonObject unit = device(r.home(), r.need("deviceId"));
            if (unit == null || unit.get("devType").getAsInt() != DeviceCalls.INNOVATION) {
                throw new CloudError(4118, "no such device");
            }
            if (!unit.has("status")) {
                unit.add("status", new JsonObject());
            }
            JsonObject status = unit.getAsJsonObject("status");
            for (Map.Entry<String, JsonElement> e : r.params.entrySet()) {
                String field = e.getKey();
                if (!field.equals("usrId") && !field.equals("homeId") && !field.equals("deviceId")
                        && !e.getValue().isJsonNull() && !isKeep(field, e.getValue().getAsInt())) {
                    status.add(field, e.getValue());
                }
            }
            return new JsonObject();
        });
    }

    /**
     * The unit's "leave as it is" value of a status field: every bit of the field set (3 for the
     * 2-bit switches and modes, 7, 15, 127 or 255 for the wider ones), as the app fills what a
     * request does not change.
     */
    private static boolean isKeep(String field, int value) {
        if (field.matches("acS\\d*|hcS|vwcS|vwcTeS|vwcM|vwcW|keyS")) {
            return value == 3;
        }
        if (field.equals("oaFilEx")) {
            return value == 7;
        }
        if (field.matches("aiM|pmSen|oxySen|coSen|preM|preSet")) {
            return value == 15;
        }
        if (field.matches("acTe\\d*|teSet|vwcTe")) {
            return value == 127;
        }
        if (field.matches("humSet|userExh|hum|dryH|dryM")) {
            return value == 255;
        }
        return false;
    }

    // ---- for runs and tests that seed or read the stand-in from another class loader: JSON text in and out

    /** Adds a row (JSON object text) to a table of the home: "devices", "integrations", "pleasantSleeps", "switches"... */
    public static void seed(Home home, String table, String json) {
        synchronized (CloudServer.state) {
            home.table(table).add(JsonParser.parseString(json).getAsJsonObject());
        }
    }

    /** A table of the home as JSON array text. */
    public static String dump(Home home, String table) {
        synchronized (CloudServer.state) {
            JsonArray rows = new JsonArray();
            for (JsonObject row : home.table(table)) {
                rows.add(row);
            }
            return rows.toString();
        }
    }

    /** Removes the rows of a table whose field holds the value. */
    public static void remove(Home home, String table, String field, String value) {
        synchronized (CloudServer.state) {
            home.table(table).removeIf(row -> row.has(field) && value.equals(row.get(field).getAsString()));
        }
    }

    /** The calls received on a path, in order, as JSON array text of {"path","xtoken","body"}. */
    public static String received(String path) {
        JsonArray calls = new JsonArray();
        synchronized (CloudServer.received) {
            for (JsonObject call : CloudServer.received) {
                if (path.equals(call.get("path").getAsString())) {
                    calls.add(call);
                }
            }
        }
        return calls.toString();
    }

    /** An unread notice about a pleasant-sleep scene (see NoticeCalls.addNotice). */
    public static int notice(Home home, int noticeType, String message, int pleasantSleepId, String pleasantSleepName) {
        JsonObject addData = new JsonObject();
        addData.addProperty("pleasantSleepId", pleasantSleepId);
        addData.addProperty("pleasantSleepName", pleasantSleepName);
        return NoticeCalls.addNotice(home, noticeType, message, addData);
    }

    /** The home's bound device with this id (DeviceCalls' table "devices"), or null. */
    static JsonObject device(Home home, String deviceId) {
        return DeviceCalls.device(home, deviceId);
    }

    /** The name of air conditioner acId of the unit (DeviceCalls keeps them as "airConditioners"), or null. */
    private static String acName(Home home, String unitId, int acId) {
        JsonObject unit = unitId == null ? null : device(home, unitId);
        return listName(unit, "airConditioners", "airConditioningId", acId, "airConditioningName");
    }

    private static JsonObject sleepAction(Request r, int on) throws CloudError {
        JsonObject scene = find(r.home().table("pleasantSleeps"), "pleasantSleepId", r.params.get("pleasantSleepId"));
        scene.addProperty("pleasantSleepActionStatus", on);
        return new JsonObject();
    }

    private static String sensorOf(JsonObject scene) {
        JsonElement info = scene.get("sleepSensorInfo");
        if (info == null || !info.isJsonObject() || !info.getAsJsonObject().has("sleepSensorDeviceId")
                || info.getAsJsonObject().get("sleepSensorDeviceId").isJsonNull()) {
            return null;
        }
        return info.getAsJsonObject().get("sleepSensorDeviceId").getAsString();
    }

    /** One row of getPleasantSleepList: the stored scene joined with its devices' names and states. */
    private static JsonObject sleepItem(Home home, JsonObject scene) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"pleasantSleepId", "pleasantSleepName", "pleasantSleepActionStatus",
                "mainAccountUserId", "airConditioningAuto", "lightAuto", "sleepEndTime"}) {
            item.add(key, scene.get(key));
        }
        String sensorId = sensorOf(scene);
        if (sensorId != null && !sensorId.isEmpty()) {
            JsonObject sensor = new JsonObject();
            sensor.addProperty("sleepSensorDeviceId", sensorId);
            sensor.addProperty("sleepSensorDeviceName", name(device(home, sensorId), sensorId));
            sensor.addProperty("sleepSensorStatus", device(home, sensorId) == null ? 0 : 1);
            sensor.add("studyStatus", scene.get("studyStatus"));
            sensor.add("studyEndPopUpFlag", scene.get("studyEndPopUpFlag"));
            item.add("sleepSensorInfo", sensor);
        }
        JsonObject innovationSent = object(scene, "innovationInfo");
        String unitId = text(innovationSent, "deviceId");
        if (unitId != null && !unitId.isEmpty()) {
            JsonObject info = new JsonObject();
            int acId = innovationSent.has("airConditioningDeviceId") ? innovationSent.get("airConditioningDeviceId").getAsInt() : 0;
            info.add("deviceType", innovationSent.get("deviceType"));
            info.addProperty("innovationDeviceId", unitId);
            info.addProperty("innovationStatus", device(home, unitId) == null ? 0 : 1);
            info.addProperty("airConditioningDeviceId", acId);
            String acName = acName(home, unitId, acId);
            info.addProperty("airConditioningName", acName == null ? String.valueOf(acId) : acName);
            info.addProperty("airConditioningStatus", acName == null ? 0 : 1);
            item.add("innovationInfo", info);
        }
        JsonObject lightSent = object(scene, "lightSettingInfo");
        String gatewayId = text(lightSent, "deviceId");
        if (gatewayId != null && !gatewayId.isEmpty()) {
            JsonObject gateway = device(home, gatewayId);
            int lightId = lightSent.has("lightPleasantSleepId") ? lightSent.get("lightPleasantSleepId").getAsInt() : 0;
            String lightName = listName(gateway, "pleasantSleeps", "lightPleasantSleepId", lightId,
                    "lightPleasantSleepName");
            JsonObject info = new JsonObject();
            info.addProperty("lightGWDeviceId", gatewayId);
            info.addProperty("lightPleasantSleepId", lightId);
            info.addProperty("lightPleasantSleepName", lightName == null ? String.valueOf(lightId) : lightName);
            info.addProperty("lightGWStatus", gateway == null ? 0 : 1);
            info.addProperty("lightPleasantSleepStatus", lightName == null ? 0 : 1);
            item.add("lightSettingInfo", info);
        }
        return item;
    }

    /** One row of getIntegrationList: the stored scene with its devices' states and names. */
    private static JsonObject integrationItem(Home home, JsonObject scene) {
        JsonObject item = scene.deepCopy();
        for (JsonElement e : item.getAsJsonArray("actionSettingList")) {
            JsonObject action = e.getAsJsonObject();
            if (action.has("lightSettingInfo")) {
                JsonObject light = action.getAsJsonObject("lightSettingInfo");
                JsonObject gateway = device(home, text(light, "deviceId"));
                light.addProperty("deviceStatus", gateway == null ? 0 : 1);
                light.add("lanvaTecList", lanvaTecs(light, gateway));
            }
            if (action.has("innovationSettingInfo")) {
                JsonObject unit = action.getAsJsonObject("innovationSettingInfo");
                String unitId = text(unit, "deviceId");
                unit.addProperty("deviceStatus", device(home, unitId) == null ? 0 : 1);
                if (unit.has("airConditioningList")) {
                    unit.add("airConditioningList", airConditioners(home, unitId, unit.getAsJsonArray("airConditioningList")));
                }
            }
        }
        return item;
    }

    private static JsonArray lanvaTecs(JsonObject light, JsonObject gateway) {
        JsonArray list = new JsonArray();
        for (JsonElement t : array(light, "lanvaTecList")) {
            JsonObject scene = t.getAsJsonObject();
            int sceneId = scene.get("sceneId").getAsInt();
            String sceneName = listName(gateway, "scenes", "sceneId", sceneId, "sceneName");
            scene.addProperty("sceneStatus", gateway == null || sceneName == null ? 0 : 1);
            scene.addProperty("sceneName", sceneName == null ? String.valueOf(sceneId) : sceneName);
            list.add(scene);
        }
        return list;
    }

    /** The unit's air conditioners as sent, each with its name and state (named ones count as present). */
    private static JsonArray airConditioners(Home home, String unitId, JsonArray sent) {
        JsonArray list = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject ac = e.getAsJsonObject().deepCopy();
            String acName = acName(home, unitId, ac.get("airConditioningId").getAsInt());
            ac.addProperty("airConditioningName", acName == null ? ac.get("airConditioningId").getAsString() : acName);
            ac.addProperty("airConditioningStatus", acName == null ? 0 : 1);
            list.add(ac);
        }
        return list;
    }

    /** One row of getSwitchList: the stored linkage with its gateway's and targets' states. */
    private static JsonObject switchItem(Home home, JsonObject link) {
        JsonObject item = new JsonObject();
        String gatewayId = link.get("lightGWDeviceId").getAsString();
        item.add("linkageSceneId", link.get("linkageSceneId"));
        item.addProperty("lightGWDeviceId", gatewayId);
        item.addProperty("lightGWStatus", device(home, gatewayId) == null ? 0 : 1);
        item.add("control", link.get("control"));
        int control = link.get("control").getAsInt();
        if (control == 1) {
            JsonObject sent = object(link, "innovationSettingInfo");
            JsonObject info = sent.deepCopy();
            info.remove("deviceId");
            String unitId = text(sent, "deviceId");
            info.addProperty("innovationDeviceId", unitId);
            info.addProperty("innovationStatus", device(home, unitId) == null ? 0 : 1);
            info.add("airConditioningList", airConditioners(home, unitId, array(sent, "airConditioningList")));
            item.add("innovationSettingInfo", info);
        } else if (control == 2) {
            JsonArray list = new JsonArray();
            for (JsonElement e : array(object(link, "pleasantSleepSettingInfo"), "pleasantSleepList")) {
                JsonElement id = e.getAsJsonObject().get("pleasantSleepId");
                JsonObject scene = null;
                for (JsonObject s : home.table("pleasantSleeps")) {
                    if (s.get("pleasantSleepId").getAsInt() == id.getAsInt()) {
                        scene = s;
                    }
                }
                JsonObject entry = new JsonObject();
                entry.add("pleasantSleepId", id);
                entry.addProperty("pleasantSleepStatus", scene == null ? 0 : 1);
                entry.addProperty("pleasantSleepName", scene == null ? "-" : scene.get("pleasantSleepName").getAsString());
                list.add(entry);
            }
            JsonObject info = new JsonObject();
            info.add("pleasantSleepSettingList", list);
            item.add("pleasantSleepSettingInfo", info);
        }
        return item;
    }

    private static JsonObject findSwitch(List<JsonObject> table, String gatewayId, JsonElement sceneId) {
        for (JsonObject link : table) {
            if (gatewayId.equals(link.get("lightGWDeviceId").getAsString())
                    && sceneId != null && link.get("linkageSceneId").getAsInt() == sceneId.getAsInt()) {
                return link;
            }
        }
        return null;
    }

    /** The row whose key holds the id; 4118 when none does (it was deleted meanwhile). */
    private static JsonObject find(List<JsonObject> table, String key, JsonElement id) throws CloudError {
        if (id != null && !id.isJsonNull()) {
            for (JsonObject row : table) {
                if (row.get(key).getAsInt() == id.getAsInt()) {
                    return row;
                }
            }
        }
        throw new CloudError(4118, "no such " + key);
    }

    private static int nextId(List<JsonObject> table, String key) {
        int max = 0;
        for (JsonObject row : table) {
            max = Math.max(max, row.get(key).getAsInt());
        }
        return max + 1;
    }

    private static JsonObject object(JsonObject parent, String name) {
        JsonElement e = parent == null ? null : parent.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray array(JsonObject parent, String name) {
        JsonElement e = parent == null ? null : parent.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    private static String text(JsonObject parent, String name) {
        JsonElement e = parent == null ? null : parent.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String name(JsonObject device, String fallback) {
        String name = text(device, "deviceName");
        return name == null || name.isEmpty() ? fallback : name;
    }

    /** A name out of a list the device record keeps (e.g. the gateway's light pleasant-sleep names). */
    private static String listName(JsonObject device, String list, String idKey, int id, String nameKey) {
        for (JsonElement e : array(device, list)) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.has(idKey) && entry.get(idKey).getAsInt() == id) {
                return text(entry, nameKey);
            }
        }
        return null;
    }
}
