/*
 * Maps the valid/invalid flag both ways: convert emits a 1/2/3 code, and getValue decodes an
 * ordinal with clamping.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

import java.io.Serializable;

/**
 * 有効状態
 */
public enum DeviceStatusType implements Serializable {

    /**
     * 無効
     */
    DeviceStatusTypeInvalid,

    /**
     * 有効
     */
    DeviceStatusTypeValid;

    /**
     * Valid gives 1, Invalid gives 2 and null gives 3, so the codes are not ordinals, since
     * Invalid is ordinal 0.
     */
    public static int convert(DeviceStatusType type) {
        if (type == null) {
            return 3;
        }

        switch (type) {
            case DeviceStatusTypeValid: {
                return 1;
            }
            case DeviceStatusTypeInvalid: {
                return 2;
            }
            default: {
                return 3;
            }
        }
    }

    /**
     * Null stays null; negatives give Invalid and anything above 1 gives Valid.
     */
    public static DeviceStatusType getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < DeviceStatusTypeInvalid.ordinal()) {
            return DeviceStatusTypeInvalid;
        }
        if (value > DeviceStatusTypeValid.ordinal()) {
            return DeviceStatusTypeValid;
        }
        return DeviceStatusType.values()[value];
    }
}
