package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import cloud.CloudServer.CloudError;
import cloud.CloudServer.Request;
import cloud.CloudState.Account;
import cloud.CloudState.Home;

/**
 * Part of the cloud stand-in (see CloudServer): the start and account calls of HealthHousingApi
 * (version, SMS codes, the two-step password login and SMS login, password reset, logout, account
 * deletion) and the home and family calls (home list, label, QR join, community image, members).
 */
public final class AccountCalls {
    private AccountCalls() {
    }

    public static void register() {
        CloudServer.register("getVersionInfo", false, r -> {
            JsonObject results = new JsonObject();
            results.addProperty("version", CloudServer.state.appVersion);
            results.addProperty("url", CloudServer.baseUrl() + "app.apk");
            results.addProperty("msg", "version " + CloudServer.state.appVersionName);
            results.addProperty("level", CloudServer.state.updateLevel);
            results.addProperty("versionName", CloudServer.state.appVersionName);
            return results;
        });

        // The phone number arrives encrypted by AesCipher; the code is kept for the user to read.
        CloudServer.register("getSMSCode", false, r -> {
            String phone = CloudState.decryptFromApp(r.need("phoneNum"));
            if (phone == null) {
                phone = r.need("phoneNum");
            }
            known(phone);
            CloudServer.state.smsCodes.put(phone, String.valueOf(CloudServer.state.randomDigits(100000, 999999)));
            return new JsonObject();
        });
        CloudServer.register("checkSMSCode", false, r -> {
            JsonObject results = new JsonObject();
            results.addProperty("checkResult", smsMatches(r) ? 1 : 0);
            return results;
        });
        CloudServer.register("smsLogin", false, r -> {
            Account account = known(r.need("phoneNum"));
            if (!smsMatches(r)) {
                throw new CloudError(4106, "wrong sms code");
            }
            CloudServer.state.smsCodes.remove(account.phoneNum);
            return login(account);
        });
        CloudServer.register("usrLogInInfo", false, r -> {
            Account account = known(r.need("phoneNum"));
            account.approveCode = CloudServer.state.randomDigits(100000, 999999);
            JsonObject results = new JsonObject();
            results.addProperty("approveCode", account.approveCode);
            return results;
        });
        // pwd = MD5U(MD5U(MD5U(password) + phoneNum) + approveCode); each approve code serves once.
        CloudServer.register("usrLogIn", false, r -> {
            Account account = known(r.need("phoneNum"));
            Integer approveCode = account.approveCode;
            account.approveCode = null;
            if (approveCode == null || account.pwHash == null
                    || !CloudState.md5u(account.pwHash + approveCode).equals(r.need("pwd"))) {
                throw new CloudError(4106, "wrong password");
            }
            return login(account);
        });
        CloudServer.register("resetPwd", false, r -> {
            Account account = known(r.need("phoneNum"));
            if (!smsMatches(r)) {
                throw new CloudError(4106, "wrong sms code");
            }
            CloudServer.state.smsCodes.remove(account.phoneNum);
            account.pwHash = r.need("newPwd");
            account.xtoken = null;
            return new JsonObject();
        });
        CloudServer.register("usrLogOut", true, r -> {
            self(r).xtoken = null;
            return new JsonObject();
        });
        CloudServer.register("checkUsrHasLock", true, r -> {
            if (self(r).locked) {
                throw new CloudError(4140, "user has a lock");
            }
            return new JsonObject();
        });
        CloudServer.register("readyPscAccountDelete", true, r -> {
            Account account = self(r);
            if (!account.phoneNum.equals(r.need("phoneNum")) || !smsMatches(r)) {
                throw new CloudError(4106, "wrong sms code");
            }
            CloudServer.state.smsCodes.remove(account.phoneNum);
            account.deleteStatus = 1;
            return new JsonObject();
        });
        // The account leaves its homes (an owner's home goes with it); the session ends.
        CloudServer.register("executPscAccountDelete", true, r -> {
            Account account = self(r);
            if (account.deleteStatus != 1) {
                throw new CloudError(4110, "deletion not requested");
            }
            account.deleteStatus = 2;
            for (Home home : CloudServer.state.homesOf(account.usrId)) {
                if (home.members.get(account.usrId) == CloudState.OWNER) {
                    CloudServer.state.homes.remove(home.homeId);
                } else {
                    home.members.remove(account.usrId);
                }
            }
            return new JsonObject();
        });
        CloudServer.register("getPscAccountDeleteStatus", true, r -> {
            JsonObject results = new JsonObject();
            results.addProperty("deleteStatus", self(r).deleteStatus);
            return results;
        });

        CloudServer.register("getHomeIdList", true, r -> {
            Account account = self(r);
            JsonArray list = new JsonArray();
            for (Home home : CloudServer.state.homesOf(account.usrId)) {
                boolean owner = home.members.get(account.usrId) == CloudState.OWNER;
                JsonObject item = new JsonObject();
                item.addProperty("homeId", home.homeId);
                item.addProperty("homeIdLabel", home.homeIdLabel == null ? "" : home.homeIdLabel);
                item.addProperty("communityName", home.communityName);
                item.addProperty("buildingName", home.buildingName);
                item.addProperty("ownerAuth", owner);
                item.addProperty("userType", owner ? CloudState.OWNER : CloudState.MEMBER);
                list.add(item);
            }
            JsonObject results = new JsonObject();
            results.add("homeList", list);
            return results;
        });
        CloudServer.register("updHomeIdLabel", true, r -> {
            self(r);
            String label = r.str("homeIdLabel");
            if (label != null && label.length() > 32) {
                throw new CloudError(4101, "label too long");
            }
            r.home().homeIdLabel = label;
            return new JsonObject();
        });
        // A home QR carries the home id encrypted as the app encrypts.
        CloudServer.register("checkHomeIdQrCode", true, r -> {
            self(r);
            Home home = homeOfQr(r);
            JsonObject info = new JsonObject();
            info.addProperty("communityName", home.communityName);
            info.addProperty("homeIdLabel", home.homeIdLabel);
            info.addProperty("buildingName", home.buildingName);
            JsonObject results = new JsonObject();
            results.add("homeInfo", info);
            return results;
        });
        CloudServer.register("changeUser", true, r -> {
            Account account = self(r);
            Home home = homeOfQr(r);
            if (home.members.containsKey(account.usrId)) {
                throw new CloudError(4107, "already a member");
            }
            home.members.put(account.usrId, CloudState.MEMBER);
            JsonObject results = new JsonObject();
            results.addProperty("homeId", home.homeId);
            return results;
        });
        CloudServer.register("getCommunityImage", true, r -> {
            self(r);
            Home home = r.home();
            if (home.communityImage == null) {
                home.communityImage = image(home.homeId);
            }
            JsonObject results = new JsonObject();
            results.addProperty("communityImageData", home.communityImage);
            return results;
        });

        CloudServer.register("getFamilyMember", true, r -> {
            self(r);
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<String, Integer> member : r.home().members.entrySet()) {
                Account account = CloudServer.state.accounts.get(member.getKey());
                JsonObject item = new JsonObject();
                item.addProperty("usrId", member.getKey());
                item.addProperty("phoneNum", account == null ? "" : account.phoneNum);
                item.addProperty("masterAuthority", member.getValue());
                list.add(item);
            }
            JsonObject results = new JsonObject();
            results.add("familyMemberList", list);
            return results;
        });
        // The owner scans the new member's QR: addUsrId is that user's id as the app encrypts it.
        CloudServer.register("addFamilyMember", true, r -> {
            Home home = ownedHome(r);
            String added = CloudState.decryptFromApp(r.need("addUsrId"));
            Account account = CloudServer.state.accounts.get(added == null ? r.need("addUsrId") : added);
            if (account == null) {
                throw new CloudError(4110, "no such user");
            }
            if (home.members.containsKey(account.usrId)) {
                throw new CloudError(4107, "already a member");
            }
            home.members.put(account.usrId, CloudState.MEMBER);
            return new JsonObject();
        });
        CloudServer.register("delFamilyMember", true, r -> {
            Home home = ownedHome(r);
            String removed = r.need("delUsrId");
            if (!home.members.containsKey(removed) || home.members.get(removed) == CloudState.OWNER) {
                throw new CloudError(4110, "not a removable member");
            }
            home.members.remove(removed);
            return new JsonObject();
        });
    }

    /** The session's own account; a usrId parameter naming someone else is refused. */
    static Account self(Request r) throws CloudError {
        String usrId = r.str("usrId");
        if (usrId != null && !usrId.equals(r.account.usrId)) {
            throw new CloudError(4100, "usrId does not match the session");
        }
        return r.account;
    }

    private static Account known(String phoneNum) throws CloudError {
        Account account = CloudServer.state.accountByPhone(phoneNum);
        if (account == null || account.deleteStatus == 2) {
            throw new CloudError(4102, "no such user");
        }
        return account;
    }

    private static boolean smsMatches(Request r) throws CloudError {
        String code = CloudServer.state.smsCodes.get(r.need("phoneNum"));
        return code != null && code.equals(r.str("smsCode"));
    }

    private static JsonObject login(Account account) {
        JsonObject results = new JsonObject();
        results.addProperty("usrId", account.usrId);
        results.addProperty("xtoken", CloudServer.state.newSession(account));
        results.addProperty("loginIdType", account.loginIdType);
        return results;
    }

    private static Home homeOfQr(Request r) throws CloudError {
        String homeId = CloudState.decryptFromApp(r.need("qrCodeStr"));
        Home home = homeId == null ? null : CloudServer.state.homes.get(homeId);
        if (home == null) {
            throw new CloudError(4110, "unknown home code");
        }
        return home;
    }

    private static Home ownedHome(Request r) throws CloudError {
        Account account = self(r);
        Home home = r.home();
        if (home.members.get(account.usrId) != CloudState.OWNER) {
            throw new CloudError(4117, "only the owner manages members");
        }
        return home;
    }

    /** A small solid PNG, its colour taken from the home id, when a run seeds no picture. */
    private static String image(String homeId) throws CloudError {
        try {
            BufferedImage picture = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = picture.createGraphics();
            g.setColor(new Color(homeId.hashCode() & 0xFFFFFF));
            g.fillRect(0, 0, 64, 32);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (Exception e) {
            throw new CloudError(4101, "no image");
        }
    }
}
