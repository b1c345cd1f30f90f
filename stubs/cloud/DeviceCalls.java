package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cloud.CloudServer.CloudError;
import cloud.CloudServer.Request;
import cloud.CloudState.Account;
import cloud.CloudState.Home;

/**
 * Part of the cloud stand-in (see CloudServer): the device calls of HealthHousingApi. A home keeps
 * its devices in home.table("devices") (devType 1 lighting gateway, 2 fresh air, 3 toilet, 4 sleep
 * sensor, 5 body meter). Lighting gateways come in through lightGWBinding with the system info the
 * gateway gave the app (its scenes and pleasant-sleep entries); fresh air, toilet and body meter
 * come from the devices a user owns on the device platform ({@link #addElectronics}, what that
 * platform's bind reports) through homeElectronicsBinding; sleep sensors are bound to a user
 * (sleepUsrBinding, at most one) and then to a home (sleepHomeBinding).
 */
public final class DeviceCalls {
    public static final int LIGHTING = 1;
    public static final int INNOVATION = 2;
    public static final int TORTEVO = 3;
    public static final int SLEEP_SENSOR = 4;
    public static final int BODY_METER = 5;
    /** Lighting gateways a home may hold, and sleep sensors a user may hold. */
    public static final int MAX_GATEWAYS = 2;
    public static final int MAX_SLEEP_SENSORS = 1;

    /** usrId -> devices the user owns on the device platform: {deviceId, deviceName, devType, devSubType}. */
    static final Map<String, List<JsonObject>> electronics = new LinkedHashMap<>();
    /** usrId -> the sleep sensors bound to the user. */
    public static final Map<String, List<String>> sleepSensors = new LinkedHashMap<>();
    /** usrId -> the sleep profile set through setSleepUsrInfo. */
    static final Map<String, JsonObject> sleepProfiles = new LinkedHashMap<>();
    /** usrId -> the open id of the user at the sleep sensor's vendor. */
    public static final Map<String, String> openIds = new LinkedHashMap<>();

    private DeviceCalls() {
    }

    /** What the device platform reports when a user binds a device there (fresh air, toilet, body meter). */
    public static synchronized void addElectronics(Account owner, String deviceId, String deviceName, int devType,
                                                   String devSubType) {
        JsonObject device = new JsonObject();
        device.addProperty("deviceId", deviceId);
        device.addProperty("deviceName", deviceName);
        device.addProperty("devType", devType);
        device.addProperty("devSubType", devSubType);
        electronics.computeIfAbsent(owner.usrId, k -> new ArrayList<>()).add(device);
    }

    /*
     * The seeding and reading members below take and give JSON as text: tests run the app in another
     * class loader, which has its own Gson classes.
     */

    /** A device the user owns, put into the home's list as homeElectronicsBinding does. */
    public static synchronized void bindOwnedToHome(Home home, Account account, String deviceId) throws CloudError {
        JsonObject owned = owned(account.usrId, deviceId);
        if (owned == null) {
            throw new CloudError(4120, "unknown device");
        }
        bindToHome(home, account, owned, null);
    }

    /** A sleep sensor the vendor's bind gave the user, bound to the home (sleepUsrBinding, then sleepHomeBinding). */
    public static synchronized void bindSleepSensor(Home home, Account account, String deviceId, String deviceName) {
        List<String> sensors = sleepSensors.computeIfAbsent(account.usrId, k -> new ArrayList<>());
        if (!sensors.contains(deviceId)) {
            sensors.add(deviceId);
        }
        JsonObject sensor = new JsonObject();
        sensor.addProperty("deviceId", deviceId);
        sensor.addProperty("devType", SLEEP_SENSOR);
        bindToHome(home, account, sensor, deviceName);
    }

    /** bindGateway with the system info as JSON text; gives the gateway's cloud device id. */
    public static synchronized String bindGateway(Home home, Account account, String hashedDeviceId, String systemInfoJson)
            throws CloudError {
        return str(bindGateway(home, account, hashedDeviceId, JsonParser.parseString(systemInfoJson).getAsJsonObject()), "deviceId");
    }

    /** The user's open id at the sleep sensor's vendor (what getOpenID answers). */
    public static synchronized String openIdOf(Account account) {
        return openIds.computeIfAbsent(account.usrId, k -> CloudState.md5u("openid" + k).toLowerCase());
    }

    /** The user's sleep profile as JSON text (what setSleepUsrInfo keeps and getSleepUsrInfo answers), or null. */
    public static String sleepProfileJson(Account account) {
        synchronized (CloudServer.state) {
            JsonObject profile = sleepProfiles.get(account.usrId);
            return profile == null ? null : profile.toString();
        }
    }

    /** Keeps a sleep profile for the user, given as JSON text, as setSleepUsrInfo does. */
    public static void setSleepProfile(Account account, String profileJson) {
        synchronized (CloudServer.state) {
            sleepProfiles.put(account.usrId, JsonParser.parseString(profileJson).getAsJsonObject());
        }
    }

    /** The home's row of that device as JSON text (with what the stand-in keeps: scenes, names, status...), or null. */
    public static String deviceJson(Home home, String deviceId) {
        synchronized (CloudServer.state) {
            JsonObject device = device(home, deviceId);
            return device == null ? null : device.toString();
        }
    }

    /** The home's device ids of that type, in the order they were bound. */
    public static List<String> deviceIds(Home home, int devType) {
        synchronized (CloudServer.state) {
            List<String> ids = new ArrayList<>();
            for (JsonObject device : home.table("devices")) {
                if (integer(device, "devType") == devType) {
                    ids.add(str(device, "deviceId"));
                }
            }
            return ids;
        }
    }

    /** Sets what the device last reported under key (e.g. the fresh-air unit's "status" or its "airConditioners"). */
    public static synchronized void setDeviceField(Home home, String deviceId, String key, String json) {
        device(home, deviceId).add(key, JsonParser.parseString(json));
    }

    /**
     * Binds a lighting gateway (by the hashed id its LAN device id gives) to the home, with the
     * scenes and pleasant-sleep entries of its system info; a home holds at most two.
     */
    static synchronized JsonObject bindGateway(Home home, Account account, String hashedDeviceId,
                                               JsonObject systemInfo) throws CloudError {
        JsonObject gateway = null;
        int gateways = 0;
        for (JsonObject device : home.table("devices")) {
            if (integer(device, "devType") == LIGHTING) {
                gateways++;
                if (hashedDeviceId.equals(str(device, "hashedDeviceId"))) {
                    gateway = device;
                }
            }
        }
        if (gateway == null) {
            if (gateways >= MAX_GATEWAYS) {
                throw new CloudError(4110, "a home holds at most " + MAX_GATEWAYS + " lighting gateways");
            }
            gateway = new JsonObject();
            gateway.addProperty("deviceId", CloudServer.state.newId());
            gateway.addProperty("deviceName", "GW-" + hashedDeviceId.substring(0, Math.min(6, hashedDeviceId.length())));
            gateway.addProperty("hashedDeviceId", hashedDeviceId);
            gateway.addProperty("devType", LIGHTING);
            home.table("devices").add(gateway);
        }
        gateway.addProperty("subSysRegisterStatus", 1);
        gateway.addProperty("usrId", account.usrId);
        // The gateway lists its scenes as {mId, name}; the cloud names them {sceneId, sceneName}.
        gateway.add("scenes", names(systemInfo, "sceneList", "mId", "name", "sceneId", "sceneName", gateway.getAsJsonArray("scenes")));
        gateway.add("pleasantSleeps", names(systemInfo, "pleasantSleepList", "lightPleasantSleepId", "lightPleasantSleepName",
                "lightPleasantSleepId", "lightPleasantSleepName", gateway.getAsJsonArray("pleasantSleeps")));
        return gateway;
    }

    /** The device table row for that id, or null. */
    static JsonObject device(Home home, String deviceId) {
        for (JsonObject device : home.table("devices")) {
            if (deviceId != null && deviceId.equals(str(device, "deviceId"))) {
                return device;
            }
        }
        return null;
    }

    /** The error replies of the device and health calls, as "path code message" (for tests). */
    public static final List<String> errors = java.util.Collections.synchronizedList(new ArrayList<>());

    /** CloudServer.register, keeping each error reply in errors. */
    static void register(String path, boolean needsToken, CloudServer.Handler handler) {
        CloudServer.register(path, needsToken, r -> {
            try {
                return handler.handle(r);
            } catch (CloudError e) {
                errors.add(path + " " + e.code + " " + e.getMessage());
                throw e;
            }
        });
    }

    public static void register() {
        register("getBindDevInfo", true, r -> {
            AccountCalls.self(r);
            JsonArray list = new JsonArray();
            for (JsonObject device : r.home().table("devices")) {
                JsonObject item = new JsonObject();
                for (String name : new String[] {"deviceId", "deviceName", "hashedDeviceId", "devType", "devSubType",
                        "subSysRegisterStatus"}) {
                    if (device.has(name)) {
                        item.add(name, device.get(name));
                    }
                }
                list.add(item);
            }
            JsonObject results = new JsonObject();
            results.add("deviceList", list);
            return results;
        });

        // Scene and pleasant-sleep names of a gateway, from its system info and the renames since.
        register("getLightSysName", true, r -> {
            AccountCalls.self(r);
            JsonObject gateway = deviceOf(r, LIGHTING);
            JsonObject results = new JsonObject();
            results.add("sceneNameList", array(gateway, "scenes").deepCopy());
            results.add("lightPleasantSleepNameList", array(gateway, "pleasantSleeps").deepCopy());
            return results;
        });
        register("executScene", true, r -> {
            AccountCalls.self(r);
            JsonObject gateway = deviceOf(r, LIGHTING);
            JsonElement ids = r.params.get("sceneIdList");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw new CloudError(4101, "missing sceneIdList");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                if (entry(gateway.getAsJsonArray("scenes"), "sceneId", id.getAsInt()) == null) {
                    throw new CloudError(4110, "no such scene");
                }
            }
            gateway.add("executed", ids.deepCopy());
            return new JsonObject();
        });
        register("lightGWBinding", true, r -> {
            Account account = AccountCalls.self(r);
            JsonObject systemInfo = r.params.has("systemInfo") && r.params.get("systemInfo").isJsonObject()
                    ? r.params.getAsJsonObject("systemInfo") : new JsonObject();
            JsonObject gateway = bindGateway(r.home(), account, r.need("hashedDeviceId"), systemInfo);
            JsonObject results = new JsonObject();
            results.addProperty("deviceId", str(gateway, "deviceId"));
            return results;
        });
        register("lightGWUnbinding", true, r -> {
            AccountCalls.self(r);
            JsonObject gateway = deviceOf(r, LIGHTING);
            r.home().table("devices").remove(gateway);
            return new JsonObject();
        });

        register("setDeviceName", true, r -> {
            AccountCalls.self(r);
            JsonObject device = deviceOf(r, 0);
            device.addProperty("deviceName", name(r, "deviceName"));
            return new JsonObject();
        });
        register("setLightGWSceneName", true, r -> {
            AccountCalls.self(r);
            rename(deviceOf(r, LIGHTING).getAsJsonArray("scenes"), "sceneId", r.integer("sceneId"), "sceneName",
                    name(r, "sceneName"));
            return new JsonObject();
        });
        register("setLightGWPleasantSleepName", true, r -> {
            AccountCalls.self(r);
            rename(deviceOf(r, LIGHTING).getAsJsonArray("pleasantSleeps"), "lightPleasantSleepId",
                    r.integer("lightPleasantSleepId"), "lightPleasantSleepName", name(r, "lightPleasantSleepName"));
            return new JsonObject();
        });
        register("setInnovationAirConditioningName", true, r -> {
            AccountCalls.self(r);
            JsonObject unit = deviceOf(r, INNOVATION);
            Integer id = r.integer("airConditioningId");
            if (id == null || id < 1 || id > 18) {
                throw new CloudError(4101, "airConditioningId out of range");
            }
            JsonArray names = array(unit, "airConditioners");
            JsonObject item = entry(names, "airConditioningId", id);
            if (item == null) {
                item = new JsonObject();
                item.addProperty("airConditioningId", id);
                names.add(item);
            }
            item.addProperty("airConditioningName", name(r, "airConditioningName"));
            return new JsonObject();
        });
        // The fresh-air unit's status is what the unit last reported (a run seeds it as "status").
        register("getInnovationStatus", true, r -> {
            AccountCalls.self(r);
            JsonObject unit = deviceOf(r, INNOVATION);
            if (!unit.has("status")) {
                throw new CloudError(4110, "the unit has reported no status");
            }
            return unit.getAsJsonObject("status").deepCopy();
        });
        register("getInnovationName", true, r -> {
            AccountCalls.self(r);
            JsonObject results = new JsonObject();
            results.add("airConditioningNameList", array(deviceOf(r, INNOVATION), "airConditioners").deepCopy());
            return results;
        });

        // The devices in use: what the user owns on the platform, and the home's list made to agree with it.
        register("getHomeElectronicsList", true, r -> {
            Account account = AccountCalls.self(r);
            JsonArray list = new JsonArray();
            for (JsonObject device : electronics.getOrDefault(account.usrId, new ArrayList<>())) {
                list.add(device.deepCopy());
            }
            JsonObject results = new JsonObject();
            results.add("pscBindDeviceList", list);
            return results;
        });
        register("uptBindHomeDevStatus", true, r -> {
            AccountCalls.self(r);
            Home home = r.home();
            for (Iterator<JsonObject> it = home.table("devices").iterator(); it.hasNext(); ) {
                JsonObject device = it.next();
                int type = integer(device, "devType");
                String owner = str(device, "usrId");
                boolean held = type == LIGHTING || owner == null
                        || (type == SLEEP_SENSOR ? sleepSensors.getOrDefault(owner, new ArrayList<>())
                        .contains(str(device, "deviceId")) : owned(owner, str(device, "deviceId")) != null);
                if (!held) {
                    it.remove();
                }
            }
            JsonObject results = new JsonObject();
            results.addProperty("uptStatus", 1);
            return results;
        });
        register("homeElectronicsBinding", true, r -> {
            Account account = AccountCalls.self(r);
            Home home = r.home();
            JsonObject owned = owned(account.usrId, r.need("deviceId"));
            if (owned == null) {
                throw new CloudError(4120, "unknown device");
            }
            bindToHome(home, account, owned, r.str("deviceName"));
            return new JsonObject();
        });
        register("homeElectronicsUnbinding", true, r -> {
            AccountCalls.self(r);
            r.home().table("devices").remove(deviceOf(r, 0));
            return new JsonObject();
        });
        register("sleepHomeBinding", true, r -> {
            Account account = AccountCalls.self(r);
            Home home = r.home();
            String deviceId = r.need("deviceId");
            if (!sleepSensors.getOrDefault(account.usrId, new ArrayList<>()).contains(deviceId)) {
                throw new CloudError(4120, "sleep sensor not bound to this user");
            }
            for (JsonObject device : home.table("devices")) {
                if (integer(device, "devType") == SLEEP_SENSOR && !deviceId.equals(str(device, "deviceId"))) {
                    throw new CloudError(4110, "a home holds at most one sleep sensor");
                }
            }
            JsonObject sensor = new JsonObject();
            sensor.addProperty("deviceId", deviceId);
            sensor.addProperty("devType", SLEEP_SENSOR);
            bindToHome(home, account, sensor, r.str("deviceName"));
            return new JsonObject();
        });
        register("sleepHomeUnbinding", true, r -> {
            AccountCalls.self(r);
            r.home().table("devices").remove(deviceOf(r, SLEEP_SENSOR));
            return new JsonObject();
        });

        // Sleep sensors of the user (not of a home).
        register("getSleepSensorList", true, r -> {
            Account account = AccountCalls.self(r);
            JsonArray list = new JsonArray();
            for (String deviceId : sleepSensors.getOrDefault(account.usrId, new ArrayList<>())) {
                JsonObject item = new JsonObject();
                item.addProperty("deviceId", deviceId);
                list.add(item);
            }
            JsonObject results = new JsonObject();
            results.add("sleepSensorList", list);
            return results;
        });
        register("getOpenID", true, r -> {
            Account account = AccountCalls.self(r);
            JsonObject results = new JsonObject();
            results.addProperty("openId", openIdOf(account));
            return results;
        });
        register("sleepUsrBinding", true, r -> {
            Account account = AccountCalls.self(r);
            String deviceId = r.need("deviceId");
            List<String> sensors = sleepSensors.computeIfAbsent(account.usrId, k -> new ArrayList<>());
            if (!sensors.contains(deviceId)) {
                if (sensors.size() >= MAX_SLEEP_SENSORS) {
                    throw new CloudError(4110, "a user holds at most one sleep sensor");
                }
                sensors.add(deviceId);
            }
            return new JsonObject();
        });
        register("sleepUsrUnbinding", true, r -> {
            Account account = AccountCalls.self(r);
            String deviceId = r.need("deviceId");
            if (!sleepSensors.getOrDefault(account.usrId, new ArrayList<>()).remove(deviceId)) {
                throw new CloudError(4110, "sleep sensor not bound to this user");
            }
            for (Home home : CloudServer.state.homesOf(account.usrId)) {
                home.table("devices").removeIf(d -> deviceId.equals(str(d, "deviceId")));
            }
            sleepProfiles.remove(account.usrId);
            return new JsonObject();
        });
        register("getSleepUsrInfo", true, r -> {
            Account account = sensorUser(r);
            JsonObject profile = sleepProfiles.get(account.usrId);
            if (profile == null) {
                throw new CloudError(4110, "no sleep profile yet");
            }
            return profile.deepCopy();
        });
        register("setSleepUsrInfo", true, r -> {
            Account account = sensorUser(r);
            Integer sex = r.integer("sex");
            Integer temHobby = r.integer("temHobby");
            if (sex == null || sex < 1 || sex > 2 || temHobby == null || temHobby < 1 || temHobby > 3) {
                throw new CloudError(4101, "sex or temHobby out of range");
            }
            JsonObject profile = new JsonObject();
            profile.addProperty("sex", sex);
            profile.addProperty("birthday", r.need("birthday"));
            profile.addProperty("area", r.need("area"));
            profile.addProperty("temHobby", temHobby);
            profile.addProperty("sleepStartTime", r.str("sleepStartTime"));
            profile.addProperty("sleepTime", r.str("sleepTime"));
            sleepProfiles.put(account.usrId, profile);
            return new JsonObject();
        });
    }

    /** The device the call names in the call's home, of the given type (0: any). */
    static JsonObject deviceOf(Request r, int devType) throws CloudError {
        JsonObject device = device(r.home(), r.need("deviceId"));
        if (device == null || (devType != 0 && integer(device, "devType") != devType)) {
            throw new CloudError(4110, "no such device in this home");
        }
        return device;
    }

    /** The sleep sensor the call names must be bound to the session's user. */
    private static Account sensorUser(Request r) throws CloudError {
        Account account = AccountCalls.self(r);
        if (!sleepSensors.getOrDefault(account.usrId, new ArrayList<>()).contains(r.need("deviceId"))) {
            throw new CloudError(4110, "sleep sensor not bound to this user");
        }
        return account;
    }

    private static JsonObject owned(String usrId, String deviceId) {
        for (JsonObject device : electronics.getOrDefault(usrId, new ArrayList<>())) {
            if (deviceId.equals(str(device, "deviceId"))) {
                return device;
            }
        }
        return null;
    }

    /** Puts a device the user owns (or a sleep sensor row) into the home's list, as the binding calls do. */
    static synchronized void bindToHome(Home home, Account account, JsonObject from, String deviceName) {
        JsonObject device = device(home, str(from, "deviceId"));
        if (device == null) {
            device = from.deepCopy();
            home.table("devices").add(device);
        }
        if (deviceName != null && !deviceName.isEmpty()) {
            device.addProperty("deviceName", deviceName);
        } else if (!device.has("deviceName")) {
            device.addProperty("deviceName", str(from, "deviceId"));
        }
        if (integer(device, "devType") != SLEEP_SENSOR) {
            device.addProperty("subSysRegisterStatus", 1);
        }
        device.addProperty("usrId", account.usrId);
    }

    /** A new name: 1 to 32 characters. */
    private static String name(Request r, String param) throws CloudError {
        String name = r.need(param);
        if (name.length() > 32) {
            throw new CloudError(4101, param + " too long");
        }
        return name;
    }

    /** Name rows {idKey, nameKey, nameKey with "Original" before "Name"} from the gateway's list (its inId, inName), keeping earlier renames. */
    private static JsonArray names(JsonObject systemInfo, String list, String inId, String inName, String idKey, String nameKey, JsonArray before) {
        String originalKey = nameKey.replace("Name", "OriginalName");
        JsonArray out = new JsonArray();
        JsonElement found = find(systemInfo, list);
        if (found != null && found.isJsonArray()) {
            for (JsonElement e : found.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                int id = in.get(inId).getAsInt();
                String original = str(in, inName);
                JsonObject old = before == null ? null : entry(before, idKey, id);
                JsonObject row = new JsonObject();
                row.addProperty(idKey, id);
                row.addProperty(nameKey, old != null ? str(old, nameKey) : original);
                row.addProperty(originalKey, original);
                out.add(row);
            }
        }
        return out;
    }

    /** The first member of that name anywhere in the tree (the gateway's reply nests its system info). */
    private static JsonElement find(JsonElement tree, String name) {
        if (tree == null || !tree.isJsonObject()) {
            return null;
        }
        if (tree.getAsJsonObject().has(name)) {
            return tree.getAsJsonObject().get(name);
        }
        for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
            JsonElement found = find(e.getValue(), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void rename(JsonArray rows, String idKey, Integer id, String nameKey, String name) throws CloudError {
        JsonObject row = id == null ? null : entry(rows, idKey, id);
        if (row == null) {
            throw new CloudError(4110, "no such " + idKey);
        }
        row.addProperty(nameKey, name);
    }

    private static JsonObject entry(JsonArray rows, String idKey, int id) {
        if (rows != null) {
            for (JsonElement e : rows) {
                if (e.getAsJsonObject().has(idKey) && e.getAsJsonObject().get(idKey).getAsInt() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject device, String name) {
        if (!device.has(name)) {
            device.add(name, new JsonArray());
        }
        return device.getAsJsonArray(name);
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    static int integer(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : 0;
    }
}
