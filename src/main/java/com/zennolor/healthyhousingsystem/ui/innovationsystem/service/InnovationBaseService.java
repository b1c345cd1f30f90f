/*
 * Abstract base for innovation services that listens on the app's local broadcast bus for two
 * actions. Each start command creates the receiver and registers it once, and onDestroy
 * unregisters it. A stop broadcast calls the subclass hook onStopRequested and then stops the
 * service. A status broadcast sets isAppForeground from the AppStatus extra, and the third status
 * also stops the service. Subclasses read isAppForeground to decide whether to do work.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

public abstract class InnovationBaseService extends Service {
    // The service is started from an innovation screen, so the app is in the foreground until a
    // status broadcast says otherwise.
    public boolean isAppForeground = true;
    public StatusReceiver statusReceiver = null;
    public LocalBroadcastManager broadcastManager = null;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (statusReceiver == null) {
            statusReceiver = new StatusReceiver();
        }
        // Registration is tied to broadcastManager being null, so repeated start commands never
        // register the same receiver twice.
        if(broadcastManager == null) {
            broadcastManager = LocalBroadcastManager.getInstance(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_stop_service");
            intentFilter.addAction("APP_STATUS_CHANGE_RECEIVER");
            broadcastManager.registerReceiver(statusReceiver, intentFilter);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public abstract void onStopRequested();

    @Override
    public void onDestroy() {
        // A non-null manager means the receiver was registered, so unregistering cannot hit an
        // unknown receiver.
        if (broadcastManager != null && statusReceiver != null) {
            broadcastManager.unregisterReceiver(statusReceiver);
        }
        super.onDestroy();
    }


    public class StatusReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_stop_service".equals( intent.getAction()) ){
                // The hook runs before stopSelf so the subclass can drop its pending work first.
                onStopRequested();
                InnovationBaseService.this.stopSelf();
            } else if ("APP_STATUS_CHANGE_RECEIVER".equals(intent.getAction())) {
                // A broadcast with no extras or no status is ignored, and the foreground flag
                // keeps its last value.
                if (intent.getExtras() == null) {
                    return;
                }
                MyApplication.AppStatus status = (MyApplication.AppStatus) intent.getExtras().get("APP_STATUS");
                if (status == null) {
                    return;
                }
                // Matching by ordinal ties each case to the enum's declaration order, so
                // reordering AppStatus changes the meaning. Ordinals above 2 fall through with no
                // change.
                switch (status.ordinal()) {
                    case 0:
                        isAppForeground = false;
                        break;
                    case 1:
                        isAppForeground = true;
                        break;
                    case 2:
                        isAppForeground = true;
                        InnovationBaseService.this.stopSelf();
                        break;
                }
            }
        }
    }
}
