/*
 * Checks the multicast listener end to end on loopback. The first test runs a LAN handshake with
 * LightingGatewayStub and builds the MultiCastService the app then starts. It sends a too-short
 * packet and then a framed, AES-encrypted notice. The second test starts the service twice and
 * sends an unencrypted notice. notice builds the frame, and notices collects the broadcasts with
 * the service's action. Before the listener starts, both tests choose a free port by binding and
 * releasing a loopback socket and store it in MultiCastService.groupPort.
 */
package udp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.api.callbacks.ApiClient;
import app.device.discovery.BaseDeviceClient;
import app.util.crypto.AesUtil;
import devices.LightingGatewayStub;
import httpapi.request.DeviceInfo;
import httpapi.request.RegistDeviceDto;
import testsupport.AppHost;
import testsupport.AppTestRunner;

/**
 * Once the LAN handshake has the gateway's AES keys, the app listens for the gateway's multicast notices and
 * broadcasts each one decrypted. The group is joined on loopback ("lo"), so nothing leaves this machine.
 */
@RunWith(AppTestRunner.class)
public class MultiCastServiceTest {

    /**
     * Frame layout: 0x00 0x07, a zero-filled 64-byte digest, a big-endian 2-byte length, then the
     * payload. For "window open" (11 bytes) the length bytes are 0x00 0x0B and the frame is 68 +
     * 11 = 79 bytes.
     */
    private static byte[] notice(byte[] payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x07);
        out.write(new byte[64], 0, 64); // digest
        // write(int) keeps only the low 8 bits, so the two writes give the high and low byte.
        // Lengths up to 65535 fit.
        out.write(payload.length >> 8);
        out.write(payload.length & 0xFF);
        out.write(payload, 0, payload.length);
        return out.toByteArray();
    }

    private static List<Intent> notices(Application app) {
        List<Intent> found = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Only broadcasts with this action are counted; anything else the app broadcasts is
            // ignored.
            if ("com.ljq.activity.CountService".equals(intent.getAction())) {
                found.add(intent);
            }
        }
        return found;
    }

    @Test
    public void gatewayNoticeIsDecryptedWithTheSessionKeysAndBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("gateway.aes", "0123456789012345");
        // Settings of this run, kept afterwards: the listener thread never ends and reads them on every round.
        MultiCastService.interfaceName = "lo";
        // Port 0 lets the system choose. The socket closes at once and only its number is kept, so
        // the listener can bind it later.
        try (DatagramSocket free = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            MultiCastService.groupPort = free.getLocalPort();
        }
        // nanoTime in the device id gives each run a gateway id of its own.
        try (LightingGatewayStub gateway = LightingGatewayStub.start("GW" + System.nanoTime());
             MulticastSocket sender = new MulticastSocket(0)) {
            // The handshake ends with the session keys and starts the listener with them.
            DeviceInfo info = new DeviceInfo();
            info.setHost(gateway.host());
            info.setPort(gateway.port());
            info.setDeviceId(gateway.deviceId);
            AtomicReference<RegistDeviceDto> done = new AtomicReference<>();
            // pingDevice runs the handshake, and onResult records the device. The wait below ends
            // once that has happened.
            ApiClient.getInstance().pingDevice(info, new BaseDeviceClient.RegistDeviceCallback() {
                public void onMessage(String text) { }
                public void onResult(int code, RegistDeviceDto device) { done.set(device); }
            }, 0);
            assertTrue(AppHost.waitFor(() -> done.get() != null));
            Intent start;
            // Started services are taken in order until the MultiCastService one appears.
            // assertNotNull fails the test if the queue runs out first.
            do {
                start = shadowOf(app).getNextStartedService();
                assertNotNull(start);
            } while (!MultiCastService.class.getName().equals(start.getComponent().getClassName()));
            // Robolectric records service starts but does not run them, so the test builds the
            // service from the captured intent with flags 0 and start id 1.
            MultiCastService service = Robolectric.buildService(MultiCastService.class, start).create().startCommand(0, 1).get();
            // The test polls until the socket field is set. first keeps that object so a later
            // rejoin shows up as a different reference.
            assertTrue(AppHost.waitFor(() -> service.socket != null));
            MulticastSocket first = service.socket;
            // Gives the listener time to block in receive. A datagram sent before that would be
            // lost.
            Thread.sleep(200);

            // Sends from loopback, the interface the listener joined on.
            sender.setNetworkInterface(NetworkInterface.getByName("lo"));
            InetAddress group = InetAddress.getByName(MultiCastService.groupHost);
            // Shorter than the 68-byte header: dropped, and the listener joins again.
            byte[] runt = new byte[20];
            sender.send(new DatagramPacket(runt, runt.length, group, MultiCastService.groupPort));
            // Compared by identity: a new socket object means the 20-byte packet was dropped and
            // the group was joined again.
            assertTrue(AppHost.waitFor(() -> service.socket != first));
            Thread.sleep(200);
            // Encrypted with the keys the gateway holds for this session, which the handshake
            // handed to the app.
            byte[] full = notice(AesUtil.encrypt("door open", gateway.sessionAesKey, gateway.sessionAesIv));
            sender.send(new DatagramPacket(full, full.length, group, MultiCastService.groupPort));

            assertTrue(AppHost.waitFor(() -> !notices(app).isEmpty()));
            // The extra wait lets a second, unwanted broadcast arrive before the count is taken.
            Thread.sleep(200);
            assertEquals(1, notices(app).size());
            assertEquals("通知:door open", notices(app).get(0).getStringExtra("info"));
        }
    }

    @Test
    public void aSecondStartKeepsOneListenerThatClosesItsSocketAfterEachNotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (DatagramSocket free = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            MultiCastService.groupPort = free.getLocalPort();
        }
        // Every LAN handshake starts the service again.
        ServiceController<MultiCastService> controller = Robolectric
                .buildService(MultiCastService.class, new Intent(app, MultiCastService.class)).create().startCommand(0, 1);
        // first is captured before the second start, so the later check is about the socket that
        // existed before it.
        MultiCastService service = controller.get();
        assertTrue(AppHost.waitFor(() -> service.socket != null));
        MulticastSocket first = service.socket;
        // A second start command (start id 2) on the same service. One notice producing exactly
        // one broadcast shows that only one listener is receiving.
        controller.startCommand(0, 2);
        Thread.sleep(200);
        try (MulticastSocket sender = new MulticastSocket(0)) {
            sender.setNetworkInterface(NetworkInterface.getByName("lo"));
            // The payload is the text's UTF-8 bytes, with no encryption as in the first test.
            byte[] full = notice("window open".getBytes(StandardCharsets.UTF_8));
            sender.send(new DatagramPacket(full, full.length, InetAddress.getByName(MultiCastService.groupHost),
                    MultiCastService.groupPort));

            assertTrue(AppHost.waitFor(() -> !notices(app).isEmpty()));
            Thread.sleep(200);
            assertEquals(1, notices(app).size());
            assertEquals("通知:window open", notices(app).get(0).getStringExtra("info"));
            // The socket from before the second start is closed once the notice has been handled.
            assertTrue(first.isClosed());
        }
    }
}
