/*
 * Holds a set of device readings and settings as a mutable bean: mostly int fields, one long time
 * value, eighteen nullable Integer fields and two lists of ControlItem. A caller builds it with
 * the implicit no-arg constructor, fills it through setters and reads it back through getters, and
 * no field is tied to another, so setting one value never changes a different one. Most accessors
 * pass values through unchanged, but getRemHotVo, getRemAutoVo, getRemExVo and getVwcM rewrite
 * values outside their accepted set and store the rewritten value, so reading those four can
 * change the bean. The two lists follow different ownership rules: setSubItems refills the bean's
 * own list in place, while setManualSubItems swaps in the caller's list.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.bean;

import innovation.model.ControlItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A new instance starts with each int field at 0, time at 0, r1 to r18 at null and both lists
 * empty, because no constructor or field initializer sets anything else. No int setter checks its
 * argument, so any int, negative or huge, is stored as given. The only value rules live in the
 * four normalizing getters, so a value can be out of range right after a set and in range after
 * the next get.
 */
public class InnovationDeviceBean {

    /**
     * The only long field; it holds exactly what setTime passed and reads 0 on a bean that was
     * never filled.
     */
    private long time;
    /**
     * A plain int with no range check, so callers cannot tell a value of 0 that was set from a
     * bean that was never filled.
     */
    private int offline;

    public int getOffline() {
        return offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public int getOtaR() {
        return otaR;
    }

    public void setOtaR(int otaR) {
        this.otaR = otaR;
    }

    public int getOtaSta() {
        return otaSta;
    }

    public void setOtaSta(int otaSta) {
        this.otaSta = otaSta;
    }

    private int otaSta;//*OTA固件升级时为新增，正常显示0

    private int teSet;//*制热设定温度
    private int otaR;//**升级状态

    private int tAS1;
    private int tAS;//*空调定时状态

    private int acTe;//*空调设定温度
    private int acS;//*空调运行状态
    /**
     * Stored raw by setRemHotVo. getRemHotVo leaves 0 and 2 alone and overwrites anything else
     * with 1, so any other value lasts only until the next get.
     */
    private int remHotVo;//*限位器状态
    private int vwcS;//*状态
    /**
     * Stored raw by setVwcM and narrowed by getVwcM in the same way as remHotVo: 0 and 2 are kept,
     * anything else becomes 1 on the next get.
     */
    private int vwcM;//*模式
    private int vwcTe;//*净化温度
    private int vwcK;//*锁开关
    private int vwcTeS;//*烘干温度

    private int vwcW;//水容量
    private int keyS;

    /**
     * getRemAutoVo rewrites anything other than 1 to 2, the untouched default 0 included, so after
     * one get this field holds either 1 or 2.
     */
    private int remAutoVo;//*电动风帘
    /**
     * Follows the same rule as remAutoVo: after a get, only 1 or 2 can remain, and the default 0
     * becomes 2.
     */
    private int remExVo;//*电动外窗
    private int userExh;//*智窗（排风）
    private int hcS;//*电暖供热状态
    private int hcM;//*电暖模式设定
    private int hum;//湿度检出
    private int tVTS;//时间显示

    private int tHS;//时显示
    private int tVS;//分显示
    private int preSet;//预约开关
    private int proM;//*主控心跳
    private int preM;//*预约心跳
    private int aiM;//*AI心跳

    /**
     * r1 to r18 are boxed Integer, unlike the int fields around them, so they start as null and
     * their setters accept null. A caller that unboxes a getter result into an int before the
     * matching setter has run gets a NullPointerException.
     */
    private Integer r1;//*0、1、2

    private Integer r2;
    private Integer r3;
    private Integer r4;
    private Integer r5;
    private Integer r6;
    private Integer r7;
    private Integer r8;
    private Integer r9;
    private Integer r10;

    private Integer r11;
    private Integer r12;
    private Integer r13;
    private Integer r14;
    private Integer r15;
    private Integer r16;
    private Integer r17;
    private Integer r18;

    private int dryM;
    private int dryH;

    private int eSave;//空调节能状态
    private int coSave;//一氧化碳节能状态
    /**
     * tAS2 to tAS18 are separate fields rather than an array, and tAS1 is declared further up next
     * to the unnumbered tAS. Code that picks one by its number has to call the matching named
     * accessor, and adding a nineteenth entry needs a new field, getter and setter.
     */
    private int tAS2;
    private int tAS3;
    private int tAS4;
    private int naX;
    private int tAS5;
    private int tAS6;
    private int tAS7;
    private int tAS8;
    private int tAS9;
    private int tAS10;
    private int tAS11;
    private int tAS12;
    private int tAS13;
    private int tAS14;
    private int tAS15;
    private int tAS16;
    private int tAS17;
    private int tAS18;
    /**
     * acS, acTe, acTeC and acEr each come as eighteen numbered fields, 1 to 18, next to the
     * unnumbered acS and acTe. These fields are independent of one another, so setting acS3 has no
     * effect on acS or on any other acS field.
     */
    private int acS1;
    private int acS2;
    private int acS3;
    private int acS4;
    private int acS5;
    private int acS6;

    private int acS7;
    private int acS8;
    private int acS9;
    private int acS10;
    private int acS11;
    private int acS12;
    private int acS13;
    private int acS14;
    private int acS15;
    private int acS16;

    private int acS17;
    private int acS18;
    private int acTe1;
    private int acTe2;
    private int acTe3;
    private int acTe4;
    private int acTe5;
    private int acTe6;
    private int acTe7;
    private int acTe8;

    private int acTe9;
    private int acTe10;
    private int acTe11;
    private int acTe12;
    private int acTe13;
    private int acTe14;
    private int acTe15;
    private int acTe16;
    private int acTe17;
    private int acTe18;

    private int acTeC1;
    private int acTeC2;
    private int acTeC3;
    private int acTeC4;
    private int acTeC5;
    private int acTeC6;
    private int acTeC7;
    private int acTeC8;
    private int acTeC9;
    private int acTeC10;
    private int acTeC11;
    private int acTeC12;
    private int acTeC13;
    private int acTeC14;
    private int acTeC15;
    private int acTeC16;
    private int acTeC17;
    private int acTeC18;

    private int acRcmEr;
    private int hcEr;
    private int acEr1;//模组（四通阀）
    private int acEr2;//模组（风机电机）
    private int acEr3;//模组（补气阀）
    private int acEr4;//模组（膨胀阀）
    private int acEr5;//模组（过流）
    private int acEr6;//模组（霜冻-TCJ）
    private int acEr7;//模组（供电缺相）
    private int acEr8;//模组（ATA）
    private int acEr9;//模组（SAP数据）
    private int acEr10;//模组（开机失败）
    private int acEr11;//模组（主板-CPO）
    private int acEr12;//模组（过压）
    private int acEr13;//模组（欠压）
    private int acEr14;//模组（缺氟）
    private int acEr15;//模组（保护1）
    private int acEr16;//模组（保护2）
    private int acEr17;//模组（保护3）
    private int acEr18;//模组（保护4）

    private int acFilClTL;//全热交换机滤芯寿命
    private int actCExTL;//空净Ex滤芯寿命

    private int oaHumC;//*新风湿度补偿
    private int raHumC;//*回风湿度补偿
    private int oaFilExTL;//*新风Ex滤芯寿命
    private int saFilExTL;//*送风Ex滤芯寿命
    private int raFilExTL;//*回风Ex滤芯寿命
    private int oaPMC;//新风pm2.5值
    private int oaTeC;//新风温度
    private int raTeC;//回风温度
    private int raPMC;//回风pm2.5值
    private int raCO2C;

    private int oaTvc;//新风阀比例设定
    private int raTvc;//回风阀比例设定
    private int oaFilClTL;//新风滤芯消耗值
    private int raFilClTL;//回风滤芯消耗值
    private int saTec;//送风温度
    private int pmSen;//室内pm2.5检出
    private int saPMC;//送风pm2.5值
    private int oaFilEx;//新风Ex值
    private int coSen;//一氧化碳检出状态
    private int oxySen;//氧气检出状态
    private int oxyC;//氧气浓度
    private int ctlEr;//控制板异常

    private int humSet;

    public int getTeSet() {
        return teSet;
    }

    public void setTeSet(int teSet) {
        this.teSet = teSet;
    }

    public int getAiM() {
        return aiM;
    }

    public void setAiM(int aiM) {
        this.aiM = aiM;
    }

    /**
     * The accessor name puts the field name after get or set without capitalizing it, giving
     * gettAS rather than getTAS. New fields with a lowercase letter followed by capitals should
     * keep this form to match their siblings.
     */
    public int gettAS() {
        return tAS;
    }

    public void settAS(int tAS) {
        this.tAS = tAS;
    }

    public int gettAS1() {
        return tAS1;
    }

    public void settAS1(int tAS1) {
        this.tAS1 = tAS1;
    }

    public int getAcS() {
        return acS;
    }

    public void setAcS(int acS) {
        this.acS = acS;
    }

    /**
     * The empty if branch keeps 0 and 2 as they are. Any other value is written back to the field
     * as 1 before it is returned: after setRemHotVo(5) or setRemHotVo(-1), this returns 1, and the
     * field now holds 1. The raw value cannot be read back after the first get.
     */
    public int getRemHotVo() {
        if (remHotVo == 0 || remHotVo == 2) {
        } else {
            remHotVo = 1;
        }
        return remHotVo;
    }

    /**
     * Stores the argument without checking it; only the getter narrows it.
     */
    public void setRemHotVo(int remHotVo) {
        this.remHotVo = remHotVo;
    }

    /**
     * A fresh bean holds 0, so the first call stores and returns 2. Tracing values: set 1 returns
     * 1, set 0 returns 2, set 3 returns 2. Since the field is overwritten, a later setRemAutoVo is
     * the only way to change it back from 2.
     */
    public int getRemAutoVo() {
        if(remAutoVo != 1) {
            remAutoVo = 2;
        }

        return remAutoVo;
    }

    public void setRemAutoVo(int remAutoVo) {
        this.remAutoVo = remAutoVo;
    }

    public int getDryH() {
        return dryH;
    }

    public void setDryH(int dryH) {
        this.dryH = dryH;
    }

    /**
     * The rewrite is the same as in getRemAutoVo: any value other than 1, the initial 0 included,
     * is stored as 2 and returned.
     */
    public int getRemExVo() {
        if (remExVo != 1) {
            remExVo = 2;
        }
        return remExVo;
    }

    public void setRemExVo(int remExVo) {
        this.remExVo = remExVo;
    }

    /**
     * Reads vwcEr, which is declared far below beside the list fields; in Java the place of a
     * field declaration has no effect on method access.
     */
    public int getVwcEr() {
        return vwcEr;
    }

    public void setVwcEr(int vwcEr) {
        this.vwcEr = vwcEr;
    }

    public int getKeyS() {
        return keyS;
    }

    public void setKeyS(int keyS) {
        this.keyS = keyS;
    }

    public int getUserExh() {
        return userExh;
    }

    public void setUserExh(int userExh) {
        this.userExh = userExh;
    }

    public int getHcS() {
        return hcS;
    }

    public void setHcS(int hcS) {
        this.hcS = hcS;
    }

    public int getHcM() {
        return hcM;
    }

    public void setHcM(int hcM) {
        this.hcM = hcM;
    }


    public int getOaTvc() {
        return oaTvc;
    }

    public void setOaTvc(int oaTvc) {
        this.oaTvc = oaTvc;
    }

    public int getRaTvc() {
        return raTvc;
    }

    public void setRaTvc(int raTvc) {
        this.raTvc = raTvc;
    }

    public int getVwcS() {
        return vwcS;
    }

    public void setVwcS(int vwcS) {
        this.vwcS = vwcS;
    }

    /**
     * This has the same shape as getRemHotVo: 0 and 2 pass through and anything else is stored as
     * 1. Unlike remAutoVo, the default 0 survives, so a fresh bean reports 0 here, while
     * setVwcM(7) reads back as 1.
     */
    public int getVwcM() {        if (vwcM == 0 || vwcM == 2) {
    } else {
        vwcM = 1;
    }
        return vwcM;
    }

    /**
     * Stores the raw argument; the narrowing to 0, 1 or 2 happens only when getVwcM is called.
     */
    public void setVwcM(int vwcM) {
        this.vwcM = vwcM;
    }

    public int getVwcTe() {
        return vwcTe;
    }

    public void setVwcTe(int vwcTe) {
        this.vwcTe = vwcTe;
    }

    public int getVwcK() {
        return vwcK;
    }

    public void setVwcK(int vwcK) {
        this.vwcK = vwcK;
    }

    public int getVwcTeS() {
        return vwcTeS;
    }

    public void setVwcTeS(int vwcTeS) {
        this.vwcTeS = vwcTeS;
    }

    public int getVwcW() {
        return vwcW;
    }

    public void setVwcW(int vwcW) {
        this.vwcW = vwcW;
    }

    public int getRaFilExTL() {
        return raFilExTL;
    }

    public void setRaFilExTL(int raFilExTL) {
        this.raFilExTL = raFilExTL;
    }

    /**
     * The numbered acTe and acTeC accessors are split: numbers 1 and 2 are here and 3 to 18 come
     * further down. Each one is a plain pass-through with no range check.
     */
    public int getAcTe1() {
        return acTe1;
    }

    public void setAcTe1(int acTe1) {
        this.acTe1 = acTe1;
    }

    public int getAcTe2() {
        return acTe2;
    }

    public void setAcTe2(int acTe2) {
        this.acTe2 = acTe2;
    }

    public int getAcTeC1() {
        return acTeC1;
    }

    public void setAcTeC1(int acTeC1) {
        this.acTeC1 = acTeC1;
    }

    public int getAcTeC2() {
        return acTeC2;
    }

    public void setAcTeC2(int acTeC2) {
        this.acTeC2 = acTeC2;
    }

    public int getDryM() {
        return dryM;
    }

    public void setDryM(int dryM) {
        this.dryM = dryM;
    }

    /**
     * eSave keeps its lowercase first letter in the accessor name, geteSave and seteSave, in the
     * same form as gettAS.
     */
    public int geteSave() {
        return eSave;
    }

    public void seteSave(int eSave) {
        this.eSave = eSave;
    }

    public int getCoSave() {
        return coSave;
    }

    public void setCoSave(int coSave) {
        this.coSave = coSave;
    }

    public int getCoSen() {
        return coSen;
    }

    public void setCoSen(int coSen) {
        this.coSen = coSen;
    }

    public int getOxySen() {
        return oxySen;
    }

    public void setOxySen(int oxySen) {
        this.oxySen = oxySen;
    }

    public int getOxyC() {
        return oxyC;
    }

    public void setOxyC(int oxyC) {
        this.oxyC = oxyC;
    }

    public int getCtlEr() {
        return ctlEr;
    }

    public void setCtlEr(int ctlEr) {
        this.ctlEr = ctlEr;
    }

    public int gettAS2() {
        return tAS2;
    }

    public void settAS2(int tAS2) {
        this.tAS2 = tAS2;
    }

    /**
     * Returns the stored long unchanged; the bean never sets it by itself, so it reads 0 until
     * setTime is called.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getPmSen() {
        return pmSen;
    }

    public void setPmSen(int pmSen) {
        this.pmSen = pmSen;
    }

    public int getSaPMC() {
        return saPMC;
    }

    public void setSaPMC(int saPMC) {
        this.saPMC = saPMC;
    }

    public int getActCExTL() {
        return actCExTL;
    }

    public void setActCExTL(int actCExTL) {
        this.actCExTL = actCExTL;
    }

    public int getOaFilExTL() {
        return oaFilExTL;
    }

    public void setOaFilExTL(int oaFilExTL) {
        this.oaFilExTL = oaFilExTL;
    }

    public int getSaFilExTL() {
        return saFilExTL;
    }

    public void setSaFilExTL(int saFilExTL) {
        this.saFilExTL = saFilExTL;
    }

    public int getOaPMC() {
        return oaPMC;
    }

    public void setOaPMC(int oaPMC) {
        this.oaPMC = oaPMC;
    }

    /**
     * acS1 to acS18 are plain pass-throughs, unlike getRemHotVo or getVwcM, so any int set here is
     * returned as is.
     */
    public int getAcS1() {
        return acS1;
    }

    public void setAcS1(int acS1) {
        this.acS1 = acS1;
    }

    public int getAcS2() {
        return acS2;
    }

    public void setAcS2(int acS2) {
        this.acS2 = acS2;
    }

    public int getAcS3() {
        return acS3;
    }

    public void setAcS3(int acS3) {
        this.acS3 = acS3;
    }

    public int getAcS4() {
        return acS4;
    }

    public void setAcS4(int acS4) {
        this.acS4 = acS4;
    }

    public int getAcS5() {
        return acS5;
    }

    public void setAcS5(int acS5) {
        this.acS5 = acS5;
    }

    public int getAcS6() {
        return acS6;
    }

    public void setAcS6(int acS6) {
        this.acS6 = acS6;
    }

    public int getAcS7() {
        return acS7;
    }

    public void setAcS7(int acS7) {
        this.acS7 = acS7;
    }

    public int getAcS8() {
        return acS8;
    }

    public void setAcS8(int acS8) {
        this.acS8 = acS8;
    }

    public int getAcS9() {
        return acS9;
    }

    public void setAcS9(int acS9) {
        this.acS9 = acS9;
    }

    public int getAcS10() {
        return acS10;
    }

    public void setAcS10(int acS10) {
        this.acS10 = acS10;
    }

    public int getAcS11() {
        return acS11;
    }

    public void setAcS11(int acS11) {
        this.acS11 = acS11;
    }

    public int getAcS12() {
        return acS12;
    }

    public void setAcS12(int acS12) {
        this.acS12 = acS12;
    }

    public int getAcS13() {
        return acS13;
    }

    public void setAcS13(int acS13) {
        this.acS13 = acS13;
    }

    public int getAcS14() {
        return acS14;
    }

    public void setAcS14(int acS14) {
        this.acS14 = acS14;
    }

    public int getAcS15() {
        return acS15;
    }

    public void setAcS15(int acS15) {
        this.acS15 = acS15;
    }

    public int getAcS16() {
        return acS16;
    }

    public void setAcS16(int acS16) {
        this.acS16 = acS16;
    }

    public int getAcS17() {
        return acS17;
    }

    public void setAcS17(int acS17) {
        this.acS17 = acS17;
    }

    public int getAcS18() {
        return acS18;
    }

    public void setAcS18(int acS18) {
        this.acS18 = acS18;
    }

    /**
     * acTe3 to acTe18 follow acTe1 and acTe2 above and have no link to the unnumbered acTe field.
     */
    public int getAcTe3() {
        return acTe3;
    }

    public void setAcTe3(int acTe3) {
        this.acTe3 = acTe3;
    }

    public int getAcTe4() {
        return acTe4;
    }

    public void setAcTe4(int acTe4) {
        this.acTe4 = acTe4;
    }

    public int getAcTe5() {
        return acTe5;
    }

    public void setAcTe5(int acTe5) {
        this.acTe5 = acTe5;
    }

    public int getAcTe6() {
        return acTe6;
    }

    public void setAcTe6(int acTe6) {
        this.acTe6 = acTe6;
    }

    public int getAcTe7() {
        return acTe7;
    }

    public void setAcTe7(int acTe7) {
        this.acTe7 = acTe7;
    }

    public int getAcTe8() {
        return acTe8;
    }

    public void setAcTe8(int acTe8) {
        this.acTe8 = acTe8;
    }

    public int getAcTe9() {
        return acTe9;
    }

    public void setAcTe9(int acTe9) {
        this.acTe9 = acTe9;
    }

    public int getAcTe10() {
        return acTe10;
    }

    public void setAcTe10(int acTe10) {
        this.acTe10 = acTe10;
    }

    public int getAcTe11() {
        return acTe11;
    }

    public void setAcTe11(int acTe11) {
        this.acTe11 = acTe11;
    }

    public int getAcTe12() {
        return acTe12;
    }

    public void setAcTe12(int acTe12) {
        this.acTe12 = acTe12;
    }

    public int getAcTe13() {
        return acTe13;
    }

    public void setAcTe13(int acTe13) {
        this.acTe13 = acTe13;
    }

    public int getAcTe14() {
        return acTe14;
    }

    public void setAcTe14(int acTe14) {
        this.acTe14 = acTe14;
    }

    public int getAcTe15() {
        return acTe15;
    }

    public void setAcTe15(int acTe15) {
        this.acTe15 = acTe15;
    }

    public int getAcTe16() {
        return acTe16;
    }

    public void setAcTe16(int acTe16) {
        this.acTe16 = acTe16;
    }

    public int getAcTe17() {
        return acTe17;
    }

    public void setAcTe17(int acTe17) {
        this.acTe17 = acTe17;
    }

    public int getAcTe18() {
        return acTe18;
    }

    public void setAcTe18(int acTe18) {
        this.acTe18 = acTe18;
    }

    /**
     * acTeC3 to acTeC18 continue the series that starts with acTeC1 and acTeC2 further up; no
     * acTeC value is derived from an acTe value.
     */
    public int getAcTeC3() {
        return acTeC3;
    }

    public void setAcTeC3(int acTeC3) {
        this.acTeC3 = acTeC3;
    }

    public int getAcTeC4() {
        return acTeC4;
    }

    public void setAcTeC4(int acTeC4) {
        this.acTeC4 = acTeC4;
    }

    public int getAcTeC5() {
        return acTeC5;
    }

    public void setAcTeC5(int acTeC5) {
        this.acTeC5 = acTeC5;
    }

    public int getAcTeC6() {
        return acTeC6;
    }

    public void setAcTeC6(int acTeC6) {
        this.acTeC6 = acTeC6;
    }

    public int getAcTeC7() {
        return acTeC7;
    }

    public void setAcTeC7(int acTeC7) {
        this.acTeC7 = acTeC7;
    }

    public int getAcTeC8() {
        return acTeC8;
    }

    public void setAcTeC8(int acTeC8) {
        this.acTeC8 = acTeC8;
    }

    public int getAcTeC9() {
        return acTeC9;
    }

    public void setAcTeC9(int acTeC9) {
        this.acTeC9 = acTeC9;
    }

    public int getAcTeC10() {
        return acTeC10;
    }

    public void setAcTeC10(int acTeC10) {
        this.acTeC10 = acTeC10;
    }

    public int getAcTeC11() {
        return acTeC11;
    }

    public void setAcTeC11(int acTeC11) {
        this.acTeC11 = acTeC11;
    }

    public int getAcTeC12() {
        return acTeC12;
    }

    public void setAcTeC12(int acTeC12) {
        this.acTeC12 = acTeC12;
    }

    public int getAcTeC13() {
        return acTeC13;
    }

    public void setAcTeC13(int acTeC13) {
        this.acTeC13 = acTeC13;
    }

    public int getAcTeC14() {
        return acTeC14;
    }

    public void setAcTeC14(int acTeC14) {
        this.acTeC14 = acTeC14;
    }

    public int getAcTeC15() {
        return acTeC15;
    }

    public void setAcTeC15(int acTeC15) {
        this.acTeC15 = acTeC15;
    }

    public int getAcTeC16() {
        return acTeC16;
    }

    public void setAcTeC16(int acTeC16) {
        this.acTeC16 = acTeC16;
    }

    public int getAcTeC17() {
        return acTeC17;
    }

    public void setAcTeC17(int acTeC17) {
        this.acTeC17 = acTeC17;
    }

    public int getAcTeC18() {
        return acTeC18;
    }

    public void setAcTeC18(int acTeC18) {
        this.acTeC18 = acTeC18;
    }

    public int getAcFilClTL() {
        return acFilClTL;
    }

    public void setAcFilClTL(int acFilClTL) {
        this.acFilClTL = acFilClTL;
    }

    public int getAcRcmEr() {
        return acRcmEr;
    }

    public void setAcRcmEr(int acRcmEr) {
        this.acRcmEr = acRcmEr;
    }

    public int getHcEr() {
        return hcEr;
    }

    public void setHcEr(int hcEr) {
        this.hcEr = hcEr;
    }

    /**
     * acEr1 to acEr18 hold ints as given; nothing here combines them with acRcmEr or hcEr.
     */
    public int getAcEr1() {
        return acEr1;
    }

    public void setAcEr1(int acEr1) {
        this.acEr1 = acEr1;
    }

    public int getAcEr2() {
        return acEr2;
    }

    public void setAcEr2(int acEr2) {
        this.acEr2 = acEr2;
    }

    public int getAcEr3() {
        return acEr3;
    }

    public void setAcEr3(int acEr3) {
        this.acEr3 = acEr3;
    }

    public int getAcEr4() {
        return acEr4;
    }

    public void setAcEr4(int acEr4) {
        this.acEr4 = acEr4;
    }

    public int getAcEr5() {
        return acEr5;
    }

    public void setAcEr5(int acEr5) {
        this.acEr5 = acEr5;
    }

    public int getAcEr6() {
        return acEr6;
    }

    public void setAcEr6(int acEr6) {
        this.acEr6 = acEr6;
    }

    public int getAcEr7() {
        return acEr7;
    }

    public void setAcEr7(int acEr7) {
        this.acEr7 = acEr7;
    }

    public int getAcEr8() {
        return acEr8;
    }

    public void setAcEr8(int acEr8) {
        this.acEr8 = acEr8;
    }

    public int getAcEr9() {
        return acEr9;
    }

    public void setAcEr9(int acEr9) {
        this.acEr9 = acEr9;
    }

    public int getAcEr10() {
        return acEr10;
    }

    public void setAcEr10(int acEr10) {
        this.acEr10 = acEr10;
    }

    public int getAcEr11() {
        return acEr11;
    }

    public void setAcEr11(int acEr11) {
        this.acEr11 = acEr11;
    }

    public int getAcEr12() {
        return acEr12;
    }

    public void setAcEr12(int acEr12) {
        this.acEr12 = acEr12;
    }

    public int getAcEr13() {
        return acEr13;
    }

    public void setAcEr13(int acEr13) {
        this.acEr13 = acEr13;
    }

    public int getAcEr14() {
        return acEr14;
    }

    public void setAcEr14(int acEr14) {
        this.acEr14 = acEr14;
    }

    public int getAcEr15() {
        return acEr15;
    }

    public void setAcEr15(int acEr15) {
        this.acEr15 = acEr15;
    }

    public int getAcEr16() {
        return acEr16;
    }

    public void setAcEr16(int acEr16) {
        this.acEr16 = acEr16;
    }

    public int getAcEr17() {
        return acEr17;
    }

    public void setAcEr17(int acEr17) {
        this.acEr17 = acEr17;
    }

    public int getAcEr18() {
        return acEr18;
    }

    public void setAcEr18(int acEr18) {
        this.acEr18 = acEr18;
    }

    public int getSaTec() {
        return saTec;
    }

    public void setSaTec(int saTec) {
        this.saTec = saTec;
    }

    public int getOaFilClTL() {
        return oaFilClTL;
    }

    public void setOaFilClTL(int oaFilClTL) {
        this.oaFilClTL = oaFilClTL;
    }

    public int getRaFilClTL() {
        return raFilClTL;
    }

    public void setRaFilClTL(int raFilClTL) {
        this.raFilClTL = raFilClTL;
    }

    public int getHum() {
        return hum;
    }

    public void setHum(int hum) {
        this.hum = hum;
    }

    public int getPreSet() {
        return preSet;
    }

    public void setPreSet(int preSet) {
        this.preSet = preSet;
    }

    public int getPreM() {
        return preM;
    }

    public void setPreM(int preM) {
        this.preM = preM;
    }

    public int getProM() {
        return proM;
    }

    public void setProM(int proM) {
        this.proM = proM;
    }

    /**
     * Returns the stored Integer, which is null until setR1 runs, so callers must null-check
     * before unboxing.
     */
    public Integer getR1() {
        return r1;
    }

    /**
     * Accepts null, which puts the field back in its initial unset state.
     */
    public void setR1(Integer r1) {
        this.r1 = r1;
    }

    public Integer getR2() {
        return r2;
    }

    public void setR2(Integer r2) {
        this.r2 = r2;
    }

    public Integer getR3() {
        return r3;
    }

    public void setR3(Integer r3) {
        this.r3 = r3;
    }

    public Integer getR4() {
        return r4;
    }

    public void setR4(Integer r4) {
        this.r4 = r4;
    }

    public Integer getR5() {
        return r5;
    }

    public void setR5(Integer r5) {
        this.r5 = r5;
    }

    public Integer getR6() {
        return r6;
    }

    public void setR6(Integer r6) {
        this.r6 = r6;
    }

    public Integer getR7() {
        return r7;
    }

    public void setR7(Integer r7) {
        this.r7 = r7;
    }

    public Integer getR8() {
        return r8;
    }

    public void setR8(Integer r8) {
        this.r8 = r8;
    }

    public Integer getR9() {
        return r9;
    }

    public void setR9(Integer r9) {
        this.r9 = r9;
    }

    public Integer getR10() {
        return r10;
    }

    public void setR10(Integer r10) {
        this.r10 = r10;
    }

    public Integer getR11() {
        return r11;
    }

    public void setR11(Integer r11) {
        this.r11 = r11;
    }

    public Integer getR12() {
        return r12;
    }

    public void setR12(Integer r12) {
        this.r12 = r12;
    }

    public Integer getR13() {
        return r13;
    }

    public void setR13(Integer r13) {
        this.r13 = r13;
    }

    public Integer getR14() {
        return r14;
    }

    public void setR14(Integer r14) {
        this.r14 = r14;
    }

    public Integer getR15() {
        return r15;
    }

    public void setR15(Integer r15) {
        this.r15 = r15;
    }

    public Integer getR16() {
        return r16;
    }

    public void setR16(Integer r16) {
        this.r16 = r16;
    }

    public Integer getR17() {
        return r17;
    }

    public void setR17(Integer r17) {
        this.r17 = r17;
    }

    public Integer getR18() {
        return r18;
    }

    public void setR18(Integer r18) {
        this.r18 = r18;
    }

    /**
     * Follows the same lowercase accessor naming as gettAS: gettVTS, gettHS and gettVS.
     */
    public int gettVTS() {
        return tVTS;
    }

    public void settVTS(int tVTS) {
        this.tVTS = tVTS;
    }

    public int gettHS() {
        return tHS;
    }

    public void settHS(int tHS) {
        this.tHS = tHS;
    }

    public int gettVS() {
        return tVS;
    }

    public void settVS(int tVS) {
        this.tVS = tVS;
    }

    public int getNaX() {
        return naX;
    }

    public void setNaX(int naX) {
        this.naX = naX;
    }

    /**
     * tAS3 to tAS18 continue the pass-through accessors that begin with gettAS1 and gettAS2.
     */
    public int gettAS3() {
        return tAS3;
    }

    public void settAS3(int tAS3) {
        this.tAS3 = tAS3;
    }

    public int gettAS4() {
        return tAS4;
    }

    public void settAS4(int tAS4) {
        this.tAS4 = tAS4;
    }

    public int gettAS5() {
        return tAS5;
    }

    public void settAS5(int tAS5) {
        this.tAS5 = tAS5;
    }

    public int gettAS6() {
        return tAS6;
    }

    public void settAS6(int tAS6) {
        this.tAS6 = tAS6;
    }

    public int gettAS7() {
        return tAS7;
    }

    public void settAS7(int tAS7) {
        this.tAS7 = tAS7;
    }

    public int gettAS8() {
        return tAS8;
    }

    public void settAS8(int tAS8) {
        this.tAS8 = tAS8;
    }

    public int gettAS9() {
        return tAS9;
    }

    public void settAS9(int tAS9) {
        this.tAS9 = tAS9;
    }

    public int gettAS10() {
        return tAS10;
    }

    public void settAS10(int tAS10) {
        this.tAS10 = tAS10;
    }

    public int gettAS11() {
        return tAS11;
    }

    public void settAS11(int tAS11) {
        this.tAS11 = tAS11;
    }

    public int gettAS12() {
        return tAS12;
    }

    public void settAS12(int tAS12) {
        this.tAS12 = tAS12;
    }

    public int gettAS13() {
        return tAS13;
    }

    public void settAS13(int tAS13) {
        this.tAS13 = tAS13;
    }

    public int gettAS14() {
        return tAS14;
    }

    public void settAS14(int tAS14) {
        this.tAS14 = tAS14;
    }

    public int gettAS15() {
        return tAS15;
    }

    public void settAS15(int tAS15) {
        this.tAS15 = tAS15;
    }

    public int gettAS16() {
        return tAS16;
    }

    public void settAS16(int tAS16) {
        this.tAS16 = tAS16;
    }

    public int gettAS17() {
        return tAS17;
    }

    public void settAS17(int tAS17) {
        this.tAS17 = tAS17;
    }

    public int gettAS18() {
        return tAS18;
    }

    public void settAS18(int tAS18) {
        this.tAS18 = tAS18;
    }

    /**
     * The unnumbered acTe is stored apart from acTe1 to acTe18; setting it leaves all numbered
     * values as they were.
     */
    public int getAcTe() {
        return acTe;
    }

    public void setAcTe(int acTe) {
        this.acTe = acTe;
    }

    /**
     * setVwcEr stores any int, so values other than those the trailing note names can still appear
     * here.
     */
    private int vwcEr;    //异常提醒，0没问题，1异常

    /**
     * Starts as an empty list and is never reassigned, because setSubItems only clears and refills
     * it. getSubItems therefore returns the same instance for the whole life of the bean.
     */
    private List<ControlItem> subItems = new ArrayList<>();

    /**
     * Plain pass-through, like the other oa, ra and sa accessors below it; none of them checks its
     * range.
     */
    public int getOaTeC() {
        return oaTeC;
    }

    public void setOaTeC(int oaTeC) {
        this.oaTeC = oaTeC;
    }

    public int getOaHumC() {
        return oaHumC;
    }
    public void setOaHumC(int oaHumC) {
        this.oaHumC = oaHumC;
    }

    public int getRaHumC() {
        return raHumC;
    }
    public void setRaHumC(int raHumC) {
        this.raHumC = raHumC;
    }

    public int getHumSet() {
        return humSet;
    }
    public void setHumSet(int humSet) {
        this.humSet = humSet;
    }

    public int getOaFilEx() {
        return oaFilEx;
    }
    public void setOaFilEx(int oaFilEx) {
        this.oaFilEx = oaFilEx;
    }


    public int getRaTeC() {
        return raTeC;
    }
    public void setRaTeC(int raTeC) {
        this.raTeC = raTeC;
    }

    public int getRaPMC() {
        return raPMC;
    }
    public void setRaPMC(int raPMC) {
        this.raPMC = raPMC;
    }

    public int getRaCO2C() {
        return raCO2C;
    }
    public void setRaCO2C(int raCO2C) {
        this.raCO2C = raCO2C;
    }

    /**
     * Starts as an empty list, but setManualSubItems replaces the reference, so the instance can
     * change and can become null.
     */
    private List<ControlItem> manualSubItems = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so a caller that adds or removes items changes
     * this bean's contents directly.
     */
    public List<ControlItem> getSubItems() {
        return subItems;
    }

    /**
     * Unlike setManualSubItems, this keeps the same list instance and refills it. A list returned
     * earlier by getSubItems() stays attached and shows the new contents, and the caller's list is
     * not stored. The caller's items are copied before the clear, so passing the bean's own list
     * keeps its items, and passing null throws a NullPointerException with the list unchanged.
     */
    public void setSubItems(List<ControlItem> subItems) {
        // The parameter has the same name as the field, so a bare subItems refers to the caller's
        // list and this.subItems to the bean's list. Only the parameter is reassigned here, to a
        // fresh copy.
        subItems = new ArrayList<>(subItems);
        // The clear is guarded against a null field, but the addAll below is not; it depends on
        // the field being non-null, which holds because only the initializer assigns it.
        if (this.subItems != null) {
            this.subItems.clear();
        }
        // Example: the bean holds [a, b] and the caller passes [c]. The copy is [c], the bean's
        // list is cleared, then [c] is added, leaving the same instance holding only c.
        this.subItems.addAll(subItems);
    }

    /**
     * After setManualSubItems this returns the caller's own list, and null if null was passed, so
     * callers should not assume it is non-null.
     */
    public List<ControlItem> getManualSubItems() {
        return manualSubItems;
    }

    /**
     * This clears whatever list the bean held so far, unless the caller passes that same list
     * again, and then keeps the caller's list itself, not a copy. Anyone still holding another list
     * from an earlier getManualSubItems() call sees it become empty. Later changes the caller
     * makes to the passed list show up through this bean. Passing null stores null, so
     * getManualSubItems() then returns null, and the null check here skips the clear on the next
     * call.
     */
    public void setManualSubItems(List<ControlItem> manualSubItems) {
        // The check compares references, not contents. A different list with equal items still
        // causes the old list to be cleared. Passing the very same instance skips the clear,
        // because clearing it would empty the list that is about to be stored.
        if (this.manualSubItems != null && this.manualSubItems != manualSubItems) {
            this.manualSubItems.clear();
        }
        // The caller's reference is stored as is, so the bean and the caller now share one list
        // object.
        this.manualSubItems = manualSubItems;
    }
}
