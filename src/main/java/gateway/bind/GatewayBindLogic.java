/*
 * Polls a local gateway service once a second on a background thread until stopConfig, asking it
 * over HTTP for router details. Each poll hands its outcome to GatewayResponseHandler or
 * GatewayErrorHandler. These report through the stored callback, and on success they fill in the
 * shared product.
 */
package gateway.bind;

import com.calsalio.basic.AppDelegate;
import com.calsalio.basic.data.api.utils.CustomHttpApi;
import com.calsalio.bind.logic.bean.ServerInfoBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import app.bind.module.listener.BindTarget;
import app.bind.BindManager;

import java.util.HashMap;

/**
 * 虚拟网关设备配网
 */
public class GatewayBindLogic implements GatewayBindStep<DeviceProductBean> {

    public Thread thread;
    public BindTarget<DeviceProductBean> callback;
    public DeviceProductBean product;
    public ServerInfoBean serverInfo;
    /**
     * The poll loop checks this flag; stopConfig clears it and interrupts the thread so a pending
     * sleep ends at once.
     */
    public boolean running = true;


    @Override
    public void startConfig() {
        running = true;
        serverInfo = BindManager.getInstance().getBindLogic().defaultServerInfo;
        // Without a default server that has a local IP, no thread starts and the scan fails right
        // away.
        if (serverInfo == null || serverInfo.getLocalServerIp() == null) {
            callback.onScanFailed(new Exception("server null"));
            return;
        }
        // 每秒轮询一次本地服务
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (running) {
                        queryRouter(GatewayBindLogic.this);
                        Thread.sleep(1000L);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.setName("VirtualGateWayModuleImpl");
        thread.start();
    }

    public static void queryRouter(GatewayBindLogic logic) {

        HashMap<String, String> params = new HashMap<>();
        params.put("flag", "0");
        CustomHttpApi.doGet("http://" + logic.serverInfo.getLocalServerIp() + ":8888", "/" + AppDelegate.getHttpVersion() + "/gateway/huawei/hdl", params)
                .subscribe(new GatewayResponseHandler(logic), new GatewayErrorHandler(logic));
    }

    @Override
    public void stopConfig() {
        running = false;
        if (thread != null) {
            thread.interrupt();
        }
    }

}
