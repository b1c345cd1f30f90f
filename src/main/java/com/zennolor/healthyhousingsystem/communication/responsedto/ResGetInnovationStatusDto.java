/*
 * Carries the reply to an innovation-area status request and reshapes it for callers.
 * check(uniqId) accepts a reply only when results is present, Result.check() finds every required
 * raw field non-null, and ResBaseDto.chkUniqId accepts the id. getInnovationStatusInfo() then
 * copies a subset of the raw Result fields into an InnovationStatusInfo that holds up to 18
 * AirConditioningList entries. getInnovationStatusInfo() reads results without a null test, so it
 * should only follow a check(uniqId) that returned true.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * イノベーションエリア-状態取得/返信情報
 */
public class ResGetInnovationStatusDto extends ResBaseDto implements Serializable {

    /*
     * 返信情報
     */
    public Result results;
    /*
     * 返信情報
     */
    public class Result implements Serializable {

        /**
         * Not tested by check() and not copied by getInnovationStatusInfo(), so it may be null in
         * an accepted reply.
         */
        public Integer vwcK;
        public Integer vwcS; // 動作状態
        public Integer vwcM; // 運転モード
        public Integer vwcW; // 風量
        /**
         * Copied to nwtcActionStatus; check() requires it, as it does vwcTe, vwcS, vwcM and vwcW.
         */
        public Integer vwcTeS;
        public Integer vwcEr;
        public Integer vwcTe; // 設定温度

        //airconditioning
        public Integer acS1;
        /**
         * acS2 through acS18, like acS1, are optional in check(); acSn becomes the action status
         * of air-conditioning entry n, and a null value drops that entry from the list.
         */
        public Integer acS2;
        public Integer acS3;
        public Integer acS4;
        public Integer acS5;
        public Integer acS6;
        public Integer acS7;
        public Integer acS8;
        public Integer acS9;
        public Integer acS10;
        public Integer acS11;
        public Integer acS12;
        public Integer acS13;
        public Integer acS14;
        public Integer acS15;
        public Integer acS16;
        public Integer acS17;
        public Integer acS18;
        /**
         * acS, like acTe, acEr1–acEr18 and acTeC1–acTeC18, must be non-null for check() to pass,
         * but getInnovationStatusInfo() does not copy it.
         */
        public Integer acS;
        public Integer acTe1; // エアコン設定温度1
        /**
         * acTe2 through acTe18 are optional like acTe1; acTen becomes the temperature setting of
         * entry n, and a null drops that entry.
         */
        public Integer acTe2;
        public Integer acTe3;
        public Integer acTe4;
        public Integer acTe5;
        public Integer acTe6;
        public Integer acTe7;
        public Integer acTe8;
        public Integer acTe9;
        public Integer acTe10;
        public Integer acTe11;
        public Integer acTe12;
        public Integer acTe13;
        public Integer acTe14;
        public Integer acTe15;
        public Integer acTe16;
        public Integer acTe17;
        public Integer acTe18;
        /**
         * Because each of acTeC1–acTeC18 is required, a reply that lacks only acTeC18 fails
         * check() as a whole.
         */
        public Integer acTeC1;
        public Integer acTeC2;
        public Integer acTeC3;
        public Integer acTeC4;
        public Integer acTeC5;
        public Integer acTeC6;
        public Integer acTeC7;
        public Integer acTeC8;
        public Integer acTeC9;
        public Integer acTeC10;
        public Integer acTeC11;
        public Integer acTeC12;
        public Integer acTeC13;
        public Integer acTeC14;
        public Integer acTeC15;
        public Integer acTeC16;
        public Integer acTeC17;
        public Integer acTeC18;
        public Integer acTe;
        public Integer acEr1;
        public Integer acEr2;
        public Integer acEr3;
        public Integer acEr4;
        public Integer acEr5;
        public Integer acEr6;
        public Integer acEr7;
        public Integer acEr8;
        public Integer acEr9;
        public Integer acEr10;
        public Integer acEr11;
        public Integer acEr12;
        public Integer acEr13;
        public Integer acEr14;
        public Integer acEr15;
        public Integer acEr16;
        public Integer acEr17;
        public Integer acEr18;
        public Integer acRcmEr;
        /**
         * Required by check(), unlike tAS1 through tAS18 below.
         */
        public Integer tAS;

        /**
         * tAS1 through tAS18 are optional and only gate their entry: getInnovationStatusInfo()
         * passes tASn to createAirConditioningList, which drops entry n when it is null but stores
         * nothing from it.
         */
        public Integer tAS1;
        public Integer tAS2;
        public Integer tAS3;
        public Integer tAS4;
        public Integer tAS5;
        public Integer tAS6;
        public Integer tAS7;
        public Integer tAS8;
        public Integer tAS9;
        public Integer tAS10;
        public Integer tAS11;
        public Integer tAS12;
        public Integer tAS13;
        public Integer tAS14;
        public Integer tAS15;
        public Integer tAS16;
        public Integer tAS17;
        public Integer tAS18;

        /**
         * raTvc through userExh must all be non-null for check() to pass; none of them is copied
         * by getInnovationStatusInfo().
         */
        public Integer raTvc;
        public Integer oaTvc;
        public Integer raPMC;
        public Integer oaPMC;
        public Integer saPMC;
        public Integer raTeC;
        public Integer oaTeC;
        public Integer saTeC;
        public Integer raHumC;
        public Integer oaHumC;
        public Integer raCO2C;
        public Integer oxyC;
        public Integer aiM;
        public Integer humSet;
        public Integer teSet;
        public Integer proM;
        public Integer preM;
        public Integer preSet;
        public Integer userExh;
        /**
         * The filter fields from raFilExTL to acFilClTL, the sensor fields coSen, oxySen and
         * pmSen, and otaSta, otaR and keyS are neither tested by check() nor mapped, so they may
         * be null.
         */
        public Integer raFilExTL;
        public Integer oaFilExTL;
        public Integer saFilExTL;
        public Integer raFilClTL;
        public Integer oaFilClTL;
        public Integer saFilClTL;
        public Integer oaFilEx;
        public Integer actCExTL;
        public Integer acFilClTL;
        public Integer coSen;
        public Integer oxySen;
        public Integer pmSen;
        public Integer ctlEr;
        public Integer hcS;
        public Integer hcM;
        public Integer hcEr;
        public Integer hum;
        public Integer eSave;
        public Integer coSave;
        public Integer dryH;
        public Integer dryM;
        public Integer naX;
        public Integer tHS;
        public Integer tVS;
        public Integer tVTS;
        public Integer otaSta;
        public Integer otaR;
        public Integer remAutoVo;
        public Integer remHotVo;
        public Integer remExVo;
        public Integer offline;
        public Integer keyS;

        /**
         * Returns false at the first required field found null and true only when all of them are
         * set. Values are not range-checked here, so any non-null Integer passes.
         */
        public boolean check() {
            if (raTvc == null) return false;
            if (oaTvc == null) return false;
            if (raPMC == null) return false;
            if (oaPMC == null) return false;
            if (saPMC == null) return false;
            if (raTeC == null) return false;
            if (oaTeC == null) return false;
            if (saTeC == null) return false;
            if (raHumC == null) return false;
            if (oaHumC == null) return false;
            if (raCO2C == null) return false;
            if (oxyC == null) return false;
            if (aiM == null) return false;
            if (humSet == null) return false;
            if (teSet == null) return false;
            if (proM == null) return false;
            if (preM == null) return false;
            if (preSet == null) return false;
            if (userExh == null) return false;

            if (acEr1 == null) return false;
            if (acEr2 == null) return false;
            if (acEr3 == null) return false;
            if (acEr4 == null) return false;
            if (acEr5 == null) return false;
            if (acEr6 == null) return false;
            if (acEr7 == null) return false;
            if (acEr8 == null) return false;
            if (acEr9 == null) return false;
            if (acEr10 == null) return false;
            if (acEr11 == null) return false;
            if (acEr12 == null) return false;
            if (acEr13 == null) return false;
            if (acEr14 == null) return false;
            if (acEr15 == null) return false;
            if (acEr16 == null) return false;
            if (acEr17 == null) return false;
            if (acEr18 == null) return false;
            if (acRcmEr == null) return false;
            if (vwcEr == null) return false;
            if (hcEr == null) return false;
            if (ctlEr == null) return false;

            if (acS == null) return false;
            if (hcS == null) return false;
            if (vwcS == null) return false;
            if (vwcTeS == null) return false;
            if (vwcTe == null) return false;
            if (vwcM == null) return false;
            if (vwcW == null) return false;
            if (hum == null) return false;
            if (acTe == null) return false;

            if (acTeC1 == null) return false;
            if (acTeC2 == null) return false;
            if (acTeC3 == null) return false;
            if (acTeC4 == null) return false;
            if (acTeC5 == null) return false;
            if (acTeC6 == null) return false;
            if (acTeC7 == null) return false;
            if (acTeC8 == null) return false;
            if (acTeC9 == null) return false;
            if (acTeC10 == null) return false;
            if (acTeC11 == null) return false;
            if (acTeC12 == null) return false;
            if (acTeC13 == null) return false;
            if (acTeC14 == null) return false;
            if (acTeC15 == null) return false;
            if (acTeC16 == null) return false;
            if (acTeC17 == null) return false;
            if (acTeC18 == null) return false;

            if (offline == null) return false;

            if (remAutoVo == null) return false;
            if (remHotVo == null) return false;
            if (remExVo == null) return false;
            if (tVTS == null) return false;
            if (tVS == null) return false;
            if (tHS == null) return false;
            if (tAS == null) return false;
            if (eSave == null) return false;
            if (coSave == null) return false;
            if (dryH == null) return false;
            if (dryM == null) return false;
            if (naX == null) return false;
            if (hcM == null) return false;

            return true;
        }
    }
    /*
     * イノベーション状態情報
     */
    public InnovationStatusInfo getInnovationStatusInfo() {
        // Builds a new InnovationStatusInfo on each call; results is dereferenced directly, so a
        // null results throws NullPointerException.
        InnovationStatusInfo mInnovationInfo = new InnovationStatusInfo();
        // deviceStatus is fixed at 1 and deviceName at an empty string whatever the reply holds,
        // and every air-conditioning entry reuses this same status value.
        mInnovationInfo.deviceStatus = 1;
        mInnovationInfo.deviceName = "";
        mInnovationInfo.nwtcActionStatus = results.vwcTeS;
        mInnovationInfo.nwtcTemperatureSetting = results.vwcTe;
        mInnovationInfo.nwActionStatus = results.vwcS;
        mInnovationInfo.nwOperationMode = results.vwcM;
        mInnovationInfo.nwAirFlow = results.vwcW;
        mInnovationInfo.hcActionStatus =  results.hcS;
        mInnovationInfo.hcHumiditySetting = results.hum;
        // Units are added in id order 1 to 18, and skipped units leave gaps: if only units 2 and 5
        // have acS, acTe and tAS all set, the list holds two entries with ids 2 and 5.
        ArrayList<AirConditioningList> airConditionerList = new ArrayList();
        addAirConditioning(airConditionerList, createAirConditioningList(1, mInnovationInfo.deviceStatus, "", results.acS1, results.acTe1, results.tAS1));
        addAirConditioning(airConditionerList, createAirConditioningList(2, mInnovationInfo.deviceStatus, "", results.acS2, results.acTe2, results.tAS2));
        addAirConditioning(airConditionerList, createAirConditioningList(3, mInnovationInfo.deviceStatus, "", results.acS3, results.acTe3, results.tAS3));
        addAirConditioning(airConditionerList, createAirConditioningList(4, mInnovationInfo.deviceStatus, "", results.acS4, results.acTe4, results.tAS4));
        addAirConditioning(airConditionerList, createAirConditioningList(5, mInnovationInfo.deviceStatus, "", results.acS5, results.acTe5, results.tAS5));
        addAirConditioning(airConditionerList, createAirConditioningList(6, mInnovationInfo.deviceStatus, "", results.acS6, results.acTe6, results.tAS6));
        addAirConditioning(airConditionerList, createAirConditioningList(7, mInnovationInfo.deviceStatus, "", results.acS7, results.acTe7, results.tAS7));
        addAirConditioning(airConditionerList, createAirConditioningList(8, mInnovationInfo.deviceStatus, "", results.acS8, results.acTe8, results.tAS8));
        addAirConditioning(airConditionerList, createAirConditioningList(9, mInnovationInfo.deviceStatus, "", results.acS9, results.acTe9, results.tAS9));
        addAirConditioning(airConditionerList, createAirConditioningList(10, mInnovationInfo.deviceStatus, "", results.acS10, results.acTe10, results.tAS10));
        addAirConditioning(airConditionerList, createAirConditioningList(11, mInnovationInfo.deviceStatus, "", results.acS11, results.acTe11, results.tAS11));
        addAirConditioning(airConditionerList, createAirConditioningList(12, mInnovationInfo.deviceStatus, "", results.acS12, results.acTe12, results.tAS12));
        addAirConditioning(airConditionerList, createAirConditioningList(13, mInnovationInfo.deviceStatus, "", results.acS13, results.acTe13, results.tAS13));
        addAirConditioning(airConditionerList, createAirConditioningList(14, mInnovationInfo.deviceStatus, "", results.acS14, results.acTe14, results.tAS14));
        addAirConditioning(airConditionerList, createAirConditioningList(15, mInnovationInfo.deviceStatus, "", results.acS15, results.acTe15, results.tAS15));
        addAirConditioning(airConditionerList, createAirConditioningList(16, mInnovationInfo.deviceStatus, "", results.acS16, results.acTe16, results.tAS16));
        addAirConditioning(airConditionerList, createAirConditioningList(17, mInnovationInfo.deviceStatus, "", results.acS17, results.acTe17, results.tAS17));
        addAirConditioning(airConditionerList, createAirConditioningList(18, mInnovationInfo.deviceStatus, "", results.acS18, results.acTe18, results.tAS18));
        mInnovationInfo.airConditioningList = airConditionerList;
        return mInnovationInfo;
    }

    /**
     * The mapping is positional: the fourth argument (acSn at the call sites) becomes the action
     * status and the fifth (acTen) the temperature setting, while the sixth (tASn) is only tested
     * for null. Returns null when any of the three is null, so that addAirConditioning skips the
     * unit.
     */
    private AirConditioningList createAirConditioningList(int id, Integer status, String name, Integer tAS, Integer teA, Integer As) {
        AirConditioningList mAircList;
        if (tAS == null || teA == null || As == null) return null;

        mAircList = new AirConditioningList();
        mAircList.airConditioningId = id;
        mAircList.airConditioningStatus = status;
        mAircList.airConditioningName = name;
        mAircList.airConditioningActionStatus = tAS;
        mAircList.airConditioningTemperatureSetting = teA;
        return mAircList;
    }

    /**
     * Appends only non-null entries; this is what keeps incomplete units out of the list.
     */
    private void addAirConditioning(List<AirConditioningList> airConditionerList, AirConditioningList mAircList) {
        if (mAircList != null) airConditionerList.add(mAircList);
    }

    /*
     * イノベーション状態情報
     */
    public class InnovationStatusInfo implements Serializable {
        /**
         * Gets fixed values for deviceStatus and deviceName and copied reply fields for the rest;
         * after getInnovationStatusInfo() airConditioningList is set to a list that may be empty.
         */
        public Integer deviceStatus;
        public String deviceName;
        public Integer nwtcActionStatus;
        public Integer nwtcTemperatureSetting;
        public Integer nwActionStatus;
        public Integer nwOperationMode;
        public Integer nwAirFlow;
        public Integer hcActionStatus;
        public Integer hcHumiditySetting;
        public List<AirConditioningList> airConditioningList;
    }
    /*
     * エアコンリスト
     */
    public class AirConditioningList implements Serializable {
        /**
         * airConditioningId is the unit number 1 to 18 taken from the Result field suffix;
         * getInnovationStatusInfo() leaves airConditioningName empty.
         */
        public Integer airConditioningId;
        public Integer airConditioningStatus;
        public String airConditioningName;
        public Integer airConditioningActionStatus;
        public Integer airConditioningTemperatureSetting;
    }

    @Override
    public boolean check(int uniqId) {
        // The order matters: results is tested for null before Result.check() dereferences it, and
        // the call returns whatever ResBaseDto.chkUniqId reports for uniqId and the inherited id
        // only once the payload is complete.
        if (results == null) return false;
        if (!results.check()) return false;
        return ResBaseDto.chkUniqId(uniqId, id);
    }
}
