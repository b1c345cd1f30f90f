/*
 * Starts a fresh LightingGatewayStub for each test and pings it through ApiClient.pingDevice. The
 * callback stores either an error text or the resulting RegistDeviceDto, and the tests compare
 * these with the request paths, sessions and keys the stub kept.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.api.callbacks.ApiClient;
import app.device.discovery.BaseDeviceClient;
import devices.LightingGatewayStub;
import httpapi.request.DeviceInfo;
import httpapi.request.RegistDeviceDto;
import testsupport.AppHost;
import testsupport.AppTestRunner;

/** The LAN handshake with a gateway: /EntryUser, then RSA (/VerifyServer, /VerifyClient), then the AES session keys (/AESTrans). */
@RunWith(AppTestRunner.class)
public class GatewayHandshakeTest {
    private LightingGatewayStub gateway;
    /**
     * Whichever of these two is set first ends ping's wait.
     */
    private final AtomicReference<RegistDeviceDto> result = new AtomicReference<>();
    private final AtomicReference<String> message = new AtomicReference<>();

    @Before
    public void startGateway() throws Exception {
        System.setProperty("gateway.aes", "0123456789012345");
        // The nanoTime suffix gives each test's gateway its own device id.
        gateway = LightingGatewayStub.start("GW" + System.nanoTime());
    }

    @After
    public void stopGateway() {
        // Closing after every test, even a failed one, frees the stub for the next test.
        gateway.close();
    }

    private void ping() {
        DeviceInfo info = new DeviceInfo();
        info.setHost(gateway.host());
        info.setPort(gateway.port());
        info.setDeviceId(gateway.deviceId);
        ApiClient.getInstance().pingDevice(info, new BaseDeviceClient.RegistDeviceCallback() {
            @Override
            public void onMessage(String text) {
                message.set(text);
            }

            @Override
            public void onResult(int code, RegistDeviceDto device) {
                result.set(device);
            }
        }, 0);
        // This fails if neither callback has fired by the time AppHost.waitFor gives up.
        assertTrue(AppHost.waitFor(() -> result.get() != null || message.get() != null));
    }

    @Test
    public void handshakeSealsTheEntrySessionUnderTheGatewaysRsaKeyThenTakesItsAesKeys() {
        ping();

        // No message means no step was refused.
        assertEquals(null, message.get());
        List<String> paths = gateway.received().stream().map(r -> r.path).collect(Collectors.toList());
        // Exactly four requests were sent, in this order and none repeated.
        assertEquals(List.of("/EntryUser", "/VerifyServer", "/VerifyClient", "/AESTrans"), paths);
        // The gateway could open /VerifyClient with its private key: it named an entry session it had handed out.
        assertTrue(gateway.entrySessions.contains(gateway.received().get(2).body.trim()));
        RegistDeviceDto device = result.get();
        // The session id handed back is one the gateway itself issued.
        assertTrue(gateway.sessions.contains(device.getCommonDto().getSessionId()));
        // The AES key and IV the gateway issued reach the result unchanged, read through getAesKey
        // and getAesLv.
        assertEquals(gateway.sessionAesKey, device.getAesTransDto().getAesKey());
        assertEquals(gateway.sessionAesIv, device.getAesTransDto().getAesLv());
    }

    @Test
    public void aRefusedEntryStopsTheHandshakeWithItsStatus() {
        // Set before ping, so the very first request is turned away.
        gateway.refuseEntry = true;

        ping();

        // The refusal reaches onMessage as the text "403".
        assertEquals("403", message.get());
        // No later step was attempted: every request seen is /EntryUser.
        assertTrue(gateway.received().stream().allMatch(r -> r.path.equals("/EntryUser")));
        // No session was issued.
        assertTrue(gateway.sessions.isEmpty());
    }
}
