/*
 * Keeps a device's health reports for one virtual user as a list of HealthListBean groups, each
 * holding urine, blood oxygen, ECG or body fat readings. Data enters in two ways: from the health
 * info response through initWithDto, which builds four groups in that order, or from the local
 * store through the two-argument initWithDataBase, which builds one group per stored HealthReport.
 * saveToDataBase turns each group back into a HealthReport and inserts the batch on a background
 * thread. The nested bean classes copy DTO values and replace a nonzero user number with the
 * caller's current user.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthInfoDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.data.model.HealthReport;

import java.util.ArrayList;
import java.util.List;

public class DevGetHealthInfoResModel extends BaseResModel implements ResModelDataBaseInterface {
    // 機器ID
    private String deviceId;

    // 仮ユーザ番号
    public Integer virtualUsrNo;

    /**
     * Groups are only ever appended and nothing here clears the list, so loading twice into one
     * instance keeps the earlier groups as well.
     */
    public final List<HealthListBean> healthList = new ArrayList<>();

    /**
     * These constructor values are what saveToDataBase writes into every HealthReport. The
     * two-argument initWithDataBase takes its own device ID and user number and does not change
     * these fields.
     */
    public DevGetHealthInfoResModel(String deviceId, int virtualUsrNo) {
        this.deviceId = deviceId;
        this.virtualUsrNo = virtualUsrNo;
    }

    /**
     * The interface's no-argument load leaves healthList unchanged; stored reports are loaded
     * through the overload that takes a device ID and user number.
     */
    @Override
    public void initWithDataBase()
    {
    }

    /**
     * Reads every stored HealthReport for the given device and user and appends one group per
     * report, filling only the list that matches healthType. For example, three stored reports of
     * types 0, 3 and 7 add two groups: one with urine readings and one with body fat readings.
     * Type 7 matches no case and is skipped.
     */
    public void initWithDataBase(String deviceId, int virtualUsrNo)
    {
        // 種別：0 尿情報、1 血中酸素情報、2 心電情報、3 体脂肪情報
        for (HealthReport entity : DataManager.instance.getSettingDao().getTortevoInfoList(deviceId, virtualUsrNo)) {
            switch (entity.healthType) {
                case 0:
                {
                    HealthListBean bean = new HealthListBean();
                    // addAll copies the element references, not the readings, so the group and the
                    // stored entity share the same bean objects. A null list in the entity makes
                    // addAll throw NullPointerException.
                    bean.URANInfo.addAll(entity.uranInfoList);
                    healthList.add(bean);
                    break;
                }
                case 1:
                {
                    HealthListBean bean = new HealthListBean();
                    bean.OxygenInfo.addAll(entity.oxygenInfoList);
                    healthList.add(bean);
                    break;
                }
                case 2:
                {
                    HealthListBean bean = new HealthListBean();
                    bean.ECGInfo.addAll(entity.ecgInfoList);
                    healthList.add(bean);
                    break;
                }
                case 3:
                {
                    HealthListBean bean = new HealthListBean();
                    bean.BodyFatInfo.addAll(entity.bodyFatInfoList);
                    healthList.add(bean);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Builds one HealthReport per group, tagged with this instance's deviceId and virtualUsrNo,
     * and inserts the whole batch on a new thread. The method therefore returns before the insert
     * runs and gives the caller no signal of success or failure.
     */
    @Override
    public void saveToDataBase()
    {
        ArrayList<HealthReport> tortevoInfoEntityArrayList = new ArrayList<>();
        for (HealthListBean bean : healthList) {
            HealthReport entity = new HealthReport();
            entity.deviceId = deviceId;
            entity.virtualUsrNo = virtualUsrNo;
            // The checks run in urine, oxygen, ECG, body fat order, and each later non-empty list
            // overwrites healthType, so a group holding several kinds is tagged with the last kind
            // found. Groups built by the loaders in this class hold one kind, so the tag matches
            // that kind. A group with all four lists empty is still added, with healthType and the
            // lists left unassigned here.
            if (bean.URANInfo.size() > 0)
            {
                entity.healthType = 0;
                // The entity receives the group's own list, not a copy, so changing healthList
                // before the background insert runs changes what is inserted.
                entity.uranInfoList = bean.URANInfo;
            }
            if (bean.OxygenInfo.size() > 0)
            {
                entity.healthType = 1;
                entity.oxygenInfoList = bean.OxygenInfo;
            }
            if (bean.ECGInfo.size() > 0)
            {
                entity.healthType = 2;
                entity.ecgInfoList = bean.ECGInfo;
            }
            if (bean.BodyFatInfo.size() > 0)
            {
                entity.healthType = 3;
                entity.bodyFatInfoList = bean.BodyFatInfo;
            }
            tortevoInfoEntityArrayList.add(entity);
        }
        // Every call starts its own thread, so two quick saves give two independent inserts with
        // no ordering between them.
        new Thread(new Runnable() {
            @Override
            public void run()
            {
                DataManager.instance.getSettingDao().insertTortevoInfoList(tortevoInfoEntityArrayList);
            }
        }).start();
    }

    /**
     * Expects exactly four entries in the fixed order urine, blood oxygen, ECG, body fat. A null
     * list or any other size leaves healthList unchanged without an error; for example, a list of
     * three entries adds nothing. When the size matches, four groups are appended even if a kind
     * has no readings, and currentUse is passed to each bean to replace a nonzero user number.
     */
    public void initWithDto(ArrayList<ResGetHealthInfoDto.HealthInfo> dto, int currentUse)
    {
        if (dto != null && dto.size() == 4)
        {
            // 尿情報
            HealthListBean bean1 = new HealthListBean();
            // Entries are taken by position, so index 0 is treated as urine data whatever it
            // holds. A null inner list makes the loader's for loop throw NullPointerException.
            bean1.initWithURANInfoBeanDto(dto.get(0).URANInfo, currentUse);
            healthList.add(bean1);
            // 血中酸素情報
            HealthListBean bean2 = new HealthListBean();
            bean2.initWithBloodAcidDto(dto.get(1).OxygenInfo, currentUse);
            healthList.add(bean2);
            // 心電情報
            HealthListBean bean3 = new HealthListBean();
            bean3.initWithEcgInfoDto(dto.get(2).ECGInfo, currentUse);
            healthList.add(bean3);
            // 体脂肪情報
            HealthListBean bean4 = new HealthListBean();
            bean4.initWithBodyFatInfoDto(dto.get(3).BodyFatInfo, currentUse);
            healthList.add(bean4);
        }
    }

    /**
     * One group of readings. The four lists are final and start empty, and each loader here fills
     * exactly one of them, which saveToDataBase relies on to pick healthType.
     */
    public static class HealthListBean {
        public final List<ECGInfoBean> ECGInfo = new ArrayList<>();

        public final List<BodyFatInfoBean> BodyFatInfo = new ArrayList<>();

        public final List<URANInfoBean> URANInfo = new ArrayList<>();

        public final List<OxygenInfoBean> OxygenInfo = new ArrayList<>();

        /**
         * Appends one BodyFatInfoBean per DTO element in list order. Existing contents are kept,
         * and a null list throws NullPointerException from the for loop.
         */
        public void initWithBodyFatInfoDto(List<ResGetHealthInfoDto.BodyFatInfo> dto, int currentUse)
        {
            for (ResGetHealthInfoDto.BodyFatInfo info : dto)
            {
                BodyFatInfoBean bean = new BodyFatInfoBean();
                bean.initWithDto(info, currentUse);
                BodyFatInfo.add(bean);
            }
        }

        /**
         * Same pattern for blood oxygen: one OxygenInfoBean per element, appended after any
         * existing entries.
         */
        public void initWithBloodAcidDto(List<ResGetHealthInfoDto.BloodAcid> dto, int currentUse)
        {
            for (ResGetHealthInfoDto.BloodAcid info : dto)
            {
                OxygenInfoBean bean = new OxygenInfoBean();
                bean.initWithDto(info, currentUse);
                OxygenInfo.add(bean);
            }
        }

        /**
         * Same pattern for ECG: one ECGInfoBean per element, appended after any existing entries.
         */
        public void initWithEcgInfoDto(List<ResGetHealthInfoDto.EcgInfo> dto, int currentUse)
        {
            for (ResGetHealthInfoDto.EcgInfo info : dto)
            {
                ECGInfoBean bean = new ECGInfoBean();
                bean.initWithDto(info, currentUse);
                ECGInfo.add(bean);
            }
        }

        /**
         * Same pattern for urine: one URANInfoBean per element, appended after any existing
         * entries.
         */
        public void initWithURANInfoBeanDto(List<ResGetHealthInfoDto.UranInfo> dto, int currentUse)
        {
            for (ResGetHealthInfoDto.UranInfo info : dto)
            {
                URANInfoBean bean = new URANInfoBean();
                bean.initWithDto(info, currentUse);
                URANInfo.add(bean);
            }
        }

        /**
         * ECG reading as held in a group. age, sex, height, healthPoint and URProtein are declared
         * here but initWithDto does not fill them.
         */
        public static class ECGInfoBean {
            // レポートID
            public Integer bfrhisId;

            // 仮ユーザ番号
            public Integer curUser;

            // 仮ユーザの種別
            public Integer userType;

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

            // 平均心拍数
            public Integer avgHeart;

            //年齢
            public Integer age;

            //性別
            public Integer sex;

            //身長
            public Integer height;

            // 健康ポイント
            public Integer healthPoint;

            // 尿蛋白
            public Integer URProtein;

            public void initWithDto(ResGetHealthInfoDto.EcgInfo info, int currentUse)
            {
                this.bfrhisId = info.bfrhisId;
                // A nonzero curUser in the DTO is replaced by the caller's current user number,
                // and zero is kept as zero. For example, curUser 2 with currentUse 5 stores 5,
                // while curUser 0 stores 0 whatever currentUse is.
                if (info.curUser != 0) {
                    this.curUser = currentUse;
                }
                else {
                    this.curUser = 0;
                }
                this.userType = info.userType;
                this.name = info.name;
                this.heartRate = info.heartRate;
                // avgHeart receives the same heartRate value; no average is computed from
                // heartlist here.
                this.avgHeart = info.heartRate;
                // The array reference is shared with the DTO, not copied.
                this.heartlist = info.heartlist;
                this.analyse1 = info.analyse1;
                this.analyse2 = info.analyse2;
                this.lowestEcgheartrate = info.lowestEcgheartrate;
                this.lowestEcgheartrateTime = info.lowestEcgheartrateTime;
                this.highestEcgheartrate = info.highestEcgheartrate;
                this.highestEcgheartrateTime = info.highestEcgheartrateTime;
            }
        }

        /**
         * Body fat reading as held in a group. Unlike the ECG and oxygen beans, its initWithDto
         * also copies age, sex and height.
         */
        public static class BodyFatInfoBean {
            // レポートID
            public Integer BFRHisId;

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

            //年齢
            public Integer age;

            //性別
            public Integer sex;

            // 身長
            public Integer height;

            public void initWithDto(ResGetHealthInfoDto.BodyFatInfo info, int currentUse)
            {
                this.BFRHisId = info.BFRHisId;
                // Same user number rule as the ECG bean: a nonzero value becomes currentUse and
                // zero stays 0.
                if (info.curUser != 0) {
                    this.curUser = currentUse;
                }
                else {
                    this.curUser = 0;
                }
                this.userType = info.userType;
                this.name = info.name;
                this.BMI = info.BMI;
                this.weight = info.weight;
                this.BFR = info.BFR;
                this.gutFatLevel = info.gutFatLevel;
                this.boneMass = info.boneMass;
                this.muscleLevel = info.muscleLevel;
                this.BMR = info.BMR;
                this.lowestBFR = info.lowestBFR;
                this.lowestBFRTime = info.lowestBFRTime;
                this.highestBFR = info.highestBFR;
                this.highestBFRTime = info.highestBFRTime;

                this.sex = info.sex;
                this.age = info.age;
                this.height = info.height;
            }
        }

        /**
         * Urine reading with measured values, per-item Exe values, advice text and the health
         * point extremes. age, sex and height are declared but initWithDto does not fill them.
         */
        public static class URANInfoBean {
            // レポートID
            public Integer URANHisId;

            // 仮ユーザ番号
            public Integer curUser;

            // 仮ユーザの種別
            public Integer userType;

            // 名前
            public String name;

            // 健康ポイント
            public Integer healthPoint;

            // 尿蛋白
            public Integer URProtein;

            // 潜血
            public Integer BLO;

            // 尿中アルブミン
            public Float ALB;

            // 尿中アルブミンクレアチニン比
            public double ACR;

            // PH
            public Float PH;

            // 比重
            public Float SG;

            // 尿クレアチニン
            public Float creatinine;

            // Ca
            public Float Ca;

            // 尿ウロビリノーゲン
            public Integer URO;

            // 尿ケトン体
            public Integer  KET;

            // 尿亜硝酸塩
            public Integer  NIT;

            // 尿白血球
            public Integer  LEU;

            // 尿糖
            public Integer  GUL;

            // ビタミンＣ
            public Float  VC;

            // ビリルビン
            public Integer BIL;

            // Ca/尿クレアチニン 比
            public Float  CaCreatinine;

            //尿タンパクランプ
            public Integer ExeURProtein;

            // 尿潜血ランプ
            public Integer ExeBLO;

            //尿中アルブミンランプ
            public Integer ExeALB;

            //尿中アルブミンクレアチニン比ランプ
            public Integer ExeACR;

            //尿PHランプ
            public Integer ExePH;

            //比重ランプ
            public Integer ExeSG;

            //尿クレアチニンランプ
            public Integer ExeCreatinine;

            //Caランプ
            public Integer ExeCa;

            // 尿ウロビリノーゲンランプ
            public Integer ExeURO;

            //ケトン体ランプ
            public Integer ExeKET;

            //尿亜硝酸塩ランプ
            public Integer ExeNIT;

            //白血球ランプ
            public Integer ExeLEU;

            //尿糖ランプ
            public Integer ExeGUL;

            //ビタミンＣランプ
            public Integer ExeVC;

            //ビリルビンランプ
            public Integer ExeBIL;

            //Ca/尿クレアチニン比ランプ
            public Integer ExeCaCreatinine;

            // リマインドアドバイス
            public String reminderAdvice;

            // アドバイス
            public String expretadvice;

            // 最小尿健康ポイント
            public Float lowestHealthPoint;

            // 最小尿健康ポイントの日時
            public Long lowestHealthPointTime;

            // 最大尿健康ポイント
            public Float highestHealthPoint;

            // 最大尿健康ポイントの日時
            public Long highestHealthPointTime;

            //年齢
            public Integer age;

            //性別
            public Integer sex;

            // 身長
            public Integer height;

            public void initWithDto(ResGetHealthInfoDto.UranInfo info, int currentUse)
            {
                this.URANHisId = info.URANHisId;
                // Same user number rule: a nonzero value becomes currentUse and zero stays 0.
                if (info.curUser != 0) {
                    this.curUser = currentUse;
                }
                else {
                    this.curUser = 0;
                }
                this.userType = info.userType;
                this.healthPoint = info.healthPoint;
                this.URProtein = info.URProtein;
                this.name = info.name;
                this.BLO = info.BLO;
                this.ALB = info.ALB;
                // ACR is a primitive double filled through floatValue(), so the stored value
                // carries only float precision. A null ACR in the DTO throws NullPointerException
                // before the remaining fields are copied.
                this.ACR = info.ACR.floatValue();
                this.PH = info.PH;
                this.SG = info.SG;
                this.creatinine = info.creatinine;
                this.Ca = info.Ca;
                this.URO = info.URO;
                this.KET = info.KET;
                this.NIT = info.NIT;
                this.LEU = info.LEU;
                this.GUL = info.GUL;
                this.VC = info.VC;
                this.BIL = info.BIL;
                this.CaCreatinine = info.CaCreatinine;
                this.ExeURProtein = info.ExeURProtein;
                this.ExeBLO = info.ExeBLO;
                this.ExeALB = info.ExeALB;
                this.ExeACR = info.ExeACR;
                this.ExePH = info.ExePH;
                this.ExeSG = info.ExeSG;
                this.ExeCreatinine = info.ExeCreatinine;
                this.ExeCa = info.ExeCa;
                this.ExeURO = info.ExeURO;
                this.ExeKET = info.ExeKET;
                this.ExeNIT = info.ExeNIT;
                this.ExeLEU = info.ExeLEU;
                this.ExeGUL = info.ExeGUL;
                this.ExeVC = info.ExeVC;
                this.ExeBIL = info.ExeBIL;
                this.ExeCaCreatinine = info.ExeCaCreatinine;
                this.reminderAdvice = info.reminderAdvice;
                this.expretadvice = info.expretadvice;
                this.lowestHealthPoint = info.lowestHealthPoint;
                this.lowestHealthPointTime = info.lowestHealthPointTime;
                this.highestHealthPoint = info.highestHealthPoint;
                this.highestHealthPointTime = info.highestHealthPointTime;
            }
        }

        /**
         * Blood oxygen reading as held in a group. healthPoint, URProtein, age, sex and height are
         * declared, but initWithDto fills only the ID, user fields, name and oxygen values.
         */
        public static class OxygenInfoBean {
            // レポートID
            public Integer bfrhisId;

            // 仮ユーザ番号
            public Integer curUser;

            // 仮ユーザの種別
            public Integer userType;

            // 名前
            public String name;

            // 健康ポイント
            public Integer healthPoint;

            // 尿蛋白
            public Integer URProtein;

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

            //年齢
            public Integer age;

            //性別
            public Integer sex;

            // 身長
            public Integer height;

            public void initWithDto(ResGetHealthInfoDto.BloodAcid info, int currentUse)
            {
                this.bfrhisId = info.bfrhisId;
                // Same user number rule: a nonzero value becomes currentUse and zero stays 0.
                if (info.curUser != 0) {
                    this.curUser = currentUse;
                }
                else {
                    this.curUser = 0;
                }
                this.userType = info.userType;
                this.name = info.name;
                this.oxygenSpo = info.oxygenSpo;
                this.lowestOxygenSpo = info.lowestOxygenSpo;
                this.lowestOxygenSpoTime = info.lowestOxygenSpoTime;
                this.highestOxygenSpo = info.highestOxygenSpo;
                this.highestOxygenSpoTime = info.highestOxygenSpoTime;
            }
        }
    }
}
