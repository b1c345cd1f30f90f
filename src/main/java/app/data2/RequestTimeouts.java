/*
 * Decides whether a repository request should go to the network or be served from stored data.
 * Each request is keyed by its interface type ordinal plus describe in parentheses. Its last
 * request time lives both in the static requestTimes map and in the account DAO table.
 * isRequestStale loads that map lazily from the table and compares the elapsed time with a
 * per-type limit from timeoutLimits; markRequestTime and the two reset methods keep map and table
 * in step but do nothing until the map is loaded. The class also classifies server error codes and
 * keeps a static list of TimeoutModel entries.
 */
package app.data2;

import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.TimeoutModel;

import app.data.api.ResponseCallback;
import app.data.model.TimestampRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Throttles repository requests: remembers when each interface type was last requested
 * (persisted in the database) and compares it with a timeout per type.
 */

public class RequestTimeouts {
    /**
     * Keyed by RepositoryInterfaceType ordinal, with values in milliseconds. It is filled lazily
     * by isRequestStale and set back to null by clearRequestCache.
     */
    public static Map<Integer, Long>    timeoutLimits;
    public static List<TimeoutModel> timeoutModels = new ArrayList<>();
    /**
     * An in-memory copy of the stored request times, keyed like "3(abc)" for ordinal 3 and
     * describe "abc". Null means it has not yet been loaded from the database.
     */
    public static Map<String, Long>     requestTimes;

    /**
     * Appends the model in every case and returns whether a model with an equal describe was
     * already in the list, so the list can hold several entries per describe.
     */
    public static boolean addTimeoutIfAbsent(TimeoutModel model) {
        int flag = timeoutModels.size();
        boolean isSame= false;
        for (int i=0 ; i<timeoutModels.size(); i++) {
            if (timeoutModels.get(i).describe.equals(model.describe)) {
                isSame = true;
                break;
            }
        }
        timeoutModels.add(model);
        flag = timeoutModels.size();
        return isSame;
    }

    public static void clearRequestCache() {
        // Clears the stored timestamps and both lazy maps. The next isRequestStale then reloads an
        // empty table and treats every request as new.
        DataManager.instance.getAccountDao().deleteAll();
        requestTimes = null;
        timeoutLimits = null;
    }

    public static boolean isFatalError(Throwable t) {
        // Brackets and spaces are stripped, so "[4117]" and "4117" both become "4117". A null
        // message becomes the empty string, which matches no case.
        String code = t.getMessage() == null ? "" : t.getMessage().replaceAll("[\\[ \\]]", "");
        // The error-code side effect runs before classification, whether or not the error turns
        // out to be fatal.
        handleErrorCode(code);

        switch (code) {
            case "502":
            case "4100":
            case "4102":
            case "4106":
            case "4117":
            case "9996":
                return true;
        }
        return false;
    }

    public static void handleErrorCode(String code) {
        // Only code 4117 has an effect: it blanks the current home id, both in memory and, for the
        // current user, through DataManager.
        if (!TextUtils.isEmpty(code) && code.equals("4117")) {
            Repository.getInstance().accountInfo.currentHomeId = "";
            DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, "");
        }
    }


    /**
     * Returns true only when mobile data is not connected, wifi is connected and the repository
     * reports being online. Any one of these failing gives false.
     */
    public boolean isRepositoryReady() {
        if (Repository.getInstance().mobileConnected) {
            return false;
        }
        if (!Repository.getInstance().wifiConnected) {
            return false;
        }
        if (!Repository.getInstance().online) {
            return false;
        }
        return true;
    }

    public boolean isRequestStale(RepositoryInterfaceType type, String describe) {
        // The first call loads every stored TimestampRecord into the map; later calls reuse it
        // until clearRequestCache sets it to null.
        if (requestTimes == null) {
            List<TimestampRecord> allRecords = DataManager.instance.getAccountDao().getAll();

            requestTimes = new HashMap<>();
            for (TimestampRecord rec : allRecords) {
                requestTimes.put(rec.key, rec.timestamp);
            }
        }

        // Each limit is how many milliseconds a result counts as fresh. With 0, any later call is
        // stale once a millisecond has passed. With Long.MAX_VALUE, a type is never stale again
        // once a time is recorded, even after a reset to 0. Types missing from the map behave the
        // same way through the null check below.
        if (timeoutLimits == null) {
            timeoutLimits = new HashMap<>();
            timeoutLimits.put(RepositoryInterfaceType.None.ordinal(), 6000L);
            timeoutLimits.put(RepositoryInterfaceType.getVersionInfo.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getHomeIdList.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getBindDeviceList.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getHomeElectronicsList.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getOpenId.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getSleepingSensorList.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getSleepUsrInfo.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getFamilyMember.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getSceneStatus.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getLightSysName.ordinal(), 0L);
            timeoutLimits.put(RepositoryInterfaceType.getInnovationStatus.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getInnovationName.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getTortevoVirtualUsrList.ordinal(), 0L);
            timeoutLimits.put(RepositoryInterfaceType.getTortevoStatus.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getHealthInfo.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getHealthHistoryInfo.ordinal(), Long.MAX_VALUE);
            timeoutLimits.put(RepositoryInterfaceType.getHealthGraphHistoryInfo.ordinal(), 300000L);
            timeoutLimits.put(RepositoryInterfaceType.getIntegrationList.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getPleasantSleepList.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getSleepData.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getSwitchList.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getGWVersion.ordinal(), 0L);
            timeoutLimits.put(RepositoryInterfaceType.getSleepData.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getSleepDataList.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getNotifyList.ordinal(), 20000L);
            timeoutLimits.put(RepositoryInterfaceType.getNoticeOnOffStatus.ordinal(), 20000L);
        }

        // Example: ordinal 2 with describe "" gives the key "2()".
        String tag = type.ordinal() + "(" + describe + ")";
        Long lastRequestMillis = requestTimes.get(tag);
        long now = System.currentTimeMillis();

        // An unseen key counts as stale and its time is recorded at once. A call right after it
        // therefore returns false until the limit passes.
        if (lastRequestMillis == null) {
            this.markRequestTime(type, describe);
            tag = type.name();
            return true;
        }

        Long timeoutLimit = timeoutLimits.get(type.ordinal());
        if (timeoutLimit != null) {
            // Example with a 20000 ms limit: last request at 1000 and now at 25000 gives 24000 >
            // 20000, so the time is refreshed to 25000 and true is returned. At now 15000 the
            // result is false and nothing is written. After a reset to 0, the elapsed time is the
            // full clock value, which exceeds every finite limit.
            if (now - lastRequestMillis > timeoutLimit) {
                this.markRequestTime(type, describe);
                tag = type.name();
                return true;
            }
        }

        tag = type.name();
        return false;
    }

    /**
     * Writing 0 instead of removing the key makes the next isRequestStale see an old request
     * rather than a new one, so that call goes to the network and records a new time. This does
     * nothing until isRequestStale has loaded requestTimes.
     */
    public void resetRequestTime(RepositoryInterfaceType type, String describe) {
        if (requestTimes != null) {
            String key = type.ordinal() + "(" + describe + ")";
            requestTimes.put(key, 0L);

            List<TimestampRecord> records = new ArrayList<>();
            TimestampRecord rec = new TimestampRecord();
            rec.timestamp = 0L;
            rec.key = type.ordinal() + "(" + describe + ")";
            records.add(rec);

            DataManager.instance.getAccountDao().insertAll(records);
        }
    }

    /**
     * A static counterpart of resetRequestTime with the same effect, callable without an instance;
     * onSuccess relies on it.
     */
    public static void resetStoredRequestTime(RepositoryInterfaceType type, String describe) {
        if (requestTimes != null) {
            String key = type.ordinal() + "(" + describe + ")";
            requestTimes.put(key, 0L);

            List<TimestampRecord> records = new ArrayList<>();
            TimestampRecord rec = new TimestampRecord();
            rec.timestamp = 0L;
            rec.key = type.ordinal() + "(" + describe + ")";
            records.add(rec);

            DataManager.instance.getAccountDao().insertAll(records);
        }
    }


    /**
     * A bind or unbind makes the stored device list stale, so the next getBindDeviceList goes to
     * the server.
     */
    public static void onSuccess() {
        resetStoredRequestTime(RepositoryInterfaceType.getBindDeviceList, "");
    }

    /**
     * Stores the current time in both the map and the table through insertAll. Like the resets, it
     * is skipped while requestTimes is null.
     */
    public void markRequestTime(RepositoryInterfaceType type, String describe) {
        if (requestTimes != null) {
            long now = System.currentTimeMillis();
            String key = type.ordinal() + "(" + describe + ")";
            requestTimes.put(key, now);

            List<TimestampRecord> records = new ArrayList<>();
            TimestampRecord rec = new TimestampRecord();
            rec.timestamp = now;
            rec.key = type.ordinal() + "(" + describe + ")";
            records.add(rec);

            DataManager.instance.getAccountDao().insertAll(records);
        }
    }

    /**
     * Runs a DescribeMatchConsumer, built with describe and an empty list, over every stored
     * TimeoutModel, then runs a CallbackCollector over that list. It returns the callbacks
     * gathered into a new list.
     */
    public static List<ResponseCallback> getCallbacksFor(String describe) {
        int flag = timeoutModels.size();
        List<TimeoutModel> list = new ArrayList<>();
        ArrayList<ResponseCallback> callbacks = new ArrayList<>();
        timeoutModels.forEach(new DescribeMatchConsumer(describe, list));
        list.forEach(new CallbackCollector(callbacks));
        flag = timeoutModels.size();
        return callbacks;
    }
}
