/*
 * Pairs a light device id with a light pleasant-sleep id; both start null.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepController;

public class LightSettingInfoModel {
    public String deviceId;
    public Integer lightPleasantSleepId;
}
