/*
 * Decodes the light gateway's server registration state from its ordinal; None at 0 is separate
 * from the no-data entry at 1.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * ライトゲートウェイの登録状態（サーバ）
 */
public enum LightGwCloudRegisterType {

    /**
     * None
     */
    None,

    /**
     * データなし
     */
    LightGwCloudRegisterTypeNone,

    /**
     * 登録済み
     */
    LightGwCloudRegisterTypeRegistered,

    /**
     * 未登録
     */
    LightGwCloudRegisterTypeUnregistered;

    /**
     * Null stays null; values below 0 or above 3 both give None.
     */
    public static LightGwCloudRegisterType getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < None.ordinal()) {
            return None;
        }

        if (value > LightGwCloudRegisterTypeUnregistered.ordinal()) {
            return None;
        }
        return LightGwCloudRegisterType.values()[value];
    }
}
