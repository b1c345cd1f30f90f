package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import cloud.CloudServer.CloudError;
import cloud.CloudState.Home;

/**
 * Part of the cloud stand-in (see CloudServer): the notice calls of HealthHousingApi (list, the
 * on/off switch, delete, mark read, abnormal-notice feedback). Notices are kept per home in
 * Home.table("notices"); a run or test adds them with addNotice. The switch is kept in the
 * account's settings; feedback answers are kept on the notice they answer.
 */
public final class NoticeCalls {
    private NoticeCalls() {
    }

    /** Adds an unread notice to a home and returns its id. */
    public static int addNotice(Home home, int noticeType, String message, JsonObject addData) {
        synchronized (CloudServer.state) {
            List<JsonObject> notices = home.table("notices");
            int id = notices.isEmpty() ? 1 : notices.get(notices.size() - 1).get("noticeId").getAsInt() + 1;
            JsonObject notice = new JsonObject();
            notice.addProperty("noticeId", id);
            notice.addProperty("noticeType", noticeType);
            notice.addProperty("noticeTime", System.currentTimeMillis());
            notice.addProperty("noticeAlreadyReadStatus", 0);
            notice.addProperty("noticeMessage", message);
            if (addData != null) {
                notice.add("addData", addData);
            }
            notices.add(notice);
            return id;
        }
    }

    public static void register() {
        CloudServer.register("getNoticeList", true, r -> {
            AccountCalls.self(r);
            JsonArray list = new JsonArray();
            for (JsonObject notice : r.home().table("notices")) {
                list.add(notice.deepCopy());
            }
            JsonObject results = new JsonObject();
            results.add("noticeList", list);
            return results;
        });
        CloudServer.register("getNoticeOnOffStatus", true, r -> {
            AccountCalls.self(r);
            JsonObject results = new JsonObject();
            results.addProperty("noticeOnOffStatus", r.account.settings.has("noticeOnOffStatus")
                    ? r.account.settings.get("noticeOnOffStatus").getAsInt() : 1);
            return results;
        });
        CloudServer.register("updNoticeOnOffStatus", true, r -> {
            AccountCalls.self(r);
            Integer status = r.integer("noticeOnOffStatus");
            if (status == null || (status != 0 && status != 1)) {
                throw new CloudError(4101, "noticeOnOffStatus must be 0 or 1");
            }
            r.account.settings.addProperty("noticeOnOffStatus", status);
            return new JsonObject();
        });
        // noticeId -1 (or none) deletes every notice of the home.
        CloudServer.register("delNotice", true, r -> {
            AccountCalls.self(r);
            Integer noticeId = r.integer("noticeId");
            List<JsonObject> notices = r.home().table("notices");
            if (noticeId == null || noticeId == -1) {
                notices.clear();
            } else if (!notices.removeIf(n -> n.get("noticeId").getAsInt() == noticeId)) {
                throw new CloudError(4101, "no such notice");
            }
            return new JsonObject();
        });
        // noticeId -1 (or none, the all-notices body) marks every notice of the home as read.
        CloudServer.register("setNoticeAlreadyReadStatus", true, r -> {
            AccountCalls.self(r);
            Integer noticeId = r.integer("noticeId");
            boolean found = false;
            for (JsonObject notice : r.home().table("notices")) {
                if (noticeId == null || noticeId == -1 || notice.get("noticeId").getAsInt() == noticeId) {
                    notice.addProperty("noticeAlreadyReadStatus", 1);
                    found = true;
                }
            }
            if (!found && noticeId != null && noticeId != -1) {
                throw new CloudError(4101, "no such notice");
            }
            return new JsonObject();
        });
        // The answer (1 adopt, 0 not) is kept with its sensor in the home's "feedback" table.
        CloudServer.register("executAbnormalNoticeFeedback", true, r -> {
            AccountCalls.self(r);
            Integer feedBack = r.integer("feedBack");
            JsonObject answer = new JsonObject();
            answer.addProperty("usrId", r.account.usrId);
            answer.addProperty("sleepSensorDeviceId", r.str("sleepSensorDeviceId"));
            answer.addProperty("feedBack", feedBack == null ? 0 : feedBack);
            r.home().table("feedback").add(answer);
            return new JsonObject();
        });
    }
}
