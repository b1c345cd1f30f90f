/*
 * Shows and edits the humidifier's manual settings: a power switch, plus minus and add buttons
 * that step a target humidity within 30 to 70. onRefresh reads the device bean, takes each value
 * from InnovationStateManager.getCachedValue with the bean's value passed along, and redraws. The
 * switch listener and onClick write through controller, which onActivityCreated creates. The
 * humidity field carries the last value between these steps.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import androidx.lifecycle.Observer;

import ch.ielse.view.SwitchView;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationHomeActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationDeviceBean;

import app.innovation.support.DialogHelper;
import app.innovation.support.InnovationStateManager;
import app.innovation.support.InnovationStatusHandler;
import app.innovation.support.Throttle;

import app.util.CommonUtil;

import innovation.fragment.ThrottledFragment;

import innovation.listener2.ManualHumidityCallback;
import innovation.listener2.SwitchResetTask;

import java.util.HashMap;

/**
 * Description: 加湿器-手动设置界面
 */
public class InnovationManualHumidityFragment extends ThrottledFragment {
    public static final int defaultValue = 0;
    public View rootView;
    public SwitchView switchView;
    public Button minusBtn;
    public Button addBtn;
    public TextView tempTv;
    public TextView tempUnitTv;
    public TextView humidityTv;
    public TextView titleTv;

    /**
     * Last target humidity, as loaded by onRefresh or set by setHumidity; sendHumidityMode
     * re-sends it when switching on.
     */
    public int humidity;
    public InnovationDeviceBean deviceBean;

    public InnovationStatusHandler controller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(2131493015, container, false);
        ButterKnife.bind(this, rootView);
        titleTv.getPaint().setFakeBoldText(true);
        return rootView;
    }

    @Override
    public void onRefresh() {
        deviceBean = InnovationStateManager.getInstance().deviceData.getValue();
        boolean isOnline = CommonUtil.getDeviceStatus(deviceBean) == 1;
        InnovationStateManager instance = InnovationStateManager.getInstance();
        humidity = instance.getCachedValue("hum", deviceBean.getHum());

        // The buttons stop at the range ends: at 30 minus is disabled and at 70 add is disabled.
        // Both are disabled whenever getDeviceStatus is not 1.
        minusBtn.setEnabled(isOnline && humidity > 30);
        tempTv.setEnabled(isOnline);
        tempUnitTv.setEnabled(isOnline);
        addBtn.setEnabled(isOnline && humidity < 70);
        // hcS 1 means on; toggleToOff writes 2.
        switchView.setOpened(instance.getCachedValue("hcS", deviceBean.getHcS()) == 1);

        // onClick parses this label back as an integer and falls back to a range end when the text
        // is not a number.
        tempTv.setText(CommonUtil.getAqiRangeLabel(humidity));

        int tHS = instance.getCachedValue("tHS", deviceBean.gettHS());
        humidityTv.setText(tHS == 0 ? "定时关" : "定时开");
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn(SwitchView view) {
                if (InnovationStateManager.getInstance().showStatusDialog(context)) return;
                view.setOpened(true);
                // When getDeviceState reports 1, no on value is written. Instead a SwitchResetTask
                // is posted for the switch 400 ms later, and a tip asks the user to turn off the
                // fresh-air temperature control first.
                if (CommonUtil.getDeviceState(deviceBean) == 1) {
                    view.postDelayed(new SwitchResetTask(view), 400);
                    showTip("请先关闭新风调温");
                } else {
                    sendHumidityMode(InnovationManualHumidityFragment.this, 1);
                    onRefresh();
                }
            }

            @Override

            public void toggleToOff(SwitchView view) {
                if (InnovationStateManager.getInstance().showStatusDialog(context)) return;
                view.setOpened(false);
                sendHumidityMode(InnovationManualHumidityFragment.this, 2);
                onRefresh();
            }
        });
    }

    public final void showTip(String tip) {
        // Throttle.tryAcquire gates the dialog, so a refused call shows nothing.
        if (!Throttle.tryAcquire()) return;
        DialogHelper.getInstance().showConfirmDialog(getContext(), "我知道了",
                tip, new ManualHumidityCallback(this));
    }

    /**
     * Both branches return early when showStatusDialog(context) answers true; otherwise they read
     * the displayed value. Unparsable text counts as 70 for minus and 30 for add, so the first
     * press gives 69 or 31.
     */
    public void onClick(View v) {
        int humidity;
        int id = v.getId();
        if (id == 2131296822) {
            if (InnovationStateManager.getInstance().showStatusDialog(context)) return;
            try {
                humidity = Integer.valueOf(tempTv.getText().toString());
            } catch (NumberFormatException e) {
                humidity = 70;
                e.getMessage();
            }
            // Above 70 the value is clamped to 70 and sent. At or below 30 nothing is sent and
            // minus is just disabled. Otherwise the value steps down by one; for example, 31
            // becomes 30, which sends 30 and disables minus.
            if (humidity > 70) {
                tempTv.setText(String.valueOf(70));
                setHumidity(70);
            } else if (humidity <= 30) {
                minusBtn.setEnabled(false);
            } else if (humidity > 30 && humidity <= 70) {
                humidity -= 1;
                tempTv.setText(String.valueOf(humidity));
                addBtn.setEnabled(true);
                minusBtn.setEnabled(humidity != 30);
                setHumidity(humidity);
            }
        } else if (id == 2131296821) {
            if (InnovationStateManager.getInstance().showStatusDialog(context)) return;
            try {
                humidity = Integer.valueOf(tempTv.getText().toString());
            } catch (NumberFormatException e) {
                humidity = 30;
                e.getMessage();
            }
            // Mirrors minus: below 30 the value is clamped to 30 and sent, and at or above 70 add
            // is only disabled. Otherwise it steps up by one; for example, 69 becomes 70 and add
            // is disabled.
            if (humidity < 30) {
                tempTv.setText(String.valueOf(30));
                setHumidity(30);
            } else if (humidity >= 70) {
                addBtn.setEnabled(false);
            } else if (humidity >= 30 && humidity < 70) {
                humidity += 1;
                tempTv.setText(String.valueOf(humidity));
                minusBtn.setEnabled(true);
                addBtn.setEnabled(humidity != 70);
                setHumidity(humidity);
            }
        }
    }

    /**
     * The field is set first so the map's hum entry carries the new value. The power is written as
     * on together with it.
     */
    public final void setHumidity(int value) {

        this.humidity = value;

        HashMap<String, Integer> values = new HashMap<>();
        values.put("hcS", 1);
        values.put("hum", humidity);
        controller.cacheValue("hcS", 1, 80000);
        controller.cacheValues("hum", values, value, 80000);
    }

    /**
     * Takes the fragment explicitly and is used by the switch listener. A value of 2 means off and
     * sends only hcS. Any other value also puts hcM 0 and caches the current humidity before the
     * hcS write.
     */
    public static void sendHumidityMode(InnovationManualHumidityFragment fragment, int value) {
        HashMap<String, Integer> values = new HashMap<>();
        values.put("hcS", value);
        if (value != 2) {
            values.put("hcM", 0);
            fragment.controller.cacheValue("hum", fragment.humidity, 80000);
        }
        fragment.controller.cacheValues("hcS", values, value, 80000);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Device updates redraw only while the fragment is resumed, through refreshThrottled.
        InnovationStateManager.getInstance().deviceData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (resumed) {
                    refreshThrottled();
                }
            }
        });
        // The hosting activity must be an InnovationHomeActivity for this cast to succeed. onClick
        // and the switch listener both write through this controller.
        controller = new InnovationStatusHandler((InnovationHomeActivity) getActivity(), InnovationStateManager.getInstance().deviceType);

    }
}
