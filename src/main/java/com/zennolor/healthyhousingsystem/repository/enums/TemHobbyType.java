/*
 * Maps a stored integer to a temperature habit, with None at ordinal 0.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

//空调用户温度习惯数据类型
public enum TemHobbyType {
    None,
    TemHobbyTypeCold,       //怕冷
    TemHobbyTypeNormal,     //正常
    TemHobbyTypeHot;        //怕热

    /**
     * Null returns null; 0 to 3 index values() directly, so 2 gives TemHobbyTypeNormal, and any
     * other integer yields None.
     */
    public static TemHobbyType getValue(Integer value) {
        if (value == null) return null;

        if (value < None.ordinal()) {
            return None;
        } else if (value > TemHobbyTypeHot.ordinal()) {
            return None;
        } else {
            return TemHobbyType.values()[value];
        }
    }
}
