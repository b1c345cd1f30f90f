/*
 * Watches for internet reachability once a second after joining the network in connUtil.lastSsid,
 * passing connUtil.gateway as the second argument. The loop lives as long as connUtil.notifyThread
 * is non-null, so another thread can stop it by clearing that field. On success it interrupts and
 * clears both connectThread and notifyThread, calls listener.onComplete, and exits. While a
 * listener is set but the net is unreachable, it counts failures against bindCallback.maxRetries.
 * With no listener, it re-joins the network every tenth poll.
 */
package bind.ap.connect;

import vendor.smart.app.listener.BindActivity;

import com.calsalio.bind.logic.api.bind.modules.ap.utils.ApConnUtil;
import com.calsalio.log.Logc;

import java.util.Objects;

public class ConnMonitor implements Runnable{
    public final ApConnUtil connUtil;

    public ConnMonitor(ApConnUtil connUtil) {
        this.connUtil = connUtil;
    }
    @Override
    public void run() {
        try {
            int connCout = 0;
            int lossCount = 0;
            ApConnUtil.connectToWifi(connUtil, connUtil.lastSsid, connUtil.gateway);
            while (connUtil.notifyThread != null) {
                if (connUtil.listener != null) {
                    if (ApConnUtil.isInternetReachable(connUtil)) {
                       Logc.b("uu==========互联网畅通====");
                       if (connUtil.loadBindCallback() != null) {
                           Logc.h("0 uu=======网络拦截器====timeout:" + connUtil.bindCallback.maxRetries + " "
                                   +connUtil.bindCallback.paused);
                           // The cast throws a ClassCastException if the callback is not a
                           // BindActivity, aborting the run before onComplete.
                           Objects.requireNonNull((BindActivity) connUtil.bindCallback);
                       }
                       connUtil.logInterrupt();
                       if (connUtil.connectThread != null) {
                           connUtil.loadBindCallback();

                           connUtil.connectThread.interrupt();
                           connUtil.connectThread = null;
                       }
                       // onComplete runs before notifyThread is cleared, so a listener still sees
                       // the field set.
                       connUtil.listener.onComplete();
                       if (connUtil.notifyThread != null) {
                           connUtil.notifyThread.interrupt();
                           connUtil.notifyThread = null;
                       }
                       break;
                    } else {
                        connCout++;
                        Logc.h("uu=======互联网已断开====connCout:"+connCout+" "
                                + connUtil.loadBindCallback());
                        if (connUtil.loadBindCallback() != null) {
                            Logc.h("uu=======互联网已断开====timeout:"+connUtil.bindCallback.maxRetries+" "
                                    +connUtil.bindCallback.paused);
                            // With maxRetries 5, the sixth failed poll sets paused; the paused
                            // check makes this happen once until something clears it.
                            if (connCout> connUtil.bindCallback.maxRetries &&
                                    !connUtil.bindCallback.paused) {
                                BindActivity bindActivity = (BindActivity) connUtil.bindCallback;
                                connUtil.bindCallback.paused = true;
                            }
                        }
                    }
                } else {
                    // lossCount grows only on polls without a listener and is reset, so with
                    // 1-second sleeps a re-join is attempted about every 10 seconds.
                    if (++lossCount >= 10) {
                        lossCount = 0;
                        ApConnUtil.connectToWifi(connUtil, connUtil.lastSsid, connUtil.gateway);
                    }
                }
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
