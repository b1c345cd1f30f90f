/*
 * Year/month/optional-day wheel picker that draws into a retained layout and sends the chosen date
 * to a WebView through a JavaScript callback. Wheel positions live in yearIndex, monthIndex and
 * dayIndex. These are zero-based, and the shown year is startYear + yearIndex. selectedYear,
 * selectedMonth and selectedDay hold a one-based target date. onCreateView inflates rootView once
 * and reuses it; onActivityCreated then builds fresh wheels, runs syncWheels and sizes the layout,
 * so context and the item lists must be filled beforehand. syncWheels pulls the wheels back to the
 * target date whenever they point past it and keeps dayItems sized to the shown month, and
 * pushDateToWeb formats the current wheel date and posts a script to webView.
 */
package app.ui.picker;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.sleepingbag.toiletPicker.LoopView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DatePickerFragment2 extends Fragment {

    /**
     * One-based target date; syncWheels compares the wheel position against it, subtracting 1 from
     * month and day to turn them into indices.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;

    public View rootView;
    public WebView webView;
    public LoopView yearWheel;
    public LoopView monthWheel;
    public LoopView dayWheel;
    public Context context;

    public List<String> yearItems;
    public List<String> monthItems;
    public List<String> dayItems;
    /**
     * Name of the JavaScript function that pushDateToWeb calls; when it is null or empty nothing
     * is sent.
     */
    public String jsCallback;
    /**
     * Zero-based wheel positions; monthIndex is passed straight to daysInMonth as a zero-based
     * month.
     */
    public int yearIndex;
    public int monthIndex;
    public int dayIndex;
    public int startYear;
    public boolean showDay;

    /**
     * Output format for the date sent to the web page; pushDateToWeb uses it for every push, so it
     * must be set before then.
     */
    public SimpleDateFormat dateFormat;

    public boolean initialized;
    public String pickerMode;

    /**
     * Pixel placement and size given to both picker containers in onActivityCreated; height and
     * width replace the XML values only when above zero.
     */
    public int leftMargin;
    public int topMargin;
    public int layoutHeight;
    public int layoutWidth;
    /**
     * Picks the third LoopView constructor argument for every wheel: 2 when true, 0 otherwise.
     */
    public boolean curved;
    public int pendingOffset;


    public DatePickerFragment2() {
        this.yearItems = new ArrayList<>();
        this.monthItems = new ArrayList<>();
        this.dayItems = new ArrayList<>();
        this.showDay = false;
        this.initialized = false;
        this.pickerMode = "1";
    }

    /**
     * Builds the date from the item texts at the current indices, not from the indices themselves,
     * so the year, month and day item strings must together match the yyyy年MM月dd日 pattern.
     */
    public static void pushDateToWeb(DatePickerFragment2 datePickerFragment) {
        if (TextUtils.isEmpty(datePickerFragment.jsCallback)) {
            return;
        }

        String date;
        // Clamps dayIndex to the last day of the shown month before dayItems is read; e.g. year
        // 2021 with monthIndex 1 has 28 days, so a dayIndex of 30 becomes 27.
        int selectedDayCount = datePickerFragment.daysInMonth(datePickerFragment.startYear + datePickerFragment.yearIndex, datePickerFragment.monthIndex); // 真实选中的天对应的数量
        int selectedDay = datePickerFragment.dayIndex; // 当前选中的天所在的索引
        datePickerFragment.dayIndex = selectedDay > selectedDayCount - 1 ? selectedDayCount - 1 : selectedDay; // 防止2月选中31天

        String string = datePickerFragment.yearItems.get(datePickerFragment.yearIndex) //年
                + datePickerFragment.monthItems.get(datePickerFragment.monthIndex) // 月
                + datePickerFragment.dayItems.get(datePickerFragment.dayIndex); // 天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());

        Date dte = null;
        try {
            dte = sdf.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Re-formats the parsed date with dateFormat, so the page receives dateFormat's layout
        // rather than the wheel text.
        date = datePickerFragment.dateFormat.format(dte);
        // Produces a javascript: URL that calls jsCallback with the formatted date as one quoted
        // string argument.
        String replace = String.format(Locale.getDefault(), "javascript:%s(\"%s\");", datePickerFragment.jsCallback, date);

        // Posting to the web view queues the work on the view's message queue instead of running
        // it on the caller's stack.
        datePickerFragment.webView.post(new EvalWebRunnable(datePickerFragment, replace));
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation; e.g. 10.3dp at density 2.0
     * gives 20.6 + 0.5 = 21.1, returned as 21.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A reused rootView still holds the wheels from the previous view creation.
        detachFromParent(yearWheel);
        detachFromParent(monthWheel);
        detachFromParent(dayWheel);

        // New wheels are made on every call and start at the stored indices, so a recreated view
        // resumes at the last position.
        yearWheel = new LoopView(context, 0, curved ? 2 : 0);
        yearWheel.setVisibleLine(false);
        yearWheel.setDrawTriangle(true);
        yearWheel.setItems(yearItems);
        yearWheel.setItemsMax(yearItems.size());
        yearWheel.setPreCurrentIndex(yearIndex);
        // Each listener is handed this fragment, so wheel changes flow back into the shared index
        // fields.
        yearWheel.setListener(new YearIndexListener(this));

        monthWheel = new LoopView(context, 0, curved ? 2 : 0);
        monthWheel.setVisibleLine(false);
        monthWheel.setItems(monthItems);
        monthWheel.setItemsMax(monthItems.size());
        int m = monthIndex;
        monthWheel.setPreCurrentIndex(m);
        monthWheel.setListener(new MonthIndexListener(this));

        // dayWheel exists only when showDay is true, and every later use of it is guarded by the
        // same flag.
        if (showDay) {
            dayWheel = new LoopView(context, 0, curved ? 2 : 0);
            dayWheel.setVisibleLine(false);
            dayWheel.setItems(dayItems);
            dayWheel.setItemsMax(dayItems.size());
            dayWheel.setPreCurrentIndex(dayIndex);
            dayWheel.setListener(new DayIndexListener(this));
        }

        // Must run after the wheels exist, because syncWheels moves yearWheel, monthWheel and,
        // with showDay, dayWheel.
        syncWheels();

        LinearLayout scrollLayout = rootView.findViewById(R.id.view1);
        RelativeLayout layout = rootView.findViewById(R.id.content1);
        LinearLayout wheelLayOut = rootView.findViewById(R.id.wheel_layout);
        LinearLayout container = rootView.findViewById(R.id.container);

        //settings  view marginDp width and  height
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) scrollLayout.getLayoutParams();
        // scrollLayout and layout get identical margins and size overrides.
        frameLayoutParams.setMargins(leftMargin, topMargin, 0, 0);

        if (layoutHeight > 0) {
            frameLayoutParams.height = layoutHeight;
        }

        if (layoutWidth > 0) {
            frameLayoutParams.width = layoutWidth;
        }

        scrollLayout.setLayoutParams(frameLayoutParams);

        LinearLayout.LayoutParams linearLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams picker_frameLayoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();

        picker_frameLayoutParams.setMargins(leftMargin, topMargin, 0, 0);

        if (layoutHeight > 0) {
            picker_frameLayoutParams.height = layoutHeight;
        }

        if (layoutWidth > 0) {
            picker_frameLayoutParams.width = layoutWidth;
        }

        layout.setLayoutParams(picker_frameLayoutParams);

        RelativeLayout.LayoutParams shadowTopParam = (RelativeLayout.LayoutParams) wheelLayOut.getLayoutParams();
        // The two inner bands each take 2/5 of the picker height; e.g. a 500px height makes both
        // 200px.
        shadowTopParam.height = picker_frameLayoutParams.height * 2 / 5;
        wheelLayOut.setLayoutParams(shadowTopParam);

        RelativeLayout.LayoutParams shadowBottomParam = (RelativeLayout.LayoutParams) container.getLayoutParams();
        shadowBottomParam.height = picker_frameLayoutParams.height * 2 / 5;
        container.setLayoutParams(shadowBottomParam);

        // Text width splits layoutWidth evenly over the visible wheels: 900px gives 300 each with
        // days and 450 each without; a layoutWidth of 0 gives 0.
        if (showDay) {
            scrollLayout.addView(yearWheel, linearLayParams);
            scrollLayout.addView(monthWheel, linearLayParams);
            scrollLayout.addView(dayWheel, linearLayParams);

            yearWheel.setTextWidth(layoutWidth / 3);
            monthWheel.setTextWidth(layoutWidth / 3);
            dayWheel.setTextWidth(layoutWidth / 3);
        } else {
            scrollLayout.addView(yearWheel, linearLayParams);
            scrollLayout.addView(monthWheel, linearLayParams);

            yearWheel.setTextWidth(layoutWidth / 2);
            monthWheel.setTextWidth(layoutWidth / 2);
        }
    }

    /**
     * Takes a view out of its current parent so it can be added again, since addView throws for a
     * child that already has a parent; null is ignored.
     */
    private static void detachFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations, which is why onActivityCreated first
        // detaches the old wheels from it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_loopview, container, false);
        }

        return rootView;
    }

    // month is zero-based
    public final int daysInMonth(int year, int month) {
        // Zero-based months 0, 2, 4, 6, 7, 9 and 11 have 31 days and 1 is February; every other
        // value, including ones out of range, gets 30.
        if (   month == 0
            || month == 2
            || month == 4
            || month == 6
            || month == 7
            || month == 9
            || month == 11)
        {
            return 31;
        }

        if (month == 1) {
            // A leap year divides by 4 but not by 100, unless it divides by 400: 1900 gives 28,
            // while 2000 and 2024 give 29.
            boolean isLeap = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
            return isLeap ? 29 : 28;
        }

        return 30;
    }

    /**
     * If the wheels point past the one-based target, moves year, month and day back to it;
     * otherwise it only rebuilds dayItems when the month length changed and clamps dayIndex. E.g.
     * target 2023-06-15 with startYear 2000 and yearIndex 24 (2024) takes the first branch:
     * yearIndex 23, monthIndex 5, June has 30 days, so dayIndex 14. Synchronized on this fragment.
     */
    public synchronized void syncWheels() {
        if (selectedYear < startYear + yearIndex) {
            yearWheel.setPreCurrentIndex(selectedYear - startYear);
            yearWheel.refreshCurrentIndex();
            yearWheel.invalidate();
            yearIndex = selectedYear - startYear;

            monthWheel.setPreCurrentIndex(selectedMonth - 1);
            monthWheel.refreshCurrentIndex();
            monthWheel.invalidate();
            monthIndex = selectedMonth - 1;

            // sync days
            if (showDay) {
                int daysInMonth = daysInMonth(startYear + yearIndex, monthIndex);
                // The day list is rebuilt only when its length differs from the month's, labelled
                // 1日 up to the month length, and the wheel is reset to index 0 before the real
                // index is applied below.
                if (dayItems.size() != daysInMonth) {
                    dayItems.clear();
                    for (int i = 1; i <= daysInMonth; i++) {
                        dayItems.add(String.valueOf(i) + "日");
                    }
                    dayWheel.setItemsMax(dayItems.size());
                    dayWheel.setItems(dayItems);
                    dayWheel.setSelectIndex(0);
                }

                // A target day past the month length is clamped to the last day; e.g. target day
                // 31 in a 30-day month gives index 29.
                int dm = selectedDay - 1;
                int d0 = daysInMonth - 1;
                dayWheel.setPreCurrentIndex(Math.min(dm, d0));

                int d1 = selectedDay - 1;
                if (selectedDay > daysInMonth) {
                    d1 = d0;
                }
                dayIndex = d1;

                dayWheel.refreshCurrentIndex();
                dayWheel.invalidate();
            }
        } else if (selectedYear == startYear + yearIndex) {
            if (selectedMonth < monthIndex + 1) {
                yearWheel.setPreCurrentIndex(selectedYear - startYear);
                yearWheel.refreshCurrentIndex();
                yearWheel.invalidate();
                yearIndex = selectedYear - startYear;

                monthWheel.setPreCurrentIndex(selectedMonth - 1);
                monthWheel.refreshCurrentIndex();
                monthWheel.invalidate();
                monthIndex = selectedMonth - 1;

                if (showDay) {
                    int daysInMonth = daysInMonth(startYear + yearIndex, monthIndex);

                    if (dayItems.size() != daysInMonth) {
                        dayItems.clear();
                        for (int i = 1; i <= daysInMonth; i++) {
                            dayItems.add(String.valueOf(i) + "日");
                        }
                        dayWheel.setItemsMax(dayItems.size());
                        dayWheel.setItems(dayItems);
                        dayWheel.setSelectIndex(0);
                    }

                    int dm = selectedDay;
                    int d2 = dm - 1;
                    int d0 = daysInMonth - 1;
                    dayWheel.setPreCurrentIndex(Math.min(d2, d0));

                    int d1 = selectedDay - 1;
                    if (selectedDay > daysInMonth) {
                        d1 = d0;
                    }
                    dayIndex = d1;

                    dayWheel.refreshCurrentIndex();
                    dayWheel.invalidate();
                }
            } else if (selectedMonth == monthIndex + 1) {
                if (showDay) {
                    int daysInMonth = daysInMonth(startYear + yearIndex, monthIndex);
                    if (dayItems.size() != daysInMonth) {
                        dayItems.clear();
                        for (int i = 1; i <= daysInMonth; i++) {
                            dayItems.add(String.valueOf(i) + "日");
                        }
                        dayWheel.setItemsMax(dayItems.size());
                        dayWheel.setItems(dayItems);
                        dayWheel.setSelectIndex(0);
                    }

                    if (selectedDay < dayIndex + 1) {
                        int dm = selectedDay;
                        int d0 = daysInMonth - 1;
                        dayWheel.setPreCurrentIndex(Math.min(dm - 1, d0));

                        int d1 = selectedDay - 1;
                        if (selectedDay > daysInMonth) {
                            d1 = d0;
                        }
                        dayIndex = d1;
                    } else {
                        // The wheel day is not past the target, so the current dayIndex is kept
                        // and only reapplied.
                        dayWheel.setPreCurrentIndex(dayIndex);
                    }
                    dayWheel.refreshCurrentIndex();
                    dayWheel.invalidate();
                }
            } else {
                // Wheel month earlier than the target: nothing is pulled back, and dayIndex is
                // clamped and redrawn only when the day list was rebuilt.
                if (showDay) {
                    int daysInMonth = daysInMonth(startYear + yearIndex, monthIndex);

                    if (dayItems.size() != daysInMonth) {
                        dayItems.clear();
                        for (int i = 1; i <= daysInMonth; i++) {
                            dayItems.add(String.valueOf(i) + "日");
                        }
                        dayWheel.setItemsMax(dayItems.size());
                        dayWheel.setItems(dayItems);
                        dayWheel.setSelectIndex(0);

                        int d0 = daysInMonth - 1;
                        dayWheel.setPreCurrentIndex(Math.min(dayIndex, d0));

                        if (dayIndex > d0) {
                            dayIndex = d0;
                        }

                        dayWheel.refreshCurrentIndex();
                        dayWheel.invalidate();
                    }
                }
            }
        } else {
            // Wheel year earlier than the target: handled like an earlier month, clamping dayIndex
            // to the new month length, e.g. 30 becomes 27 in a 28-day February.
            if (showDay) {
                int daysInMonth = daysInMonth(startYear + yearIndex, monthIndex);

                if (dayItems.size() != daysInMonth) {
                    dayItems.clear();
                    for (int i = 1; i <= daysInMonth; i++) {
                        dayItems.add(String.valueOf(i) + "日");
                    }
                    dayWheel.setItemsMax(dayItems.size());
                    dayWheel.setItems(dayItems);
                    dayWheel.setSelectIndex(0);

                    int d1 = daysInMonth - 1;
                    dayWheel.setPreCurrentIndex(Math.min(dayIndex, d1));

                    if (dayIndex > d1) {
                        dayIndex = d1;
                    }

                    dayWheel.refreshCurrentIndex();
                    dayWheel.invalidate();
                }
            }
        }
    }
}
