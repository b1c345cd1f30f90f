/*
 * Aggregates the current health snapshot: four final sub-models, one for each measurement kind,
 * plus age, sex and height, all filled in one pass by initWithDto.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthInfoDto;
import com.zennolor.healthyhousingsystem.repository.enums.UserSexType;

public class HealthInfoModel {

    /**
     * These sub-models are final, so initWithDto fills the same instances in place and holders of
     * a reference see the new values.
     */
    public final BodyFatInfoModel bodyFatInfo = new BodyFatInfoModel();

    public final EcgInfoModel ecgInfo = new EcgInfoModel();

    public final BloodAcidInfoModel bloodAcid = new BloodAcidInfoModel();

    public final UranInfoModel uranInfo = new UranInfoModel();

    public Integer age;
    public UserSexType sex;
    public Integer height;

    public HealthInfoModel() {
    }

    /**
     * Reads only element 0 of each of the four DTO lists, so each list must hold at least one
     * entry. Age, sex and height all come from the body-fat entry, with sex mapped through
     * UserSexType.getValue.
     */
    public void initWithDto(ResGetHealthInfoDto.HealthInfo dto) {
        age = dto.BodyFatInfo.get(0).age;
        sex = UserSexType.getValue(dto.BodyFatInfo.get(0).sex);
        height = dto.BodyFatInfo.get(0).height;
        bodyFatInfo.initWithDto(dto.BodyFatInfo.get(0));
        bloodAcid.initWithDto(dto.OxygenInfo.get(0));
        uranInfo.initWithDto(dto.URANInfo.get(0));
        ecgInfo.initWithDto(dto.ECGInfo.get(0));
    }
}
