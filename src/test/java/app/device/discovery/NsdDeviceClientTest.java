/*
 * Builds an NsdDeviceClient on the Robolectric application and starts discovery with a list as its
 * report callback. It then plays the NSD side through the shadow NsdManager: it announces a
 * service, answers the resolve with three candidate records, and checks what reaches the list and
 * the base URL.
 */
package app.device.discovery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import httpapi.request.DeviceInfo;
import testsupport.AppTestRunner;

/** A lighting gateway announced on the LAN (NSD) is resolved to its address, port and device id. */
@RunWith(AppTestRunner.class)
public class NsdDeviceClientTest {

    @Test
    public void announcedGatewayIsResolvedAndReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<DeviceInfo> found = new ArrayList<>();
        NsdDeviceClient client = new NsdDeviceClient(app, app.getCacheDir().getPath());
        // found::add collects every device the client reports.
        client.startDiscovery(found::add, 60, app, "");

        NsdManager nsd = (NsdManager) app.getSystemService(Context.NSD_SERVICE);
        NsdServiceInfo seen = new NsdServiceInfo();
        seen.setServiceName("gw-lounge");
        seen.setServiceType("_panalocalhttp._tcp");
        // Calls the discovery listeners the client registered for this service type, as an
        // announcement on the LAN would.
        for (NsdManager.DiscoveryListener listener : shadowOf(nsd).getDiscoveryListeners("_panalocalhttp._tcp")) {
            listener.onServiceFound(seen);
        }
        NsdServiceInfo resolved = new NsdServiceInfo();
        resolved.setServiceName("gw-lounge");
        resolved.setHost(InetAddress.getLoopbackAddress());
        resolved.setPort(18555);
        resolved.setAttribute("lan_deviceid", "GW0001");
        NsdServiceInfo unnamed = new NsdServiceInfo();
        unnamed.setServiceName("gw-lounge");
        unnamed.setHost(InetAddress.getLoopbackAddress());
        unnamed.setAttribute("lan_deviceid", "");
        NsdServiceInfo bare = new NsdServiceInfo();
        bare.setServiceName("gw-lounge");
        bare.setHost(InetAddress.getLoopbackAddress());
        // The client's resolve listeners for the announced service get three answers in order: an
        // empty lan_deviceid with no port, no attribute and no port, and then the full record.
        for (NsdManager.ResolveListener listener : shadowOf(nsd).getResolveListeners(seen)) {
            listener.onServiceResolved(unnamed);
            listener.onServiceResolved(bare);
            listener.onServiceResolved(resolved);
        }

        // Only the record with a non-empty lan_deviceid and a port is reported.
        assertEquals(1, found.size());
        assertEquals("GW0001", found.get(0).getDeviceId());
        // The host comes out as the address text, and the port as it was set.
        assertEquals("127.0.0.1", found.get(0).getHost());
        assertEquals(18555, (int) found.get(0).getPort());
        assertEquals("http://127.0.0.1:18555", client.buildBaseUrl(found.get(0)));
    }
}
