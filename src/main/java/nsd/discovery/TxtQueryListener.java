/*
 * Final step of device discovery: parses a TXT-record answer into key=value pairs, stores the
 * lan_deviceid value in the DeviceInfo and, when checkNull returns true, reports the device to the
 * client's listener. The query service is stopped on failure, on an empty parse, and after
 * handling an answer.
 */
package nsd.discovery;

import com.github.druk.dnssd.DNSSDService;
import com.github.druk.dnssd.QueryListener;

import httpapi.request.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import util.cache.FileUtils2;

public class TxtQueryListener implements QueryListener {
    public final NsdClient client;
    public final DeviceInfo info;

    public TxtQueryListener(NsdClient client, DeviceInfo info) {
        this.client = client;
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
        // record type TXT
        if (rrtype == 16 && rdata != null) {
            byte[] tRecord = rdata.clone();
            int recordSize = 0, totalReadSize = 0;
            // Counts entries: each is a length byte plus that many bytes, e.g. bytes
            // 3,'a','=','b',1,'x' give two entries.
            while (totalReadSize < tRecord.length) {
                int skip = (0xFF & tRecord[totalReadSize]) + 1;
                totalReadSize += skip;
                recordSize++;
            }

            // each entry is a length byte followed by "key=value"
            Map<String, String> stringMap = new HashMap<>(recordSize);
            for (int i = 0; i < recordSize; i++) {
                int offset = 0;
                int skip = 0;
                // For entry i, steps from the start past the i earlier entries to reach its length
                // byte.
                while (offset < i && skip < tRecord.length) {
                    skip += 1 + (0xFF & tRecord[skip]);
                    offset++;
                }
                if (skip < tRecord.length) {
                    int len = 0xFF & tRecord[skip++];
                    // An entry whose length runs past the end of the data is skipped.
                    if (len > tRecord.length - skip) {
                        continue;
                    }
                    String[] temp = new String(tRecord, skip, len).split("=");
                    // Entries without exactly two parts are dropped: a bare key, "k=" (split drops
                    // the empty trailing part) or a value containing '='.
                    if (temp.length == 2) {
                        stringMap.put(temp[0], temp[1]);
                    }
                }
            }
            if (stringMap.size() <= 0) {
                FileUtils2.notifyOpen("NSDClient", "parseTXTRecords stringMap is empty!");
                service.stop();
                return;
            }
            info.setDeviceId(stringMap.get("lan_deviceid"));
            if (info.checkNull()) {
                if (client.listener != null) {
                    client.listener.onDeviceFound(info);
                }

            }
        }
        service.stop();
    }

}
