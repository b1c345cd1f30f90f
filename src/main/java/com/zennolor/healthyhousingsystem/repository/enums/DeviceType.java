/*
 * Identifies a device kind from an integer ordinal or from a type string, with fallbacks for
 * values it cannot place.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * デバイスタイプ
 */
public enum DeviceType {

    /**
     * 他端末
     */
    None,

    /**
     * ライティング
     */
    DeviceTypeLighting,

    /**
     * イノベーション連携の機器
     */
    DeviceTypeInnovation,

    /**
     * Tortevo
     */
    DeviceTypeTortevo,

    /**
     * 睡眠センサ
     */
    DeviceTypeSleepingSensor,

    /**
     * Bodymeter
     */
    DeviceTypeBodyMeter,

    /**
     * 最大値
     */
    DeviceTypeMax;

    /**
     * Negatives give None and anything above 6 gives DeviceTypeMax.
     */
    public static DeviceType getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < None.ordinal()) {
            return None;
        }

        if (value > DeviceTypeMax.ordinal()) {
            return DeviceTypeMax;
        }

        return DeviceType.values()[value];
    }

    /**
     *　デバイスタイプを変換
     * @param typeString typeString
     * @return DeviceType
     */
    public static DeviceType getValue(String typeString) {
        // Comparison is exact and calls equals on the literal, so null falls through to None; the
        // lighting and sleeping-sensor kinds never come from this overload.
        if ("0830".equals(typeString)) {
            return DeviceTypeInnovation;
        }

        if ("0700".equals(typeString)) {
            return DeviceTypeTortevo;
        }

        if ("1700".equals(typeString)) {
            return DeviceTypeBodyMeter;
        }

        // 端末ない場合、Noneのデバイスタイプする
        return None;
    }
}
