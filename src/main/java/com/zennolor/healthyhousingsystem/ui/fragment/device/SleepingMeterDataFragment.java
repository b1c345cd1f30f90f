/*
 * Shows average bedtime, wake-up time and sleep duration from a sleep-data list held in a
 * SleepDataViewModel that is shared at activity scope. bindViews fills all three values with a
 * placeholder string and obtains the view model and a TimeUtil2. The observer in observeData uses
 * both, so bindViews must run before it. For each list it either shows a no-data text or computes
 * the three values. onDataReady resets the values and shows a toast when an error carries the
 * getSleepDataList key.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.device;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepDataListModel;

import app.devices.SleepDataViewModel;
import app.ui.fragment.support.BaseFragment;
import app.cache.TimeUtil2;
import app.util.CommonUtil;

import java.util.ArrayList;

public class SleepingMeterDataFragment extends BaseFragment {

    public TextView sleepTimeAverage;

    public TextView getUpTimeAverage;

    public TextView sleepDurationAverage;

    public TextView noDataText;

    public RelativeLayout relativeLayout1;

    public RelativeLayout relativeLayout2;

    public RelativeLayout relativeLayout3;

    public TextView sleep_response_info_tips;

    /**
     * Read from resources in bindViews. It is shown before any data arrives, when no bedtime is
     * present, and after an error.
     */
    public String default_value;

    /**
     * Obtained from the activity's ViewModelProvider, so other components of the same activity
     * that request SleepDataViewModel get this same instance.
     */
    public SleepDataViewModel sleepViewModel;

    public TimeUtil2 timeUtil;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleeping_meter_data;
    }

    @Override
    public void bindViews(View view) {
        default_value = getString(R.string.device_react_default_value);
        sleepTimeAverage.setText(default_value);
        getUpTimeAverage.setText(default_value);
        sleepDurationAverage.setText(default_value);
        sleepViewModel = new ViewModelProvider(requireActivity()).get(SleepDataViewModel.class);
        timeUtil = new TimeUtil2();
    }

    @Override
    public void observeData() {
        sleepViewModel.sleepDataListLiveData.observe(this, getSleepDataListResModel -> {
            // The empty state covers a null model, an empty list, or a count of zero. The count
            // check also keeps the later division by sleepDataCount from dividing by zero.
            if (getSleepDataListResModel == null || getSleepDataListResModel.sleepDataListModels.size() == 0 || getSleepDataListResModel.sleepDataCount == 0) {
                noDataText.setVisibility(View.VISIBLE);
                relativeLayout1.setVisibility(View.GONE);
                relativeLayout2.setVisibility(View.GONE);
                relativeLayout3.setVisibility(View.GONE);
                sleep_response_info_tips.setVisibility(View.GONE);
            } else {
                noDataText.setVisibility(View.GONE);
                relativeLayout1.setVisibility(View.VISIBLE);
                relativeLayout2.setVisibility(View.VISIBLE);
                relativeLayout3.setVisibility(View.VISIBLE);
                sleep_response_info_tips.setVisibility(View.VISIBLE);
                ArrayList<SleepDataListModel> sleepDataListModels = getSleepDataListResModel.sleepDataListModels;
                ArrayList<String> goToBedTimes = new ArrayList<>();
                ArrayList<String> getUpTimes = new ArrayList<>();
                int sum = 0;
                // A null bedtime, wake time or duration skips only that value for the entry. The
                // two lists and the sum can therefore cover different numbers of entries.
                for (SleepDataListModel sleepDataListModel : sleepDataListModels) {
                    if (sleepDataListModel.sleepQuality.goToBedTime1 != null) {
                        // The string is parsed with the given pattern into millis by
                        // localStringToLong, formatted back with formatUtcMillis, and cut to hour
                        // and minute by toHourMinute.
                        long millis = DateHelper.localStringToLong(sleepDataListModel.sleepQuality.goToBedTime1, "yyyy-MM-dd HH:mm:ss");
                        goToBedTimes.add(timeUtil.toHourMinute(DateHelper.formatUtcMillis(millis, "yyyy-MM-dd HH:mm:ss")));
                    }

                    if (sleepDataListModel.sleepQuality.getUpTime1 != null) {
                        long millis = DateHelper.localStringToLong(sleepDataListModel.sleepQuality.getUpTime1, "yyyy-MM-dd HH:mm:ss");
                        getUpTimes.add(timeUtil.toHourMinute(DateHelper.formatUtcMillis(millis, "yyyy-MM-dd HH:mm:ss")));
                    }

                    if (sleepDataListModel.sleepQuality.sleepDuration1 != null) {
                        sum += sleepDataListModel.sleepQuality.sleepDuration1;
                    }
                }
                // 평균 구하기
                if (goToBedTimes.size() != 0) {
                    // combineTimes turns all collected hour-minute strings into the single text
                    // shown.
                    sleepTimeAverage.setText(timeUtil.combineTimes(goToBedTimes));
                } else {
                    sleepTimeAverage.setText(default_value);
                }
                if (getUpTimes.size() != 0) {
                    getUpTimeAverage.setText(timeUtil.combineTimes(getUpTimes));
                } else {
                    // Unlike the bedtime branch, missing wake times show the string resource with
                    // this numeric id instead of default_value.
                    getUpTimeAverage.setText(getString(2131755507));
                }
                // The divisor is sleepDataCount, not the number of entries that had a duration,
                // and integer division truncates. For example, durations 450 and 500 with a count
                // of 2 give 475, which is 7 hours and 55 minutes.
                int averageSum = sum / getSleepDataListResModel.sleepDataCount;
                int averageHour = averageSum/60;
                int averageMinute = averageSum%60;
                // A zero part is left out. An average of 420 shows only the hour part, and 55
                // shows only the minute part.
                String averageHourString = averageHour != 0 ? averageHour + getString(R.string.text_hours) : "";
                String averageMinuteString = averageMinute != 0 ? averageMinute + getString(R.string.text_minutes) : "";
                String averageSumDescription = averageHourString + averageMinuteString;
                // Both parts are empty only when the average is 0, for example when sum is smaller
                // than the count. averageHourString is then empty, so the text becomes "0" plus
                // the hours suffix.
                if (averageSumDescription.length() == 0) {
                    averageSumDescription = averageHourString + "0" + getString(R.string.text_hours);
                }
                sleepDurationAverage.setText(averageSumDescription);
            }
        });
    }

    @Override
    public void onDataReady() {
        // Only a map with the getSleepDataList key is acted on; errors under any other key are
        // ignored.
        sleepViewModel.errorLiveData.observe(this, map -> {
            if (map != null && map.containsKey("getSleepDataList")) {
                sleepTimeAverage.setText(default_value);
                getUpTimeAverage.setText(default_value);
                sleepDurationAverage.setText(default_value);
                // The toast receives the string form of all map values, not only the
                // getSleepDataList entry.
                String errorStr = map.values().toString();
                CommonUtil.handleErrorCodeToast(errorStr,getContext(), "");
            }
        });
    }


}
