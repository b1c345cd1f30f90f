/*
 * Maps a stored integer to one of the temperature feedback values, with None at ordinal 0.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

//空调操作提交反馈信息数据类型
public enum TemHobbyFeedbackType {
    None,
    TemHobbyTypeCold,           //更冷
    TemHobbyTypeLittleCold,     //稍冷
    TemHobbyTypeNormal,         //适中
    TemHobbyTypeHot,            //更暖
    TemHobbyTypeLittleHot;      //稍暖

    /**
     * Null returns null; 0 to 5 index values(), so 3 gives TemHobbyTypeNormal, and anything
     * outside that range returns None instead of throwing.
     */
    public static TemHobbyFeedbackType getValue(Integer value) {
        if (value == null) return null;

        if (value < None.ordinal()) {
            return None;
        } else if (value > TemHobbyTypeLittleHot.ordinal()) {
            return None;
        } else {
            return TemHobbyFeedbackType.values()[value];
        }
    }
}
