/*
 * Decodes a light's running or stopped state from its integer ordinal, with None at 0.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * ライト動作状態
 */
public enum LightOperationStatusType {
    /**
     * None
     */
    None,

    /**
     * 実行中
     */
    LightOperationStatusTypeRunning,

    /**
     * 停止中
     */
    LightOperationStatusTypeStop;


    /**
     * Null stays null; -2, and 3 and beyond, return None instead of the nearest end.
     */
    public static LightOperationStatusType getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < None.ordinal()) {
            return None;
        }

        if (value > LightOperationStatusTypeStop.ordinal()) {
            return None;
        }
        return LightOperationStatusType.values()[value];
    }
}
