/*
 * Maps the local fan-speed setting to and from integers: convert emits 0 to 2 for the three
 * speeds, while getValue decodes an ordinal where 0 is None.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

import java.io.Serializable;

/** ローカル送風
 */
public enum NWAirFlowType implements Serializable {

    /**
     * データなし
     */
    None,

    /**
     * 静か
     */
    NWAirFlowTypeQuiet,

    /**
     * 弱風
     */
    NWAirFlowTypeWeakWind,

    /**
     * 強風
     */
    NWAirFlowTypeStrongWind;

    /**
     * Codes are one below the ordinals (Quiet 0, Weak 1, Strong 2); None and null give 3.
     */
    public static int convert(NWAirFlowType type) {
        if (type == null) {
            return 3;
        }

        switch (type) {
            case NWAirFlowTypeQuiet: {
                return 0;
            }
            case NWAirFlowTypeWeakWind: {
                return 1;
            }
            case NWAirFlowTypeStrongWind: {
                return 2;
            }
            default: {
                return 3;
            }
        }
    }

    /**
     * Null stays null; out-of-range values such as -1 or 4 give None.
     */
    public static NWAirFlowType getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < None.ordinal()) {
            return None;
        }

        if (value > NWAirFlowTypeStrongWind.ordinal()) {
            return None;
        }
        return NWAirFlowType.values()[value];
    }
}
