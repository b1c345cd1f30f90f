/*
 * Pairs each sleep-analysis parameter with a fixed code that is not always its ordinal, and looks
 * parameters up by that code.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * 睡眠分析タイプ
 */
public enum SleepAnalysisParameter {
    none(0),
    timeOfSleeping(1),
    bedTime(2),
    percentageOfDeepSleep(3),
    rateOfFallingAsleep(4),
    sleepingBiorhythm(5),
    biorhythmDuringSleep(6),
    numberOfSnoring(7),
    numberOfCoughs(8),
    numberOfBruxism(9),
    numberOfApneas(10),
    insomniaTime(11),
    numberOfTimesAwakenedSlightly(12),
    numberOfAwakenings(13),
    durationOfNightAwakening(14),
    sleepQuality(15),
    numberOfHoursAwake(16),
    getOutOfBed(17),
    heartRate(18),
    respiratoryRate(19),
    fall(20),
    timeOfFallingAsleep(44),
    SleepAnalysisParameterMax(45);

    /**
     * The external code matches the ordinal up to fall at 20, but timeOfFallingAsleep carries 44
     * at ordinal 21 and the max entry carries 45.
     */
    private final int value;

    private SleepAnalysisParameter(int value){
        this.value = value;
    }

    /**
     * Tests equality against the stored code, not against the ordinal.
     */
    private boolean Compare(int otherValue) {
        return this.value == otherValue;
    }

    private static boolean arrayCreated = false;
    private static SleepAnalysisParameter[] ArrayOfValues;
    /**
     * Null and any unmatched code, such as 21 or 30, return SleepAnalysisParameterMax; 44 returns
     * timeOfFallingAsleep.
     */
    public static SleepAnalysisParameter getValue(Integer intValue) {
        if (intValue == null) {
            return SleepAnalysisParameterMax;
        }
        if (arrayCreated == false) {
            ArrayOfValues = SleepAnalysisParameter.values();
        }
        // Find the entry whose value matches; unknown values map to the maximum
        for (int i = 0; i < ArrayOfValues.length; i++) {
            if (ArrayOfValues[i].Compare(intValue)) {
                return ArrayOfValues[i];
            }
        }
        return SleepAnalysisParameterMax;
    }
}
