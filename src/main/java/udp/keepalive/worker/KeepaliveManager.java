/*
 * Runs a periodic liveness check from whichever thread executes run(). The loop waits on the
 * targets vector while it is empty, then calls checkKeepalives roughly every five seconds. Each
 * target address is reported offline when it is missing from the cache or its last keepalive is at
 * least 21000 ms old; otherwise it is marked online. Stale cache entries are then swept out.
 */
package udp.keepalive.worker;

import android.text.TextUtils;

import com.calsalio.log.Logc;
import com.calsalio.udp.wifi.model.UdpDeviceDataBean;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import udp.cache.DeviceCache;
import udp.keepalive.KeepaliveTarget;

public class KeepaliveManager implements Runnable {
    public static KeepaliveManager instance;
    public static boolean running = true;
    
    public Vector<KeepaliveTarget> targets = new Vector<KeepaliveTarget>();
    public Thread thread = null;
    
    /**
     * Creates the shared instance lazily, checking again under the class lock so that concurrent
     * first callers get one object.
     */
    public static KeepaliveManager getInstance() {
        if(instance == null) {
            synchronized (KeepaliveManager.class) {
              if(instance == null) {
                  instance = new KeepaliveManager();
              }
            }
        }
        
        return instance;
    }
    
    public final void checkKeepalives() {
        for (KeepaliveTarget i : targets) {
            for (String mac : i.addresses) {
                if (!TextUtils.isEmpty(mac)) {
                    // Cache keys are upper-case MACs, so the lookup normalises case; a missing
                    // entry counts as offline.
                    UdpDeviceDataBean udpDevice = DeviceCache.devices.get(mac.toUpperCase());
                    if (null == udpDevice) {
                        i.onKeepaliveResult(false, mac);
                        continue;
                    }
                    Logc.i("keepalive 21000ms heartBeat=" + (System.currentTimeMillis() - udpDevice.getKeepaliveTime()) + "ms run="+ udpDevice.getDeviceMac());
                    // Example: a keepalive at t=0 checked at t=21000 gives 21000 ≥ 21000, so the
                    // device is offline; checked at t=20999 it stays online.
                    if (System.currentTimeMillis() - udpDevice.getKeepaliveTime() >= 21000L) {
                        // 离线
                        DeviceCache.devices.remove(mac);
                        i.onKeepaliveResult(false, mac);
                        continue;
                    }
                    udpDevice.setOnLine(true);
                    DeviceCache.devices.put(mac.toUpperCase(), udpDevice);
                    i.onKeepaliveResult(true, mac);
                }
            }
        }

        // 集合中的设备，如果超过21000ms认为设备已经离线，直接从集合中移除！
        Collection<UdpDeviceDataBean> vals = DeviceCache.devices.values();
        if (null != vals) {
            Iterator<UdpDeviceDataBean> iterator = vals.iterator();
            if (null != iterator) {
                while (iterator.hasNext()) {
                    UdpDeviceDataBean udpDevice = iterator.next();
                    if (System.currentTimeMillis() - udpDevice.getKeepaliveTime() >= 21000L) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        // Holding the targets monitor lets wait release it, so other threads can change the
        // targets and notify to wake the loop.
        synchronized (targets) {
            while(running) {
                if(targets.size() == 0) {
                    try {
                        targets.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                
                checkKeepalives();
                
                try {
                    targets.wait(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        
    }
}
