/*
 * Polls the server for the bound device's info in a loop while logic.bindChecking is true, using
 * logic.checkLock both as the lock and as the wake-up signal. Each round stamps startTime,
 * subscribes to getDeviceInfo for logic.deviceId, then waits on the lock until the subscription's
 * completion action stamps lastTime and calls notifyAll. A round shorter than one second is padded
 * with a further timed wait. A reply with code 0 and data reports status 4, releases the logic and
 * posts a SuccessNotifier to the main thread a second later; an Rx error goes to
 * logic.onBindError.
 */
package bind.task;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calsalio.basic.AppDelegate;
import com.calsalio.basic.model.ApiResult;
import com.calsalio.basic.model.DeviceBean;
import com.calsalio.bind.logic.R;
import com.calsalio.bind.logic.sdk.bind.AbstractBindLogic;
import com.calsalio.log.Logc;
import com.calsalio.panasonicbind.activity.DeviceConnectActivity;
import com.calsalio.panasonicbind.activity.Listener;

import app.bind.api.BindRepository;
import app.bind.flow.ModuleManager;
import app.notify.SuccessNotifier;

import java.util.Objects;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class BindCheckTask implements Runnable {
    public final AbstractBindLogic logic;

    public BindCheckTask(AbstractBindLogic logic) {
        this.logic = logic;
    }

    @Override
    public void run() {
        try {
            synchronized (logic.checkLock) {
                // The flag is read again only after each round's waits, so clearing it stops the
                // loop at the end of the current round.
                while (logic.bindChecking) {
                    logic.startTime = System.currentTimeMillis();
                    Logc.i("############### checkBind　" + logic.deviceId);
                    // With an empty deviceId no request is sent, and the wait below returns only
                    // on a notify from elsewhere, an interrupt or a spurious wake-up.
                    if (!TextUtils.isEmpty(logic.deviceId)) {
                        Subscription subscription = BindRepository.getInstance()
                                .getDeviceInfo(logic.deviceId)
                                .subscribe(new Action1() {
                                    @Override
                                    public void call(Object obj) {
                                        ApiResult<DeviceBean> result = (ApiResult<DeviceBean>) obj;

                                        if (result != null) {
                                            // A non-zero code reports no error, so polling carries
                                            // on with the next round while bindChecking holds.
                                            if (result.getCode() == 0) {
                                                DeviceBean data = result.getData();
                                                if (data != null && logic.deviceId != null) {
                                                    String message = null;
                                                    if (AppDelegate.getAppContext() != null) {
                                                        message = AppDelegate.getAppContext().getResources().getString(R.string.bind_step_4);
                                                    }
                                                    logic.notifyStatus(4, message);
                                                    logic.release();

                                                    // uiView must be a Listener or the cast throws; a
                                                    // null uiView passes the cast and requireNonNull
                                                    // then throws before anything is posted.
                                                    Listener listener = (Listener) logic.uiView;
                                                    Objects.requireNonNull(listener);
                                                    new Handler(Looper.getMainLooper())
                                                            .postDelayed(new SuccessNotifier(listener, data), 1000L);

                                                    Logc.m("uu==############### bind sucessfull:　" + data.getMacAddress());
                                                }
                                            } else {
                                                if (AppDelegate.getAppContext() != null) {
                                                    AppDelegate.getAppContext().getResources().getString(R.string.bind_step_4_failed);
                                                    ModuleManager moduleManager = ModuleManager.getInstance();
                                                    AppDelegate.getAppContext().getResources().getString(R.string.bind_error_device_commnic_server_failed);
                                                    Objects.requireNonNull(moduleManager);
                                                }
                                            }
                                        }
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        if (AppDelegate.getAppContext() != null) {
                                            AppDelegate.getAppContext().getResources().getString(R.string.bind_step_4_failed);
                                            ModuleManager moduleManager = ModuleManager.getInstance();
                                            AppDelegate.getAppContext().getResources().getString(R.string.bind_error_mobile_network_exception);
                                            Objects.requireNonNull(moduleManager);
                                        }
                                        if (throwable != null) {
                                            logic.onBindError(throwable.getMessage());
                                            throwable.printStackTrace();
                                        }
                                    }
                                }, new Action0() {
                                    @Override
                                    public void call() {
                                        // RxJava calls this only after a normal completion, never
                                        // after onError, so a failed request does not wake the
                                        // loop here. notifyAll must run while holding checkLock or
                                        // it throws IllegalMonitorStateException.
                                        logic. lastTime = System.currentTimeMillis();
                                        synchronized (logic.checkLock) {
                                            logic.checkLock.notifyAll();
                                        }
                                    }
                                });

                        logic.subscriptions.add(subscription);
                    }
                    // wait releases checkLock, which lets the completion action enter its
                    // synchronized block and notify.
                    logic.checkLock.wait();

                    // Example: startTime 10000 and lastTime 10300 give runTime 300, so the loop
                    // waits another 700 ms; if lastTime is still 0 the current time is used
                    // instead.
                    long runTime = (logic.lastTime != 0 ? logic.lastTime : System.currentTimeMillis()) - logic.startTime;//每次查询间隔至少1秒
                    if (runTime < 1000) {
                        logic.checkLock.wait(1000 - runTime);
                    }

                    // Both stamps are cleared so the next round cannot reuse this round's
                    // completion time.
                    logic.lastTime = 0;
                    logic.startTime = 0;
                }

            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
