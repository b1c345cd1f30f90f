/*
 * Maps a stored integer to a switch control kind, with None at ordinal 0.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

public enum SwitchControlType {
    None,
    SwitchControlTypeIntegration,   //一键控制
    SwitchControlTypePleasantSleep; //舒适睡眠

    /**
     * Null returns null; 0 to 2 index values() directly, and any other integer, such as 3 or -1,
     * yields None.
     */
    public static SwitchControlType getValue(Integer value) {
        if (value == null) return null;

        if (value < None.ordinal()) {
            return None;
        } else if (value > SwitchControlTypePleasantSleep.ordinal()) {
            return None;
        } else {
            return SwitchControlType.values()[value];
        }
    }
}
