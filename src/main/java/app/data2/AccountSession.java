/*
 * Keeps the signed-in account's session in SharedPreferences and the in-memory account info held
 * by the Repository singleton. Every preference key is the user id followed by a fixed name, so
 * several accounts can sit side by side. Session ids are AES-encrypted before storage unless
 * empty. logout overwrites the stored session and resets the in-memory session, home id, gateway
 * modules and request cache. The class also stores and checks a fixed version string through the
 * group info DAO, reads the current home name and builds uppercase MD5 hex digests.
 */
package app.data2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.crypto.aes.AesCipher;
import app.data.api.AccountRepository;
import app.data.model.DefaultSettings;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.AccountInfoModel;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Account Session
 */
public class AccountSession extends RequestTimeouts implements AccountRepository {
    public int approveCode;
    public String deviceToken;
    public String pushToken;
    public String registrationId;

    public void logout() {
        // Persisting needs a user id because the preference keys are built from it; without one,
        // only the in-memory reset below runs.
        if (!TextUtils.isEmpty(Repository.getInstance().accountInfo.userId)) {
            // Overwrite the stored session id with an empty one
            DataManager dataManager = DataManager.instance;
            String userId = Repository.getInstance().accountInfo.userId;
            String sessionId = "";
            // sessionId is empty here, so the encrypt branch is skipped and an empty string is
            // written.
            String storedSessionId = !TextUtils.isEmpty(sessionId) ? AesCipher.encrypt(sessionId) : sessionId;
            SharedPreferences.Editor editor = dataManager.preferences.edit();
            // The key matches the one saveSession uses, so user "u1" has "u1sessionId" overwritten
            // with an empty value.
            editor.putString(userId + "sessionId", storedSessionId);
            editor.apply();
        }
        // These in-memory resets run whether or not a user id was known.
        Repository.getInstance().accountInfo.sessionId = "";
        Repository.getInstance().accountInfo.currentHomeId = "";
        ((LightGatewayManager) Repository.getInstance().lightGwRepository).logoutAllModules();
        RequestTimeouts.clearRequestCache();
    }

    public void saveSession() {
        // Without a user id nothing is written, since every key is prefixed with it.
        if (!TextUtils.isEmpty(Repository.getInstance().accountInfo.userId)) {
            String userId = Repository.getInstance().accountInfo.userId;
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            String phoneNum = Repository.getInstance().accountInfo.phoneNum;
            String currentHomeId = Repository.getInstance().accountInfo.currentHomeId;
            int loginIdType = Repository.getInstance().accountInfo.loginIdType;
            DataManager dataManager = DataManager.instance;
            // The session id is stored encrypted
            String storedSessionId = !TextUtils.isEmpty(sessionId) ? AesCipher.encrypt(sessionId) : sessionId;
            // apply() makes the values visible in memory at once and writes them to disk in the
            // background.
            SharedPreferences.Editor editor = dataManager.preferences.edit();
            editor.putString(userId + "userId", userId);
            editor.putString(userId + "sessionId", storedSessionId);
            editor.putString(userId + "currentHomeId", currentHomeId);
            editor.putString(userId + "phoneNum", phoneNum);
            editor.putInt(userId + "loginIdType", loginIdType);
            editor.apply();
        }
    }

    /**
     * Never returns null: a missing current session or a null homeName both yield "".
     */
    public String getHomeName() {
        String homeName = "";
        DefaultSettings defaultSession = DataManager.instance.getCurrentSession();

        if (defaultSession != null) {
            homeName = defaultSession.homeName;
        }

        if (homeName == null) {
            homeName = "";
        }

        return homeName;
    }

    /**
     * save app version
     */
    public void saveVersion() {
        // isVersionCurrent compares against this same literal, so both must change together.
        DataManager.instance.getGroupInfoDao().setVersion("0.0.4");
    }

    /**
     * check whether the stored version is the current one
     * @return whether the stored version is current
     */
    public boolean isVersionCurrent() {
        String localVersion = DataManager.instance.getGroupInfoDao().getVersion();
        // A null stored version becomes "" so the equals call below cannot throw.
        if (TextUtils.isEmpty(localVersion)) {
            localVersion = "";
        }

        // Only an exact match with the literal written by saveVersion counts as current.
        if (localVersion.equals("0.0.4")) {
            return true;
        } else {
            return false;
        }
    }

    public final String md5Hex(String data) {
        try {
            MessageDigest dig = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset. A null data throws inside the try and
            // ends in the "" return below.
            byte[] result = dig.digest(data.getBytes());

            StringBuilder sb = new StringBuilder();
            for (byte aResult : result) {
                // Masking turns the signed byte into 0..255; without it, -1 would print as
                // "ffffffff" instead of "ff".
                int temp = aResult & 0xFF;
                String code = Integer.toHexString(temp);
                // Single-digit values are left-padded, so 0x0a gives "0a". Each byte yields two
                // characters, and a 16-byte MD5 yields 32.
                if (code.length() < 2) {
                    sb.append(0);
                }
                sb.append(code);
            }

            return sb.toString().toUpperCase(Locale.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when hashing threw; callers cannot tell this from a real digest except that
        // it is empty.
        return "";
    }

    /**
     * setHomeId
     */
    public void setCurrentHomeId(String currentHomeId) {
        // The value is written through DataManager under the current user id first, then mirrored
        // into the in-memory account info.
        DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, currentHomeId);
        Repository.getInstance().accountInfo.currentHomeId = currentHomeId;
    }

    /**
     * getHomeId
     */
    public String getCurrentHomeId() {
        return Repository.getInstance().accountInfo.currentHomeId;
    }

    /**
     * getAccountInfo
     */
    public AccountInfoModel getAccountInfo() {
        return Repository.getInstance().accountInfo;
    }
}
