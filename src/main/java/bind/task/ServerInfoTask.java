/*
 * Requests the bind configuration from the server, then starts binding the device. The request
 * goes to BindUrls.bindConfigPath over HTTPS with an access token and timestamp but no signature,
 * and its subscription is added to logic.subscriptions. On success logic.defaultServerInfo, when
 * set, is used in place of the response, and binding begins only if some server info is available;
 * otherwise, and on any request error, logic.onBindError is called.
 */
package bind.task;

import com.calsalio.basic.AppDelegate;
import com.calsalio.basic.base.helper.RxSchedulers;
import com.calsalio.basic.data.api.token.HetParamsMerge;
import com.calsalio.bind.logic.R;
import com.calsalio.bind.logic.bean.ServerInfoBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.bind.logic.sdk.bind.AbstractBindLogic;

import app.bind.api.BindRepository;
import app.bind.config.url.BindUrls;
import app.bind.flow.ModuleManager;

import java.util.Objects;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 请求服务配置信息任务
 * 请求之后绑定设备
 */
public class ServerInfoTask implements Runnable {
    public final AbstractBindLogic logic;
    public final DeviceProductBean bean;

    public ServerInfoTask(AbstractBindLogic logic, DeviceProductBean bean) {
        this.logic = logic;
        this.bean = bean;
    }

    @Override
    public void run() {
        BindRepository repository = BindRepository.getInstance();
        Objects.requireNonNull(repository);
        String path = BindUrls.bindConfigPath;
        Subscription subscription = repository.api.getServerInfo(path,
                new HetParamsMerge().setPath(path).isHttps(true).sign(false).accessToken(true).timeStamp(true)
                        .getParams()).compose(RxSchedulers._io_main()).subscribe(new Action1<ServerInfoBean>() {
            @Override
            public void call(ServerInfoBean serverInfoBean) {
                // Example: with a non-null defaultServerInfo the fetched bean is ignored even if
                // it differs; a null default falls back to the response.
                logic.serverInfo = logic.defaultServerInfo;
                if (logic.serverInfo == null) {
                    logic.serverInfo = serverInfoBean;
                }
                if (logic.serverInfo != null) {
                    //绑定设备
                    logic.bindDevice(bean);
                } else {
                    // A null app context skips the string reads but the error below is still
                    // reported.
                    if (AppDelegate.getAppContext() != null) {
                        // 失败信息只读取，不做上报
                        AppDelegate.getAppContext().getResources().getString(R.string.bind_step_3_failed);
                        ModuleManager moduleManager = ModuleManager.getInstance();
                        AppDelegate.getAppContext().getResources().getString(R.string.bind_error_server_info);
                        Objects.requireNonNull(moduleManager);
                    }
                    // Reached only when both the default and the response are null.
                    logic.onBindError("get Server Info error");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The error is reported before the failure strings are read, with a "wifiBindBiz:"
                // prefix on the message.
                logic.onBindError("wifiBindBiz:" + throwable.getMessage());

                if (AppDelegate.getAppContext() != null) {
                    AppDelegate.getAppContext().getResources().getString(R.string.bind_step_1_failed);
                    ModuleManager moduleManager = ModuleManager.getInstance();
                    AppDelegate.getAppContext().getResources().getString(R.string.bind_failed_server_info);
                    Objects.requireNonNull(moduleManager);
                }
            }
        });
        // Stored in logic.subscriptions next to those added by BindCheckTask.
        this.logic.subscriptions.add(subscription);
    }
}
