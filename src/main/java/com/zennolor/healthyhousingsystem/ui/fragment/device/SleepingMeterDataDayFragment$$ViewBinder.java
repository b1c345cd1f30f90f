/*
 * Connects the sleep-day fragment's public view fields to the views of its inflated layout, and
 * detaches them again. bind looks up each view by id in source through ButterKnife's Finder, then
 * casts it to the field's declared type and stores it on target. unbind sets the same fields back
 * to null. The two methods must cover the same set of fields: a field bound but not cleared keeps
 * the old view reachable after unbind, and a field cleared but never bound stays null. Each lookup
 * is independent, so their order carries no meaning.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.device;

import android.view.View;

import butterknife.ButterKnife;

import com.calsalio.basic.R;

/**
 * Generic over T, so the same binder also serves subclasses of the fragment. Fields are written
 * directly as target.name, so each bound field must stay non-private and keep exactly the name
 * used here; renaming one in the fragment without renaming it here breaks the build.
 */
public class SleepingMeterDataDayFragment$$ViewBinder<T extends com.zennolor.healthyhousingsystem.ui.fragment.device.SleepingMeterDataDayFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object holding the inflated layout. Every lookup uses findRequiredView, so a
   * layout missing any one of these ids makes bind throw instead of leaving a field null; the
   * quoted description names the field in that error. castView then checks the found view against
   * the field's type, so changing a field's type in the fragment means the layout view at that id
   * must change to match.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only carries the found view from findRequiredView
    // to castView on the following line.
    View view;
    // Ids are literal integers, not R constants, so they match the layout only while the app's
    // resource ids keep these exact values. If resources change, these literals, and the matching
    // ones in the fragment, must be updated to the new ids, or lookups fail or land on other
    // views.
    view = finder.findRequiredView(source, 2131297079, "field 'noDataText'");
    target.noDataText = finder.castView(view, 2131297079, "field 'noDataText'");
    // This id comes from com.calsalio.basic.R rather than the app's own R class, so the scroll view in
    // the layout must use that library's id.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.scrollView, "field 'nestedScrollView'");
    // The three sleep-type summary texts. In the fragment, bindSleepReport fills level from
    // sleepQuality1, top from sleepTypeName and rank from the formatted beatPercent1, with
    // placeholderText when a value is missing.
    view = finder.findRequiredView(source, 2131297335, "field 'sleepTypeLevel'");
    target.sleepTypeLevel = finder.castView(view, 2131297335, "field 'sleepTypeLevel'");
    view = finder.findRequiredView(source, 2131297337, "field 'sleepTypeTop'");
    target.sleepTypeTop = finder.castView(view, 2131297337, "field 'sleepTypeTop'");
    view = finder.findRequiredView(source, 2131297336, "field 'sleepTypeRank'");
    target.sleepTypeRank = finder.castView(view, 2131297336, "field 'sleepTypeRank'");
    // The six ...Up texts hold durations and clock times. The fragment writes them through
    // formatDuration and formatTimeHHmm, which show placeholderText for missing or unparsable
    // input.
    view = finder.findRequiredView(source, 2131296531, "field 'deepSleepDurationUp'");
    target.deepSleepDurationUp = finder.castView(view, 2131296531, "field 'deepSleepDurationUp'");
    view = finder.findRequiredView(source, 2131297285, "field 'sleepDurationUp'");
    target.sleepDurationUp = finder.castView(view, 2131297285, "field 'sleepDurationUp'");
    view = finder.findRequiredView(source, 2131296914, "field 'lightSleepDurationUp'");
    target.lightSleepDurationUp = finder.castView(view, 2131296914, "field 'lightSleepDurationUp'");
    view = finder.findRequiredView(source, 2131296661, "field 'goToBedTimeUp'");
    target.goToBedTimeUp = finder.castView(view, 2131296661, "field 'goToBedTimeUp'");
    view = finder.findRequiredView(source, 2131297647, "field 'wakeDurationUp'");
    target.wakeDurationUp = finder.castView(view, 2131297647, "field 'wakeDurationUp'");
    view = finder.findRequiredView(source, 2131296654, "field 'getUpTimeUp'");
    target.getUpTimeUp = finder.castView(view, 2131296654, "field 'getUpTimeUp'");
    view = finder.findRequiredView(source, 2131297291, "field 'sleepTypeUp'");
    target.sleepTypeUp = finder.castView(view, 2131297291, "field 'sleepTypeUp'");
    view = finder.findRequiredView(source, 2131297290, "field 'sleepTypeTips'");
    target.sleepTypeTips = finder.castView(view, 2131297290, "field 'sleepTypeTips'");
    // From here the fields are EditItemView detail rows. The fragment hides each row whose value
    // is empty, so the views must still exist in the layout even when a report never fills them.
    view = finder.findRequiredView(source, 2131297283, "field 'sleepDuration'");
    target.sleepDuration = finder.castView(view, 2131297283, "field 'sleepDuration'");
    view = finder.findRequiredView(source, 2131296659, "field 'goToBedTime'");
    target.goToBedTime = finder.castView(view, 2131296659, "field 'goToBedTime'");
    view = finder.findRequiredView(source, 2131296532, "field 'deepSleepPercentage'");
    target.deepSleepPercentage = finder.castView(view, 2131296532, "field 'deepSleepPercentage'");
    view = finder.findRequiredView(source, 2131297286, "field 'sleepPercentage'");
    target.sleepPercentage = finder.castView(view, 2131297286, "field 'sleepPercentage'");
    view = finder.findRequiredView(source, 2131296356, "field 'arrivalTime'");
    target.arrivalTime = finder.castView(view, 2131296356, "field 'arrivalTime'");
    view = finder.findRequiredView(source, 2131297338, "field 'sleepingBiorhythm'");
    target.sleepingBiorhythm = finder.castView(view, 2131297338, "field 'sleepingBiorhythm'");
    view = finder.findRequiredView(source, 2131296860, "field 'insomniaTime'");
    target.insomniaTime = finder.castView(view, 2131296860, "field 'insomniaTime'");
    view = finder.findRequiredView(source, 2131296367, "field 'awakeningTime'");
    target.awakeningTime = finder.castView(view, 2131296367, "field 'awakeningTime'");
    view = finder.findRequiredView(source, 2131297288, "field 'sleepQuality'");
    target.sleepQuality = finder.castView(view, 2131297288, "field 'sleepQuality'");
    // These four ...Top texts hold single figures. heartRateTop, breathRateTop and
    // turnOverTimesTop go through setIntText, which treats null and -1 as missing; awakeTimesTop
    // gets a trimmed string.
    view = finder.findRequiredView(source, 2131296677, "field 'heartRateTop'");
    target.heartRateTop = finder.castView(view, 2131296677, "field 'heartRateTop'");
    view = finder.findRequiredView(source, 2131296366, "field 'awakeTimesTop'");
    target.awakeTimesTop = finder.castView(view, 2131296366, "field 'awakeTimesTop'");
    view = finder.findRequiredView(source, 2131296408, "field 'breathRateTop'");
    target.breathRateTop = finder.castView(view, 2131296408, "field 'breathRateTop'");
    view = finder.findRequiredView(source, 2131297534, "field 'turnOverTimesTop'");
    target.turnOverTimesTop = finder.castView(view, 2131297534, "field 'turnOverTimesTop'");
    view = finder.findRequiredView(source, 2131297358, "field 'snoreTimes'");
    target.snoreTimes = finder.castView(view, 2131297358, "field 'snoreTimes'");
    view = finder.findRequiredView(source, 2131296512, "field 'coughTimes'");
    target.coughTimes = finder.castView(view, 2131296512, "field 'coughTimes'");
    view = finder.findRequiredView(source, 2131297007, "field 'molarTimes'");
    target.molarTimes = finder.castView(view, 2131297007, "field 'molarTimes'");
    view = finder.findRequiredView(source, 2131296352, "field 'apneaTimes'");
    target.apneaTimes = finder.castView(view, 2131296352, "field 'apneaTimes'");
    view = finder.findRequiredView(source, 2131297211, "field 'scaringWakeUpTimes'");
    target.scaringWakeUpTimes = finder.castView(view, 2131297211, "field 'scaringWakeUpTimes'");
    view = finder.findRequiredView(source, 2131297293, "field 'sleepAtNightTime'");
    target.sleepAtNightTime = finder.castView(view, 2131297293, "field 'sleepAtNightTime'");
    view = finder.findRequiredView(source, 2131296906, "field 'leaveBed'");
    target.leaveBed = finder.castView(view, 2131296906, "field 'leaveBed'");
    // The response button and its tips line are shown and hidden together by showNoData and
    // showContent. observeData attaches the click listener to this button, so it must be bound
    // before observeData runs.
    view = finder.findRequiredView(source, 2131297329, "field 'sleepResponseButton'");
    target.sleepResponseButton = finder.castView(view, 2131297329, "field 'sleepResponseButton'");
    view = finder.findRequiredView(source, 2131297330, "field 'sleep_response_info_tips'");
    target.sleep_response_info_tips = finder.castView(view, 2131297330, "field 'sleep_response_info_tips'");
    view = finder.findRequiredView(source, 2131296675, "field 'heartRate'");
    target.heartRate = finder.castView(view, 2131296675, "field 'heartRate'");
    view = finder.findRequiredView(source, 2131296406, "field 'breathRate'");
    target.breathRate = finder.castView(view, 2131296406, "field 'breathRate'");
    view = finder.findRequiredView(source, 2131296364, "field 'awakeTimes'");
    target.awakeTimes = finder.castView(view, 2131296364, "field 'awakeTimes'");
    view = finder.findRequiredView(source, 2131297532, "field 'bodyMoveTimes'");
    target.bodyMoveTimes = finder.castView(view, 2131297532, "field 'bodyMoveTimes'");
    view = finder.findRequiredView(source, 2131297491, "field 'timeOfFallingAsleep'");
    target.timeOfFallingAsleep = finder.castView(view, 2131297491, "field 'timeOfFallingAsleep'");
    // The ...Advice fields are SleepDataItem cards. bindSleepReport shows each one only when its
    // range flag equals 2, then scans advice_layout's direct children for a visible card. A card
    // therefore counts toward hiding noAdviceDataText only if it sits directly inside that layout.
    view = finder.findRequiredView(source, 2131297284, "field 'sleepDurationAdvice'");
    target.sleepDurationAdvice = finder.castView(view, 2131297284, "field 'sleepDurationAdvice'");
    view = finder.findRequiredView(source, 2131296660, "field 'goToBedTimeAdvice'");
    target.goToBedTimeAdvice = finder.castView(view, 2131296660, "field 'goToBedTimeAdvice'");
    view = finder.findRequiredView(source, 2131296533, "field 'deepSleepPercentageAdvice'");
    target.deepSleepPercentageAdvice = finder.castView(view, 2131296533, "field 'deepSleepPercentageAdvice'");
    view = finder.findRequiredView(source, 2131297287, "field 'sleepPercentageAdvice'");
    target.sleepPercentageAdvice = finder.castView(view, 2131297287, "field 'sleepPercentageAdvice'");
    view = finder.findRequiredView(source, 2131296357, "field 'arrivalTimeAdvice'");
    target.arrivalTimeAdvice = finder.castView(view, 2131296357, "field 'arrivalTimeAdvice'");
    view = finder.findRequiredView(source, 2131297339, "field 'sleepingBiorhythmAdvice'");
    target.sleepingBiorhythmAdvice = finder.castView(view, 2131297339, "field 'sleepingBiorhythmAdvice'");
    view = finder.findRequiredView(source, 2131297359, "field 'snoreTimesAdvice'");
    target.snoreTimesAdvice = finder.castView(view, 2131297359, "field 'snoreTimesAdvice'");
    view = finder.findRequiredView(source, 2131296513, "field 'coughTimesAdvice'");
    target.coughTimesAdvice = finder.castView(view, 2131296513, "field 'coughTimesAdvice'");
    view = finder.findRequiredView(source, 2131297008, "field 'molarTimesAdvice'");
    target.molarTimesAdvice = finder.castView(view, 2131297008, "field 'molarTimesAdvice'");
    view = finder.findRequiredView(source, 2131296353, "field 'apneaTimesAdvice'");
    target.apneaTimesAdvice = finder.castView(view, 2131296353, "field 'apneaTimesAdvice'");
    view = finder.findRequiredView(source, 2131296861, "field 'insomniaTimeAdvice'");
    target.insomniaTimeAdvice = finder.castView(view, 2131296861, "field 'insomniaTimeAdvice'");
    view = finder.findRequiredView(source, 2131296368, "field 'awakeningTimeAdvice'");
    target.awakeningTimeAdvice = finder.castView(view, 2131296368, "field 'awakeningTimeAdvice'");
    view = finder.findRequiredView(source, 2131297212, "field 'scaringWakeUpTimesAdvice'");
    target.scaringWakeUpTimesAdvice = finder.castView(view, 2131297212, "field 'scaringWakeUpTimesAdvice'");
    view = finder.findRequiredView(source, 2131297294, "field 'sleepAtNightTimeAdvice'");
    target.sleepAtNightTimeAdvice = finder.castView(view, 2131297294, "field 'sleepAtNightTimeAdvice'");
    view = finder.findRequiredView(source, 2131297289, "field 'sleepQualityAdvice'");
    target.sleepQualityAdvice = finder.castView(view, 2131297289, "field 'sleepQualityAdvice'");
    view = finder.findRequiredView(source, 2131296365, "field 'awakeTimesAdvice'");
    target.awakeTimesAdvice = finder.castView(view, 2131296365, "field 'awakeTimesAdvice'");
    view = finder.findRequiredView(source, 2131296907, "field 'leaveBedAdvice'");
    target.leaveBedAdvice = finder.castView(view, 2131296907, "field 'leaveBedAdvice'");
    view = finder.findRequiredView(source, 2131296676, "field 'heartRateAdvice'");
    target.heartRateAdvice = finder.castView(view, 2131296676, "field 'heartRateAdvice'");
    view = finder.findRequiredView(source, 2131296407, "field 'breathRateAdvice'");
    target.breathRateAdvice = finder.castView(view, 2131296407, "field 'breathRateAdvice'");
    view = finder.findRequiredView(source, 2131297533, "field 'turnOverTimesAdvice'");
    target.turnOverTimesAdvice = finder.castView(view, 2131297533, "field 'turnOverTimesAdvice'");
    view = finder.findRequiredView(source, 2131297492, "field 'timeOfFallingAsleepAdvice'");
    target.timeOfFallingAsleepAdvice = finder.castView(view, 2131297492, "field 'timeOfFallingAsleepAdvice'");
    // Bound last. It is shown by showNoData and whenever no advice card is visible at the end of
    // bindSleepReport.
    view = finder.findRequiredView(source, 2131297078, "field 'noAdviceDataText'");
    target.noAdviceDataText = finder.castView(view, 2131297078, "field 'noAdviceDataText'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the fragment stops holding views of a
   * destroyed layout. After this call, any fragment code that dereferences these fields, such as
   * showContent or bindSleepReport, throws a NullPointerException until bind runs again.
   */
  @Override
  public void unbind(T target) {
    // A field added to bind needs a matching line here, or its old view stays referenced after
    // unbind.
    target.noDataText = null;
    target.nestedScrollView = null;
    target.sleepTypeLevel = null;
    target.sleepTypeTop = null;
    target.sleepTypeRank = null;
    target.deepSleepDurationUp = null;
    target.sleepDurationUp = null;
    target.lightSleepDurationUp = null;
    target.goToBedTimeUp = null;
    target.wakeDurationUp = null;
    target.getUpTimeUp = null;
    target.sleepTypeUp = null;
    target.sleepTypeTips = null;
    target.sleepDuration = null;
    target.goToBedTime = null;
    target.deepSleepPercentage = null;
    target.sleepPercentage = null;
    target.arrivalTime = null;
    target.sleepingBiorhythm = null;
    target.insomniaTime = null;
    target.awakeningTime = null;
    target.sleepQuality = null;
    target.heartRateTop = null;
    target.awakeTimesTop = null;
    target.breathRateTop = null;
    target.turnOverTimesTop = null;
    target.snoreTimes = null;
    target.coughTimes = null;
    target.molarTimes = null;
    target.apneaTimes = null;
    target.scaringWakeUpTimes = null;
    target.sleepAtNightTime = null;
    target.leaveBed = null;
    target.sleepResponseButton = null;
    target.sleep_response_info_tips = null;
    target.heartRate = null;
    target.breathRate = null;
    target.awakeTimes = null;
    target.bodyMoveTimes = null;
    target.timeOfFallingAsleep = null;
    target.sleepDurationAdvice = null;
    target.goToBedTimeAdvice = null;
    target.deepSleepPercentageAdvice = null;
    target.sleepPercentageAdvice = null;
    target.arrivalTimeAdvice = null;
    target.sleepingBiorhythmAdvice = null;
    target.snoreTimesAdvice = null;
    target.coughTimesAdvice = null;
    target.molarTimesAdvice = null;
    target.apneaTimesAdvice = null;
    target.insomniaTimeAdvice = null;
    target.awakeningTimeAdvice = null;
    target.scaringWakeUpTimesAdvice = null;
    target.sleepAtNightTimeAdvice = null;
    target.sleepQualityAdvice = null;
    target.awakeTimesAdvice = null;
    target.leaveBedAdvice = null;
    target.heartRateAdvice = null;
    target.breathRateAdvice = null;
    target.turnOverTimesAdvice = null;
    target.timeOfFallingAsleepAdvice = null;
    target.noAdviceDataText = null;
  }
}
