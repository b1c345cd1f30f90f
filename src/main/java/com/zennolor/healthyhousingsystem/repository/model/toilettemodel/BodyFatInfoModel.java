/*
 * Copies one body composition reading from either the current health info response or a history
 * list entry: BMI, weight, body fat rate, visceral fat, bone mass, muscle level, basal metabolism,
 * and the body fat rate extremes with their timestamps. Unlike the oxygen and ECG models, userType
 * is kept as the raw Integer from the DTO.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByFatDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthInfoDto;

public class BodyFatInfoModel {
    // レポートID
    public Integer bfrHisId;

    // 仮ユーザ番号
    public Integer curUser;

    // 仮ユーザの種別
    public Integer userType;

    // 名前
    public String name;

    // BMI値
    public Float BMI;

    // 体重
    public Float weight;

    // 体脂肪率
    public Float BFR;

    // 内臓脂肪レベル
    public Float gutFatLevel;

    // 骨量
    public Float boneMass;

    // 筋肉レベル
    public Float muscleLevel;

    // 基礎代謝
    public Float BMR;

    // 体脂肪率 最小値
    public Float lowestBFR;

    // 体脂肪率 最小値の日時
    public Long lowestBFRTime;

    // 体脂肪率 最大値
    public Float highestBFR;

    // 体脂肪率 最大値の日時
    public Long highestBFRTime;

    public void initWithDto(ResGetHealthInfoDto.BodyFatInfo dto) {
        // The report ID is read from BFRHisId only in this overload; the history overload below
        // never sets bfrHisId, so there it keeps its previous value or null.
        this.bfrHisId = dto.BFRHisId;
        this.curUser = dto.curUser;
        this.userType = dto.userType;
        this.name = dto.name;
        this.BMI = dto.BMI;
        this.weight = dto.weight;
        this.BFR = dto.BFR;
        this.gutFatLevel = dto.gutFatLevel;
        this.boneMass = dto.boneMass;
        this.muscleLevel = dto.muscleLevel;
        this.BMR = dto.BMR;
        this.lowestBFR = dto.lowestBFR;
        this.lowestBFRTime = dto.lowestBFRTime;
        this.highestBFR = dto.highestBFR;
        this.highestBFRTime = dto.highestBFRTime;
    }

    public void initWithDto(ResGetHealthHistoryInfoByFatDto.HealthHistoryList dto) {
        this.curUser = dto.curUser;
        this.userType = dto.userType;
        this.name = dto.name;
        this.BMI = dto.BMI;
        this.weight = dto.weight;
        this.BFR = dto.BFR;
        this.gutFatLevel = dto.gutFatLevel;
        this.boneMass = dto.boneMass;
        this.muscleLevel = dto.muscleLevel;
        this.BMR = dto.BMR;
        this.lowestBFR = dto.lowestBFR;
        this.lowestBFRTime = dto.lowestBFRTime;
        this.highestBFR = dto.highestBFR;
        this.highestBFRTime = dto.highestBFRTime;
    }
}
