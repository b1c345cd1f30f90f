/*
 * Maps a stored integer to a two-state register status.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

import java.io.Serializable;

public enum SubSysRegisterStatusType implements Serializable {
    SubSysRegisterStatusTypeUnbind,
    SubSysRegisterStatusTypeBind;

    /**
     * Null stays null; 0 and 1 pick the constant with that ordinal, and anything outside that
     * range, such as -1 or 2, falls back to SubSysRegisterStatusTypeUnbind.
     */
    public static SubSysRegisterStatusType getValue(Integer value) {
        if (value == null) return null;

        if (value < SubSysRegisterStatusTypeUnbind.ordinal()) {
            return SubSysRegisterStatusTypeUnbind;
        } else if (value > SubSysRegisterStatusTypeBind.ordinal()) {
            return SubSysRegisterStatusTypeUnbind;
        } else {
            return SubSysRegisterStatusType.values()[value];
        }
    }
}
