/*
 * Decodes a subsystem registration state reported through the gateway from its integer ordinal;
 * Logout sits at 0, ahead of DataNone.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * GWからサブシステムの登録状態
 */
public enum GWSubSystemRegisterStatus {

    /**
     * ログアウト
     */
    GWSubSystemRegisterStatusLogout,

    /**
     * データなし
     */
    GWSubSystemRegisterStatusDataNone,

    /**
     * 登録済み
     */
    GWSubSystemRegisterStatusBinding,

    /**
     * 未登録
     */
    GWSubSystemRegisterStatusUnbinding;

    /**
     * Null stays null; a negative value and a value above 3, such as 4, both fall back to Logout
     * rather than to the nearest end.
     */
    public static GWSubSystemRegisterStatus getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < GWSubSystemRegisterStatusLogout.ordinal()) {
            return GWSubSystemRegisterStatusLogout;
        }
        if (value > GWSubSystemRegisterStatusUnbinding.ordinal()) {
            return GWSubSystemRegisterStatusLogout;
        }
        return GWSubSystemRegisterStatus.values()[value];
    }

}
