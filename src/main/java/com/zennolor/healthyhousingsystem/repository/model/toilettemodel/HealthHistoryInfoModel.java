/*
 * Holds one history record of any of four measurement kinds (body fat, urine, ECG and blood
 * oxygen) in a single flat set of public fields, and converts it between the server's history DTOs
 * and the local EnergyRecord entity. Each kind has a trio of methods: an initWith…Dto method fills
 * the model from a network list entry, an initWith…Entity method fills it from a stored
 * EnergyRecord, and a convert…Entity method builds a fresh EnergyRecord from the model. All four
 * kinds share hisId, measureTime, curUser and userType, and every kind except urine also uses
 * name. An init call writes only the shared fields and its own kind's fields, so a reused instance
 * keeps values from an earlier kind in all the other fields.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByBloodDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByECGDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByFatDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByUrineDto;

import app.data.model.EnergyRecord;

import java.util.Arrays;

public class HealthHistoryInfoModel {

    /**
     * Shared row key written by every init method. Each convert method copies it into
     * EnergyRecord.hisId, and the body, ECG and oxygen conversions also reuse it as their
     * kind-specific id.
     */
    public Integer hisId;
    public Long measureTime;
    public Integer curUser;
    public Integer userType;
    /**
     * Body-fat section from sex through height, plus name, which the ECG and oxygen paths also
     * use. Only the two body init methods write these fields, and only convertToBodyEntity reads
     * them.
     */
    public Integer sex;
    public String name;
    public Float BMI;
    public Float weight;
    public Float BFR;
    public Float gutFatLevel;
    public Float boneMass;
    public Float muscleLevel;
    public Float BMR;
    /**
     * Extremes over the user's body-fat history, each value paired with a Long time field for when
     * it occurred.
     */
    public Float lowestBFR;
    public Long lowestBFRTime;
    public Float highestBFR;
    public Long highestBFRTime;
    /**
     * Body-fat-specific id. Both body init methods set it from the freshly assigned hisId rather
     * than from a source field of its own, so after either call it equals hisId.
     */
    public Integer bfrHisId;
    public Integer age;
    public Integer height;
    /**
     * Urine-specific id. Unlike the other kinds, it is copied from its own source field (URANHisId
     * or uranHisId), so it can differ from hisId.
     */
    public Integer URANHisId;
    /**
     * Urine section, from here through highestHealthPointTime. Only the two urine init methods
     * write these fields, and only convertToUranEntity reads them.
     */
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
     * Exe-prefixed counterparts, one for each of the sixteen measured values above. All three
     * urine mappings copy them as they are, and this model attaches no meaning to them.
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
     * These spellings differ from the entity's (doctorTalk, expertAdvice, dataId). The urine
     * mappings translate between them by hand, so a rename on either side must be mirrored in all
     * three urine methods.
     */
    public String doctortalk;
    public String expretadvice;
    public String data_id;
    public String reminderAdvice;
    public Float lowestHealthPoint;
    public Long lowestHealthPointTime;
    public Float highestHealthPoint;
    public Long highestHealthPointTime;
    /**
     * ECG section, from here through highestEcgheartrateTime. Only the ECG init methods write
     * these fields, and only convertTpECGEntity reads them.
     */
    public Integer heartRate;
    /**
     * Boxed samples. convertTpECGEntity unboxes them, so when it runs the array must be non-null
     * and must hold no null elements.
     */
    public Integer[] heartlist;
    public Integer analyse1;
    public Integer analyse2;
    public Integer lowestEcgheartrate;
    public Long lowestEcgheartrateTime;
    public Integer highestEcgheartrate;
    public Long highestEcgheartrateTime;
    /**
     * Blood-oxygen section. Only the two oxygen init methods write these fields, and only
     * convertTpOxygenEntity reads them.
     */
    public Integer oxygenSpo;
    public Integer lowestOxygenSpo;
    public Long lowestOxygenSpoTime;
    public Integer highestOxygenSpo;
    public Long highestOxygenSpoTime;

    /**
     * Kind-specific ids that the ECG and oxygen init methods set equal to hisId. The matching
     * convert methods read hisId rather than these fields, so changing these fields alone does not
     * change the built entity.
     */
    public Integer ECGHisid;
    public Integer oxygenHisid;

    /**
     * Builds a new EnergyRecord from the body-fat fields and the shared fields. Nothing from the
     * urine, ECG or oxygen sections is copied, so those entity fields keep whatever values a new
     * EnergyRecord starts with.
     */
    public EnergyRecord convertToBodyEntity() {
        EnergyRecord item = new EnergyRecord();
        item.measureTime = this.measureTime;
        item.curUser = this.curUser;
        item.userType = this.userType;
        item.sex = this.sex;
        item.name = this.name;
        item.bmi = this.BMI;
        item.weight = this.weight;
        item.bfr = this.BFR;
        item.gutFatLevel = this.gutFatLevel;
        item.boneMass = this.boneMass;
        item.muscleLevel = this.muscleLevel;
        item.bmr = this.BMR;
        item.lowestBfr = this.lowestBFR;
        item.lowestBfrTime = this.lowestBFRTime;
        item.highestBfr = this.highestBFR;
        item.highestBfrTime = this.highestBFRTime;
        item.age = this.age;
        item.height = this.height;
        item.hisId = this.hisId;
        item.bfrHisId = this.bfrHisId;

        return item;
    }

    /**
     * Fills the shared fields and the body-fat section from one list entry of the fat-history
     * response.
     */
    public void initWithBodyDto(ResGetHealthHistoryInfoByFatDto.HealthHistoryList obj) {
        this.hisId = obj.hisId;
        this.measureTime = obj.measureTime;
        this.curUser = obj.curUser;
        this.userType = obj.userType;
        this.sex = obj.sex;
        this.name = obj.name;
        this.BMI = obj.BMI;
        this.weight = obj.weight;
        this.BFR = obj.BFR;
        this.gutFatLevel = obj.gutFatLevel;
        this.boneMass = obj.boneMass;
        this.muscleLevel = obj.muscleLevel;
        this.BMR = obj.BMR;
        this.lowestBFR = obj.lowestBFR;
        this.lowestBFRTime = obj.lowestBFRTime;
        this.highestBFR = obj.highestBFR;
        this.highestBFRTime = obj.highestBFRTime;
        // Must stay after the hisId assignment, because bfrHisId is taken from the hisId just set.
        // For example, obj.hisId 42 leaves both fields at 42.
        this.bfrHisId = this.hisId;
        this.age = obj.age;
        this.height = obj.height;
    }

    /**
     * Fills the body-fat section from a stored entity. entity.bfrHisId is not read; bfrHisId is
     * again derived from hisId, which must be assigned first.
     */
    public void initWithBodyEntity(EnergyRecord entity) {
        this.hisId = entity.hisId;
        this.measureTime = entity.measureTime;
        this.curUser = entity.curUser;
        this.userType = entity.userType;
        this.sex = entity.sex;
        this.name = entity.name;
        this.BMI = entity.bmi;
        this.weight = entity.weight;
        this.BFR = entity.bfr;
        this.gutFatLevel = entity.gutFatLevel;
        this.boneMass = entity.boneMass;
        this.muscleLevel = entity.muscleLevel;
        this.BMR = entity.bmr;
        this.lowestBFR = entity.lowestBfr;
        this.lowestBFRTime = entity.lowestBfrTime;
        this.highestBFR = entity.highestBfr;
        this.highestBFRTime = entity.highestBfrTime;
        this.bfrHisId = this.hisId;
        this.age = entity.age;
        this.height = entity.height;
    }

    /**
     * Builds an EnergyRecord that carries only the urine section. uranHisId comes from URANHisId
     * while hisId is copied separately, and name and sex are not set.
     */
    public EnergyRecord convertToUranEntity() {
        EnergyRecord item = new EnergyRecord();
        item.uranHisId = this.URANHisId;
        item.curUser = this.curUser;
        item.measureTime = this.measureTime;
        item.userType = this.userType;
        item.healthPoint = this.healthPoint;
        item.urProtein = this.URProtein;
        item.blo = this.BLO;
        item.alb = this.ALB;
        item.acr = this.ACR;
        item.ph = this.PH;
        item.sg = this.SG;
        item.creatinine = this.creatinine;
        item.ca = this.Ca;
        item.uro = this.URO;
        item.ket = this.KET;
        item.nit = this.NIT;
        item.leu = this.LEU;
        item.gul = this.GUL;
        item.vc = this.VC;
        item.bil = this.BIL;
        item.caCreatinine = this.CaCreatinine;
        item.exeUrProtein = this.ExeURProtein;
        item.exeBlo = this.ExeBLO;
        item.exeAlb = this.ExeALB;
        item.exeAcr = this.ExeACR;
        item.exePh = this.ExePH;
        item.exeSg = this.ExeSG;
        item.exeCreatinine = this.ExeCreatinine;
        item.exeCa = this.ExeCa;
        item.exeUro = this.ExeURO;
        item.exeKet = this.ExeKET;
        item.exeNit = this.ExeNIT;
        item.exeLeu = this.ExeLEU;
        item.exeGul = this.ExeGUL;
        item.exeVc = this.ExeVC;
        item.exeBil = this.ExeBIL;
        item.exeCaCreatinine = this.ExeCaCreatinine;
        item.doctorTalk = this.doctortalk;
        item.expertAdvice = this.expretadvice;
        item.dataId = this.data_id;
        item.reminderAdvice = this.reminderAdvice;
        item.lowestHealthPoint = this.lowestHealthPoint;
        item.lowestHealthPointTime = this.lowestHealthPointTime;
        item.highestHealthPoint = this.highestHealthPoint;
        item.highestHealthPointTime = this.highestHealthPointTime;
        item.hisId = this.hisId;

        return item;
    }

    /**
     * Fills the urine section from a urine-history list entry. The name, sex, ECG, oxygen and
     * body-fat fields are left untouched.
     */
    public void initWithUranDto(ResGetHealthHistoryInfoByUrineDto.HealthHistoryList obj) {
        this.hisId = obj.hisId;
        this.URANHisId = obj.URANHisId;
        this.curUser = obj.curUser;
        this.measureTime = obj.measureTime;
        this.userType = obj.userType;
        this.healthPoint = obj.healthPoint;
        this.URProtein = obj.URProtein;
        this.BLO = obj.BLO;
        this.ALB = obj.ALB;
        this.ACR = obj.ACR;
        this.PH = obj.PH;
        this.SG = obj.SG;
        this.creatinine = obj.creatinine;
        this.Ca = obj.Ca;
        this.URO = obj.URO;
        this.KET = obj.KET;
        this.NIT = obj.NIT;
        this.LEU = obj.LEU;
        this.GUL = obj.GUL;
        this.VC = obj.VC;
        this.BIL = obj.BIL;
        this.CaCreatinine = obj.CaCreatinine;
        this.ExeURProtein = obj.ExeURProtein;
        this.ExeBLO = obj.ExeBLO;
        this.ExeALB = obj.ExeALB;
        this.ExeACR = obj.ExeACR;
        this.ExePH = obj.ExePH;
        this.ExeSG = obj.ExeSG;
        this.ExeCreatinine = obj.ExeCreatinine;
        this.ExeCa = obj.ExeCa;
        this.ExeURO = obj.ExeURO;
        this.ExeKET = obj.ExeKET;
        this.ExeNIT = obj.ExeNIT;
        this.ExeLEU = obj.ExeLEU;
        this.ExeGUL = obj.ExeGUL;
        this.ExeVC = obj.ExeVC;
        this.ExeBIL = obj.ExeBIL;
        this.ExeCaCreatinine = obj.ExeCaCreatinine;
        this.doctortalk = obj.doctortalk;
        this.expretadvice = obj.expretadvice;
        this.data_id = obj.data_id;
        this.reminderAdvice = obj.reminderAdvice;
        this.lowestHealthPoint = obj.lowestHealthPoint;
        this.lowestHealthPointTime = obj.lowestHealthPointTime;
        this.highestHealthPoint = obj.highestHealthPoint;
        this.highestHealthPointTime = obj.highestHealthPointTime;
        this.hisId = obj.hisId;
    }

    /**
     * Mirror of initWithUranDto for a stored entity, mapping the entity's camel-case names back
     * onto this model's fields.
     */
    public void initWithUranEntity(EnergyRecord entity) {
        this.hisId = entity.hisId;
        this.URANHisId = entity.uranHisId;
        this.curUser = entity.curUser;
        this.measureTime = entity.measureTime;
        this.userType = entity.userType;
        this.healthPoint = entity.healthPoint;
        this.URProtein = entity.urProtein;
        this.hisId = entity.hisId;
        this.BLO = entity.blo;
        this.ALB = entity.alb;
        this.ACR = entity.acr;
        this.PH = entity.ph;
        this.SG = entity.sg;
        this.creatinine = entity.creatinine;
        this.Ca = entity.ca;
        this.URO = entity.uro;
        this.KET = entity.ket;
        this.NIT = entity.nit;
        this.LEU = entity.leu;
        this.GUL = entity.gul;
        this.VC = entity.vc;
        this.BIL = entity.bil;
        this.CaCreatinine = entity.caCreatinine;
        this.ExeURProtein = entity.exeUrProtein;
        this.ExeBLO = entity.exeBlo;
        this.ExeALB = entity.exeAlb;
        this.ExeACR = entity.exeAcr;
        this.ExePH = entity.exePh;
        this.ExeSG = entity.exeSg;
        this.ExeCreatinine = entity.exeCreatinine;
        this.ExeCa = entity.exeCa;
        this.ExeURO = entity.exeUro;
        this.ExeKET = entity.exeKet;
        this.ExeNIT = entity.exeNit;
        this.ExeLEU = entity.exeLeu;
        this.ExeGUL = entity.exeGul;
        this.ExeVC = entity.exeVc;
        this.ExeBIL = entity.exeBil;
        this.ExeCaCreatinine = entity.exeCaCreatinine;
        this.doctortalk = entity.doctorTalk;
        this.expretadvice = entity.expertAdvice;
        this.data_id = entity.dataId;
        this.reminderAdvice = entity.reminderAdvice;
        this.lowestHealthPoint = entity.lowestHealthPoint;
        this.lowestHealthPointTime = entity.lowestHealthPointTime;
        this.highestHealthPoint = entity.highestHealthPoint;
        this.highestHealthPointTime = entity.highestHealthPointTime;
    }

    /**
     * Builds an ECG EnergyRecord, writing hisId into both ecgHisId and hisId and unboxing
     * heartlist into a primitive int[].
     */
    public EnergyRecord convertTpECGEntity() {
        EnergyRecord item = new EnergyRecord();
        item.ecgHisId = this.hisId;
        item.measureTime = this.measureTime;
        item.curUser = this.curUser;
        item.userType = this.userType;
        item.name = this.name;
        item.heartRate = this.heartRate;
        // Both branches allocate an array of heartlist.length, so 5 samples give int[5] and an
        // empty list gives int[0]. Because heartlist.length is read here, a null heartlist throws
        // a NullPointerException before any copying.
        if (this.heartlist.length != 0) {
            item.heartList = new int[this.heartlist.length];
        }else {
            item.heartList = new int[0];
        }

        // Copies element by element with auto-unboxing, so a null Integer element throws a
        // NullPointerException at that index.
        for (int i = 0; i < this.heartlist.length; i ++) {
            item.heartList[i] = this.heartlist[i];
        }
        item.analyse1 = this.analyse1;
        item.analyse2 = this.analyse2;
        item.lowestEcgHeartRate = this.lowestEcgheartrate;
        item.lowestEcgHeartRateTime = this.lowestEcgheartrateTime;
        item.highestEcgHeartRate = this.highestEcgheartrate;
        item.highestEcgHeartRateTime = this.highestEcgheartrateTime;
        item.hisId = this.hisId;

        return item;
    }

    /**
     * Fills the ECG section from an ECG-history list entry. heartlist holds a reference to the
     * DTO's own array rather than a copy, so later changes to that array show through here.
     */
    public void initWithECGDto(ResGetHealthHistoryInfoByECGDto.HealthHistoryList obj) {
        this.hisId = obj.hisId;
        this.ECGHisid = this.hisId;
        this.measureTime = obj.measureTime;
        this.curUser = obj.curUser;
        this.userType = obj.userType;
        this.name = obj.name;
        this.heartRate = obj.heartRate;
        this.heartlist = obj.heartlist;
        this.analyse1 = obj.analyse1;
        this.analyse2 = obj.analyse2;
        this.lowestEcgheartrate = obj.lowestEcgheartrate;
        this.lowestEcgheartrateTime = obj.lowestEcgheartrateTime;
        this.highestEcgheartrate = obj.highestEcgheartrate;
        this.highestEcgheartrateTime = obj.highestEcgheartrateTime;
    }

    /**
     * Fills the ECG section from a stored entity and sets ECGHisid after hisId so that it mirrors
     * hisId.
     */
    public void initWithECGEntity(EnergyRecord entity) {
        this.hisId = entity.hisId;
        this.ECGHisid = this.hisId;
        this.measureTime = entity.measureTime;
        this.curUser = entity.curUser;
        this.userType = entity.userType;
        this.name = entity.name;
        this.heartRate = entity.heartRate;
        // A null entity array becomes an empty Integer[], which lets convertTpECGEntity read its
        // length later. Otherwise each int is boxed into a new Integer[] of the same length, for
        // example {70, 72} becomes two Integers.
        if (entity.heartList != null) {
            this.heartlist = Arrays.stream(entity.heartList).boxed().toArray(Integer[]::new);
        }else {
            this.heartlist = new Integer[0];
        }
        this.analyse1 = entity.analyse1;
        this.analyse2 = entity.analyse2;
        this.lowestEcgheartrate = entity.lowestEcgHeartRate;
        this.lowestEcgheartrateTime = entity.lowestEcgHeartRateTime;
        this.highestEcgheartrate = entity.highestEcgHeartRate;
        this.highestEcgheartrateTime = entity.highestEcgHeartRateTime;
    }

    /**
     * Builds an oxygen EnergyRecord, writing hisId into both oxygenHisId and hisId. Only the
     * oxygen and shared fields are set.
     */
    public EnergyRecord convertTpOxygenEntity() {
        EnergyRecord item = new EnergyRecord();
        item.oxygenHisId = this.hisId;
        item.measureTime = this.measureTime;
        item.curUser = this.curUser;
        item.userType = this.userType;
        item.name = this.name;
        item.oxygenSpo = this.oxygenSpo;
        item.lowestOxygenSpo = this.lowestOxygenSpo;
        item.lowestOxygenSpoTime = this.lowestOxygenSpoTime;
        item.highestOxygenSpo = this.highestOxygenSpo;
        item.highestOxygenSpoTime = this.highestOxygenSpoTime;
        item.hisId = this.hisId;

        return item;
    }

    /**
     * Fills the oxygen section from an entry of the Blood-named history DTO. oxygenHisid is set
     * after hisId so that it mirrors it.
     */
    public void initWithOxygenDto(ResGetHealthHistoryInfoByBloodDto.HealthHistoryList obj) {
        this.hisId = obj.hisId;
        this.oxygenHisid = this.hisId;
        this.measureTime = obj.measureTime;
        this.curUser = obj.curUser;
        this.userType = obj.userType;
        this.name = obj.name;
        this.oxygenSpo = obj.oxygenSpo;
        this.lowestOxygenSpo = obj.lowestOxygenSpo;
        this.lowestOxygenSpoTime = obj.lowestOxygenSpoTime;
        this.highestOxygenSpo = obj.highestOxygenSpo;
        this.highestOxygenSpoTime = obj.highestOxygenSpoTime;
    }

    /**
     * Mirror of initWithOxygenDto for a stored entity, with the same ordering of hisId before
     * oxygenHisid.
     */
    public void initWithOxygenEntity(EnergyRecord entity) {
        this.hisId = entity.hisId;
        this.oxygenHisid = this.hisId;
        this.measureTime = entity.measureTime;
        this.curUser = entity.curUser;
        this.userType = entity.userType;
        this.name = entity.name;
        this.oxygenSpo = entity.oxygenSpo;
        this.lowestOxygenSpo = entity.lowestOxygenSpo;
        this.lowestOxygenSpoTime = entity.lowestOxygenSpoTime;
        this.highestOxygenSpo = entity.highestOxygenSpo;
        this.highestOxygenSpoTime = entity.highestOxygenSpoTime;
    }
}
