/*
 * Drives the sleep-report screen. initView hooks up the calendar, tabs and pager. initViewModel
 * registers the LiveData callbacks and selects the last finished day. Every later change of day,
 * tab or picked date goes through selectDay to updateTabs, which asks SleepDataViewModel for one
 * day or a date range, and results come back only through the loading and sleep-list callbacks.
 * initView must run before initViewModel, since selectDay writes to firstFragment and reads
 * textView.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.fragment.device.SleepingMeterDataDayFragment;
import com.zennolor.healthyhousingsystem.ui.fragment.device.SleepingMeterDataFragment;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import org.threeten.bp.LocalDate;

import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import app.device.callback.SleepDataListCallback;
import app.device.callback.SleepingMeterDataListener;
import app.device.callback.SleepingMeterLoadingCallback;
import app.device.callback.SleepingMeterPickListener;
import app.device.callback.SleepingMeterTabListener;
import app.devices.SleepDataViewModel;

/**
 * Sleep data of one sleep meter by day, week and month (tabs 0, 1, 2 of viewPager2). Started by
 * SleepMeterDataClickListener with the extra "deviceId". The date text opens the calendar on the
 * day tab; lastImg and nextImg step one day, week or month. The view fields are filled by the
 * matching ViewBinder.
 */
public class SleepingMeterDataActivity extends BaseActivity {
    public TabLayout tabLayout;
    public RelativeLayout dateRelativeLayout;
    public TextView textView;
    public ViewPager2 viewPager2;
    public ImageView lastImg;
    public ImageView nextImg;
    public TitleBarView titleBarView;

    public Context context;
    /**
     * The "deviceId" extra, null when the intent lacks it; it is passed unchanged to every load.
     */
    public String device;
    public SleepDataViewModel viewModel;
    public SleepingMeterDataDayFragment firstFragment;
    public SleepingMeterDataFragment secondFragment;
    public SleepingMeterDataFragment thirdFragment;
    public TextView tabTitleView;
    /**
     * Set by SleepingMeterTabListener, not here. It starts at 0, the day tab, and decides both the
     * step of lastImg and nextImg and whether selectDay rewrites textView.
     */
    public int tabPosition;
    public CalendarDay selectedDay;
    /**
     * Always set together with selectedDay in selectDay; updateTabs and the arrows read this one.
     */
    public CalendarDay currentDate;
    /**
     * Six days before currentDate, so the week tab covers seven days ending on currentDate.
     */
    public CalendarDay weekStart;
    public MaterialCalendarView calendarView;
    /**
     * The same object as calendarView, set in initView.
     */
    public MaterialCalendarView eventCalendarView;
    public HashSet<CalendarDay> markedDays = new HashSet<>();
    public int dotColor;
    public View loadingView;
    public Animation loadingAnimation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleeping_meter_data;
    }

    @Override
    public void initView() {
        context = this;
        device = getIntent().getStringExtra("deviceId");
        titleBarView.setBackDefault(this);
        dotColor = getColor(R.color.sleep_data_dot);
        loadingView = findViewById(R.id.loadingView);
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_rotate);
        calendarView = findViewById(R.id.calendarView);
        eventCalendarView = calendarView;
        calendarView.setOnDateChangedListener(new SleepingMeterPickListener(this));
        calendarView.setOnMonthChangedListener(new SleepingMeterDataListener(this));
        // Hidden until textView is clicked; setPickerEnabled shows it.
        calendarView.setVisibility(View.GONE);

        tabTitleView = new TextView(this);
        firstFragment = new SleepingMeterDataDayFragment();
        firstFragment.deviceId = device;
        String[] titles = {getString(R.string.sleep_data_day), getString(R.string.sleep_data_week), getString(R.string.sleep_data_month)};
        viewPager2.setAdapter(new SleepingMeterPagerAdapter(this, this, titles));
        // Tab titles come from titles by position, so indexes 0, 1 and 2 are day, week and month,
        // the same numbering that tabPosition and updateTabs use.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(titles[position])).attach();
        tabLayout.addOnTabSelectedListener(new SleepingMeterTabListener(this));
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(SleepDataViewModel.class);
        viewModel.loadingLiveData.observe(this, new SleepingMeterLoadingCallback(this));
        viewModel.sleepDataListLiveData.observe(this, new SleepDataListCallback(this));
        // The last finished sleep day: the day before the 13:00 cutoff that has passed.
        long day = DateHelper.getLastCutoffMillis(new Date().getTime()) / (24 * 60 * 60 * 1000L) - 1;
        // Integer division drops the time of day, giving the UTC epoch day of the cutoff instant,
        // and minus 1 steps back one day. For example, millis of 5 × 86 400 000 + 3 600 000 give
        // day 5 and then day 4.
        selectDay(CalendarDay.from(LocalDate.ofEpochDay(day)));
    }

    /**
     * Makes day the shown date and reloads the page of the current tab.
     */
    public void selectDay(CalendarDay day) {
        selectedDay = day;
        currentDate = day;
        // minusDays crosses month and year ends: day 10 of a month gives day 4, and day 3 gives a
        // day of the previous month.
        weekStart = CalendarDay.from(day.getDate().minusDays(6));
        firstFragment.selectedDay = day;
        // Runs after currentDate and weekStart are set, because updateTabs builds its request
        // dates from them.
        updateTabs();
        // On the week and month tabs the text is set back to itself, leaving whatever label is
        // already shown.
        textView.setText(tabPosition == 0 ? formatDate(day) : textView.getText());
    }

    /**
     * Loads the data of the selected tab: the day report, the last 7 days or the month of
     * currentDate. The tab listener calls it before it stores the new tabPosition.
     */
    public void updateTabs() {
        // Returns when called before initViewModel has created the view model or chosen a first
        // day.
        if (viewModel == null || currentDate == null) {
            return;
        }
        if (tabLayout.getSelectedTabPosition() == 1) {
            viewModel.loadSleepDataList(device, formatDate(weekStart), formatDate(currentDate));
        } else if (tabLayout.getSelectedTabPosition() == 2) {
            LocalDate first = currentDate.getDate().withDayOfMonth(1);
            // The last day is the first of the next month minus one day, so February of a leap
            // year ends on the 29th and April on the 30th.
            viewModel.loadSleepDataList(device, formatDate(CalendarDay.from(first)), formatDate(CalendarDay.from(first.plusMonths(1).minusDays(1))));
        } else {
            viewModel.loadSleepData(device, formatDate(currentDate), false, true);
        }
    }

    /**
     * Click handler of textView, lastImg and nextImg (see the ViewBinder).
     */
    public void setListener(View view) {
        if (view == textView) {
            setPickerEnabled(calendarView.getVisibility() != View.VISIBLE);
            return;
        }
        // Any view other than lastImg steps forward, so nextImg moves by +1.
        int step = view == lastImg ? -1 : 1;
        LocalDate date = currentDate.getDate();
        if (tabPosition == 1) {
            date = date.plusWeeks(step);
        } else if (tabPosition == 2) {
            // plusMonths clamps to the end of a shorter month, so the 31st plus one month into a
            // 30-day month gives the 30th; selectDay then recomputes weekStart.
            date = date.plusMonths(step);
        } else {
            date = date.plusDays(step);
        }
        selectDay(CalendarDay.from(date));
    }

    /**
     * Shows or hides the calendar used to pick a day.
     */
    public void setPickerEnabled(boolean enabled) {
        calendarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (enabled) {
            calendarView.setCurrentDate(selectedDay);
            calendarView.setSelectedDate(selectedDay);
        }
    }

    /**
     * Called by SleepingMeterPickListener with the day picked on the calendar.
     */
    public void onDayPicked(CalendarDay day) {
        setPickerEnabled(false);
        selectDay(day);
    }

    /**
     * Called by SleepingMeterDataListener when the calendar shows another month: loads that month
     * so its days with data get a dot.
     */
    public void onMonthShown(CalendarDay month) {
        LocalDate first = month.getDate().withDayOfMonth(1);
        // Uses the same month bounds as updateTabs. The result arrives through
        // sleepDataListLiveData, the same stream the week and month tabs fill, so
        // SleepDataListCallback receives both.
        viewModel.loadSleepDataList(device, formatDate(CalendarDay.from(first)), formatDate(CalendarDay.from(first.plusMonths(1).minusDays(1))));
    }

    /**
     * yyyy/MM/dd, the form the sleep requests take.
     */
    public String formatDate(CalendarDay day) {
        // Locale.ROOT keeps ASCII digits whatever the device locale. Months count 1 to 12, so year
        // 5, month 3, day 7 gives 0005/03/07.
        return String.format(Locale.ROOT, "%04d/%02d/%02d", day.getYear(), day.getMonth(), day.getDay());
    }

    /**
     * The week label in pieces: the given first day, a separator and the day six days after
     * weekStart plus offset days.
     */
    public String[] splitLabels(String start, int offset) {
        // With offset 0 the end is weekStart plus six days, which is currentDate; offset -1 gives
        // the day before it.
        CalendarDay end = CalendarDay.from(weekStart.getDate().plusDays(6 + offset));
        return new String[]{start, " - ", formatDate(end)};
    }
}
