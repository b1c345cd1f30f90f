/*
 * Decodes whether the pleasant-sleep function is in use or stopped from its integer ordinal, with
 * None at 0.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * 快眠状態
 */
public enum PleasantSleepOperationStatusType {
    /**
     * データなし
     */
    None,

    /**
     * 使用中
     */
    PleasantSleepOperationStatusTypeRunning,

    /**
     * 停止中
     */
    PleasantSleepOperationStatusTypeStop;

    /**
     * Null stays null; negatives and values above 2 both yield None, so 5 gives None, not Stop.
     */
    public static PleasantSleepOperationStatusType getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < None.ordinal()) {
            return None;
        }

        if (value > PleasantSleepOperationStatusTypeStop.ordinal()) {
            return None;
        }
        return PleasantSleepOperationStatusType.values()[value];
    }
}
