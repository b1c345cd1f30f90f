/*
 * Second step of device discovery: gets the host name, port and full service name for a found
 * service. Port and full name go into the shared DeviceInfo, the resolve is stopped, and an
 * A-record query for the host is started with AddressQueryListener receiving the answer. A failed
 * resolve is logged and stopped.
 */
package nsd.discovery;

import com.github.druk.dnssd.DNSSDException;
import com.github.druk.dnssd.DNSSDService;
import com.github.druk.dnssd.QueryListener;
import com.github.druk.dnssd.ResolveListener;

import httpapi.request.DeviceInfo;

import java.util.Map;

import util.cache.FileUtils2;

public class NsdResolveListener implements ResolveListener {
    public final NsdClient client;
    public final DeviceInfo info;
    public final String serviceName;
    public final String regType;
    public final String domain;

    public NsdResolveListener(NsdClient client, DeviceInfo info, String serviceName, String regType, String domain) {
        this.client = client;
        this.info = info;
        this.serviceName = serviceName;
        this.regType = regType;
        this.domain = domain;
    }


    @Override
    public void operationFailed(DNSSDService service, int errorCode) {
        FileUtils2.notifyOpen("NSDClient", "resolve operationFailed ：" + errorCode);
        service.stop();
    }


    @Override
    public void serviceResolved(DNSSDService service, int flags, int ifIndex, String fullName, String hostName, int port, Map<String, String> txtRecords) {
        FileUtils2.notifyOpen("NSDClient", "Resolved :" + hostName + " port : " + port);
        // Stopping here ends the resolve after its first result.
        service.stop();
        info.setPort(port);
        info.setServiceFullName(fullName);
        try {
            FileUtils2.notifyClose("NSDClient", "startQueryInet4Address!");
            // hostName becomes the listener's fullName field, which it later passes on as the host
            // name; the resolve's txtRecords are carried along too.
            QueryListener addrListener = new AddressQueryListener(client, serviceName, regType, domain, txtRecords, port, hostName, info);
            // record type A, class IN
            client.dnssd.queryRecord(0, ifIndex, hostName, 1,
                    1, addrListener);
        } catch (DNSSDException e) {
            e.printStackTrace();
        }
    }
}
