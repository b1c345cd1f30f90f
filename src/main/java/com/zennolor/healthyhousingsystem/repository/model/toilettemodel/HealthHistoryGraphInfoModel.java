/*
 * Holds one history-graph row of body and urine measurements and copies it between three shapes:
 * the graph-history response DTO row, this model and the HealthHistoryGraphInfo database entity.
 * initWithDto fills the model from a response row. converToEntity produces an entity for storage,
 * and initWithEntity rebuilds the model from a stored one. GetHealthGraphHistoryInfoResModel uses
 * these to save rows and read them back. All three methods move the same set of fields one
 * assignment each, with no conversion, defaults or null checks, so a null in the source stays null
 * in the target.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthGraphHistoryInfoDto;

import app.data.model.HealthHistoryGraphInfo;

/**
 * Instances start empty and are filled either by initWithDto or by initWithEntity; no field is
 * validated.
 */
public class HealthHistoryGraphInfoModel {

    //region Field
    public Integer age;

    public Integer sex;

    public Integer height;

    /**
     * BFR is a Float value paired with the Integer BFRNum below, and like heartRate and oxygenSpo
     * it has no matching Exe field.
     */
    public Float BFR;

    public Integer BFRNum;

    /**
     * heartRate(Heart Rate心拍)
     */
    public Integer heartRate;

    /**
     * heartRateNum(Heart Rate数値)
     */
    public Integer heartRateNum;

    /**
     * oxygenSpo(Oxygen Saturation動脈血中酸素飽和度)
     */
    public Integer oxygenSpo;

    /**
     * oxygenSpoNum(Oxygen Saturation動脈血中酸素飽和度数値)
     */
    public Integer oxygenSpoNum;

    /**
     * URProtein(尿蛋白)
     */
    public Integer URProtein;

    /**
     * URProteinNum(尿蛋白数値)
     */
    public Integer URProteinNum;

    /**
     * BLO(血液潜血)
     */
    public Integer BLO;

    /**
     * BLONum(血液潜血数値)
     */
    public Integer BLONum;

    /**
     * ALB(尿微量蛋白)
     */
    public Float ALB;

    /**
     * ALBNum(尿微量蛋白数値)
     */
    public Float ALBNum;

    /**
     * ACR(クレアチニン補正後尿中微量蛋白濃度)
     */
    public Float ACR;

    /**
     * ACRNum(クレアチニン補正後尿中微量蛋白濃度数値)
     */
    public Float ACRNum;

    /**
     * PH(PH)
     */
    public Float PH;

    /**
     * PHNum(PH数値)
     */
    public Float PHNum;

    /**
     * SG(比重)
     */
    public Float SG;

    /**
     * SGNum(比重数値)
     */
    public Float SGNum;

    /**
     * creatinine(尿中クレアチニン計測)
     */
    public Float creatinine;

    /**
     * creatinineNum(尿中クレアチニン計測数値)
     */
    public Float creatinineNum;

    /**
     * Ca(カルシウム濃度)
     */
    public Float Ca;

    /**
     * CaNum(カルシウム濃度数値)
     */
    public Float CaNum;

    /**
     * CaCreatinine(クレアチニン補正後カルシウム濃度)
     */
    public Float CaCreatinine;

    /**
     * CaCreatinineNum(クレアチニン補正後カルシウム濃度数値)
     */
    public Float CaCreatinineNum;

    /**
     * URO(ウロビリノゲン)
     */
    public Integer URO;

    /**
     * URONum(ウロビリノゲン数値)
     */
    public Integer URONum;

    /**
     * KET(ケトン体)
     */
    public Integer KET;

    /**
     * KETNum(ケトン体数値)
     */
    public Integer KETNum;

    /**
     * NIT(亜硝酸)
     */
    public Integer NIT;

    /**
     * NITNum(亜硝酸数値)
     */
    public Integer NITNum;

    /**
     * LEU(白血球)
     */
    public Integer LEU;

    /**
     * LEUNum(白血球数値)
     */
    public Integer LEUNum;

    /**
     * GUL(尿中グルコース試験)
     */
    public Integer GUL;

    /**
     * GULNum(尿中グルコース試験数値)
     */
    public Integer GULNum;

    /**
     * VC(ビタミンC)
     */
    public Float VC;

    /**
     * VCNum(ビタミンC)
     */
    public Integer VCNum;

    /**
     * BIL and BILNum follow the same value-and-Num pattern as the tests above and are copied by
     * every conversion method.
     */
    public Integer BIL;

    public Integer BILNum;

    /**
     * There is one Exe field for each test from URProtein through BIL, sixteen in all, and each is
     * copied unchanged in all three conversions.
     */
    public Integer ExeURProtein;
    public Integer ExeBLO;
    public Integer ExeALB;
    public Integer ExeACR;
    public Integer ExePH;
    public Integer ExeSG;
    public Integer ExeCreatinine;
    public Integer ExeCa;
    public Integer ExeCaCreatinine;
    public Integer ExeURO;
    public Integer ExeKET;
    public Integer ExeNIT;
    public Integer ExeLEU;
    public Integer ExeGUL;
    public Integer ExeVC;
    public Integer ExeBIL;

    /**
     * 計測データを保持する日付(測定時間)
     */
    public Long measureTime;

    /**
     * ID(履歴番号)
     */
    public Integer hisId;
    //endregion

    /**
     * エンティティに変換して返却する
     */
    public HealthHistoryGraphInfo converToEntity() {
        // Fields are copied in three groups: test values, then Num values, then CaCreatinineNum
        // with the Exe fields and sex. The order has no effect, but a field added to the model
        // must be added here, in initWithDto and in initWithEntity, or it is lost on a save and
        // reload.
        HealthHistoryGraphInfo result = new HealthHistoryGraphInfo();
        result.BFR = BFR;
        result.BFRNum = BFRNum;
        result.heartRate = heartRate;
        result.heartRateNum = heartRateNum;
        result.oxygenSpo = oxygenSpo;
        result.oxygenSpoNum = oxygenSpoNum;
        result.URProtein = URProtein;
        result.BLO = BLO;
        result.ALB = ALB;
        result.ACR = ACR;
        result.PH = PH;
        result.SG = SG;
        result.creatinine = creatinine;
        result.Ca = Ca;
        result.URO = URO;
        result.KET = KET;
        result.NIT = NIT;
        result.LEU = LEU;
        result.GUL = GUL;
        result.VC  = VC;
        result.BIL = BIL;

        result.CaCreatinine = CaCreatinine;
        result.URProteinNum = URProteinNum;
        result.BLONum = BLONum;
        result.ALBNum = ALBNum;
        result.ACRNum = ACRNum;
        result.PHNum = PHNum;
        result.SGNum = SGNum;
        result.creatinineNum = creatinineNum;
        result.CaNum = CaNum;
        result.URONum = URONum;
        result.KETNum = KETNum;
        result.NITNum = NITNum;
        result.LEUNum = LEUNum;
        result.GULNum = GULNum;
        result.VCNum = VCNum;
        result.BILNum = BILNum;

        result.CaCreatinineNum = CaCreatinineNum;
        result.ExeACR = ExeACR;
        result.ExeALB = ExeALB;
        result.ExeBIL = ExeBIL;
        result.ExeBLO = ExeBLO;
        result.ExeCa = ExeCa;
        result.ExeCaCreatinine = ExeCaCreatinine;
        result.ExeGUL = ExeGUL;
        result.ExeCreatinine = ExeCreatinine;
        result.ExeKET = ExeKET;
        result.ExeLEU = ExeLEU;
        result.ExeNIT = ExeNIT;
        result.ExePH = ExePH;
        result.ExeSG = ExeSG;
        result.ExeURO = ExeURO;
        result.ExeURProtein = ExeURProtein;
        result.ExeVC = ExeVC;
        // sex is the one profile field carried over, placed after the Exe group.
        result.sex = sex;
        // The entity is returned without sortOrder, virtualUsrNo, deviceId, graphQL or dataType;
        // GetHealthGraphHistoryInfoResModel.saveToDataBase sets those after this call.
        return result;
    }

    /**
     * レスポンスDTOで初期化する
     */
    public void initWithDto(ResGetHealthGraphHistoryInfoDto.HistoryGraphDataList dto) {
        // Every copied field is overwritten, with null where the DTO holds null, so calling this
        // on a filled model replaces the previous row instead of merging with it.
        BFR = dto.BFR;
        BFRNum = dto.BFRNum;
        heartRate = dto.heartRate;
        heartRateNum = dto.heartRateNum;
        oxygenSpo = dto.oxygenSpo;
        oxygenSpoNum = dto.oxygenSpoNum;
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
        // VC is a Float here while VCNum is an Integer, so the two are assigned separately from
        // their DTO counterparts.
        VC  = dto.VC;
        BIL = dto.BIL;

        CaCreatinine = dto.CaCreatinine;
        URProteinNum = dto.URProteinNum;
        BLONum = dto.BLONum;
        ALBNum = dto.ALBNum;
        ACRNum = dto.ACRNum;
        PHNum = dto.PHNum;
        SGNum = dto.SGNum;
        creatinineNum = dto.creatinineNum;
        CaNum = dto.CaNum;
        URONum = dto.URONum;
        KETNum = dto.KETNum;
        NITNum = dto.NITNum;
        LEUNum = dto.LEUNum;
        GULNum = dto.GULNum;
        VCNum = dto.VCNum;
        BILNum = dto.BILNum;

        CaCreatinineNum = dto.CaCreatinineNum;
        ExeACR = dto.ExeACR;
        ExeALB = dto.ExeALB;
        ExeBIL = dto.ExeBIL;
        ExeBLO = dto.ExeBLO;
        ExeCa = dto.ExeCa;
        ExeCaCreatinine = dto.ExeCaCreatinine;
        ExeGUL = dto.ExeGUL;
        ExeCreatinine = dto.ExeCreatinine;
        ExeKET = dto.ExeKET;
        ExeLEU = dto.ExeLEU;
        ExeNIT = dto.ExeNIT;
        ExePH = dto.ExePH;
        ExeSG = dto.ExeSG;
        ExeURO = dto.ExeURO;
        ExeURProtein = dto.ExeURProtein;
        ExeVC = dto.ExeVC;

        sex = dto.sex;
    }

    /**
     * Mirrors converToEntity and is called by GetHealthGraphHistoryInfoResModel.initWithDataBase
     * for each queried row. The entity's key fields such as sortOrder and deviceId are not read
     * here, so the model keeps only what the query order gives it. As in initWithDto, each
     * assignment overwrites the field, null included.
     */
    public void initWithEntity(HealthHistoryGraphInfo entity) {
        BFR = entity.BFR;
        BFRNum = entity.BFRNum;
        heartRate = entity.heartRate;
        heartRateNum = entity.heartRateNum;
        oxygenSpo = entity.oxygenSpo;
        oxygenSpoNum = entity.oxygenSpoNum;
        URProtein = entity.URProtein;
        BLO = entity.BLO;
        ALB = entity.ALB;
        ACR = entity.ACR;
        PH = entity.PH;
        SG = entity.SG;
        creatinine = entity.creatinine;
        Ca = entity.Ca;
        URO = entity.URO;
        KET = entity.KET;
        NIT = entity.NIT;
        LEU = entity.LEU;
        GUL = entity.GUL;
        VC = entity.VC;
        BIL = entity.BIL;

        CaCreatinine = entity.CaCreatinine;
        URProteinNum = entity.URProteinNum;
        BLONum = entity.BLONum;
        ALBNum = entity.ALBNum;
        ACRNum = entity.ACRNum;
        PHNum = entity.PHNum;
        SGNum = entity.SGNum;
        creatinineNum = entity.creatinineNum;
        CaNum = entity.CaNum;
        URONum = entity.URONum;
        KETNum = entity.KETNum;
        NITNum = entity.NITNum;
        LEUNum = entity.LEUNum;
        GULNum = entity.GULNum;
        VCNum = entity.VCNum;
        BILNum = entity.BILNum;

        CaCreatinineNum = entity.CaCreatinineNum;
        ExeACR = entity.ExeACR;
        ExeALB = entity.ExeALB;
        ExeBIL = entity.ExeBIL;
        ExeBLO = entity.ExeBLO;
        ExeCa = entity.ExeCa;
        ExeCaCreatinine = entity.ExeCaCreatinine;
        ExeGUL = entity.ExeGUL;
        ExeCreatinine = entity.ExeCreatinine;
        ExeKET = entity.ExeKET;
        ExeLEU = entity.ExeLEU;
        ExeNIT = entity.ExeNIT;
        ExePH = entity.ExePH;
        ExeSG = entity.ExeSG;
        ExeURO = entity.ExeURO;
        ExeURProtein = entity.ExeURProtein;
        ExeVC = entity.ExeVC;

        sex = entity.sex;
    }

}
