/*
 * Applies the same mapping as the single-day filler to analysis entries from the sleep data list
 * response. The parameter is resolved to a SleepAnalysisParameter constant, and its ordinal picks
 * one of 21 report field groups. The entry's value, name, range flag, reference range and
 * suggestion are then copied into that group. A caller passes each entry of a list through accept,
 * then reads the shared SleepReportModel. Only a repeated parameter makes one entry overwrite
 * another, and the last one processed wins.
 */
package app.sleep.report;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataListDto;
import com.zennolor.healthyhousingsystem.repository.enums.SleepAnalysisParameter;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepReportModel;

import lombok.RequiredArgsConstructor;

import java.util.function.Consumer;

@RequiredArgsConstructor
public final class SleepReportListFiller implements Consumer<ResGetSleepDataListDto.SleepAnalysisList> {
    /**
     * This is a shared, mutable target. Writes go straight into it and existing values are never
     * cleared, so fields for parameters absent from the input keep their prior content.
     */
    public final SleepReportModel report;

    /**
     * Called once per entry. A report built from several lists gathers groups from all of them,
     * with later writes replacing earlier ones.
     */
    @Override
    public void accept(ResGetSleepDataListDto.SleepAnalysisList sleepAnalysisDto) {
        // Dispatch relies on ordinal positions, so the case numbers here must match the
        // declaration order in SleepAnalysisParameter and the numbering in SleepReportFiller. An
        // ordinal of 0 or greater than 21 matches no case, and nothing is written. For example,
        // ordinal 10 fills numberOfApneas and its name, flag, range and suggestion fields.
        switch (SleepAnalysisParameter.getValue(sleepAnalysisDto.parameter).ordinal()) {
            // Numbering starts at 1, so the constant at ordinal 0 has no report fields.
            case 1:
                // This is a plain assignment, with no conversion or validation of the value.
                report.timeOfSleeping = sleepAnalysisDto.sleepAnalysisValue;
                report.timeOfSleepingName = sleepAnalysisDto.sleepAnalysisName;
                // The range flag and reference range are taken from the same entry, keeping them
                // consistent with the value beside them.
                report.timeOfSleepingRangeFlag = sleepAnalysisDto.rangeFlag;
                report.timeOfSleepingReferRange = sleepAnalysisDto.referRange;
                report.timeOfSleepingSuggest = sleepAnalysisDto.suggest;
                // Without this break, the same entry would also be written into the bedTime group
                // below.
                break;
            case 2:
                report.bedTime = sleepAnalysisDto.sleepAnalysisValue;
                report.bedTimeName = sleepAnalysisDto.sleepAnalysisName;
                report.bedTimeRangeFlag = sleepAnalysisDto.rangeFlag;
                report.bedTimeReferRange = sleepAnalysisDto.referRange;
                report.bedTimeSuggest = sleepAnalysisDto.suggest;
                break;
            // Because each case touches only its own group, entries for different parameters can
            // arrive in any order.
            case 3:
                report.percentageOfDeepSleep = sleepAnalysisDto.sleepAnalysisValue;
                report.percentageOfDeepSleepName = sleepAnalysisDto.sleepAnalysisName;
                report.percentageOfDeepSleepRangeFlag = sleepAnalysisDto.rangeFlag;
                report.percentageOfDeepSleepReferRange = sleepAnalysisDto.referRange;
                report.percentageOfDeepSleepSuggest = sleepAnalysisDto.suggest;
                break;
            // For example, if the list holds two ordinal-4 entries, rateOfFallingAsleep ends with
            // the second entry's value, name, flag, range and suggestion.
            case 4:
                report.rateOfFallingAsleep = sleepAnalysisDto.sleepAnalysisValue;
                report.rateOfFallingAsleepName = sleepAnalysisDto.sleepAnalysisName;
                report.rateOfFallingAsleepRangeFlag = sleepAnalysisDto.rangeFlag;
                report.rateOfFallingAsleepReferRange = sleepAnalysisDto.referRange;
                report.rateOfFallingAsleepSuggest = sleepAnalysisDto.suggest;
                break;
            case 5:
                report.sleepingBiorhythm = sleepAnalysisDto.sleepAnalysisValue;
                report.sleepingBiorhythmName = sleepAnalysisDto.sleepAnalysisName;
                report.sleepingBiorhythmRangeFlag = sleepAnalysisDto.rangeFlag;
                report.sleepingBiorhythmReferRange = sleepAnalysisDto.referRange;
                report.sleepingBiorhythmSuggest = sleepAnalysisDto.suggest;
                break;
            case 6:
                report.biorhythmDuringSleep = sleepAnalysisDto.sleepAnalysisValue;
                report.biorhythmDuringSleepName = sleepAnalysisDto.sleepAnalysisName;
                report.biorhythmDuringSleepRangeFlag = sleepAnalysisDto.rangeFlag;
                report.biorhythmDuringSleepReferRange = sleepAnalysisDto.referRange;
                report.biorhythmDuringSleepSuggest = sleepAnalysisDto.suggest;
                break;
            // A new parameter needs a new enum constant, five model fields and a matching case in
            // both fillers.
            case 7:
                report.numberOfSnoring = sleepAnalysisDto.sleepAnalysisValue;
                report.numberOfSnoringName = sleepAnalysisDto.sleepAnalysisName;
                report.numberOfSnoringRangeFlag = sleepAnalysisDto.rangeFlag;
                report.numberOfSnoringReferRange = sleepAnalysisDto.referRange;
                report.numberOfSnoringSuggest = sleepAnalysisDto.suggest;
                break;
            case 8:
                report.numberOfCoughs = sleepAnalysisDto.sleepAnalysisValue;
                report.numberOfCoughsName = sleepAnalysisDto.sleepAnalysisName;
                report.numberOfCoughsRangeFlag = sleepAnalysisDto.rangeFlag;
                report.numberOfCoughsReferRange = sleepAnalysisDto.referRange;
                report.numberOfCoughsSuggest = sleepAnalysisDto.suggest;
                break;
            case 9:
                report.numberOfBruxism = sleepAnalysisDto.sleepAnalysisValue;
                report.numberOfBruxismName = sleepAnalysisDto.sleepAnalysisName;
                report.numberOfBruxismRangeFlag = sleepAnalysisDto.rangeFlag;
                report.numberOfBruxismReferRange = sleepAnalysisDto.referRange;
                report.numberOfBruxismSuggest = sleepAnalysisDto.suggest;
                break;
            // Nothing checks rangeFlag against referRange here; both are copied exactly as the
            // entry carries them.
            case 10:
                report.numberOfApneas = sleepAnalysisDto.sleepAnalysisValue;
                report.numberOfApneasName = sleepAnalysisDto.sleepAnalysisName;
                report.numberOfApneasRangeFlag = sleepAnalysisDto.rangeFlag;
                report.numberOfApneasReferRange = sleepAnalysisDto.referRange;
                report.numberOfApneasSuggest = sleepAnalysisDto.suggest;
                break;
            // An empty list leaves the report exactly as it was passed in.
            case 11:
                report.insomniaTime = sleepAnalysisDto.sleepAnalysisValue;
                report.insomniaTimeName = sleepAnalysisDto.sleepAnalysisName;
                report.insomniaTimeRangeFlag = sleepAnalysisDto.rangeFlag;
                report.insomniaTimeReferRange = sleepAnalysisDto.referRange;
                report.insomniaTimeSuggest = sleepAnalysisDto.suggest;
                break;
            // The entry type differs from SleepReportFiller's, but its fields have the same names,
            // so each case reads the same as there.
            case 12:
                report.numberOfTimesAwakenedSlightly = sleepAnalysisDto.sleepAnalysisValue;
                report.numberOfTimesAwakenedSlightlyName = sleepAnalysisDto.sleepAnalysisName;
                report.numberOfTimesAwakenedSlightlyRangeFlag = sleepAnalysisDto.rangeFlag;
                report.numberOfTimesAwakenedSlightlyReferRange = sleepAnalysisDto.referRange;
                report.numberOfTimesAwakenedSlightlySuggest = sleepAnalysisDto.suggest;
                break;
            case 13:
                report.numberOfAwakenings = sleepAnalysisDto.sleepAnalysisValue;
                report.numberOfAwakeningsName = sleepAnalysisDto.sleepAnalysisName;
                report.numberOfAwakeningsRangeFlag = sleepAnalysisDto.rangeFlag;
                report.numberOfAwakeningsReferRange = sleepAnalysisDto.referRange;
                report.numberOfAwakeningsSuggest = sleepAnalysisDto.suggest;
                break;
            case 14:
                report.durationOfNightAwakening = sleepAnalysisDto.sleepAnalysisValue;
                report.durationOfNightAwakeningName = sleepAnalysisDto.sleepAnalysisName;
                report.durationOfNightAwakeningRangeFlag = sleepAnalysisDto.rangeFlag;
                report.durationOfNightAwakeningReferRange = sleepAnalysisDto.referRange;
                report.durationOfNightAwakeningSuggest = sleepAnalysisDto.suggest;
                break;
            // sleepQuality is set only by an entry with this ordinal, and nothing in this class
            // derives it from the other groups.
            case 15:
                report.sleepQuality = sleepAnalysisDto.sleepAnalysisValue;
                report.sleepQualityName = sleepAnalysisDto.sleepAnalysisName;
                report.sleepQualityRangeFlag = sleepAnalysisDto.rangeFlag;
                report.sleepQualityReferRange = sleepAnalysisDto.referRange;
                report.sleepQualitySuggest = sleepAnalysisDto.suggest;
                break;
            case 16:
                report.numberOfHoursAwake = sleepAnalysisDto.sleepAnalysisValue;
                report.numberOfHoursAwakeName = sleepAnalysisDto.sleepAnalysisName;
                report.numberOfHoursAwakeRangeFlag = sleepAnalysisDto.rangeFlag;
                report.numberOfHoursAwakeReferRange = sleepAnalysisDto.referRange;
                report.numberOfHoursAwakeSuggest = sleepAnalysisDto.suggest;
                break;
            case 17:
                report.getOutOfBed = sleepAnalysisDto.sleepAnalysisValue;
                report.getOutOfBedName = sleepAnalysisDto.sleepAnalysisName;
                report.getOutOfBedRangeFlag = sleepAnalysisDto.rangeFlag;
                report.getOutOfBedReferRange = sleepAnalysisDto.referRange;
                report.getOutOfBedSuggest = sleepAnalysisDto.suggest;
                break;
            // Rates are stored as received, with no unit or range conversion here.
            case 18:
                report.heartRate = sleepAnalysisDto.sleepAnalysisValue;
                report.heartRateName = sleepAnalysisDto.sleepAnalysisName;
                report.heartRateRangeFlag = sleepAnalysisDto.rangeFlag;
                report.heartRateReferRange = sleepAnalysisDto.referRange;
                report.heartRateSuggest = sleepAnalysisDto.suggest;
                break;
            case 19:
                report.respiratoryRate = sleepAnalysisDto.sleepAnalysisValue;
                report.respiratoryRateName = sleepAnalysisDto.sleepAnalysisName;
                report.respiratoryRateRangeFlag = sleepAnalysisDto.rangeFlag;
                report.respiratoryRateReferRange = sleepAnalysisDto.referRange;
                report.respiratoryRateSuggest = sleepAnalysisDto.suggest;
                break;
            case 20:
                report.fall = sleepAnalysisDto.sleepAnalysisValue;
                report.fallName = sleepAnalysisDto.sleepAnalysisName;
                report.fallRangeFlag = sleepAnalysisDto.rangeFlag;
                report.fallReferRange = sleepAnalysisDto.referRange;
                report.fallSuggest = sleepAnalysisDto.suggest;
                break;
            // This is the highest handled ordinal, so constants declared after it are skipped
            // until a case is added.
            case 21:
                report.timeOfFallingAsleep = sleepAnalysisDto.sleepAnalysisValue;
                report.timeOfFallingAsleepName = sleepAnalysisDto.sleepAnalysisName;
                report.timeOfFallingAsleepRangeFlag = sleepAnalysisDto.rangeFlag;
                report.timeOfFallingAsleepReferRange = sleepAnalysisDto.referRange;
                report.timeOfFallingAsleepSuggest = sleepAnalysisDto.suggest;
                // With no default branch, skipped entries raise no error and leave no trace.
                break;
        }
    }
}
