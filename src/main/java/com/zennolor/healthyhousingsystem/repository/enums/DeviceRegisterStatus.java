/*
 * Reads a device's server-side registration status from its integer ordinal, from Normal at 0 to
 * Zombie at 5.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

import java.io.Serializable;

/**
 * 端末のサーバ側の登録状態
 */
public enum DeviceRegisterStatus implements Serializable {

    /**
     * [正常]
     */
    Normal,

    /**
     * [セットワイズした]
     */
    Registered,

    /**
     * [セットワイズしてない]
     */
    Unregistered,

    /**
     * [認証エラー]
     */
    AuthError,

    /**
     * [登録エラー]
     */
    RegisterError,

    /**
     * [ゾンビ]
     */
    Zombie;

    /**
     * Null returns null; anything below 0 yields Normal and anything above 5 yields Zombie, so
     * only 0 to 5 reach values().
     */
    public static DeviceRegisterStatus getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < Normal.ordinal()) {
            return Normal;
        }
        if (value > Zombie.ordinal()) {
            return Zombie;
        }
        return DeviceRegisterStatus.values()[value];
    }
}
