/*
 * Decodes a family member's authority level from its ordinal: 1 is administrator and 2 is ordinary
 * user.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * 家族メンバー一覧
 */
public enum MemberAuthorityType {

    /**
     * データなし
     */
    None,

    /**
     * 管理者
     */
    MemberAuthorityTypeMaster,

    /**
     *　一般ユーザ
     */
    MemberAuthorityTypeNormal;

    /**
     * Null stays null; numbers outside 0 to 2, such as -1 or 5, give None.
     */
    public static MemberAuthorityType getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < None.ordinal()) {
            return None;
        }

        if (value > MemberAuthorityTypeNormal.ordinal()) {
            return None;
        }
        return MemberAuthorityType.values()[value];
    }
}
