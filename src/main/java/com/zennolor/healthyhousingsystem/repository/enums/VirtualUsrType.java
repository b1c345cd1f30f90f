/*
 * Maps a stored integer to a user kind, with None at ordinal 0.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

public enum VirtualUsrType {
    None,
    VirtualUsrTypeNormal,  //用户
    VirtualUsrTypeTemp;    //临时用户

    /**
     * Null gives null; 0 to 2 index values(), so 2 gives VirtualUsrTypeTemp, and any other integer
     * gives None.
     */
    public static VirtualUsrType getValue(Integer value) {
        if (value == null) return null;

        if (value < None.ordinal()) {
            return None;
        } else if (value > VirtualUsrTypeTemp.ordinal()) {
            return None;
        } else {
            return VirtualUsrType.values()[value];
        }
    }
}
