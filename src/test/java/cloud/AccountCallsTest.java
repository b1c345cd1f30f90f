package cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/** The cloud stand-in's account calls, as the app speaks to them: the two-step login, the session check and the home list. */
public class AccountCallsTest {

    @BeforeClass
    public static void start() throws Exception {
        if (System.getProperty("keychainlib.key") == null) {
            System.setProperty("keychainlib.key", "abcdefghijklmnop");
            System.setProperty("keychainlib.iv", "ponmlkjihgfedcba");
        }
        CloudServer.start(0);
    }

    @Test
    public void passwordLoginGivesASessionThatOpensTheHomeList() throws Exception {
        String phone = "0801" + System.nanoTime() % 10000000;
        CloudState.Account account = CloudServer.state.addAccount(phone, "secret1");
        CloudServer.state.addHome(account, "my home", "community", "building");

        JsonObject info = post("usrLogInInfo", null, "{\"id\":1,\"params\":{\"phoneNum\":\"" + phone + "\"}}");
        assertEquals(1, info.get("id").getAsInt());
        int approveCode = info.getAsJsonObject("results").get("approveCode").getAsInt();
        String pwd = CloudState.md5u(CloudState.md5u(CloudState.md5u("secret1") + phone) + approveCode);
        JsonObject login = post("usrLogIn", null, "{\"id\":2,\"params\":{\"phoneNum\":\"" + phone + "\",\"pwd\":\"" + pwd + "\"}}");
        String xtoken = login.getAsJsonObject("results").get("xtoken").getAsString();
        assertEquals(account.usrId, login.getAsJsonObject("results").get("usrId").getAsString());

        JsonObject homes = post("getHomeIdList", xtoken, "{\"id\":3,\"params\":{\"usrId\":\"" + account.usrId + "\"}}");
        JsonObject home = homes.getAsJsonObject("results").getAsJsonArray("homeList").get(0).getAsJsonObject();
        assertEquals("my home", home.get("homeIdLabel").getAsString());
        assertTrue(home.get("ownerAuth").getAsBoolean());
    }

    @Test
    public void wrongPasswordAndBadSessionAreRefusedWithTheirCodes() throws Exception {
        String phone = "0802" + System.nanoTime() % 10000000;
        CloudServer.state.addAccount(phone, "secret2");
        post("usrLogInInfo", null, "{\"id\":4,\"params\":{\"phoneNum\":\"" + phone + "\"}}");
        JsonObject login = post("usrLogIn", null, "{\"id\":5,\"params\":{\"phoneNum\":\"" + phone + "\",\"pwd\":\"wrong\"}}");
        assertEquals(4106, login.getAsJsonObject("error").get("code").getAsInt());

        JsonObject unknown = post("usrLogInInfo", null, "{\"id\":6,\"params\":{\"phoneNum\":\"0000\"}}");
        assertEquals(4102, unknown.getAsJsonObject("error").get("code").getAsInt());

        JsonObject homes = post("getHomeIdList", "no-such-token", "{\"id\":7,\"params\":{}}");
        assertEquals(7, homes.get("id").getAsInt());
        assertEquals(4100, homes.getAsJsonObject("error").get("code").getAsInt());
    }

    @Test
    public void smsCodeSentEncryptedLogsTheUserIn() throws Exception {
        String phone = "0803" + System.nanoTime() % 10000000;
        CloudServer.state.addAccount(phone, "secret3");
        post("getSMSCode", null, "{\"id\":8,\"params\":{\"phoneNum\":\"" + CloudState.encryptForApp(phone) + "\"}}");
        String code = CloudServer.state.smsCodes.get(phone);
        assertNotNull(code);
        JsonObject login = post("smsLogin", null, "{\"id\":9,\"params\":{\"phoneNum\":\"" + phone + "\",\"smsCode\":\"" + code + "\"}}");
        assertNotNull(login.getAsJsonObject("results").get("xtoken").getAsString());
    }

    private static JsonObject post(String path, String xtoken, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(CloudServer.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (xtoken != null) {
            connection.setRequestProperty("xtoken", xtoken);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
        }
        return JsonParser.parseString(text.toString(StandardCharsets.UTF_8.name())).getAsJsonObject();
    }
}
