/*
 * Maps the on/off state to integers: convert emits a 1/2/3 code, while getValue reads an ordinal
 * and clamps it.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

import java.io.Serializable;

/**
 * 火災予防操作状態
 */
public enum ActionStatusType implements Serializable {

    /**
     * Offの場合
     */
    ActionStatusTypeOff,

    /**
     * Onの場合
     */
    ActionStatusTypeOn;

    /**
     * On gives 1, Off gives 2 and null gives 3, so these codes are not ordinals, where Off is 0.
     */
    public static int convert(ActionStatusType type) {
        if (type == null) {
            return 3;
        }

        switch (type) {
            case ActionStatusTypeOn: {
                return 1;
            }
            case ActionStatusTypeOff: {
                return 2;
            }
            default: {
                return 3;
            }
        }
    }

    /**
     * Null stays null; -5 gives Off and 7 gives On, so only 0 and 1 reach values().
     */
    public static ActionStatusType getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < ActionStatusTypeOff.ordinal()) {
            return ActionStatusTypeOff;
        }
        if (value > ActionStatusTypeOn.ordinal()) {
            return ActionStatusTypeOn;
        }
        return ActionStatusType.values()[value];
    }
}
