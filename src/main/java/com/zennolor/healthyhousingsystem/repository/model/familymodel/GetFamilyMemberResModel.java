/*
 * Keeps the family member list for the current home and moves it between the server response and
 * the shared FamilyMemberCache. initWithDto and initWithDataBase both append to memberInfo without
 * clearing it. saveToDataBase turns the list into entities for the current home and adds the
 * logged-in user as a normal member when the list lacks them. It reports through DataManager
 * whether that user was listed, then appends everything to the cache under its lock.
 */
package com.zennolor.healthyhousingsystem.repository.model.familymodel;

import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetFamilyMemberDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.MemberAuthorityType;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.data.model.FamilyMember;
import app.sleep.dao.FamilyMemberCache;

import java.util.ArrayList;
import java.util.Optional;

/**
 * 家族情報取得レスポンスモデル
 */
public class GetFamilyMemberResModel extends BaseResModel implements ResModelDataBaseInterface {

    // 家族情報モデル一覧
    public final ArrayList<FamilyMemberInfoModel> memberInfo = new ArrayList<>();

    /**
     * Appends one FamilyMemberInfoModel per response row, in server order.
     */
    public void initWithDto(ResGetFamilyMemberDto resDto) {
        for (ResGetFamilyMemberDto.FamilyMemberList familyMemberList : resDto.results.familyMemberList) {
            FamilyMemberInfoModel familyMemberInfoModel = new FamilyMemberInfoModel();
            familyMemberInfoModel.initWithDto(familyMemberList);
            memberInfo.add(familyMemberInfoModel);
        }
    }

    @Override
    public void saveToDataBase() {
        ArrayList<FamilyMember> familyMemberList = new ArrayList<>();
        // This stays empty unless the logged-in user appears in memberInfo, and the check after
        // the loop relies on that.
        String currentUserId = "";
        for (FamilyMemberInfoModel member : memberInfo) {
            FamilyMember familyMember = new FamilyMember();
            familyMember.homeId = Repository.getInstance().accountInfo.currentHomeId;
            familyMember.phoneNum = member.phoneNum;
            familyMember.userId = member.userId;
            // Stores the authority as its enum ordinal, or null when getValue gave null.
            familyMember.masterAuthority = Optional.ofNullable(member.masterAuthority).map(Enum::ordinal).orElse(null);

            familyMemberList.add(familyMember);
            // Every member needs a non-null userId, since equals is called on it. A listed
            // logged-in user gets setRoomCreate with false.
            if ((member.userId).equals(Repository.getInstance().accountInfo.userId)) {
                currentUserId = member.userId;
                DataManager.instance.setRoomCreate(currentUserId, false);
            }
        }

        // 家族構成メンバーにユーザ　IDがない場合、APPが「マスタ権限なし」として設定する。
        if (TextUtils.isEmpty(currentUserId)) {
            // Example: a response listing only another user yields two entries, that user and the
            // logged-in user as Normal, plus setRoomCreate(userId, true).
            FamilyMember familyMember = new FamilyMember();
            familyMember.homeId = Repository.getInstance().accountInfo.currentHomeId;
            familyMember.phoneNum = Repository.getInstance().accountInfo.phoneNum;
            familyMember.userId = Repository.getInstance().accountInfo.userId;
            familyMember.masterAuthority = Optional.ofNullable(MemberAuthorityType.MemberAuthorityTypeNormal).map(Enum::ordinal).orElse(null);

            familyMemberList.add(familyMember);
            DataManager.instance.setRoomCreate(Repository.getInstance().accountInfo.userId, true);
        }
        DataManager.instance.clearCache();
        // キャッシュを読み込み、家族情報を追加して保存する
        FamilyMemberCache cache = FamilyMemberCache.Holder.instance;
        // Load, append and save run under cache.lock as one step. New entries are added to
        // whatever is already cached, including earlier saves for this home, and nothing is
        // replaced.
        synchronized (cache.lock) {
            cache.load();
            cache.familyMembers.addAll(familyMemberList);
            cache.save();
        }
    }

    @Override
    public void initWithDataBase() {
        String homeId = Repository.getInstance().accountInfo.currentHomeId;
        ArrayList<FamilyMember> familyMemberList = new ArrayList<>();
        // 現在のホームの家族情報をキャッシュから抽出する
        FamilyMemberCache cache = FamilyMemberCache.Holder.instance;
        synchronized (cache.lock) {
            cache.load();
            for (FamilyMember familyMemberEntity : cache.familyMembers) {
                // Entries with a null or empty home ID are skipped before equals is called on
                // them.
                if (!TextUtils.isEmpty(familyMemberEntity.homeId)) {
                    if (familyMemberEntity.homeId.equals(homeId)) {
                        familyMemberList.add(familyMemberEntity);
                    }
                }
            }
        }

        for (FamilyMember familyMemberEntity : familyMemberList) {
            FamilyMemberInfoModel familyMemberInfoModel = new FamilyMemberInfoModel();
            familyMemberInfoModel.initWithEntity(familyMemberEntity);
            memberInfo.add(familyMemberInfoModel);
        }
    }
}
