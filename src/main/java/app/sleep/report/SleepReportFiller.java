/*
 * Maps one sleep-analysis entry from the single-day response onto a group of five fields in a
 * shared SleepReportModel. The entry's parameter is resolved to a SleepAnalysisParameter constant,
 * and its ordinal chooses the group. The entry's value, name, range flag, reference range and
 * suggestion are then copied into that group. A caller feeds every entry of a response through
 * accept and then reads the filled report. Entries are independent, except that a later entry with
 * the same parameter overwrites an earlier one.
 */
package app.sleep.report;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataDto;
import com.zennolor.healthyhousingsystem.repository.enums.SleepAnalysisParameter;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepReportModel;

import lombok.RequiredArgsConstructor;

import java.util.function.Consumer;

@RequiredArgsConstructor
public final class SleepReportFiller implements Consumer<ResGetSleepDataDto.SleepAnalysisList> {
    /**
     * This is the model being filled in place. The filler only writes fields and never resets
     * them, so a group with no matching entry keeps whatever value the report already held.
     */
    public final SleepReportModel report;

    /**
     * Handles one entry per call. The order of calls matters only when two entries resolve to the
     * same ordinal, and then the last one wins.
     */
    @Override
    public void accept(ResGetSleepDataDto.SleepAnalysisList sleepAnalysisListDto) {
        // The switch keys on the enum ordinal, not the constant, so inserting or reordering
        // SleepAnalysisParameter constants moves data into other report fields. Ordinal 0 and any
        // ordinal above 21 match no case and leave the report unchanged. For example, an entry
        // resolving to ordinal 3 fills the percentageOfDeepSleep group.
        switch (SleepAnalysisParameter.getValue(sleepAnalysisListDto.parameter).ordinal()) {
            // Case labels start at 1, so whatever constant sits at ordinal 0 is ignored.
            case 1:
                // Values are assigned directly from the entry, with no parsing or validation.
                report.timeOfSleeping = sleepAnalysisListDto.sleepAnalysisValue;
                report.timeOfSleepingName = sleepAnalysisListDto.sleepAnalysisName;
                // The flag and reference range come from the same entry as the value, so all three
                // describe one measurement.
                report.timeOfSleepingRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.timeOfSleepingReferRange = sleepAnalysisListDto.referRange;
                // The suggestion is copied too. Each of the 21 groups has the same five fields:
                // value, Name, RangeFlag, ReferRange and Suggest.
                report.timeOfSleepingSuggest = sleepAnalysisListDto.suggest;
                // Each break is needed, because falling through would let this entry also
                // overwrite the next group with its own data.
                break;
            case 2:
                // For example, two entries that both resolve to ordinal 2 leave bedTime and its
                // four companion fields holding the second entry's data.
                report.bedTime = sleepAnalysisListDto.sleepAnalysisValue;
                report.bedTimeName = sleepAnalysisListDto.sleepAnalysisName;
                report.bedTimeRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.bedTimeReferRange = sleepAnalysisListDto.referRange;
                report.bedTimeSuggest = sleepAnalysisListDto.suggest;
                break;
            case 3:
                report.percentageOfDeepSleep = sleepAnalysisListDto.sleepAnalysisValue;
                report.percentageOfDeepSleepName = sleepAnalysisListDto.sleepAnalysisName;
                report.percentageOfDeepSleepRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.percentageOfDeepSleepReferRange = sleepAnalysisListDto.referRange;
                report.percentageOfDeepSleepSuggest = sleepAnalysisListDto.suggest;
                break;
            // Each case writes only its own five fields, so the order of entries across different
            // parameters does not affect the result.
            case 4:
                report.rateOfFallingAsleep = sleepAnalysisListDto.sleepAnalysisValue;
                report.rateOfFallingAsleepName = sleepAnalysisListDto.sleepAnalysisName;
                report.rateOfFallingAsleepRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.rateOfFallingAsleepReferRange = sleepAnalysisListDto.referRange;
                report.rateOfFallingAsleepSuggest = sleepAnalysisListDto.suggest;
                break;
            // Adding a parameter means a new constant, five new fields in SleepReportModel, and a
            // case here and in SleepReportListFiller, which uses the same numbering.
            case 5:
                report.sleepingBiorhythm = sleepAnalysisListDto.sleepAnalysisValue;
                report.sleepingBiorhythmName = sleepAnalysisListDto.sleepAnalysisName;
                report.sleepingBiorhythmRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.sleepingBiorhythmReferRange = sleepAnalysisListDto.referRange;
                report.sleepingBiorhythmSuggest = sleepAnalysisListDto.suggest;
                break;
            case 6:
                report.biorhythmDuringSleep = sleepAnalysisListDto.sleepAnalysisValue;
                report.biorhythmDuringSleepName = sleepAnalysisListDto.sleepAnalysisName;
                report.biorhythmDuringSleepRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.biorhythmDuringSleepReferRange = sleepAnalysisListDto.referRange;
                report.biorhythmDuringSleepSuggest = sleepAnalysisListDto.suggest;
                break;
            case 7:
                report.numberOfSnoring = sleepAnalysisListDto.sleepAnalysisValue;
                report.numberOfSnoringName = sleepAnalysisListDto.sleepAnalysisName;
                report.numberOfSnoringRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.numberOfSnoringReferRange = sleepAnalysisListDto.referRange;
                report.numberOfSnoringSuggest = sleepAnalysisListDto.suggest;
                break;
            case 8:
                report.numberOfCoughs = sleepAnalysisListDto.sleepAnalysisValue;
                report.numberOfCoughsName = sleepAnalysisListDto.sleepAnalysisName;
                report.numberOfCoughsRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.numberOfCoughsReferRange = sleepAnalysisListDto.referRange;
                report.numberOfCoughsSuggest = sleepAnalysisListDto.suggest;
                break;
            case 9:
                report.numberOfBruxism = sleepAnalysisListDto.sleepAnalysisValue;
                report.numberOfBruxismName = sleepAnalysisListDto.sleepAnalysisName;
                report.numberOfBruxismRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.numberOfBruxismReferRange = sleepAnalysisListDto.referRange;
                report.numberOfBruxismSuggest = sleepAnalysisListDto.suggest;
                break;
            case 10:
                report.numberOfApneas = sleepAnalysisListDto.sleepAnalysisValue;
                report.numberOfApneasName = sleepAnalysisListDto.sleepAnalysisName;
                report.numberOfApneasRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.numberOfApneasReferRange = sleepAnalysisListDto.referRange;
                report.numberOfApneasSuggest = sleepAnalysisListDto.suggest;
                break;
            case 11:
                report.insomniaTime = sleepAnalysisListDto.sleepAnalysisValue;
                report.insomniaTimeName = sleepAnalysisListDto.sleepAnalysisName;
                report.insomniaTimeRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.insomniaTimeReferRange = sleepAnalysisListDto.referRange;
                report.insomniaTimeSuggest = sleepAnalysisListDto.suggest;
                break;
            case 12:
                report.numberOfTimesAwakenedSlightly = sleepAnalysisListDto.sleepAnalysisValue;
                report.numberOfTimesAwakenedSlightlyName = sleepAnalysisListDto.sleepAnalysisName;
                report.numberOfTimesAwakenedSlightlyRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.numberOfTimesAwakenedSlightlyReferRange = sleepAnalysisListDto.referRange;
                report.numberOfTimesAwakenedSlightlySuggest = sleepAnalysisListDto.suggest;
                break;
            // A report filled from an empty analysis list keeps every group as it was before the
            // filler ran.
            case 13:
                report.numberOfAwakenings = sleepAnalysisListDto.sleepAnalysisValue;
                report.numberOfAwakeningsName = sleepAnalysisListDto.sleepAnalysisName;
                report.numberOfAwakeningsRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.numberOfAwakeningsReferRange = sleepAnalysisListDto.referRange;
                report.numberOfAwakeningsSuggest = sleepAnalysisListDto.suggest;
                break;
            case 14:
                report.durationOfNightAwakening = sleepAnalysisListDto.sleepAnalysisValue;
                report.durationOfNightAwakeningName = sleepAnalysisListDto.sleepAnalysisName;
                report.durationOfNightAwakeningRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.durationOfNightAwakeningReferRange = sleepAnalysisListDto.referRange;
                report.durationOfNightAwakeningSuggest = sleepAnalysisListDto.suggest;
                break;
            // Ordinal 15 fills sleepQuality. Like every group, it is written only if an entry with
            // that parameter arrives, so the report has no fallback value here.
            case 15:
                report.sleepQuality = sleepAnalysisListDto.sleepAnalysisValue;
                report.sleepQualityName = sleepAnalysisListDto.sleepAnalysisName;
                report.sleepQualityRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.sleepQualityReferRange = sleepAnalysisListDto.referRange;
                report.sleepQualitySuggest = sleepAnalysisListDto.suggest;
                break;
            case 16:
                report.numberOfHoursAwake = sleepAnalysisListDto.sleepAnalysisValue;
                report.numberOfHoursAwakeName = sleepAnalysisListDto.sleepAnalysisName;
                report.numberOfHoursAwakeRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.numberOfHoursAwakeReferRange = sleepAnalysisListDto.referRange;
                report.numberOfHoursAwakeSuggest = sleepAnalysisListDto.suggest;
                break;
            case 17:
                report.getOutOfBed = sleepAnalysisListDto.sleepAnalysisValue;
                report.getOutOfBedName = sleepAnalysisListDto.sleepAnalysisName;
                report.getOutOfBedRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.getOutOfBedReferRange = sleepAnalysisListDto.referRange;
                report.getOutOfBedSuggest = sleepAnalysisListDto.suggest;
                break;
            // Heart and respiratory rates at ordinals 18 and 19 are copied as delivered, and no
            // unit conversion happens in this class.
            case 18:
                report.heartRate = sleepAnalysisListDto.sleepAnalysisValue;
                report.heartRateName = sleepAnalysisListDto.sleepAnalysisName;
                report.heartRateRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.heartRateReferRange = sleepAnalysisListDto.referRange;
                report.heartRateSuggest = sleepAnalysisListDto.suggest;
                break;
            case 19:
                report.respiratoryRate = sleepAnalysisListDto.sleepAnalysisValue;
                report.respiratoryRateName = sleepAnalysisListDto.sleepAnalysisName;
                report.respiratoryRateRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.respiratoryRateReferRange = sleepAnalysisListDto.referRange;
                report.respiratoryRateSuggest = sleepAnalysisListDto.suggest;
                break;
            case 20:
                report.fall = sleepAnalysisListDto.sleepAnalysisValue;
                report.fallName = sleepAnalysisListDto.sleepAnalysisName;
                report.fallRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.fallReferRange = sleepAnalysisListDto.referRange;
                report.fallSuggest = sleepAnalysisListDto.suggest;
                break;
            // Ordinal 21 is the highest handled, so a constant added after it is skipped until a
            // case is written for it.
            case 21:
                report.timeOfFallingAsleep = sleepAnalysisListDto.sleepAnalysisValue;
                report.timeOfFallingAsleepName = sleepAnalysisListDto.sleepAnalysisName;
                report.timeOfFallingAsleepRangeFlag = sleepAnalysisListDto.rangeFlag;
                report.timeOfFallingAsleepReferRange = sleepAnalysisListDto.referRange;
                report.timeOfFallingAsleepSuggest = sleepAnalysisListDto.suggest;
                // There is no default branch, so unmatched ordinals pass without any error or log.
                break;
        }
    }
}
