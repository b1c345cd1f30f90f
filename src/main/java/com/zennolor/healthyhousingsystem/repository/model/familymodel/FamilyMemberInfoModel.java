/*
 * Holds one family member's user ID, phone number and authority. It is filled either from a server
 * response row or from a cached FamilyMember entity, and both paths map the stored authority value
 * to MemberAuthorityType through getValue.
 */
package com.zennolor.healthyhousingsystem.repository.model.familymodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetFamilyMemberDto;
import com.zennolor.healthyhousingsystem.repository.enums.MemberAuthorityType;

import app.data.model.FamilyMember;

/**
 * 家族情報モデル
 */
public class FamilyMemberInfoModel {

    // UserID
    public String userId;
    // 電話番号
    public String phoneNum;
    // マスタ権限
    public MemberAuthorityType masterAuthority = MemberAuthorityType.None;

    /**
     * Overwrites all three fields, so the None default of masterAuthority lasts only until one of
     * the init methods runs.
     */
    public void initWithDto(ResGetFamilyMemberDto.FamilyMemberList familyMemberList) {
        userId = familyMemberList.usrId;
        phoneNum = familyMemberList.phoneNum;
        masterAuthority = MemberAuthorityType.getValue(familyMemberList.masterAuthority);
    }

    public void initWithEntity(FamilyMember familyMember) {
        userId = familyMember.userId;
        phoneNum = familyMember.phoneNum;
        masterAuthority = MemberAuthorityType.getValue(familyMember.masterAuthority);
    }
}
