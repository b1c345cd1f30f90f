/*
 * Holds the discovery state shared by the listener chain: the DNSSD handle used for every resolve
 * and query, a weak context used to reach system services, and the listener told about found
 * devices. getInstance lazily creates one shared instance without synchronisation.
 * startQueryTxtRecords issues the last query for a device, whose answer goes to TxtQueryListener.
 */
package nsd.discovery;

import android.content.Context;

import com.github.druk.dnssd.DNSSD;
import com.github.druk.dnssd.DNSSDException;
import com.github.druk.dnssd.DNSSDService;
import com.github.druk.dnssd.QueryListener;

import app.device.discovery.BaseDeviceClient;

import httpapi.request.DeviceInfo;

import java.lang.ref.WeakReference;
import java.util.Map;

import util.cache.FileUtils2;

public class NsdClient {
    public WeakReference<Context> context;
    public DNSSDService service = null;
    public DNSSD dnssd = null;
    public BaseDeviceClient.DeviceFoundListener listener;

    public static NsdClient instance = null;

    public static NsdClient getInstance() {
        if (instance == null) {
            instance = new NsdClient();
        }
        return instance;
    }

    public static void startQueryTxtRecords(NsdClient client, DeviceInfo info, int ifIndex, String name, String type, String domain, String hostName, int port, Map txtRecords) {
        try {
            FileUtils2.notifyClose("NSDClient", "startQueryTxtRecords!");
            QueryListener addrListener = new TxtQueryListener(client, info);
            // record type TXT, class IN
            client.dnssd.queryRecord(0, ifIndex, info.getServiceFullName(), 16, 1,
                    addrListener);
        } catch (DNSSDException e) {
            // A query that fails to start is only printed, so the device is never reported.
            e.printStackTrace();
        }
    }

}
