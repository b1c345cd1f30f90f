/*
 * Discovers devices by browsing a DNS-SD service type through the shared NsdClient singleton. That
 * singleton holds the context, the dnssd instance, the active browse and the listener.
 * startDiscovery always stops an active browse before starting a new one, so repeated calls never
 * leave two browses running; results arrive through NsdBrowseListener.
 */
package app.device.discovery;

import android.content.Context;

import com.github.druk.dnssd.DNSSDBindable;
import com.github.druk.dnssd.DNSSDException;

import nsd.discovery.NsdBrowseListener;
import nsd.discovery.NsdClient;

import util.cache.FileUtils2;

import java.lang.ref.WeakReference;

public class DnssdDeviceClient extends BaseDeviceClient {
    public DnssdDeviceClient(Context context, String str) {
        super(context, str);
    }

    @Override
    public void startDiscovery(DeviceFoundListener deviceFoundListener, int mode, Context context, String param) {
        NsdClient instance = NsdClient.getInstance();
        // The context is stored only on the first call, so later calls with a different context
        // keep the first one.
        if (instance.context == null) {
            instance.context = new WeakReference<>(context);
            FileUtils2.notifyError("NSDClient", "start resolve service info thread! \u26aa");
        }
        NsdClient instance2 = NsdClient.getInstance();
        // Locking on the singleton stops concurrent starts from both replacing service.
        synchronized (instance2) {
            FileUtils2.notifyClose("NSDClient", "iStartNSDClient");
            if (instance2.context == null) {
                FileUtils2.notifyError("NSDClient", "mContext has not initialized!");
                return;
            }
            if (instance2.service != null) {
                FileUtils2.notifyOpen("NSDClient", "Stop browsing\uff01\ud83d\uded1\ud83d\uded1\ud83d\uded1");
                instance2.service.stop();
                instance2.service = null;
            }
            instance2.listener = deviceFoundListener;
            try {
                // The DNSSDBindable is created once and reused by every later browse.
                if (instance2.dnssd == null) {
                    instance2.dnssd = new DNSSDBindable(instance2.context.get());
                }
                instance2.service = instance2.dnssd.browse("_panalocalhttp._tcp", new NsdBrowseListener(instance2));
            } catch (DNSSDException e) {
                FileUtils2.notifyClose("NSDClient", "error" + e.getErrorCode());
            }
            FileUtils2.notifyError("NSDClient", "discoverServices called! \u25b6\u25b6\u25b6");
        }
    }

    @Override
    public void stopDiscovery() {
        NsdClient instance = NsdClient.getInstance();
        if (instance.service != null) {
            FileUtils2.notifyOpen("NSDClient", "Stop browsing\uff01\ud83d\uded1\ud83d\uded1\ud83d\uded1");
            instance.service.stop();
            instance.service = null;
        }
    }
}
