/*
 * First step of device discovery: reacts to services reported by a DNS-SD browse. Each found
 * service is logged, along with the phone's Wi-Fi IPv4 address when Wi-Fi is connected. Only
 * services of the expected registration type go on to a resolve, each with a fresh DeviceInfo
 * named after the service. Browse failures and lost services are only logged.
 */
package nsd.discovery;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.github.druk.dnssd.BrowseListener;
import com.github.druk.dnssd.DNSSDException;
import com.github.druk.dnssd.DNSSDService;

import httpapi.request.DeviceInfo;

import util.cache.FileUtils2;

public class NsdBrowseListener implements BrowseListener {
    public final NsdClient client;

    public NsdBrowseListener(NsdClient client) {
        this.client = client;
    }

    @Override
    public void operationFailed(DNSSDService service, int errorCode) {
        FileUtils2.notifyClose("NSDClient", "error: " + errorCode);
    }

    @Override
    public void serviceFound(DNSSDService browser, int flags, int ifIndex, final String serviceName, final String regType, final String domain) {
        FileUtils2.notifyError("NSDClient", "Found " + serviceName);
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) client.context.get().getSystemService(
                            Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetwork = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetwork.isConnected()) {
                final WifiManager wifiManager = (WifiManager) client.context.get().getSystemService(
                        Context.WIFI_SERVICE);
                final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                final int ipAddress = wifiInfo.getIpAddress();
                // getIpAddress keeps the first octet in the low byte, so bytes are read low to
                // high; e.g. 0x0101A8C0 gives 192.168.1.1.
                final String netAddress = (ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "."
                        + (ipAddress >> 16 & 0xff) + "." + (ipAddress >> 24 & 0xff);
                FileUtils2.notifyClose("NSDClient", "printNetworkInfomation : " + netAddress);
            }

        } catch (Exception e) {
            // Any failure above, such as a cleared weak context, only loses the log line; the
            // found service still reaches the type check.
            e.printStackTrace();
        }
        // The registration type must match this string exactly, trailing dot included.
        if (!TextUtils.isEmpty(regType) && "_panalocalhttp._tcp.".equals(regType)) {
            final DeviceInfo info = new DeviceInfo();
            info.setServerName(serviceName);
            try {
                FileUtils2.notifyClose("NSDClient", "startResolve!");
                // The resolve result arrives in NsdResolveListener, which carries this DeviceInfo
                // through the address and TXT queries.
                client.dnssd.resolve(flags, ifIndex, serviceName, regType, domain,
                        new NsdResolveListener(client, info, serviceName, regType, domain));
            } catch (DNSSDException e) {
                e.printStackTrace();
            }
        } else {
            FileUtils2.notifyError("NSDClient", "reg type is wrong! [" + regType + "]");
        }
    }

    @Override
    public void serviceLost(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain) {
        FileUtils2.notifyError("NSDClient", "Lost " + serviceName);
    }
}
