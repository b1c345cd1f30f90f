/*
 * Tab listener for the sleep-data screen that switches the date label as tabs change. On selection
 * it records the tab position and fills textView from the activity's date fields. Position 1 shows
 * the joined week label, position 2 shows year/month, and any other position reselects selectedDay
 * on the calendar and shows that day. Only position 0 leaves the label clickable, and reselecting
 * a tab does nothing.
 */
package app.device.callback;

import com.google.android.material.tabs.TabLayout;
import com.zennolor.healthyhousingsystem.ui.activity.device.SleepingMeterDataActivity;

public class SleepingMeterTabListener implements TabLayout.OnTabSelectedListener {

    public final SleepingMeterDataActivity activity;

    public SleepingMeterTabListener(SleepingMeterDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Refreshes the tabs and clears the tab's custom view.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.updateTabs();
        tab.setCustomView(null);
    }

    /**
     * Refreshes the tabs, stores the tab position, and puts the shared tabTitleView on the tab as its custom view.
     * The picker stays disabled on every tab.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.updateTabs();
        activity.tabTitleView.setText(tab.getText());
        activity.tabPosition = tab.getPosition();

        tab.setCustomView(activity.tabTitleView);

        activity.setPickerEnabled(false);

        if (activity.tabPosition == 1) {
            StringBuilder weekText = new StringBuilder();

            // The parts that splitLabels returns for weekStart are joined with no separator
            // between them.
            for (String str : activity.splitLabels(activity.formatDate(activity.weekStart), 0)) {
                weekText.append(str);
            }

            activity.textView.setText(weekText);

        } else if (activity.tabPosition == 2) {
            String month;
            // The month is zero-padded to two digits: a getMonth() of 3 shows as 03 after the year
            // and a slash, and 11 stays 11.
            if (activity.currentDate.getMonth() < 10) {
                month = "0" + activity.currentDate.getMonth();
            } else {
                month = "" + activity.currentDate.getMonth();
            }

            String monthText = activity.currentDate.getYear()
                    + "/"
                    + month;

            activity.textView.setText(monthText);
        } else {
            activity.calendarView.setSelectedDate(activity.selectedDay);

            activity.textView.setText(activity.formatDate(activity.selectedDay));
        }

        if (activity.tabPosition == 0) {
            activity.textView.setClickable(true);
        } else {
            activity.textView.setClickable(false);
        }
    }
}
