/*
 * Copies one ECG reading from either the current health info response or a history list entry,
 * converting the user type code to VirtualUsrType. The reading covers heart rate, the heart rate
 * array, two analysis results, and the lowest and highest heart rates with their timestamps.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByECGDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthInfoDto;
import com.zennolor.healthyhousingsystem.repository.enums.VirtualUsrType;

public class EcgInfoModel {
    // レポートID
    public Integer ECGHisid;

    // 仮ユーザ番号
    public Integer curUser;

    // 仮ユーザの種別
    public VirtualUsrType userType;

    // 名前
    public String name;

    // 心拍数
    public Integer heartRate;

    // 心拍数の配列
    public Integer[] heartlist;

    // 解析結果1
    public Integer analyse1;

    // 解析結果2
    public Integer analyse2;

    // 最小心拍数
    public Integer lowestEcgheartrate;

    // 最小心拍数の日時
    public Long lowestEcgheartrateTime;

    // 最大心拍数
    public Integer highestEcgheartrate;

    // 最大心拍数の日時
    public Long highestEcgheartrateTime;

    public void initWithDto(ResGetHealthInfoDto.EcgInfo dto) {
        // The report ID comes from the DTO's bfrhisId field. The history overload below has no
        // such assignment, so there ECGHisid keeps its previous value or null.
        this.ECGHisid = dto.bfrhisId;
        this.curUser = dto.curUser;
        this.userType = VirtualUsrType.getValue(dto.userType);
        this.name = dto.name;
        this.heartRate = dto.heartRate;
        // The array is assigned, not copied, so the model and the DTO share one Integer array and
        // a change made through either is seen by both.
        this.heartlist = dto.heartlist;
        this.analyse1 = dto.analyse1;
        this.analyse2 = dto.analyse2;
        this.lowestEcgheartrate = dto.lowestEcgheartrate;
        this.lowestEcgheartrateTime = dto.lowestEcgheartrateTime;
        this.highestEcgheartrate = dto.highestEcgheartrate;
        this.highestEcgheartrateTime = dto.highestEcgheartrateTime;
    }

    public void initWithDto(ResGetHealthHistoryInfoByECGDto.HealthHistoryList dto) {
        this.curUser = dto.curUser;
        this.userType = VirtualUsrType.getValue(dto.userType);
        this.name = dto.name;
        this.heartRate = dto.heartRate;
        this.heartlist = dto.heartlist;
        this.analyse1 = dto.analyse1;
        this.analyse2 = dto.analyse2;
        this.lowestEcgheartrate = dto.lowestEcgheartrate;
        this.lowestEcgheartrateTime = dto.lowestEcgheartrateTime;
        this.highestEcgheartrate = dto.highestEcgheartrate;
        this.highestEcgheartrateTime = dto.highestEcgheartrateTime;
    }
}
