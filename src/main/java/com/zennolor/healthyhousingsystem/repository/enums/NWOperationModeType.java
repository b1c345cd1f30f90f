/*
 * Maps the local operation mode to and from integers: convert emits 0 to 2 for the auto,
 * heat-exchange and outside-air modes, and getValue decodes an ordinal with None at 0.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

import java.io.Serializable;

/**
 * ローカル動作モード
 */
public enum NWOperationModeType implements Serializable{

    /**
     * データなし
     */
    None,

    /**
     * 自動モード
     */
    NWOperationModeTypeAuto,

    /**
     *　熱交換モード
     */
    NWOperationModeTypeHeatExchange,

    /**
     *　外気導入モード
     */
    NWOperationModeTypeNormalVentilation;



    /**
     * Each mode's code is its ordinal minus one, so HeatExchange at ordinal 2 gives 1; None and
     * null give 3.
     */
    public static int convert(NWOperationModeType type) {
        if (type == null) {
            return 3;
        }

        switch (type) {
            case NWOperationModeTypeAuto: {
                return 0;
            }
            case NWOperationModeTypeHeatExchange: {
                return 1;
            }
            case NWOperationModeTypeNormalVentilation: {
                return 2;
            }
            default: {
                return 3;
            }
        }
    }

    /**
     * Null stays null; anything outside 0 to 3 returns None.
     */
    public static NWOperationModeType getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < None.ordinal()) {
            return None;
        }

        if (value > NWOperationModeTypeNormalVentilation.ordinal()) {
            return None;
        }
        return NWOperationModeType.values()[value];
    }

}
