/*
 * Shows and edits the fresh-air unit's manual settings: a power switch, three mode checkboxes
 * (values 0, 1, 2) and three volume checkboxes (values 0, 1, 2), with one remembered volume per
 * mode. onRefresh reads the device bean and calls InnovationStateManager.getCachedValue for each
 * key, passing the bean's value, then redraws through updateModeView and updateVolumeView. Clicks
 * and switch toggles write new values through controller. The fields mode, autoVolume, hotVolume
 * and exVolume carry state between redraws and writes. controller is only created in
 * onActivityCreated, so every write path needs that to have run first.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import androidx.lifecycle.Observer;

import ch.ielse.view.SwitchView;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationHomeActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationDeviceBean;

import app.innovation.support.InnovationStateManager;
import app.innovation.support.InnovationStatusHandler;

import innovation.fragment.ThrottledFragment;

import java.util.HashMap;

/**
 * Description: 新风-手动设置
 */
public class InnovationManualFreshWindFragment extends ThrottledFragment {
    public static final int defaultValue = 0;
    public SwitchView switchView;
    public CheckBox autoBtn;
    public CheckBox thermalCycleBtn;
    public CheckBox ordinaryVentilationBtn;
    public CheckBox muteVolumeBtn;
    public CheckBox weakVolumeBtn;
    public CheckBox strongVolumeBtn;
    public View modelBg;
    public View volumeBg;
    public TextView timerTv;
    public TextView titleTv;
    public TextView modelTitleTv;
    public TextView volumeTitleTv;

    /**
     * Mode as last drawn by updateModeView: 0 checks autoBtn, 1 thermalCycleBtn, 2
     * ordinaryVentilationBtn. It picks which remembered volume setCurrentVolume and the switch
     * listener use.
     */
    public int mode;
    /**
     * Remembered volumes per mode, where 0, 1 and 2 check the mute, weak and strong boxes. Until
     * the first onRefresh overwrites them, mode 1 starts at 0 and modes 0 and 2 start at 1.
     */
    public int hotVolume;
    public int exVolume = 1;
    public int autoVolume = 1;
    public View rootView;
    public InnovationDeviceBean deviceBean;
    public InnovationStatusHandler controller;


    /**
     * Each mode and volume branch first calls showStatusDialog(context) and returns without
     * touching views or the cache when it answers true. Any other id falls through with no effect.
     */
    public void onClick(View v) {
        // This map, holding power on plus the three remembered volumes, is only sent by the mode
        // branches; the volume branches build their own in sendSettings.
        HashMap<String, Integer> values = new HashMap<>();
        values.put("vwcS", 1);
        values.put("remAutoVo", autoVolume);
        values.put("remHotVo", hotVolume);
        values.put("remExVo", exVolume);

        int id = v.getId();
        if (id == 2131296838) {
            if (InnovationStateManager.getInstance().showStatusDialog(context)) return;
            // Mode branches redraw directly rather than through onRefresh. updateModeView also
            // stores the new mode in the field, and the volume drawn is the one remembered for
            // that mode.
            updateModeView(true, 0);
            updateVolumeView(true, autoVolume);
            values.put("vwcM", 0);
            controller.cacheValue("vwcS", 1, 80000);
            // The mode is written together with the full map, and the volume as its own key. For
            // example, tapping thermal cycle with hotVolume 2 writes vwcS 1, then vwcM 1 with the
            // map, then vwcW 2.
            controller.cacheValues("vwcM", values, 0, 80000);
            controller.cacheValue("vwcW", autoVolume, 80000);
        } else if (id == 2131296842) {
            if (InnovationStateManager.getInstance().showStatusDialog(context)) return;
            updateModeView(true, 1);
            updateVolumeView(true, hotVolume);
            values.put("vwcM", 1);
            controller.cacheValue("vwcS", 1, 80000);
            controller.cacheValues("vwcM", values, 1, 80000);
            controller.cacheValue("vwcW", hotVolume, 80000);
        } else if (id == 2131296841) {
            if (InnovationStateManager.getInstance().showStatusDialog(context)) return;
            updateModeView(true, 2);
            updateVolumeView(true, exVolume);
            values.put("vwcM", 2);

            controller.cacheValue("vwcS", 1, 80000);
            controller.cacheValues("vwcM", values, 2, 80000);
            controller.cacheValue("vwcW", exVolume, 80000);
        } else if (id == 2131296846) {
            if (InnovationStateManager.getInstance().showStatusDialog(context)) return;
            // The remembered volume is updated before sendSettings because sendSettings copies all
            // three into its map. For example, in mode 1 tapping weak sets hotVolume to 1, so
            // remHotVo 1 goes out with vwcW 1. The mute box is only visible in mode 1.
            updateVolumeView(true, 0);
            setCurrentVolume(0);
            sendSettings(0);
        } else if (id == 2131296849) {
            if (InnovationStateManager.getInstance().showStatusDialog(context)) return;
            updateVolumeView(true, 1);
            setCurrentVolume(1);
            sendSettings(1);
        } else if (id == 2131296847) {
            if (InnovationStateManager.getInstance().showStatusDialog(context)) return;
            updateVolumeView(true, 2);
            setCurrentVolume(2);
            sendSettings(2);
        } else {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every field used below stays null until ButterKnife.bind fills it from rootView, so
        // binding must follow inflation.
        rootView = inflater.inflate(2131493016, container, false);
        ButterKnife.bind(this, rootView);
        titleTv.getPaint().setFakeBoldText(true);
        modelTitleTv.getPaint().setFakeBoldText(true);
        volumeTitleTv.getPaint().setFakeBoldText(true);
        return rootView;
    }

    @Override
    public void onRefresh() {
        deviceBean = InnovationStateManager.getInstance().deviceData.getValue();
        InnovationStateManager instance = InnovationStateManager.getInstance();
        // vwcS 1 means on, and the off toggle writes 2. Any value other than 1 draws the mode and
        // volume controls disabled.
        boolean isOn = instance.getCachedValue("vwcS", deviceBean.getVwcS()) == 1;
        switchView.setOpened(isOn);
        // A new listener is set on every refresh. It reads mode and the volume fields only when
        // toggled, so it sees the values this refresh loads below.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                if (InnovationStateManager.getInstance().showStatusDialog(context)) return;
                view.setOpened(true);
                controller.cacheValue("vwcS", 1, 80000);
                // Switching on restores the current mode with its remembered volume. A mode
                // outside 0 to 2 falls back to mode 1 with volume 2.
                if (mode == 0) {
                    controller.cacheValue("vwcM", mode, 80000);
                    controller.cacheValue("vwcW", autoVolume, 80000);
                } else if (mode == 1) {
                    controller.cacheValue("vwcM", mode, 80000);
                    controller.cacheValue("vwcW", hotVolume, 80000);
                } else if (mode == 2) {
                    controller.cacheValue("vwcM", mode, 80000);
                    controller.cacheValue("vwcW", exVolume, 80000);
                } else {
                    controller.cacheValue("vwcM", 1, 80000);
                    controller.cacheValue("vwcW", 2, 80000);
                }
                onRefresh();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                if (InnovationStateManager.getInstance().showStatusDialog(context)) return;
                view.setOpened(false);
                // Only the power key goes into the off map, so the cached mode and volumes are
                // left as they were.
                HashMap<String, Integer> values = new HashMap<>();
                values.put("vwcS", 2);
                controller.cacheValues("vwcS", values, 2, 80000);
                onRefresh();
            }
        });

        mode = instance.getCachedValue("vwcM", deviceBean.getVwcM());
        autoVolume = instance.getCachedValue("remAutoVo", deviceBean.getRemAutoVo());
        hotVolume = instance.getCachedValue("remHotVo", deviceBean.getRemHotVo());
        exVolume = instance.getCachedValue("remExVo", deviceBean.getRemExVo());
        int timer = instance.getCachedValue("tVS", deviceBean.gettVS());
        // A tVS of 0 shows the timer-off label; any other value shows the timer-on label.
        timerTv.setText(timer == 0 ? "定时关" : "定时开");
        updateModeView(isOn, mode);

        if (mode == 0) {
            updateVolumeView(isOn, autoVolume);
        } else if (mode == 1) {
            updateVolumeView(isOn, hotVolume);
        } else if (mode == 2) {
            updateVolumeView(isOn, exVolume);
        } else {
            // A mode outside 0 to 2 passes -1, which leaves all three volume checkboxes unchecked.
            updateVolumeView(isOn, -1);
        }
    }

    /**
     * Enables the mode controls only while the power is on and checks the one box whose value
     * equals vwcM. It saves vwcM into mode even when vwcM is outside 0 to 2; then no box is
     * checked and the mute visibility and backgrounds keep their previous state. Mode 1 shows mute
     * and gives weak and strong one background; modes 0 and 2 hide mute and use the other.
     */
    public final void updateModeView(boolean isOn, int vwcM) {
        autoBtn.setEnabled(isOn);
        thermalCycleBtn.setEnabled(isOn);
        ordinaryVentilationBtn.setEnabled(isOn);
        modelBg.setEnabled(isOn);
        autoBtn.setChecked(vwcM == 0);
        thermalCycleBtn.setChecked(vwcM == 1);
        ordinaryVentilationBtn.setChecked(vwcM == 2);
        mode = vwcM;
        switch (vwcM) {
            case 0:
                muteVolumeBtn.setVisibility(View.GONE);
                weakVolumeBtn.setBackgroundResource(2131231083);
                strongVolumeBtn.setBackgroundResource(2131231083);
                break;
            case 1:
                muteVolumeBtn.setVisibility(View.VISIBLE);
                weakVolumeBtn.setBackgroundResource(2131231082);
                strongVolumeBtn.setBackgroundResource(2131231082);
                break;
            case 2:
                muteVolumeBtn.setVisibility(View.GONE);
                weakVolumeBtn.setBackgroundResource(2131231083);
                strongVolumeBtn.setBackgroundResource(2131231083);
                break;
            default:
                break;
        }
    }

    /**
     * Any vwcW other than 0, 1 or 2, such as -1, unchecks all three volume boxes.
     */
    public final void updateVolumeView(boolean isOn, int vwcW) {
        muteVolumeBtn.setEnabled(isOn);
        weakVolumeBtn.setEnabled(isOn);
        strongVolumeBtn.setEnabled(isOn);
        volumeBg.setEnabled(isOn);
        muteVolumeBtn.setChecked(vwcW == 0);
        weakVolumeBtn.setChecked(vwcW == 1);
        strongVolumeBtn.setChecked(vwcW == 2);
    }

    /**
     * Sends a volume change with the power forced on and the current mode. The remembered volumes
     * must already hold the new value, which onClick ensures by calling setCurrentVolume first.
     * The closing onRefresh redraws from the cache and bean rather than from the click.
     */
    public final void sendSettings(int vwcW) {
        HashMap<String, Integer> values = new HashMap<>();
        values.put("vwcS", 1);
        values.put("vwcM", mode);
        values.put("remAutoVo", autoVolume);
        values.put("remHotVo", hotVolume);
        values.put("remExVo", exVolume);

        controller.cacheValue("vwcS", 1, 80000);
        controller.cacheValues("vwcW", values, vwcW, 80000);
        controller.cacheValue("vwcM", mode, 80000);
        onRefresh();
    }

    /**
     * Stores value only as the current mode's remembered volume; with a mode outside 0 to 2
     * nothing is stored.
     */
    public final void setCurrentVolume(int value) {
        if (mode == 0) {
            autoVolume = value;
        } else if (mode == 1) {
            hotVolume = value;
        } else if (mode == 2) {
            exVolume = value;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Device updates redraw only while the fragment is resumed, and they go through
        // refreshThrottled rather than onRefresh directly.
        InnovationStateManager.getInstance().deviceData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (resumed) {
                    refreshThrottled();
                }
            }
        });

        // getActivity() must be an InnovationHomeActivity, or this cast throws ClassCastException.
        controller = new InnovationStatusHandler((InnovationHomeActivity) getActivity(), InnovationStateManager.getInstance().deviceType);
    }
}
