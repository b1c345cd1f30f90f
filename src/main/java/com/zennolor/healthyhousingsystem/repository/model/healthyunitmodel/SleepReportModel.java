/*
 * Holds one sleep record as public fields and copies it between three shapes: the DeviceBaseInfo
 * entity, and the item types of two sleep-data response DTOs. The headline figures ending in 1 are
 * single numbers and strings. Each analysis item is a group of five fields: a value, a display
 * name, an Integer range flag, a reference-range text and a suggestion text. initWithEntity and
 * buildSleepDataEntity copy every field in opposite directions, and only the bed and get-up times
 * are reformatted on the way in. The two initWithDto overloads copy the headline figures
 * themselves and pass this model or a one-element slot to callback objects that walk the analysis
 * and sleep-type lists; any field those steps do not reach keeps whatever value it already had.
 */
package com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataListDto;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;

import app.data.model.DeviceBaseInfo;
import app.sleep.report.EarliestSleepTypeKeeper;
import app.sleep.report.EarliestSleepTypeListKeeper;
import app.sleep.report.SleepReportFiller;
import app.sleep.report.SleepReportListFiller;

/**
 * 睡眠模型
 */
public class SleepReportModel {
    /**
     * 睡眠质量
     */
    public String sleepQuality1 = "";
    /**
     * 深睡时长
     */
    public Integer deepSleepDuration1;
    /**
     * 浅睡时长
     */
    public Integer lightSleepDuration1;
    /**
     * 清醒时长
     */
    public Integer wakeDuration1;
    /**
     * 睡眠时长
     */
    public Integer sleepDuration1;
    /**
     * 入睡时间
     */
    public String goToBedTime1 = "";
    /**
     * 醒来时间
     */
    public String getUpTime1 = "";
    /**
     * 呼吸率
     */
    public Integer breathRate1;
    /**
     * 心率
     */
    public Integer heartRate1;
    /**
     * 翻身次数
     */
    public Integer turnOverTimes1;
    /**
     * 起伏率
     */
    public Float beatPercent1;
    /**
     * 数据记录时间
     */
    public long dataTime;


    //#region 睡眠分析（11项）
    /**
     * 入睡时刻
     */
    public String timeOfSleeping = "";
    /**
     * Each analysis item below uses the same five fields: the value, then this display name, a
     * range flag, a reference-range text and a suggestion. initWithEntity and buildSleepDataEntity
     * list every member of every group by hand, so a new item or a new member has to be added to
     * both methods, or it will not make the round trip through DeviceBaseInfo.
     */
    public String timeOfSleepingName = "";
    /**
     * The range flag is a boxed Integer with no initializer, so it reads null until a copy or a
     * filler sets it, rather than 0. Code that reads it must handle null.
     */
    public Integer timeOfSleepingRangeFlag;
    public String timeOfSleepingReferRange = "";
    public String timeOfSleepingSuggest = "";
    /**
     * 就寝时长
     */
    public String bedTime = "";
    /**
     * Same five-field layout as the item above. The value and all of its texts start as empty
     * strings, so a fresh model shows blanks rather than null for this item.
     */
    public String bedTimeName = "";
    public Integer bedTimeRangeFlag;
    public String bedTimeReferRange = "";
    public String bedTimeSuggest = "";
    /**
     * 深睡百分比
     */
    public String percentageOfDeepSleep;
    /**
     * The value field just above has no initializer, so it starts null while its name, range and
     * suggestion start as empty strings. rateOfFallingAsleep, insomniaTime,
     * numberOfTimesAwakenedSlightly, sleepQuality, heartRate, respiratoryRate, fall and
     * timeOfFallingAsleep behave the same way, so readers must check those values for null, not
     * just for emptiness.
     */
    public String percentageOfDeepSleepName = "";
    public Integer percentageOfDeepSleepRangeFlag;
    public String percentageOfDeepSleepReferRange = "";
    public String percentageOfDeepSleepSuggest = "";
    /**
     * 入睡用时
     */
    public String rateOfFallingAsleep;
    /**
     * Another item whose value starts null and whose texts start empty, as described for the
     * deep-sleep percentage.
     */
    public String rateOfFallingAsleepName = "";
    public Integer rateOfFallingAsleepRangeFlag;
    public String rateOfFallingAsleepReferRange = "";
    public String rateOfFallingAsleepSuggest = "";
    /**
     * 睡眠节律
     */
    public String sleepingBiorhythm = "";
    /**
     * The value of this item starts as an empty string, like timeOfSleeping and bedTime.
     */
    public String sleepingBiorhythmName = "";
    public Integer sleepingBiorhythmRangeFlag;
    public String sleepingBiorhythmReferRange = "";
    public String sleepingBiorhythmSuggest = "";
    /**
     * 睡眠节律转换
     */
    public String biorhythmDuringSleep = "";
    public String biorhythmDuringSleepName = "";
    public Integer biorhythmDuringSleepRangeFlag;
    public String biorhythmDuringSleepReferRange = "";
    public String biorhythmDuringSleepSuggest = "";
    /**
     * 打鼾次数
     */
    public String numberOfSnoring = "";
    public String numberOfSnoringName = "";
    public Integer numberOfSnoringRangeFlag;
    public String numberOfSnoringReferRange = "";
    public String numberOfSnoringSuggest = "";
    /**
     * 咳嗽次数
     */
    public String numberOfCoughs = "";
    /**
     * The value, name, reference range and suggestion all start empty. Only the range flag starts
     * null.
     */
    public String numberOfCoughsName = "";
    public Integer numberOfCoughsRangeFlag;
    public String numberOfCoughsReferRange = "";
    public String numberOfCoughsSuggest = "";
    /**
     * 磨牙次数
     */
    public String numberOfBruxism = "";
    public String numberOfBruxismName = "";
    public Integer numberOfBruxismRangeFlag;
    public String numberOfBruxismReferRange = "";
    public String numberOfBruxismSuggest = "";
    /**
     * 呼吸暂停次数
     */
    public String numberOfApneas = "";
    public String numberOfApneasName = "";
    public Integer numberOfApneasRangeFlag;
    public String numberOfApneasReferRange = "";
    public String numberOfApneasSuggest = "";
    /**
     * 失眠时长
     */
    public String insomniaTime;
    /**
     * The last group inside the analysis region. The groups that follow are declared outside it
     * but are copied in exactly the same way by both entity methods.
     */
    public String insomniaTimeName = "";
    public Integer insomniaTimeRangeFlag;
    public String insomniaTimeReferRange = "";
    public String insomniaTimeSuggest = "";
    //#endregion


    /**
     * 轻微觉醒次数
     */
    public String numberOfTimesAwakenedSlightly;
    /**
     * The value of this group has no initializer and starts null, unlike numberOfAwakenings just
     * below it, which starts empty.
     */
    public String numberOfTimesAwakenedSlightlyName = "";
    public Integer numberOfTimesAwakenedSlightlyRangeFlag;
    public String numberOfTimesAwakenedSlightlyReferRange = "";
    public String numberOfTimesAwakenedSlightlySuggest = "";
    /**
     * 觉醒次数
     */
    public String numberOfAwakenings = "";
    public String numberOfAwakeningsName = "";
    public Integer numberOfAwakeningsRangeFlag;
    public String numberOfAwakeningsReferRange = "";
    public String numberOfAwakeningsSuggest = "";
    /**
     * 夜间清醒时长
     */
    public String durationOfNightAwakening = "";
    public String durationOfNightAwakeningName = "";
    public Integer durationOfNightAwakeningRangeFlag;
    public String durationOfNightAwakeningReferRange = "";
    public String durationOfNightAwakeningSuggest = "";
    /**
     * 睡眠质量
     */
    public String sleepQuality;
    /**
     * This analysis value is a String and is separate from the headline sleepQuality1. initWithDto
     * fills sleepQuality1 from the DTO's sleepQuality field and never writes this one directly, so
     * the two fields can hold different content.
     */
    public String sleepQualityName = "";
    public Integer sleepQualityRangeFlag;
    public String sleepQualityReferRange = "";
    public String sleepQualitySuggest = "";
    /**
     * 清醒时间段
     */
    public String numberOfHoursAwake = "";
    public String numberOfHoursAwakeName = "";
    public Integer numberOfHoursAwakeRangeFlag;
    public String numberOfHoursAwakeReferRange = "";
    public String numberOfHoursAwakeSuggest = "";


    /**
     * 离床次数
     */
    public String getOutOfBed = "";
    public String getOutOfBedName = "";
    public Integer getOutOfBedRangeFlag;
    public String getOutOfBedReferRange = "";
    public String getOutOfBedSuggest = "";
    /**
     * 心率
     */
    public String heartRate;
    /**
     * This analysis heart rate is a String and starts null. It is distinct from the Integer
     * heartRate1, which is the one the DTO's heartRate field is copied into.
     */
    public String heartRateName = "";
    public Integer heartRateRangeFlag;
    public String heartRateReferRange = "";
    public String heartRateSuggest = "";
    /**
     * 呼吸率
     */
    public String respiratoryRate;
    /**
     * Distinct from the Integer breathRate1. The DTO's breathRate goes to breathRate1, and this
     * String is only written by the entity copy or by a filler.
     */
    public String respiratoryRateName = "";
    public Integer respiratoryRateRangeFlag;
    public String respiratoryRateReferRange = "";
    public String respiratoryRateSuggest = "";


    //#region 睡眠综合
    /**
     * 跌落次数
     */
    public String fall;
    /**
     * Both items in this region have a value that starts null and texts that start empty.
     */
    public String fallName = "";
    public Integer fallRangeFlag;
    public String fallReferRange = "";
    public String fallSuggest = "";
    /**
     * 入睡时间
     */
    public String timeOfFallingAsleep;
    /**
     * This item is kept apart from timeOfSleeping and from goToBedTime1. The class never derives
     * any of these three from the others, so each is only as current as the last copy that wrote
     * it.
     */
    public String timeOfFallingAsleepName = "";
    public Integer timeOfFallingAsleepRangeFlag;
    public String timeOfFallingAsleepReferRange = "";
    public String timeOfFallingAsleepSuggest = "";

    //#endregion

    /**
     * 睡眠类型
     */
    public Integer sleepType = 0;
    /**
     * 睡眠类型名称
     */
    public String sleepTypeName = "";
    /**
     * 睡眠类型说明
     */
    public String sleepTypeTips = "";


    //#region 方法
    public void initWithEntity(DeviceBaseInfo entity){
        // A null entity returns at once and leaves every field as it was. A reused model therefore
        // keeps its previous record instead of being cleared.
        if (entity == null){
            return;
        }
        // dataTime is a primitive long, so there is no null to carry over. A model that has not
        // been filled reads 0 here.
        dataTime = entity.dataTime;
        sleepQuality1 = entity.sleepQuality1;
        deepSleepDuration1 = entity.deepSleepDuration1;
        lightSleepDuration1 = entity.lightSleepDuration1;
        wakeDuration1 = entity.wakeDuration1;
        sleepDuration1 = entity.sleepDuration1;
        // Only these two times are transformed: the entity holds them in UTC, and DateHelper turns
        // them into local-time strings in yyyy-MM-dd HH:mm:ss form. Every other field is assigned
        // as it stands.
        goToBedTime1 = DateHelper.convertUtcToLocalString(entity.goToBedTime1,"yyyy-MM-dd HH:mm:ss");
        getUpTime1 = DateHelper.convertUtcToLocalString(entity.getUpTime1,"yyyy-MM-dd HH:mm:ss");
        breathRate1 = entity.breathRate1;
        heartRate1 = entity.heartRate1;
        turnOverTimes1 = entity.turnOverTimes1;
        beatPercent1 = entity.beatPercent1;
        // From here on, the five fields of each analysis item are copied in the order they are
        // declared, so the value, name, range flag, reference range and suggestion always come
        // from the same entity.
        timeOfSleeping = entity.timeOfSleeping;
        timeOfSleepingName = entity.timeOfSleepingName;
        timeOfSleepingRangeFlag = entity.timeOfSleepingRangeFlag;
        timeOfSleepingReferRange = entity.timeOfSleepingReferRange;
        timeOfSleepingSuggest = entity.timeOfSleepingSuggest;
     bedTime = entity.bedTime;
     bedTimeName = entity.bedTimeName;
     bedTimeRangeFlag = entity.bedTimeRangeFlag;
     bedTimeReferRange = entity.bedTimeReferRange;
     bedTimeSuggest = entity.bedTimeSuggest;
     percentageOfDeepSleep = entity.percentageOfDeepSleep;
     percentageOfDeepSleepName = entity.percentageOfDeepSleepName;
     percentageOfDeepSleepRangeFlag = entity.percentageOfDeepSleepRangeFlag;
     percentageOfDeepSleepReferRange = entity.percentageOfDeepSleepReferRange;
     percentageOfDeepSleepSuggest = entity.percentageOfDeepSleepSuggest;
     rateOfFallingAsleep = entity.rateOfFallingAsleep;
     rateOfFallingAsleepName = entity.rateOfFallingAsleepName;
     rateOfFallingAsleepRangeFlag = entity.rateOfFallingAsleepRangeFlag;
     rateOfFallingAsleepReferRange = entity.rateOfFallingAsleepReferRange;
     rateOfFallingAsleepSuggest = entity.rateOfFallingAsleepSuggest;
     sleepingBiorhythm = entity.sleepingBiorhythm;
     sleepingBiorhythmName = entity.sleepingBiorhythmName;
     sleepingBiorhythmRangeFlag = entity.sleepingBiorhythmRangeFlag;
     sleepingBiorhythmReferRange = entity.sleepingBiorhythmReferRange;
     sleepingBiorhythmSuggest = entity.sleepingBiorhythmSuggest;
     biorhythmDuringSleep = entity.biorhythmDuringSleep;
     biorhythmDuringSleepName = entity.biorhythmDuringSleepName;
     biorhythmDuringSleepRangeFlag = entity.biorhythmDuringSleepRangeFlag;
     biorhythmDuringSleepReferRange = entity.biorhythmDuringSleepReferRange;
     biorhythmDuringSleepSuggest = entity.biorhythmDuringSleepSuggest;
     numberOfSnoring = entity.numberOfSnoring;
     numberOfSnoringName = entity.numberOfSnoringName;
     numberOfSnoringRangeFlag = entity.numberOfSnoringRangeFlag;
     numberOfSnoringReferRange = entity.numberOfSnoringReferRange;
     numberOfSnoringSuggest = entity.numberOfSnoringSuggest;
     numberOfCoughs = entity.numberOfCoughs;
     numberOfCoughsName = entity.numberOfCoughsName;
     numberOfCoughsRangeFlag = entity.numberOfCoughsRangeFlag;
     numberOfCoughsReferRange = entity.numberOfCoughsReferRange;
     numberOfCoughsSuggest = entity.numberOfCoughsSuggest;
     numberOfBruxism = entity.numberOfBruxism;
     numberOfBruxismName = entity.numberOfBruxismName;
     numberOfBruxismRangeFlag = entity.numberOfBruxismRangeFlag;
     numberOfBruxismReferRange = entity.numberOfBruxismReferRange;
     numberOfBruxismSuggest = entity.numberOfBruxismSuggest;
     numberOfApneas = entity.numberOfApneas;
     numberOfApneasName = entity.numberOfApneasName;
     numberOfApneasRangeFlag = entity.numberOfApneasRangeFlag;
     numberOfApneasReferRange = entity.numberOfApneasReferRange;
     numberOfApneasSuggest = entity.numberOfApneasSuggest;
     insomniaTime = entity.insomniaTime;
     insomniaTimeName = entity.insomniaTimeName;
     insomniaTimeRangeFlag = entity.insomniaTimeRangeFlag;
     insomniaTimeReferRange = entity.insomniaTimeReferRange;
     insomniaTimeSuggest = entity.insomniaTimeSuggest;
     numberOfTimesAwakenedSlightly = entity.numberOfTimesAwakenedSlightly;
     numberOfTimesAwakenedSlightlyName = entity.numberOfTimesAwakenedSlightlyName;
     numberOfTimesAwakenedSlightlyRangeFlag = entity.numberOfTimesAwakenedSlightlyRangeFlag;
     numberOfTimesAwakenedSlightlyReferRange = entity.numberOfTimesAwakenedSlightlyReferRange;
     numberOfTimesAwakenedSlightlySuggest = entity.numberOfTimesAwakenedSlightlySuggest;
     numberOfAwakenings = entity.numberOfAwakenings;
     numberOfAwakeningsName = entity.numberOfAwakeningsName;
     numberOfAwakeningsRangeFlag = entity.numberOfAwakeningsRangeFlag;
     numberOfAwakeningsReferRange = entity.numberOfAwakeningsReferRange;
     numberOfAwakeningsSuggest = entity.numberOfAwakeningsSuggest;
     durationOfNightAwakening = entity.durationOfNightAwakening;
     durationOfNightAwakeningName = entity.durationOfNightAwakeningName;
     durationOfNightAwakeningRangeFlag = entity.durationOfNightAwakeningRangeFlag;
     durationOfNightAwakeningReferRange = entity.durationOfNightAwakeningReferRange;
     durationOfNightAwakeningSuggest = entity.durationOfNightAwakeningSuggest;
     sleepQuality = entity.sleepQuality;
     sleepQualityName = entity.sleepQualityName;
     sleepQualityRangeFlag = entity.sleepQualityRangeFlag;
     sleepQualityReferRange = entity.sleepQualityReferRange;
     sleepQualitySuggest = entity.sleepQualitySuggest;
     numberOfHoursAwake = entity.numberOfHoursAwake;
     numberOfHoursAwakeName = entity.numberOfHoursAwakeName;
     numberOfHoursAwakeRangeFlag = entity.numberOfHoursAwakeRangeFlag;
     numberOfHoursAwakeReferRange = entity.numberOfHoursAwakeReferRange;
     numberOfHoursAwakeSuggest = entity.numberOfHoursAwakeSuggest;
     getOutOfBed = entity.getOutOfBed;
     getOutOfBedName = entity.getOutOfBedName;
     getOutOfBedRangeFlag = entity.getOutOfBedRangeFlag;
     getOutOfBedReferRange = entity.getOutOfBedReferRange;
     getOutOfBedSuggest = entity.getOutOfBedSuggest;
     heartRate = entity.heartRate;
     heartRateName = entity.heartRateName;
     heartRateRangeFlag = entity.heartRateRangeFlag;
     heartRateReferRange = entity.heartRateReferRange;
     heartRateSuggest = entity.heartRateSuggest;
     respiratoryRate = entity.respiratoryRate;
     respiratoryRateName = entity.respiratoryRateName;
     respiratoryRateRangeFlag = entity.respiratoryRateRangeFlag;
     respiratoryRateReferRange = entity.respiratoryRateReferRange;
     respiratoryRateSuggest = entity.respiratoryRateSuggest;
     fall = entity.fall;
     fallName = entity.fallName;
     fallRangeFlag = entity.fallRangeFlag;
     fallReferRange = entity.fallReferRange;
     fallSuggest = entity.fallSuggest;
     timeOfFallingAsleep = entity.timeOfFallingAsleep;
     timeOfFallingAsleepName = entity.timeOfFallingAsleepName;
     timeOfFallingAsleepRangeFlag = entity.timeOfFallingAsleepRangeFlag;
     timeOfFallingAsleepReferRange = entity.timeOfFallingAsleepReferRange;
     timeOfFallingAsleepSuggest = entity.timeOfFallingAsleepSuggest;
         // The sleep type id, tips and name are copied together so they stay matched. The default
         // id of 0 and the empty strings are replaced by whatever the entity holds.
         sleepType = entity.sleepType;
         sleepTypeTips = entity.sleepTypeTips;
         sleepTypeName = entity.sleepTypeName;
    }
    //endregion

    //#region 方法
    public void buildSleepDataEntity(DeviceBaseInfo entity){
        // Writes this model into an entity supplied by the caller, the reverse of initWithEntity.
        // A null entity is skipped without an error. The method only assigns fields and does not
        // save or return the entity.
        if (entity == null){
            return;
        }
        // dataTime is written first and unchanged. It is the epoch value that initWithDto parsed,
        // or the one read from an entity.
        entity.dataTime = dataTime;
        entity.sleepQuality1 = sleepQuality1;
        entity.deepSleepDuration1 = deepSleepDuration1;
        entity.lightSleepDuration1 = lightSleepDuration1;
        entity.wakeDuration1 = wakeDuration1;
        entity.sleepDuration1 = sleepDuration1;
        // The two times go back exactly as they are held here, with no conversion in this
        // direction. After initWithEntity they are local yyyy-MM-dd HH:mm:ss strings; after
        // initWithDto they are the DTO's own strings.
        entity.goToBedTime1 = goToBedTime1;
        entity.getUpTime1 = getUpTime1;
        entity.breathRate1 = breathRate1;
        entity.heartRate1 = heartRate1;
        entity.turnOverTimes1 = turnOverTimes1;
        entity.beatPercent1 = beatPercent1;
       // The analysis groups are written back field for field, in the same order as initWithEntity
       // reads them. This keeps the two methods easy to compare when an item is added.
       entity.timeOfSleeping = timeOfSleeping;
       entity.timeOfSleepingName = timeOfSleepingName;
       entity.timeOfSleepingRangeFlag = timeOfSleepingRangeFlag;
       entity.timeOfSleepingReferRange = timeOfSleepingReferRange;
       entity.timeOfSleepingSuggest = timeOfSleepingSuggest;
       entity.bedTime = bedTime;
       entity.bedTimeName = bedTimeName;
       entity.bedTimeRangeFlag = bedTimeRangeFlag;
       entity.bedTimeReferRange = bedTimeReferRange;
       entity.bedTimeSuggest = bedTimeSuggest;
       entity.percentageOfDeepSleep = percentageOfDeepSleep;
       entity.percentageOfDeepSleepName = percentageOfDeepSleepName;
       entity.percentageOfDeepSleepRangeFlag = percentageOfDeepSleepRangeFlag;
       entity.percentageOfDeepSleepReferRange = percentageOfDeepSleepReferRange;
       entity.percentageOfDeepSleepSuggest = percentageOfDeepSleepSuggest;
       entity.rateOfFallingAsleep = rateOfFallingAsleep;
       entity.rateOfFallingAsleepName = rateOfFallingAsleepName;
       entity.rateOfFallingAsleepRangeFlag = rateOfFallingAsleepRangeFlag;
       entity.rateOfFallingAsleepReferRange = rateOfFallingAsleepReferRange;
       entity.rateOfFallingAsleepSuggest = rateOfFallingAsleepSuggest;
       entity.sleepingBiorhythm = sleepingBiorhythm;
       entity.sleepingBiorhythmName = sleepingBiorhythmName;
       entity.sleepingBiorhythmRangeFlag = sleepingBiorhythmRangeFlag;
       entity.sleepingBiorhythmReferRange = sleepingBiorhythmReferRange;
       entity.sleepingBiorhythmSuggest = sleepingBiorhythmSuggest;
       entity.biorhythmDuringSleep = biorhythmDuringSleep;
       entity.biorhythmDuringSleepName = biorhythmDuringSleepName;
       entity.biorhythmDuringSleepRangeFlag = biorhythmDuringSleepRangeFlag;
       entity.biorhythmDuringSleepReferRange = biorhythmDuringSleepReferRange;
       entity.biorhythmDuringSleepSuggest = biorhythmDuringSleepSuggest;
       entity.numberOfSnoring = numberOfSnoring;
       entity.numberOfSnoringName = numberOfSnoringName;
       entity.numberOfSnoringRangeFlag = numberOfSnoringRangeFlag;
       entity.numberOfSnoringReferRange = numberOfSnoringReferRange;
       entity.numberOfSnoringSuggest = numberOfSnoringSuggest;
       entity.numberOfCoughs = numberOfCoughs;
       entity.numberOfCoughsName = numberOfCoughsName;
       entity.numberOfCoughsRangeFlag = numberOfCoughsRangeFlag;
       entity.numberOfCoughsReferRange = numberOfCoughsReferRange;
       entity.numberOfCoughsSuggest = numberOfCoughsSuggest;
       entity.numberOfBruxism = numberOfBruxism;
       entity.numberOfBruxismName = numberOfBruxismName;
       entity.numberOfBruxismRangeFlag = numberOfBruxismRangeFlag;
       entity.numberOfBruxismReferRange = numberOfBruxismReferRange;
       entity.numberOfBruxismSuggest = numberOfBruxismSuggest;
       entity.numberOfApneas = numberOfApneas;
       entity.numberOfApneasName = numberOfApneasName;
       entity.numberOfApneasRangeFlag = numberOfApneasRangeFlag;
       entity.numberOfApneasReferRange = numberOfApneasReferRange;
       entity.numberOfApneasSuggest = numberOfApneasSuggest;
       entity.insomniaTime = insomniaTime;
       entity.insomniaTimeName = insomniaTimeName;
       entity.insomniaTimeRangeFlag = insomniaTimeRangeFlag;
       entity.insomniaTimeReferRange = insomniaTimeReferRange;
       entity.insomniaTimeSuggest = insomniaTimeSuggest;
       entity.numberOfTimesAwakenedSlightly = numberOfTimesAwakenedSlightly;
       entity.numberOfTimesAwakenedSlightlyName = numberOfTimesAwakenedSlightlyName;
       entity.numberOfTimesAwakenedSlightlyRangeFlag = numberOfTimesAwakenedSlightlyRangeFlag;
       entity.numberOfTimesAwakenedSlightlyReferRange = numberOfTimesAwakenedSlightlyReferRange;
       entity.numberOfTimesAwakenedSlightlySuggest = numberOfTimesAwakenedSlightlySuggest;
       entity.numberOfAwakenings = numberOfAwakenings;
       entity.numberOfAwakeningsName = numberOfAwakeningsName;
       entity.numberOfAwakeningsRangeFlag = numberOfAwakeningsRangeFlag;
       entity.numberOfAwakeningsReferRange = numberOfAwakeningsReferRange;
       entity.numberOfAwakeningsSuggest = numberOfAwakeningsSuggest;
       entity.durationOfNightAwakening = durationOfNightAwakening;
       entity.durationOfNightAwakeningName = durationOfNightAwakeningName;
       entity.durationOfNightAwakeningRangeFlag = durationOfNightAwakeningRangeFlag;
       entity.durationOfNightAwakeningReferRange = durationOfNightAwakeningReferRange;
       entity.durationOfNightAwakeningSuggest = durationOfNightAwakeningSuggest;
       entity.sleepQuality = sleepQuality;
       entity.sleepQualityName = sleepQualityName;
       entity.sleepQualityRangeFlag = sleepQualityRangeFlag;
       entity.sleepQualityReferRange = sleepQualityReferRange;
       entity.sleepQualitySuggest = sleepQualitySuggest;
       entity.numberOfHoursAwake = numberOfHoursAwake;
       entity.numberOfHoursAwakeName = numberOfHoursAwakeName;
       entity.numberOfHoursAwakeRangeFlag = numberOfHoursAwakeRangeFlag;
       entity.numberOfHoursAwakeReferRange = numberOfHoursAwakeReferRange;
       entity.numberOfHoursAwakeSuggest = numberOfHoursAwakeSuggest;
       entity.getOutOfBed = getOutOfBed;
       entity.getOutOfBedName = getOutOfBedName;
       entity.getOutOfBedRangeFlag = getOutOfBedRangeFlag;
       entity.getOutOfBedReferRange = getOutOfBedReferRange;
       entity.getOutOfBedSuggest = getOutOfBedSuggest;
       entity.heartRate = heartRate;
       entity.heartRateName = heartRateName;
       entity.heartRateRangeFlag = heartRateRangeFlag;
       entity.heartRateReferRange = heartRateReferRange;
       entity.heartRateSuggest = heartRateSuggest;
       entity.respiratoryRate = respiratoryRate;
       entity.respiratoryRateName = respiratoryRateName;
       entity.respiratoryRateRangeFlag = respiratoryRateRangeFlag;
       entity.respiratoryRateReferRange = respiratoryRateReferRange;
       entity.respiratoryRateSuggest = respiratoryRateSuggest;
       entity.fall = fall;
       entity.fallName = fallName;
       entity.fallRangeFlag = fallRangeFlag;
       entity.fallReferRange = fallReferRange;
       entity.fallSuggest = fallSuggest;
       entity.timeOfFallingAsleep = timeOfFallingAsleep;
       entity.timeOfFallingAsleepName = timeOfFallingAsleepName;
       entity.timeOfFallingAsleepRangeFlag = timeOfFallingAsleepRangeFlag;
       entity.timeOfFallingAsleepReferRange = timeOfFallingAsleepReferRange;
       entity.timeOfFallingAsleepSuggest = timeOfFallingAsleepSuggest;
        // As in initWithEntity, the sleep type triple is written as a unit, so the entity never
        // gets an id from one source and a name from another.
        entity.sleepType = sleepType;
        entity.sleepTypeTips = sleepTypeTips;
        entity.sleepTypeName = sleepTypeName;

    }
    //endregion

    public void initWithDto(ResGetSleepDataDto.mData data){
        // The data argument is used without a null check, so it must not be null. The DTO's date
        // string is parsed with the day-only pattern yyyyMMdd, so dataTime carries no time of day.
        dataTime = DateHelper.utcStringToLong(data.dataTime,"yyyyMMdd");
        // The DTO's plain field names map to the suffixed headline fields: sleepQuality goes to
        // sleepQuality1, heartRate to heartRate1 and breathRate to breathRate1. The analysis
        // fields of similar names are not touched here.
        sleepQuality1 = data.sleepQuality;
        deepSleepDuration1 = data.deepSleepDuration;
        lightSleepDuration1 = data.lightSleepDuration;
        wakeDuration1 = data.wakeDuration;
        sleepDuration1 = data.sleepDuration;
        // The times are taken as given by the DTO, with none of the UTC-to-local conversion that
        // initWithEntity applies.
        goToBedTime1 = data.goToBedTime;
        getUpTime1 = data.getUpTime;
        breathRate1 = data.breathRate;
        heartRate1 = data.heartRate;
        turnOverTimes1 = data.turnOverTimes;
        beatPercent1 = data.beatPercent;

        // A null analysis list is skipped. Otherwise each element goes to a SleepReportFiller that
        // was given this model, so anything the filler sets lands on this instance during the
        // loop.
        if (data.sleepAnalysisList != null){
        //region 遍历所有数据
         data.sleepAnalysisList.forEach(new SleepReportFiller(this));
        //endregion

        }
        // The one-element array is a mutable holder. The callback object passed to forEach cannot
        // reassign this method's local variable, but it can store an element at index 0, which is
        // read after the loop. Index 0 starts as null, meaning that nothing has been picked yet.
        ResGetSleepDataDto.SleepTypeList []  sleepTypeListArr = new ResGetSleepDataDto.SleepTypeList[]{null};
        // With a null sleep-type list the keeper never runs and the slot stays null.
        if (data.sleepTypeList != null){
            data.sleepTypeList.forEach(new EarliestSleepTypeKeeper(sleepTypeListArr ));
        }
        // The three sleep type fields are replaced only when the keeper left an element in the
        // slot. Otherwise they keep their prior values, which on a new model are 0 and two empty
        // strings. The element's sleepTypeId goes into sleepType.
        if (sleepTypeListArr [0] != null){
            sleepType = sleepTypeListArr [0].sleepTypeId;
            sleepTypeTips = sleepTypeListArr [0].sleepTypeTips;
            sleepTypeName = sleepTypeListArr [0].sleepTypeName;
        }





    }
    /**
     * Does the same job for the item type of the list response. It copies the headline figures,
     * hands the analysis list to a SleepReportListFiller, and lets an EarliestSleepTypeListKeeper
     * fill a one-element slot from which the sleep type is taken. As with the other overload, data
     * must not be null.
     */
    public void initWithDto(ResGetSleepDataListDto.mData data){
        // The date is parsed with the same yyyyMMdd pattern as the single-record overload, so
        // records from both responses carry comparable day values.
        dataTime = DateHelper.utcStringToLong(data.dataTime,"yyyyMMdd");
        sleepQuality1 = data.sleepQuality;
        deepSleepDuration1 = data.deepSleepDuration;
        lightSleepDuration1 = data.lightSleepDuration;
        wakeDuration1 = data.wakeDuration;
        sleepDuration1 = data.sleepDuration;
        goToBedTime1 = data.goToBedTime;
        getUpTime1 = data.getUpTime;
        breathRate1 = data.breathRate;
        heartRate1 = data.heartRate;
        turnOverTimes1 = data.turnOverTimes;
        beatPercent1 = data.beatPercent;

        // Only a non-null list is walked. The list filler receives this model, just as
        // SleepReportFiller does in the other overload.
        if (data.sleepAnalysisList != null){
            //region 遍历所有数据
            data.sleepAnalysisList.forEach(new SleepReportListFiller(this));
            //endregion

        }
        // The slot is typed to this response's SleepTypeList, which is why this overload needs its
        // own keeper class rather than sharing the one above.
        ResGetSleepDataListDto.SleepTypeList []  sleepTypeListArr = new ResGetSleepDataListDto.SleepTypeList[]{null};
        // A null list leaves the slot empty, and the check below then keeps the existing sleep
        // type.
        if (data.sleepTypeList != null){
            data.sleepTypeList.forEach(new EarliestSleepTypeListKeeper(sleepTypeListArr ));
        }
        // Same rule as the other overload: the id, tips and name are overwritten together, and
        // only when an element was stored.
        if (sleepTypeListArr [0] != null){
            sleepType = sleepTypeListArr [0].sleepTypeId;
            sleepTypeTips = sleepTypeListArr [0].sleepTypeTips;
            sleepTypeName = sleepTypeListArr [0].sleepTypeName;
        }





    }
    //#endregion

}
