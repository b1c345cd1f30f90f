package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * 端末の紐付き
 */
public enum BindDevReqType {

    /**
     * すべて
     */
    All,

    /**
     * Innovation
     */
    Innovation,

    /**
     * Tortevo
     */
    Tortevo,

    /**
     * SleepSensor
     */
    SleepSensor;


}
