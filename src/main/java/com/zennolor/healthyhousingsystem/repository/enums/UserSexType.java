/*
 * Maps a stored integer to a sex value, with None at ordinal 0.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

//性别
public enum UserSexType {
    None,
    UserSexTypeMale,            //男
    UserSexTypeFemale;          //女

    /**
     * Null gives null; 1 gives Male, 2 gives Female, and anything outside 0 to 2 gives None.
     */
    public static UserSexType getValue(Integer value) {
        if (value == null) return null;

        if (value < None.ordinal()) {
            return None;
        } else if (value > UserSexTypeFemale.ordinal()) {
            return None;
        } else {
            return UserSexType.values()[value];
        }
    }
}
