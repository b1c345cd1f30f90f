/*
 * Translates the innovation-link operation state between enum and integer in two schemes. convert
 * emits a 1/2/3 code and getValue reads ordinals, while both getIntegrationValue overloads use a
 * scheme where only on and off carry a number and everything else becomes null.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

import java.io.Serializable;

/**
 * イノベーション連携操作状態
 */
public enum InnovationActionStatusType implements Serializable {

    /**
     * 空の値
     */
    InnovationActionStatusTypeNone,

    /**
     * Onの場合
     */
    InnovationActionStatusTypeOn,

    /**
     * Offの場合
     */
    InnovationActionStatusTypeOff,

    /**
     * 保持
     */
    InnovationActionStatusTypeKeep;



    /**
     * On gives 1 and Off gives 2; None, Keep and null all collapse to 3, so a 3 does not identify
     * a single state.
     */
    public static int convert(InnovationActionStatusType type) {
        if (type == null) {
            return 3;
        }

        switch (type) {
            case InnovationActionStatusTypeOn: {
                return 1;
            }
            case InnovationActionStatusTypeNone: {
                return 3;
            }
            case InnovationActionStatusTypeKeep: {
                return 3;
            }
            case InnovationActionStatusTypeOff: {
                return 2;
            }
            default: {
                return 3;
            }
        }
    }

    /**
     * Only On and Off yield numbers, 1 and 2; None, Keep and null yield null.
     */
    public static Integer getIntegrationValue(InnovationActionStatusType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case InnovationActionStatusTypeOn: {
                return 1;
            }
            case InnovationActionStatusTypeNone: {
                return null;
            }
            case InnovationActionStatusTypeKeep: {
                return null;
            }
            case InnovationActionStatusTypeOff: {
                return 2;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Reads by ordinal (None 0, On 1, Off 2, Keep 3); negatives clamp to None and anything above 3
     * clamps to Keep.
     */
    public static InnovationActionStatusType getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < InnovationActionStatusTypeNone.ordinal()) {
            return InnovationActionStatusTypeNone;
        }
        if (value > InnovationActionStatusTypeKeep.ordinal()) {
            return InnovationActionStatusTypeKeep;
        }
        return InnovationActionStatusType.values()[value];
    }

    /**
     * Accepts 1 as On and 0 as Off; any other number, 2 included, returns null.
     */
    public static InnovationActionStatusType getIntegrationValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value == 1) {
            return InnovationActionStatusTypeOn;
        }

        if (value == 0) {
            return InnovationActionStatusTypeOff;
        }
        return null;
    }
}
