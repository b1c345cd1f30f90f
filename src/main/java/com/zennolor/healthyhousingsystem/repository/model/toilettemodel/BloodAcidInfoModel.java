/*
 * Copies one person's blood oxygen reading, with its lowest and highest values and their
 * timestamps, from either the current health info response or a history list entry, turning the
 * numeric user type into a VirtualUsrType.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByBloodDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthInfoDto;
import com.zennolor.healthyhousingsystem.repository.enums.VirtualUsrType;

public class BloodAcidInfoModel {
    // レポートID
    public Integer oxygenHisid;

    // 仮ユーザ番号
    public Integer curUser;

    // 仮ユーザの種別
    public VirtualUsrType userType;

    // 名前
    public String name;

    // 血中酸素濃度
    public Integer oxygenSpo;

    // 血中酸素濃度 最小値
    public Integer lowestOxygenSpo;

    // 血中酸素濃度 最小値の日時
    public Long lowestOxygenSpoTime;

    // 血中酸素濃度 最大値
    public Integer highestOxygenSpo;

    // 血中酸素濃度 最大値の日時
    public Long highestOxygenSpoTime;

    public void initWithDto(ResGetHealthInfoDto.BloodAcid dto) {
        // The DTO's bfrhisId field supplies this model's report ID.
        this.oxygenHisid = dto.bfrhisId;
        this.curUser = dto.curUser;
        this.userType = VirtualUsrType.getValue(dto.userType);
        this.name = dto.name;
        this.oxygenSpo = dto.oxygenSpo;
        this.lowestOxygenSpo = dto.lowestOxygenSpo;
        this.lowestOxygenSpoTime = dto.lowestOxygenSpoTime;
        this.highestOxygenSpo = dto.highestOxygenSpo;
        this.highestOxygenSpoTime = dto.highestOxygenSpoTime;
    }

    /**
     * The history entry overload never assigns oxygenHisid, so it stays null unless an earlier
     * call set it.
     */
    public void initWithDto(ResGetHealthHistoryInfoByBloodDto.HealthHistoryList dto) {
        this.curUser = dto.curUser;
        this.userType = VirtualUsrType.getValue(dto.userType);
        this.name = dto.name;
        this.oxygenSpo = dto.oxygenSpo;
        this.lowestOxygenSpo = dto.lowestOxygenSpo;
        this.lowestOxygenSpoTime = dto.lowestOxygenSpoTime;
        this.highestOxygenSpo = dto.highestOxygenSpo;
        this.highestOxygenSpoTime = dto.highestOxygenSpoTime;
    }
}
