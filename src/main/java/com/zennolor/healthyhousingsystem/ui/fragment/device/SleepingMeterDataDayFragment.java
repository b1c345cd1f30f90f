/*
 * Shows one day's sleep report from a sleep device: summary figures at the top, detail rows below,
 * and advice cards for figures whose range flag is set. observeData wires up the response button,
 * hides the rows in sleep_rank, obtains three view models, registers observers that receive the
 * fragment itself, and requests the sleep record list. onDataReady adds an error observer that
 * switches to the no-data state. The static helpers showNoData, showContent and bindSleepReport
 * take the fragment as an argument and drive its views, while the instance helpers turn missing
 * values into placeholderText, which bindViews must have loaded first.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.device;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.util.CommonUtil;
import app.ui.fragment.support.BaseFragment;
import app.device.lightinggateway.PleasantSleepObserver;
import app.device.lightinggateway.SleepListObserver;
import app.device.lightinggateway.SleepReportObserver;
import app.device.lightinggateway.SleepingDeviceClickListener;
import app.viewmodel.NoticeViewModel;
import app.viewmodel.SleepViewModel;
import app.devices.SleepDataViewModel;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepReportModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.GetPleasantSleepListReqModel;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.SleepDataItem;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import org.threeten.bp.LocalDate;

/**
 * 日视图数据
 */
public class SleepingMeterDataDayFragment extends BaseFragment {

    /**
     * SleepingMeterDataDayFragment$$ViewBinder assigns these view fields directly from the layout.
     * They are null before bind and after unbind, and every helper below dereferences them without
     * checks.
     */
    public TextView noDataText;
    public NestedScrollView nestedScrollView;
    public TextView sleepTypeLevel;
    public TextView sleepTypeTop;
    public TextView sleepTypeRank;
    public TextView deepSleepDurationUp;
    public TextView sleepDurationUp;
    public TextView lightSleepDurationUp;
    public TextView goToBedTimeUp;
    public TextView wakeDurationUp;
    public TextView getUpTimeUp;
    public TextView sleepTypeUp;
    public TextView sleepTypeTips;
    /**
     * EditItemView rows show a title and a subtitle value. setItemValue hides a row entirely when
     * its value is null or empty, instead of showing a placeholder.
     */
    public EditItemView sleepDuration;
    public EditItemView goToBedTime;
    public EditItemView deepSleepPercentage;
    public EditItemView sleepPercentage;
    public EditItemView arrivalTime;
    public EditItemView sleepingBiorhythm;
    public EditItemView insomniaTime;
    public EditItemView awakeningTime;
    public EditItemView sleepQuality;
    public TextView heartRateTop;
    public TextView awakeTimesTop;
    public TextView breathRateTop;
    public TextView turnOverTimesTop;
    public EditItemView snoreTimes;
    public EditItemView coughTimes;
    public EditItemView molarTimes;
    public EditItemView apneaTimes;
    public EditItemView scaringWakeUpTimes;
    public EditItemView sleepAtNightTime;
    public EditItemView leaveBed;
    public Button sleepResponseButton;
    public TextView sleep_response_info_tips;
    public EditItemView heartRate;
    public EditItemView breathRate;
    public EditItemView awakeTimes;
    public EditItemView bodyMoveTimes;
    public EditItemView timeOfFallingAsleep;
    /**
     * SleepDataItem cards form the advice list. Each card keeps its own layout-visibility flag,
     * which the end of bindSleepReport reads back to decide whether noAdviceDataText is shown.
     */
    public SleepDataItem sleepDurationAdvice;
    public SleepDataItem goToBedTimeAdvice;
    public SleepDataItem deepSleepPercentageAdvice;
    public SleepDataItem sleepPercentageAdvice;
    public SleepDataItem arrivalTimeAdvice;
    public SleepDataItem sleepingBiorhythmAdvice;
    public SleepDataItem snoreTimesAdvice;
    public SleepDataItem coughTimesAdvice;
    public SleepDataItem molarTimesAdvice;
    public SleepDataItem apneaTimesAdvice;
    public SleepDataItem insomniaTimeAdvice;
    public SleepDataItem awakeningTimeAdvice;
    public SleepDataItem scaringWakeUpTimesAdvice;
    public SleepDataItem sleepAtNightTimeAdvice;
    public SleepDataItem sleepQualityAdvice;
    public SleepDataItem awakeTimesAdvice;
    public SleepDataItem leaveBedAdvice;
    public SleepDataItem heartRateAdvice;
    public SleepDataItem breathRateAdvice;
    public SleepDataItem turnOverTimesAdvice;
    public SleepDataItem timeOfFallingAsleepAdvice;
    public TextView noAdviceDataText;

    /**
     * Shown wherever a value is null, empty, -1 or unparsable. It stays null until bindViews loads
     * it, so formatting helpers called earlier would put null into views.
     */
    public String placeholderText;
    public Context context;
    /**
     * Compared with the computed current day in showContent. The response button becomes usable
     * only when the two are equal and canRespond is true.
     */
    public CalendarDay selectedDay;
    public int retryCount = 0;
    /**
     * sleepDataViewModel is scoped to the activity, so every fragment that asks the same
     * activity's ViewModelProvider gets one shared instance. The two models below are scoped to
     * this fragment.
     */
    public SleepDataViewModel sleepDataViewModel;
    public NoticeViewModel adviceViewModel;
    public SleepViewModel sleepListViewModel;
    /**
     * Starts false, so showContent keeps the response button dimmed and disabled until canRespond
     * is set to true.
     */
    public boolean canRespond = false;
    /**
     * Kept across recreation through the instance-state bundle under the key "deviceId".
     */
    public String deviceId;

    /**
     * Returns the literal id of the layout the base class inflates. Every id the binder looks up,
     * including the library's R.id.scrollView, must exist in that layout, or bind throws.
     */
    @Override
    public int getLayoutId() {
        return 2131493003;
    }

    /**
     * Only caches the context and loads placeholderText. The view fields are set by the binder,
     * not here.
     */
    @Override
    public void bindViews(View rootView) {
        context = rootView.getContext();
        placeholderText = context.getString(2131755443);
    }

    /**
     * deviceId is restored before delegating to the base class, so it is set again whenever the
     * fragment is rebuilt from saved state. On a fresh start (null bundle) the field keeps
     * whatever value it already had.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            deviceId = savedInstanceState.getString("deviceId");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // super runs first, then deviceId is written under the same key onCreateView reads. A null
        // deviceId is stored as null and comes back as null.
        super.onSaveInstanceState(outState);
        outState.putString("deviceId", deviceId);
    }

    /**
     * Needs a bound view: it dereferences sleepResponseButton, and requireView throws if the
     * fragment has no view yet. The order inside matters, because the observers are registered
     * before the list request is sent.
     */
    @Override
    public void observeData() {

        // The listener gets the fragment itself. The button starts at 40% opacity and disabled;
        // among the methods here, only showContent can enable it.
        sleepResponseButton.setOnClickListener(new SleepingDeviceClickListener(SleepingMeterDataDayFragment.this));
        sleepResponseButton.setAlpha(0.4f);
        sleepResponseButton.setEnabled(false);

        // sleep_rank is looked up in the view tree by id. If it is absent, both loops below are
        // skipped and its rows keep their layout defaults.
        LinearLayout parentLayout = (LinearLayout) this.requireView().findViewById(R.id.sleep_rank);
        if (parentLayout != null) {
            // Only direct children are visited, so an EditItemView nested inside another container
            // keeps its arrow image.
            for (int i = 0; i < parentLayout.getChildCount(); i++) {
                View child = parentLayout.getChildAt(i);
                if (child instanceof EditItemView) {
                    ((EditItemView) child).setNextImgVisible(false);
                }
            }
        }

        // A second pass over the same direct children hides the rows. bindSleepReport later sets
        // visibility again on the rows it fills, through setItemValue or its own empty checks.
        if (parentLayout != null) {
            for (int i = 0; i < parentLayout.getChildCount(); i++) {
                View child = parentLayout.getChildAt(i);
                if (child instanceof EditItemView) {
                    child.setVisibility(View.GONE);
                }
            }
        }

        LinearLayout adviceLayout = (LinearLayout) this.requireView().findViewById(R.id.advice_layout);

        // The three providers differ in scope: the report model is shared through the activity,
        // while the notice and list models live with this fragment.
        sleepDataViewModel = new ViewModelProvider(requireActivity()).get(SleepDataViewModel.class);
        adviceViewModel = new ViewModelProvider(SleepingMeterDataDayFragment.this).get(NoticeViewModel.class);
        sleepListViewModel = new ViewModelProvider(SleepingMeterDataDayFragment.this).get(SleepViewModel.class);
        // Each observer is tied to this fragment's lifecycle, so LiveData removes it when the
        // fragment is destroyed. Each receives the fragment so it can call the static helpers and
        // fields below.
        sleepListViewModel.pleasantSleepList.observe(this, new PleasantSleepObserver(this));
        sleepListViewModel.errorMessages.observe(this, new SleepListObserver(this));
        sleepDataViewModel.sleepReportLiveData.observe(this, new SleepReportObserver(this));

        //调用记录列表
        GetPleasantSleepListReqModel getPleasantSleepListReqModel = new GetPleasantSleepListReqModel();
        // The request is sent only after the observers above are registered, so its result or
        // error has a listener waiting for it.
        sleepListViewModel.getPleasantSleepList(getPleasantSleepListReqModel, 0, false);
    }

    /**
     * Registers the error observer separately from observeData. It reacts to a single error key
     * and otherwise leaves the screen as it is.
     */
    @Override
    public void onDataReady() {
        sleepDataViewModel.errorLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The posted value is cast to a raw Map. Only a map containing the key "sleepData"
                // is handled; null or any other key is ignored. For a map holding sleepData mapped
                // to E1, values().toString() gives "[E1]", and that text is passed to the toast
                // helper.
                Map errorMap = (Map) o;
                if (errorMap != null && errorMap.containsKey("sleepData")) {
                    CommonUtil.handleErrorCodeToast(errorMap.values().toString(), SleepingMeterDataDayFragment.this.requireContext(), "");
                    // After the toast, the screen falls back to the no-data state.
                    showNoData(SleepingMeterDataDayFragment.this);
                }
            }
        });
    }

    /**
     * Static, so code holding only a fragment reference can switch the state. It hides the scroll
     * content and the response controls and shows both empty-state texts. The button is disabled
     * as well as hidden, so it stays inert even if something makes it visible again before
     * showContent runs.
     */
    public static void showNoData(SleepingMeterDataDayFragment fragment) {
        fragment.noDataText.setVisibility(View.VISIBLE);
        fragment.sleepResponseButton.setVisibility(View.GONE);
        fragment.sleep_response_info_tips.setVisibility(View.GONE);
        fragment.nestedScrollView.setVisibility(View.GONE);
        fragment.noAdviceDataText.setVisibility(View.VISIBLE);
        fragment.sleepResponseButton.setEnabled(false);
    }

    /**
     * Reverses showNoData for the content and response controls, but leaves noAdviceDataText
     * alone. bindSleepReport decides that text separately.
     */
    public static void showContent(SleepingMeterDataDayFragment fragment) {

        fragment.noDataText.setVisibility(View.GONE);
        fragment.nestedScrollView.setVisibility(View.VISIBLE);
        fragment.sleepResponseButton.setVisibility(View.VISIBLE);
        fragment.sleep_response_info_tips.setVisibility(View.VISIBLE);
        // The cutoff from DateHelper.getLastCutoffMillis(now) is divided by 86,400,000 ms per day,
        // and the whole-number result is used as an epoch day. For example, a cutoff of
        // 1,728,000,000 ms gives epoch day 20. Because the division counts whole days from the
        // epoch, the day is counted in UTC.
        CalendarDay today = CalendarDay.from(LocalDate.ofEpochDay(DateHelper.getLastCutoffMillis(new Date().getTime()) / (24 * 60 * 60 * 1000L)));
        // CalendarDay equality compares year, month and day. A null selectedDay never equals
        // today, so the button stays dimmed at 0.4 and disabled.
        if (fragment.canRespond && today.equals(fragment.selectedDay)) {
            fragment.sleepResponseButton.setAlpha(1.0f);
            fragment.sleepResponseButton.setEnabled(true);
        } else {
            fragment.sleepResponseButton.setAlpha(0.4f);
            fragment.sleepResponseButton.setEnabled(false);
        }
    }

    /**
     * 将 SleepReport 对象绑定到视图。
     */
    public static void bindSleepReport(SleepingMeterDataDayFragment fragment, SleepReportModel model) {
        // The model must be non-null. Summary texts fall back to placeholderText, detail rows are
        // hidden when their value is empty, and advice cards show only when their range flag is 2.
        // The final scan sets noAdviceDataText from the cards' resulting state.
        fragment.setTextOrPlaceholder(fragment.sleepTypeLevel, model.sleepQuality1);
        // beatPercent
        if (model.beatPercent1 != null) {
            // Multiplying by 100, truncating to int and dividing by 100 keeps two decimals without
            // rounding. For example, 87.456 becomes 8745.6, then 8745, then 87.45.
            float percent = (int) (model.beatPercent1 * 100) / 100f;
            // The pattern "###.##" drops trailing zeros, so 87.50 prints as "87.5" and 87.00 as
            // "87".
            DecimalFormat decimalFormat = new DecimalFormat("###.##");
            decimalFormat.setMaximumFractionDigits(2);
            // The format string receives two arguments: the formatted number and "%", which is
            // passed in as a value.
            String rankText = String.format(fragment.getString(2131755581), decimalFormat.format(percent), "%");
            fragment.sleepTypeRank.setText(rankText);
        } else {
            fragment.sleepTypeRank.setText(fragment.placeholderText);
        }
        // sleepTypeName
        fragment.setTextOrPlaceholder(fragment.sleepTypeTop, model.sleepTypeName);
        // goToBedTime1
        fragment.goToBedTimeUp.setText(fragment.formatTimeHHmm(model.goToBedTime1));
        // getUpTime1
        fragment.getUpTimeUp.setText(fragment.formatTimeHHmm(model.getUpTime1));

        // deepSleepDuration1
        fragment.deepSleepDurationUp
                .setText(fragment.formatDuration(Optional.ofNullable(model.deepSleepDuration1).orElse(-1)));

        // sleepDuration1
        fragment.sleepDurationUp.setText(fragment
                .formatDuration(Optional.ofNullable(model.sleepDuration1).orElse(-1)));

        // lightSleepDuration1
        fragment.lightSleepDurationUp.setText(fragment.formatDuration(Optional
                .ofNullable(model.lightSleepDuration1).orElse(-1)));

        // wakeDuration1
        fragment.wakeDurationUp.setText(fragment
                .formatDuration(Optional.ofNullable(model.wakeDuration1).orElse(-1)));

        // heartRate1
        fragment.setIntText(fragment.heartRateTop, model.heartRate1);

        // numberOfHoursAwake
        String awake = model.numberOfHoursAwake;
        // When numberOfHoursAwake ends with the resource string checked here, exactly one trailing
        // character is dropped before it is shown in awakeTimesTop, so this relies on that suffix
        // being one character long. The awakeTimes detail row below still gets the untrimmed
        // value.
        if (awake != null && awake.length() > 0 && model.numberOfHoursAwake.endsWith(fragment.getString(2131755744))) {
            awake = model.numberOfHoursAwake.substring(0, model.numberOfHoursAwake.length() - 1);
        }
        // A value that was only the suffix trims to "", so placeholderText is shown.
        fragment.setTextOrPlaceholder(fragment.awakeTimesTop, awake);

        // breathRate1
        fragment.setIntText(fragment.breathRateTop, model.breathRate1);

        // turnOverTimes1
        fragment.setIntText(fragment.turnOverTimesTop, model.turnOverTimes1);

        // sleepTypeName
        fragment.setTextOrPlaceholder(fragment.sleepTypeUp, model.sleepTypeName);

        // sleepTypeTips
        fragment.setTextOrPlaceholder(fragment.sleepTypeTips, model.sleepTypeTips);

        // sleepingBiorhythmName
        fragment.arrivalTime.setTitle(model.sleepingBiorhythmName);

        // The arrivalTime row shows the sleepingBiorhythm value. Null becomes "" and hides the
        // row; otherwise the row is shown with that subtitle. The title is set before the check,
        // so a hidden row still carries its title.
        String arrivalTimeText = Optional.ofNullable(model.sleepingBiorhythm).orElse("");
        if (TextUtils.isEmpty(arrivalTimeText)) {
            fragment.arrivalTime.setVisibility(View.GONE);
        } else {
            fragment.arrivalTime.setVisibility(View.VISIBLE);
            fragment.arrivalTime.setSubtitle(arrivalTimeText);
        }

        // bedTimeName
        fragment.goToBedTime.setTitle(model.bedTimeName);
        // The goToBedTime row follows the same rule with bedTime: hidden on null or empty, shown
        // with the subtitle otherwise.
        String goToBedText = Optional.ofNullable(model.bedTime).orElse("");
        if (TextUtils.isEmpty(goToBedText)) {
            fragment.goToBedTime.setVisibility(View.GONE);
        } else {
            fragment.goToBedTime.setVisibility(View.VISIBLE);
            fragment.goToBedTime.setSubtitle(goToBedText);
        }

        // timeOfSleepingName
        fragment.sleepDuration.setTitle(model.timeOfSleepingName);
        // The unit is "" in every call here, so each subtitle is the model string unchanged. Each
        // detail row from here on is hidden when its value is null or empty.
        fragment.setItemValue(fragment.sleepDuration, model.timeOfSleeping, "");

        // insomniaTimeName
        fragment.insomniaTime.setTitle(model.insomniaTimeName);
        fragment.setItemValue(fragment.insomniaTime, model.insomniaTime, "");

        // numberOfTimesAwakenedSlightlyName
        fragment.awakeningTime.setTitle(model.numberOfTimesAwakenedSlightlyName);
        fragment.setItemValue(fragment.awakeningTime, model.numberOfTimesAwakenedSlightly, "");

        // percentageOfDeepSleepName
        fragment.deepSleepPercentage.setTitle(model.percentageOfDeepSleepName);
        fragment.setItemValue(fragment.deepSleepPercentage, model.percentageOfDeepSleep, "");

        // rateOfFallingAsleepName
        fragment.sleepPercentage.setTitle(model.rateOfFallingAsleepName);
        fragment.setItemValue(fragment.sleepPercentage, model.rateOfFallingAsleep, "");

        // biorhythmDuringSleepName
        fragment.sleepingBiorhythm.setTitle(model.biorhythmDuringSleepName);
        // The sleepingBiorhythm row is filled from biorhythmDuringSleep, while arrivalTime above
        // uses sleepingBiorhythm.
        fragment.setItemValue(fragment.sleepingBiorhythm, model.biorhythmDuringSleep, "");

        // sleepQualityName
        fragment.sleepQuality.setTitle(model.sleepQualityName);
        fragment.setItemValue(fragment.sleepQuality, model.sleepQuality, "");

        // heartRateName
        fragment.heartRate.setTitle(model.heartRateName);
        fragment.setItemValue(fragment.heartRate, model.heartRate, "");

        // numberOfHoursAwakeName
        fragment.awakeTimes.setTitle(model.numberOfHoursAwakeName);
        // awakeTimes gets numberOfHoursAwake with its suffix intact, unlike the trimmed summary
        // text.
        fragment.setItemValue(fragment.awakeTimes, model.numberOfHoursAwake, "");

        // respiratoryRateName
        fragment.breathRate.setTitle(model.respiratoryRateName);
        fragment.setItemValue(fragment.breathRate, model.respiratoryRate, "");

        // fallName
        fragment.bodyMoveTimes.setTitle(model.fallName);
        // bodyMoveTimes is filled from the fall fields.
        fragment.setItemValue(fragment.bodyMoveTimes, model.fall, "");

        // numberOfSnoringName
        fragment.snoreTimes.setTitle(model.numberOfSnoringName);
        fragment.setItemValue(fragment.snoreTimes, model.numberOfSnoring, "");

        // numberOfCoughsName
        fragment.coughTimes.setTitle(model.numberOfCoughsName);
        fragment.setItemValue(fragment.coughTimes, model.numberOfCoughs, "");

        // numberOfBruxismName
        fragment.molarTimes.setTitle(model.numberOfBruxismName);
        fragment.setItemValue(fragment.molarTimes, model.numberOfBruxism, "");

        // numberOfApneasName
        fragment.apneaTimes.setTitle(model.numberOfApneasName);
        fragment.setItemValue(fragment.apneaTimes, model.numberOfApneas, "");

        // numberOfAwakeningsName
        fragment.scaringWakeUpTimes.setTitle(model.numberOfAwakeningsName);
        fragment.setItemValue(fragment.scaringWakeUpTimes, model.numberOfAwakenings, "");

        // durationOfNightAwakeningName
        fragment.sleepAtNightTime.setTitle(model.durationOfNightAwakeningName);
        fragment.setItemValue(fragment.sleepAtNightTime, model.durationOfNightAwakening, "");

        // getOutOfBedName
        fragment.leaveBed.setTitle(model.getOutOfBedName);
        fragment.setItemValue(fragment.leaveBed, model.getOutOfBed, "");

        // timeOfFallingAsleep
        fragment.timeOfFallingAsleep.setTitle(model.timeOfFallingAsleepName);
        fragment.setItemValue(fragment.timeOfFallingAsleep, model.timeOfFallingAsleep, "");

        // timeOfSleepingRangeFlag
        if (fragment.isRangeFlagOn(model.timeOfSleepingRangeFlag)) {
            // Advice cards: each card is shown only when its range flag is exactly 2, and then
            // receives name, value, reference range and suggestion. Any other flag, including
            // null, hides the card, and its old texts are left in place.
            fragment.sleepDurationAdvice.setLayoutVisible(true);
            fragment.sleepDurationAdvice.setTitle(model.timeOfSleepingName);
            fragment.sleepDurationAdvice.setRightText(model.timeOfSleeping);
            fragment.sleepDurationAdvice.setReference(model.timeOfSleepingReferRange);
            fragment.sleepDurationAdvice.setBottomText(model.timeOfSleepingSuggest);
        } else {
            fragment.sleepDurationAdvice.setLayoutVisible(false);
        }

        // bedTimeRangeFlag
        if (fragment.isRangeFlagOn(model.bedTimeRangeFlag)) {
            fragment.goToBedTimeAdvice.setLayoutVisible(true);
            fragment.goToBedTimeAdvice.setTitle(model.bedTimeName);
            fragment.goToBedTimeAdvice.setRightText(String.valueOf(model.bedTime));
            fragment.goToBedTimeAdvice.setReference(model.bedTimeReferRange);
            fragment.goToBedTimeAdvice.setBottomText(model.bedTimeSuggest);
        } else {
            fragment.goToBedTimeAdvice.setLayoutVisible(false);
        }

        // percentageOfDeepSleepRangeFlag
        if (fragment.isRangeFlagOn(model.percentageOfDeepSleepRangeFlag)) {
            fragment.deepSleepPercentageAdvice.setLayoutVisible(true);
            fragment.deepSleepPercentageAdvice.setTitle(model.percentageOfDeepSleepName);
            fragment.deepSleepPercentageAdvice.setRightText(String.valueOf(model.percentageOfDeepSleep));
            fragment.deepSleepPercentageAdvice.setReference(model.percentageOfDeepSleepReferRange);
            fragment.deepSleepPercentageAdvice.setBottomText(model.percentageOfDeepSleepSuggest);
        } else {
            fragment.deepSleepPercentageAdvice.setLayoutVisible(false);
        }

        // rateOfFallingAsleepRangeFlag
        if (fragment.isRangeFlagOn(model.rateOfFallingAsleepRangeFlag)) {
            fragment.sleepPercentageAdvice.setLayoutVisible(true);
            fragment.sleepPercentageAdvice.setTitle(model.rateOfFallingAsleepName);
            fragment.sleepPercentageAdvice.setRightText(String.valueOf(model.rateOfFallingAsleep));
            fragment.sleepPercentageAdvice.setReference(model.rateOfFallingAsleepReferRange);
            fragment.sleepPercentageAdvice.setBottomText(model.rateOfFallingAsleepSuggest);
        } else {
            fragment.sleepPercentageAdvice.setLayoutVisible(false);
        }

        // sleepingBiorhythmRangeFlag
        if (fragment.isRangeFlagOn(model.sleepingBiorhythmRangeFlag)) {
            fragment.arrivalTimeAdvice.setLayoutVisible(true);
            fragment.arrivalTimeAdvice.setTitle(model.sleepingBiorhythmName);
            // arrivalTimeAdvice pairs with the arrivalTime row and uses the sleepingBiorhythm
            // fields.
            fragment.arrivalTimeAdvice.setRightText(String.valueOf(model.sleepingBiorhythm));
            fragment.arrivalTimeAdvice.setReference(model.sleepingBiorhythmReferRange);
            fragment.arrivalTimeAdvice.setBottomText(model.sleepingBiorhythmSuggest);
        } else {
            fragment.arrivalTimeAdvice.setLayoutVisible(false);
        }

        // biorhythmDuringSleepRangeFlag
        if (fragment.isRangeFlagOn(model.biorhythmDuringSleepRangeFlag)) {
            fragment.sleepingBiorhythmAdvice.setLayoutVisible(true);
            fragment.sleepingBiorhythmAdvice.setTitle(model.biorhythmDuringSleepName);
            // sleepingBiorhythmAdvice uses the biorhythmDuringSleep fields, matching the
            // sleepingBiorhythm row.
            fragment.sleepingBiorhythmAdvice.setRightText(String.valueOf(model.biorhythmDuringSleep));
            fragment.sleepingBiorhythmAdvice.setReference(model.biorhythmDuringSleepReferRange);
            fragment.sleepingBiorhythmAdvice.setBottomText(model.biorhythmDuringSleepSuggest);
        } else {
            fragment.sleepingBiorhythmAdvice.setLayoutVisible(false);
        }

        // numberOfSnoringRangeFlag
        if (fragment.isRangeFlagOn(model.numberOfSnoringRangeFlag)) {
            fragment.snoreTimesAdvice.setLayoutVisible(true);
            fragment.snoreTimesAdvice.setTitle(model.numberOfSnoringName);
            fragment.snoreTimesAdvice.setRightText(String.valueOf(model.numberOfSnoring));
            fragment.snoreTimesAdvice.setReference(model.numberOfSnoringReferRange);
            fragment.snoreTimesAdvice.setBottomText(model.numberOfSnoringSuggest);
        } else {
            fragment.snoreTimesAdvice.setLayoutVisible(false);
        }

        // numberOfCoughsRangeFlag
        if (fragment.isRangeFlagOn(model.numberOfCoughsRangeFlag)) {
            fragment.coughTimesAdvice.setLayoutVisible(true);
            fragment.coughTimesAdvice.setTitle(model.numberOfCoughsName);
            fragment.coughTimesAdvice.setRightText(String.valueOf(model.numberOfCoughs));
            fragment.coughTimesAdvice.setReference(model.numberOfCoughsReferRange);
            fragment.coughTimesAdvice.setBottomText(model.numberOfCoughsSuggest);
        } else {
            fragment.coughTimesAdvice.setLayoutVisible(false);
        }

        // numberOfBruxismRangeFlag
        if (fragment.isRangeFlagOn(model.numberOfBruxismRangeFlag)) {
            fragment.molarTimesAdvice.setLayoutVisible(true);
            fragment.molarTimesAdvice.setTitle(model.numberOfBruxismName);
            fragment.molarTimesAdvice.setRightText(String.valueOf(model.numberOfBruxism));
            fragment.molarTimesAdvice.setReference(model.numberOfBruxismReferRange);
            fragment.molarTimesAdvice.setBottomText(model.numberOfBruxismSuggest);
        } else {
            fragment.molarTimesAdvice.setLayoutVisible(false);
        }

        // numberOfApneasRangeFlag
        if (fragment.isRangeFlagOn(model.numberOfApneasRangeFlag)) {
            fragment.apneaTimesAdvice.setLayoutVisible(true);
            fragment.apneaTimesAdvice.setTitle(model.numberOfApneasName);
            fragment.apneaTimesAdvice.setRightText(String.valueOf(model.numberOfApneas));
            fragment.apneaTimesAdvice.setReference(model.numberOfApneasReferRange);
            fragment.apneaTimesAdvice.setBottomText(model.numberOfApneasSuggest);
        } else {
            fragment.apneaTimesAdvice.setLayoutVisible(false);
        }

        // insomniaTimeRangeFlag
        if (fragment.isRangeFlagOn(model.insomniaTimeRangeFlag)) {
            fragment.insomniaTimeAdvice.setLayoutVisible(true);
            fragment.insomniaTimeAdvice.setTitle(model.insomniaTimeName);
            fragment.insomniaTimeAdvice.setRightText(String.valueOf(model.insomniaTime));
            fragment.insomniaTimeAdvice.setReference(model.insomniaTimeReferRange);
            fragment.insomniaTimeAdvice.setBottomText(model.insomniaTimeSuggest);
        } else {
            fragment.insomniaTimeAdvice.setLayoutVisible(false);
        }

        // numberOfTimesAwakenedSlightlyRangeFlag
        if (fragment.isRangeFlagOn(model.numberOfTimesAwakenedSlightlyRangeFlag)) {
            fragment.awakeningTimeAdvice.setLayoutVisible(true);
            fragment.awakeningTimeAdvice.setTitle(model.numberOfTimesAwakenedSlightlyName);
            fragment.awakeningTimeAdvice.setRightText(String.valueOf(model.numberOfTimesAwakenedSlightly));
            fragment.awakeningTimeAdvice.setReference(model.numberOfTimesAwakenedSlightlyReferRange);
            fragment.awakeningTimeAdvice.setBottomText(model.numberOfTimesAwakenedSlightlySuggest);
        } else {
            fragment.awakeningTimeAdvice.setLayoutVisible(false);
        }

        // numberOfAwakeningsRangeFlag
        if (fragment.isRangeFlagOn(model.numberOfAwakeningsRangeFlag)) {
            fragment.scaringWakeUpTimesAdvice.setLayoutVisible(true);
            fragment.scaringWakeUpTimesAdvice.setTitle(model.numberOfAwakeningsName);
            fragment.scaringWakeUpTimesAdvice.setRightText(String.valueOf(model.numberOfAwakenings));
            fragment.scaringWakeUpTimesAdvice.setReference(model.numberOfAwakeningsReferRange);
            fragment.scaringWakeUpTimesAdvice.setBottomText(model.numberOfAwakeningsSuggest);
        } else {
            fragment.scaringWakeUpTimesAdvice.setLayoutVisible(false);
        }

        // durationOfNightAwakeningRangeFlag
        if (fragment.isRangeFlagOn(model.durationOfNightAwakeningRangeFlag)) {
            fragment.sleepAtNightTimeAdvice.setLayoutVisible(true);
            fragment.sleepAtNightTimeAdvice.setTitle(model.durationOfNightAwakeningName);
            fragment.sleepAtNightTimeAdvice.setRightText(String.valueOf(model.durationOfNightAwakening));
            fragment.sleepAtNightTimeAdvice.setReference(model.durationOfNightAwakeningReferRange);
            fragment.sleepAtNightTimeAdvice.setBottomText(model.durationOfNightAwakeningSuggest);
        } else {
            fragment.sleepAtNightTimeAdvice.setLayoutVisible(false);
        }

        // sleepQualityRangeFlag
        if (fragment.isRangeFlagOn(model.sleepQualityRangeFlag)) {
            fragment.sleepQualityAdvice.setLayoutVisible(true);
            fragment.sleepQualityAdvice.setTitle(model.sleepQualityName);
            fragment.sleepQualityAdvice.setRightText(String.valueOf(model.sleepQuality));
            fragment.sleepQualityAdvice.setReference(model.sleepQualityReferRange);
            fragment.sleepQualityAdvice.setBottomText(model.sleepQualitySuggest);
        } else {
            fragment.sleepQualityAdvice.setLayoutVisible(false);
        }

        // numberOfHoursAwakeRangeFlag
        if (fragment.isRangeFlagOn(model.numberOfHoursAwakeRangeFlag)) {
            fragment.awakeTimesAdvice.setLayoutVisible(true);
            fragment.awakeTimesAdvice.setTitle(model.numberOfHoursAwakeName);
            fragment.awakeTimesAdvice.setRightText(String.valueOf(model.numberOfHoursAwake));
            fragment.awakeTimesAdvice.setReference(model.numberOfHoursAwakeReferRange);
            fragment.awakeTimesAdvice.setBottomText(model.numberOfHoursAwakeSuggest);
        } else {
            fragment.awakeTimesAdvice.setLayoutVisible(false);
        }

        // getOutOfBedRangeFlag
        if (fragment.isRangeFlagOn(model.getOutOfBedRangeFlag)) {
            fragment.leaveBedAdvice.setLayoutVisible(true);
            fragment.leaveBedAdvice.setTitle(model.getOutOfBedName);
            fragment.leaveBedAdvice.setRightText(String.valueOf(model.getOutOfBed));
            fragment.leaveBedAdvice.setReference(model.getOutOfBedReferRange);
            fragment.leaveBedAdvice.setBottomText(model.getOutOfBedSuggest);
        } else {
            fragment.leaveBedAdvice.setLayoutVisible(false);
        }

        // heartRateRangeFlag
        if (fragment.isRangeFlagOn(model.heartRateRangeFlag)) {
            fragment.heartRateAdvice.setLayoutVisible(true);
            fragment.heartRateAdvice.setTitle(model.heartRateName);
            fragment.heartRateAdvice.setRightText(String.valueOf(model.heartRate));
            fragment.heartRateAdvice.setReference(model.heartRateReferRange);
            fragment.heartRateAdvice.setBottomText(model.heartRateSuggest);
        } else {
            fragment.heartRateAdvice.setLayoutVisible(false);
        }

        // respiratoryRateRangeFlag
        if (fragment.isRangeFlagOn(model.respiratoryRateRangeFlag)) {
            fragment.breathRateAdvice.setLayoutVisible(true);
            fragment.breathRateAdvice.setTitle(model.respiratoryRateName);
            fragment.breathRateAdvice.setRightText(String.valueOf(model.respiratoryRate));
            fragment.breathRateAdvice.setReference(model.respiratoryRateReferRange);
            fragment.breathRateAdvice.setBottomText(model.respiratoryRateSuggest);
        } else {
            fragment.breathRateAdvice.setLayoutVisible(false);
        }

        // fallRangeFlag
        if (fragment.isRangeFlagOn(model.fallRangeFlag)) {
            // turnOverTimesAdvice is driven by the fall fields, the same source as bodyMoveTimes.
            fragment.turnOverTimesAdvice.setLayoutVisible(true);
            fragment.turnOverTimesAdvice.setTitle(model.fallName);
            fragment.turnOverTimesAdvice.setRightText(String.valueOf(model.fall));
            fragment.turnOverTimesAdvice.setReference(model.fallReferRange);
            fragment.turnOverTimesAdvice.setBottomText(model.fallSuggest);
        } else {
            fragment.turnOverTimesAdvice.setLayoutVisible(false);
        }

        // timeOfFallingAsleepRangeFlag
        if (fragment.isRangeFlagOn(model.timeOfFallingAsleepRangeFlag)) {
            fragment.timeOfFallingAsleepAdvice.setLayoutVisible(true);
            fragment.timeOfFallingAsleepAdvice.setTitle(model.timeOfFallingAsleepName);
            fragment.timeOfFallingAsleepAdvice.setRightText(String.valueOf(model.timeOfFallingAsleep));
            fragment.timeOfFallingAsleepAdvice.setReference(model.timeOfFallingAsleepReferRange);
            fragment.timeOfFallingAsleepAdvice.setBottomText(model.timeOfFallingAsleepSuggest);
        } else {
            fragment.timeOfFallingAsleepAdvice.setLayoutVisible(false);
        }

        // Starts true, so if advice_layout is missing or holds no visible card, noAdviceDataText
        // is shown.
        boolean allInvisible = true;

        // advice_layout is looked up again by id. Only its direct SleepDataItem children are
        // checked, and other child types are skipped.
        LinearLayout parent = (LinearLayout) fragment.requireView().findViewById(R.id.advice_layout);

        if (parent != null) {
            //遍历子控件
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof SleepDataItem) {
                    // The scan stops at the first card that reports itself visible, since one
                    // visible card is enough to hide the hint.
                    if (((SleepDataItem) child).getLayoutVisible()) {
                        allInvisible = false;
                        break;
                    }
                }
            }
        }

        // The hint is set in both branches, so a VISIBLE left by showNoData is replaced here
        // whenever a report binds.
        if (allInvisible) {
            //所有子项都不可见时显示提示
            fragment.noAdviceDataText.setVisibility(View.VISIBLE);
        } else {
            fragment.noAdviceDataText.setVisibility(View.GONE);
        }
    }


    /**
     * 通用格式化时长
     */
    public final String formatDuration(Integer minutes) {
        // null and -1 both mean missing. Callers here turn a null Integer into -1 through Optional
        // before calling, so both paths end at placeholderText.
        if (minutes == null || minutes == -1) return placeholderText;
        // Splits the total into hours and leftover minutes. For 135, h is 2 and m is 15, giving
        // the hour count with its suffix followed by the minute count with its suffix. For 60 only
        // the hour part is added, and for 0 neither part is.
        int h = minutes / 60, m = minutes % 60;
        String res = "";
        if (h != 0) res += h + getString(2131755746);
        if (m != 0) res += m + getString(2131755444);
        // Among non-negative inputs, only 0 reaches this line, because any other value has a
        // non-zero hour or minute part; 0 therefore shows as 0 with the hour suffix.
        if (res.isEmpty()) res = "0" + getString(2131755746);
        return res;
    }

    /**
     * Only 2 turns an advice card on; null, 0, 1 or any other value keeps it hidden. The null
     * check must come first, because flag == 2 unboxes the Integer and would throw on null.
     */
    public final boolean isRangeFlagOn(Integer flag) {
        return flag != null && flag == 2;
    }

    /**
     * 填充 EditItemView
     */
    public final void setItemValue(EditItemView item, String value, String unit) {
        // A non-empty value also makes the row visible again, which undoes the hiding done in
        // observeData. null or "" hides the row and leaves its old subtitle untouched.
        if (value != null && value.length() > 0) {
            item.setVisibility(View.VISIBLE);
            item.setSubtitle(value + unit);
        } else {
            item.setVisibility(View.GONE);
        }
    }

    /**
     * 填充整数类型到 TextView
     */
    public final void setIntText(TextView tv, Integer val) {
        // -1 counts as missing, just like null; 0 and every other value print as plain digits. The
        // null check again comes first because the comparison unboxes.
        if (val != null && val != -1) {
            tv.setText(String.valueOf(val));
        } else {
            tv.setText(placeholderText);
        }
    }

    /**
     * 填充字符串到 TextView
     */
    public final void setTextOrPlaceholder(TextView tv, String text) {
        // TextUtils.isEmpty treats null and "" alike. A string of spaces is not empty and is shown
        // as it is.
        if (TextUtils.isEmpty(text)) {
            tv.setText(placeholderText);
        } else {
            tv.setText(text);
        }
    }

    /**
     * 格式化时间
     */
    public final String formatTimeHHmm(String dateTime) {
        // Input must match yyyy-MM-dd HH:mm:ss. For example, a value whose time part is 23:05:07
        // becomes "23:05", dropping the date and the seconds. null or "" returns placeholderText
        // without parsing.
        if (dateTime == null || dateTime.length() == 0) return placeholderText;
        String formatted = null;
        // Both formatters are created on each call, so no parser state is shared between calls.
        // They use the default locale for parsing and output.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            Date date = inputFormat.parse(dateTime);
            if (date != null) {
                formatted = outputFormat.format(date);
            }
        } catch (ParseException e) {
            // A string that does not parse logs its stack trace and returns placeholderText, so
            // the summary text still shows the placeholder.
            e.printStackTrace();
            formatted = placeholderText;
        }
        return formatted;
    }
}
