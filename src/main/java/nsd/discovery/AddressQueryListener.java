/*
 * Third step of device discovery: receives answers to the A-record query for a resolved host. An
 * IPv4 answer is stored as the device's host, then the TXT-record query is started through
 * NsdClient.startQueryTxtRecords, passing on the service details captured at construction. Both a
 * failure and an answer stop the query service, so at most one answer is handled.
 */
package nsd.discovery;

import com.github.druk.dnssd.DNSSDService;
import com.github.druk.dnssd.QueryListener;

import httpapi.request.DeviceInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.cache.FileUtils2;

public class AddressQueryListener implements QueryListener {
    public final NsdClient client;
    public final String name;
    public final String type;
    public final String domain;
    public final Map txtRecords;
    public final int port;
    public final String fullName;
    public final DeviceInfo info;

    public AddressQueryListener(NsdClient client, String name, String type, String domain, Map txtRecords, int port, String fullName, DeviceInfo info) {
        this.client = client;
        this.name = name;
        this.type = type;
        this.domain = domain;
        this.txtRecords = txtRecords;
        this.port = port;
        this.fullName = fullName;
        this.info = info;
    }


    @Override
    public void operationFailed(DNSSDService service, int errorCode) {
        FileUtils2.notifyOpen("NSDClient", "queryRecord operationFailed ：" + errorCode);
        service.stop();
    }


    @Override
    public void queryAnswered(DNSSDService service, int flags, int ifIndex, String fullName,
                              int rrtype, int rrclass, byte[] rdata, int ttl) {
        FileUtils2.notifyOpen("NSDClient", "Query address " + fullName);
        List<Inet4Address> addresses = new ArrayList<>();
        Map<String, String> stringMap = new HashMap<>();
        try {
            // record type A
            if (rrtype == 1 && rdata != null) {
                InetAddress address;
                try {
                    address = InetAddress.getByAddress(rdata);
                    // Only IPv4 results move on; getByAddress yields an Inet6Address for 16-byte
                    // data, which is ignored here.
                    if (address instanceof Inet4Address) {
                        addresses.add((Inet4Address) address);
                        info.setHost(address.getHostAddress());
                        // this.fullName holds the host name given by NsdResolveListener, not the
                        // fullName argument of this callback.
                        NsdClient.startQueryTxtRecords(client, info, ifIndex, name, type, domain, this.fullName, port, txtRecords);
                    }
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            // Stopping in finally ends the query after its first answer even when handling it
            // throws.
            service.stop();
        }
    }

}
