/*
 * Holds the urine section of a health reading, filled either from the current-info DTO or from one
 * entry of the urine-history response. Both initWithDto overloads copy the same field set one to
 * one, with no conversion. A field added to one source therefore has to be added to both overloads
 * to keep them matching.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByUrineDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthInfoDto;

public class UranInfoModel {

    /**
     * Urine-specific id, taken directly from the source. This model keeps no separate hisId or
     * measureTime.
     */
    public Integer URANHisId;
    public Integer curUser;
    public Integer userType;
    public Integer healthPoint;
    public Integer URProtein;
    public Integer BLO;
    public Float ALB;
    public Float ACR;
    public Float PH;
    public Float SG;
    public Float creatinine;
    public Float Ca;
    public Integer URO;
    public Integer KET;
    public Integer NIT;
    public Integer LEU;
    public Integer GUL;
    public Float VC;
    public Integer BIL;
    public Float CaCreatinine;
    /**
     * Exe-prefixed counterparts of the sixteen measured values above, copied unchanged by both
     * overloads.
     */
    public Integer ExeURProtein;
    public Integer ExeBLO;
    public Integer ExeALB;
    public Integer ExeACR;
    public Integer ExePH;
    public Integer ExeSG;
    public Integer ExeCreatinine;
    public Integer ExeCa;
    public Integer ExeURO;
    public Integer ExeKET;
    public Integer ExeNIT;
    public Integer ExeLEU;
    public Integer ExeGUL;
    public Integer ExeVC;
    public Integer ExeBIL;
    public Integer ExeCaCreatinine;
    /**
     * No doctortalk field exists here, so the history overload drops the doctortalk that
     * HealthHistoryInfoModel reads from the same DTO type.
     */
    public String expretadvice;
    public String data_id;
    public String reminderAdvice;
    /**
     * Extremes of healthPoint, each value paired with a Long time field for when it occurred.
     */
    public Float lowestHealthPoint;
    public Long lowestHealthPointTime;
    public Float highestHealthPoint;
    public Long highestHealthPointTime;

    public UranInfoModel() {
    }

    /**
     * Copies every field from the current-info urine DTO. Each field is a boxed type assigned
     * directly, so a null in the DTO stays null here.
     */
    public void initWithDto(ResGetHealthInfoDto.UranInfo dto) {
        URANHisId = dto.URANHisId;
        curUser = dto.curUser;
        userType = dto.userType;
        healthPoint = dto.healthPoint;
        URProtein = dto.URProtein;
        BLO = dto.BLO;
        ALB = dto.ALB;
        ACR = dto.ACR;
        PH = dto.PH;
        SG = dto.SG;
        creatinine = dto.creatinine;
        Ca = dto.Ca;
        URO = dto.URO;
        KET = dto.KET;
        NIT = dto.NIT;
        LEU = dto.LEU;
        GUL = dto.GUL;
        VC = dto.VC;
        BIL = dto.BIL;
        CaCreatinine = dto.CaCreatinine;
        ExeURProtein = dto.ExeURProtein;
        ExeBLO = dto.ExeBLO;
        ExeALB = dto.ExeALB;
        ExeACR = dto.ExeACR;
        ExePH = dto.ExePH;
        ExeSG = dto.ExeSG;
        ExeCreatinine = dto.ExeCreatinine;
        ExeCa = dto.ExeCa;
        ExeURO = dto.ExeURO;
        ExeKET = dto.ExeKET;
        ExeNIT = dto.ExeNIT;
        ExeLEU = dto.ExeLEU;
        ExeGUL = dto.ExeGUL;
        ExeVC = dto.ExeVC;
        ExeBIL = dto.ExeBIL;
        ExeCaCreatinine = dto.ExeCaCreatinine;
        expretadvice = dto.expretadvice;
        data_id = dto.data_id;
        reminderAdvice = dto.reminderAdvice;
        lowestHealthPoint = dto.lowestHealthPoint;
        lowestHealthPointTime = dto.lowestHealthPointTime;
        highestHealthPoint = dto.highestHealthPoint;
        highestHealthPointTime = dto.highestHealthPointTime;
    }

    /**
     * Same mapping as the overload above, but for a urine-history entry. That entry's hisId and
     * measureTime are not kept.
     */
    public void initWithDto(ResGetHealthHistoryInfoByUrineDto.HealthHistoryList dto) {
        URANHisId = dto.URANHisId;
        curUser = dto.curUser;
        userType = dto.userType;
        healthPoint = dto.healthPoint;
        URProtein = dto.URProtein;
        BLO = dto.BLO;
        ALB = dto.ALB;
        ACR = dto.ACR;
        PH = dto.PH;
        SG = dto.SG;
        creatinine = dto.creatinine;
        Ca = dto.Ca;
        URO = dto.URO;
        KET = dto.KET;
        NIT = dto.NIT;
        LEU = dto.LEU;
        GUL = dto.GUL;
        VC = dto.VC;
        BIL = dto.BIL;
        CaCreatinine = dto.CaCreatinine;
        ExeURProtein = dto.ExeURProtein;
        ExeBLO = dto.ExeBLO;
        ExeALB = dto.ExeALB;
        ExeACR = dto.ExeACR;
        ExePH = dto.ExePH;
        ExeSG = dto.ExeSG;
        ExeCreatinine = dto.ExeCreatinine;
        ExeCa = dto.ExeCa;
        ExeURO = dto.ExeURO;
        ExeKET = dto.ExeKET;
        ExeNIT = dto.ExeNIT;
        ExeLEU = dto.ExeLEU;
        ExeGUL = dto.ExeGUL;
        ExeVC = dto.ExeVC;
        ExeBIL = dto.ExeBIL;
        ExeCaCreatinine = dto.ExeCaCreatinine;
        expretadvice = dto.expretadvice;
        data_id = dto.data_id;
        reminderAdvice = dto.reminderAdvice;
        lowestHealthPoint = dto.lowestHealthPoint;
        lowestHealthPointTime = dto.lowestHealthPointTime;
        highestHealthPoint = dto.highestHealthPoint;
        highestHealthPointTime = dto.highestHealthPointTime;
    }
}
