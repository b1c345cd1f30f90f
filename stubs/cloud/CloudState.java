package cloud;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cloud stand-in's memory (part of the stand-in for the app's cloud, see CloudServer):
 * accounts with their sessions and SMS codes, homes with their members, and per-home tables
 * (devices, scenes, settings, notices...) that the other call sets fill from what the app sends.
 */
public final class CloudState {
    /** masterAuthority values of a member: the home's owner and an added member. */
    public static final int OWNER = 1;
    public static final int MEMBER = 2;

    public static final class Account {
        public final String usrId;
        public final String phoneNum;
        /** MD5U(MD5U(password) + phoneNum): what resetPwd sends and what usrLogIn is checked against. */
        public String pwHash;
        public Integer approveCode;
        public String xtoken;
        /** loginIdType answered at login. */
        public int loginIdType = 1;
        /** checkUsrHasLock answers 4140 while set. */
        public boolean locked;
        /** 0 none, 1 requested (readyPscAccountDelete), 2 deleted (executPscAccountDelete). */
        public int deleteStatus;
        /** Free per-user settings the other call sets keep (notice on/off, ...). */
        public final JsonObject settings = new JsonObject();

        Account(String usrId, String phoneNum) {
            this.usrId = usrId;
            this.phoneNum = phoneNum;
        }
    }

    public static final class Home {
        public final String homeId;
        public String homeIdLabel;
        public String communityName;
        public String buildingName;
        /** usrId -> masterAuthority, in the order they joined. */
        public final Map<String, Integer> members = new LinkedHashMap<>();
        /** Base64 PNG answered by getCommunityImage; made on first request when a run seeds none. */
        public String communityImage;
        private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

        Home(String homeId) {
            this.homeId = homeId;
        }

        /** A named table of this home (e.g. "devices", "scenes", "notices"), created empty. */
        public List<JsonObject> table(String name) {
            return tables.computeIfAbsent(name, k -> new ArrayList<>());
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Home> homes = new LinkedHashMap<>();
    /** phoneNum -> the last SMS code sent to it (tests read it as the user reads the message). */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** getVersionInfo's answer: no release newer than a fresh install unless a run offers one. */
    public int appVersion = 0;
    public String appVersionName = "1.4.6";
    public int updateLevel = 0;

    private final SecureRandom random = new SecureRandom();
    private long nextId = 10000001L;

    /** The next numeric id (users and homes use digits, as the app's QR checks require). */
    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public int randomDigits(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public synchronized Account addAccount(String phoneNum, String password) {
        Account account = new Account(newId(), phoneNum);
        account.pwHash = md5u(md5u(password) + phoneNum);
        accounts.put(account.usrId, account);
        return account;
    }

    public synchronized Home addHome(Account owner, String label, String communityName, String buildingName) {
        Home home = new Home(newId());
        home.homeIdLabel = label;
        home.communityName = communityName;
        home.buildingName = buildingName;
        if (owner != null) {
            home.members.put(owner.usrId, OWNER);
        }
        homes.put(home.homeId, home);
        return home;
    }

    public synchronized Account accountByPhone(String phoneNum) {
        for (Account account : accounts.values()) {
            if (account.phoneNum.equals(phoneNum)) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account accountByToken(String xtoken) {
        for (Account account : accounts.values()) {
            if (xtoken.equals(account.xtoken)) {
                return account;
            }
        }
        return null;
    }

    /** The homes the user belongs to. */
    public synchronized List<Home> homesOf(String usrId) {
        List<Home> list = new ArrayList<>();
        for (Home home : homes.values()) {
            if (home.members.containsKey(usrId)) {
                list.add(home);
            }
        }
        return list;
    }

    /** A new session for the account (the previous one stops working). */
    public synchronized String newSession(Account account) {
        account.xtoken = UUID.randomUUID().toString().replace("-", "");
        return account.xtoken;
    }

    /** Uppercase hex MD5, as the app hashes passwords. */
    public static String md5u(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads a value the app sent through AesCipher (hex of AES/CBC with zero padding), with the same
     * key and IV settings the app's keychainlib stand-in reads. Null when it does not decrypt.
     */
    public static String decryptFromApp(String hex) {
        try {
            String key = System.getProperty("keychainlib.key");
            String iv = System.getProperty("keychainlib.iv");
            if (key == null || iv == null || hex == null || hex.isEmpty() || hex.length() % 32 != 0) {
                return null;
            }
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(data);
            int end = plain.length;
            while (end > 0 && plain[end - 1] == 0) {
                end--;
            }
            return new String(Arrays.copyOf(plain, end), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Encrypts as the app does, so a run can print the QR text the app would scan. */
    public static String encryptForApp(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(System.getProperty("keychainlib.key").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(System.getProperty("keychainlib.iv").getBytes(StandardCharsets.UTF_8)));
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            byte[] padded = Arrays.copyOf(bytes, (bytes.length + 15) / 16 * 16);
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(padded)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
