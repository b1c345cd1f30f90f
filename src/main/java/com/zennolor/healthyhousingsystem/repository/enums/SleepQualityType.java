/*
 * Decodes a self-reported sleep quality, from tired at 1 to energetic at 4, from its integer
 * ordinal.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * 睡眠品質のタイプ
 */
public enum SleepQualityType {

    /**
     * None
     */
    None,

    /**
     * 疲れた
     */
    SleepQualityTypeTired,

    /**
     * 眠い
     */
    SleepQualityTypeSleepy,

    /**
     * 疲れが取れた
     */
    SleepQualityTypeFeelGood,

    /**
     * 元気
     */
    SleepQualityTypeEnergetic;


    /**
     * Null stays null; any value outside 0 to 4, such as 7, returns None.
     */
    public static SleepQualityType getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < None.ordinal()) {
            return None;
        }

        if (value > SleepQualityTypeEnergetic.ordinal()) {
            return None;
        }
        return SleepQualityType.values()[value];
    }

}
