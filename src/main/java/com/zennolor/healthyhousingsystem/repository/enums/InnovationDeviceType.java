/*
 * Decodes an innovation-linked device kind from its integer ordinal, TypeNone through
 * TypeAirCondition.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * イノベーションデバイス
 */
public enum InnovationDeviceType {

    /**
     * なし
     */
    TypeNone,

    /**
     * 他端末
     */
    TypeOther,

    /**
     * 風切窓など
     */
    TypeInnovation,

    /**
     * エアコン
     */
    TypeAirCondition;

    /**
     * Null stays null; out-of-range input on either side, such as -1 or 4, returns TypeNone.
     */
    public static InnovationDeviceType getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < TypeNone.ordinal()) {
            return TypeNone;
        }
        if (value > TypeAirCondition.ordinal()) {
            return TypeNone;
        }
        return InnovationDeviceType.values()[value];
    }
}
