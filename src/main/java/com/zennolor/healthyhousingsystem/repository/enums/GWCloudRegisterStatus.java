/*
 * Decodes the gateway's cloud registration state from an integer ordinal: 0 is no data, 1 is
 * unregistered and 2 is registered.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * GWの登録状態（クラウド）
 */
public enum GWCloudRegisterStatus {

    /**
     * データなし
     */
    GWCloudRegisterStatusDataNone,

    /**
     * 未登録
     */
    GWCloudRegisterStatusUnregister,

    /**
     * 登録済み
     */
    GWCloudRegisterStatusRegister;

    /**
     * Null stays null; -1 clamps to DataNone and 9 clamps to Register before values() is indexed.
     */
    public static GWCloudRegisterStatus getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < GWCloudRegisterStatusDataNone.ordinal()) {
            return GWCloudRegisterStatusDataNone;
        }

        if (value > GWCloudRegisterStatusRegister.ordinal()) {
            return GWCloudRegisterStatusRegister;
        }

        return values()[value];
    }
}
