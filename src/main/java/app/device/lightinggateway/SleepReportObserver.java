/*
 * Shows a sleep report in the fragment, or its empty state, when the report map changes. A "day"
 * entry is used when present; otherwise the "month" entry is used. Each report that is bound
 * raises the fragment's retryCount.
 */
package app.device.lightinggateway;

import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepReportModel;
import com.zennolor.healthyhousingsystem.ui.fragment.device.SleepingMeterDataDayFragment;

import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.Objects;

public class SleepReportObserver implements Observer {
    public SleepReportObserver(SleepingMeterDataDayFragment sleepFragment) {
        this.sleepFragment = sleepFragment;
    }

    public final SleepingMeterDataDayFragment sleepFragment;

    @Override
    public void onChanged(Object map) {
        // The cast is unchecked. The map is expected to hold SleepReportModel values under "day"
        // or "month".
        Map<String, SleepReportModel> stringMap = (Map<String, SleepReportModel>) map;
        if (stringMap.containsKey("day")) {
            SleepReportModel daySleepModel = stringMap.get("day");
            if (Objects.isNull(daySleepModel)) {
                // Only show the empty state if no report has been shown yet
                if (sleepFragment.retryCount == 0) {
                    SleepingMeterDataDayFragment.showNoData(sleepFragment);
                }
            } else {
                SleepingMeterDataDayFragment.showContent(sleepFragment);
                SleepingMeterDataDayFragment.bindSleepReport(sleepFragment, daySleepModel);
                // This counter is what the empty-state check above reads. After one report is
                // bound, a later null day report leaves that report on screen.
                sleepFragment.retryCount++;
            }
        } else {
            // Reached whenever "day" is absent. If "month" is also absent, get returns null and
            // the empty state is shown.
            SleepReportModel monthSleepModel = stringMap.get("month");
            if (Objects.isNull(monthSleepModel)) {
                // Unlike the day branch, this shows the empty state even when a report was already
                // bound.
                SleepingMeterDataDayFragment.showNoData(sleepFragment);
            } else {
                SleepingMeterDataDayFragment.showContent(sleepFragment);
                SleepingMeterDataDayFragment.bindSleepReport(sleepFragment, monthSleepModel);
                sleepFragment.retryCount++;
            }
        }
    }
}
