/*
 * Polls an innovation device's status through a Handler while the app is in the foreground and an
 * innovationsystem screen is showing. onStartCommand stores the device id from a start intent in
 * the shared InnovationStateManager. It then queues REGISTER_ALARM and REPEAT_REQUEST messages
 * unless they are already pending, and a restart action clears the queue and asks again. Each
 * REPEAT_REQUEST sends a request with an InnovationStatusCallback bound to this service.
 * handleErrorCode stops polling for a fixed set of codes: it drops the handler, clears ValueCache,
 * shows a toast and stops the service.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.CommonUtil;
import app.data2.InnovationApi;
import app.innovation.status.InnovationStatusCallback;
import app.innovation.support.InnovationStateManager;
import app.innovation.support.ValueCache;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusReqModel;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class InnovationStatusService extends InnovationBaseService {


    public static final int DEFAULT_STATE = 0;
    public StatusHandler handler = null;
    public String deviceId;

    @Override
    public void onStopRequested() {
        // Clearing all pending messages and nulling the handler ends polling. A later
        // onStartCommand builds a fresh handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The handler can be null after a stop request or a matched error code, so it is rebuilt
        // here before any message is sent.
        if (handler == null) {
            handler = new StatusHandler(this);
        }

        // A restart keeps the current deviceId and falls back to the state manager's deviceType
        // only when it is empty. Removing all callbacks first leaves exactly one REPEAT_REQUEST
        // queued.
        if (intent != null && "inno_action_restart".equals(intent.getAction())) {
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = InnovationStateManager.getInstance().deviceType;
            }
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(StatusHandler.REPEAT_REQUEST);
            return super.onStartCommand(intent, flags, startId);
        }

        if (intent != null && "inno_action_start".equals(intent.getAction())) {
            String temp = intent.getStringExtra("deviceId");
            if (!TextUtils.isEmpty(temp)) {
                deviceId = temp;
                InnovationStateManager stateManager = InnovationStateManager.getInstance();
                stateManager.deviceType = deviceId;
                // The full extra becomes deviceType and its first 12 characters become deviceId.
                // For example, a 16-character id keeps all 16 in deviceType and the first 12 in
                // deviceId. An extra shorter than 12 characters throws
                // StringIndexOutOfBoundsException.
                stateManager.deviceId = deviceId.substring(0, 12);
            }
        }

        // The hasMessages checks stop repeated start commands from piling up duplicate messages.
        if (!handler.hasMessages(StatusHandler.REGISTER_ALARM)) {
            handler.sendEmptyMessage(StatusHandler.REGISTER_ALARM);
        }

        if (!handler.hasMessages(StatusHandler.REPEAT_REQUEST)) {
            handler.sendEmptyMessage(StatusHandler.REPEAT_REQUEST);
        }

        return super.onStartCommand(intent, flags, startId);
    }



    public static class StatusHandler extends Handler {
        final static int REPEAT_REQUEST = 1;
        final static int REGISTER_ALARM = 7;
        /**
         * Held weakly so queued messages do not keep a destroyed service in memory. handleMessage
         * returns early once the reference is cleared.
         */
        public WeakReference<InnovationStatusService> serviceRef;


        public StatusHandler(InnovationStatusService serviceRef) {
            this.serviceRef = new WeakReference<>(serviceRef);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            InnovationStatusService service = serviceRef.get();
            if (service == null) {
                return;
            }
            switch (msg.what) {
                case REPEAT_REQUEST:
                    // 仅在前台且当前页面属于 innovationsystem 时请求
                    boolean needRequest = this.serviceRef.get().isAppForeground
                            && MyApplication.getCurrentActivity() != null
                            && MyApplication.getCurrentActivity().getClass().getName().contains("com.zennolor.healthyhousingsystem.ui.innovationsystem");

                    if (needRequest) {
                        // 提交获取状态请求
                        int requestCode = DEFAULT_STATE;
                        GetInnovationStatusReqModel temp = new GetInnovationStatusReqModel();
                        temp.deviceId = service.deviceId;
                        InnovationApi repository = Repository.getInstance().airQualityRepository;
                        // The callback is given the service itself, so the response can reach the
                        // service's state.
                        repository.getInnovationStatus(temp, new InnovationStatusCallback(service));
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    }

    public static void handleErrorCode(InnovationStatusService service, int status)
    {
        // Fails fast with a NullPointerException before any state is touched.
        Objects.requireNonNull(service);
        // The status is compared as text. For example, 4102 becomes "4102" and matches, so the
        // service stops. Any code outside the five listed leaves the service running.
        String code = "" + status ;
        if( "502".equals( code )
                || "4102".equals( code )
                || "4100".equals( code )
                || "4106".equals( code )
                || "4117".equals( code ) ){
            // 本次错误停止该服务
            if(service.handler != null) {
                // Nulling the handler after clearing it means a later start command creates a new
                // one instead of reusing a stopped one.
                service.handler.removeCallbacksAndMessages(null);
                service.handler = null;
            }
            ValueCache.getInstance().clear();
            CommonUtil.handleErrorCodeToast(code, MyApplication.getCurrentActivity(), "");
            service.stopSelf();
        }
    }
}
