/*
 * Shows a year and month wheel picker, with an optional day wheel, over a reused layout and
 * reports every change to a web page. Callers fill the public fields before the fragment is
 * attached, because onActivityCreated reads them to build the LoopView wheels. These are context,
 * the item lists, startYear, calendar, dateFormat, callbackName, webView, showDay and the size and
 * margin values. Each wheel listener updates the shared calendar and calls populateDays when the
 * day count changes. It then calls pushDateToWeb, which formats the calendar and runs a JavaScript
 * callback in the web view.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePickerFragment extends Fragment {
    public Context context;

    public int height;
    public int width;
    public int marginLeft;
    public int marginTop;

    public View rootView;

    public LoopView yearPicker;
    public LoopView monthPicker;
    public LoopView dayPicker;
    public List<String> years = new ArrayList<String>();
    public List<String> months = new ArrayList<String>();
    public List<String> days = new ArrayList<String>();

    /**
     * pushDateToWeb formats with this, so it must be set whenever callbackName is non-empty.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Holds the picked date; the wheel listeners change it and pushDateToWeb reads it.
     */
    public Calendar calendar = Calendar.getInstance();

    /**
     * Year at index 0 of years; a wheel index is a year minus this value.
     */
    public int startYear;

    public String callbackName;
    public WebView webView;
    /**
     * When false no day wheel is built, dayPicker stays null and populateDays returns at once.
     */
    public boolean showDay = false;

    public DatePickerFragment() {
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28.
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_datepicker_layout, container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //设置年份
        yearPicker = new LoopView(context, 0);
        yearPicker.setItemsMax(years.size());
        yearPicker.setItems(years);
        // With startYear 1990 and calendar year 2024 the index is 34, so years must list
        // consecutive years starting at startYear.
        yearPicker.setSelectIndex(calendar.get(Calendar.YEAR) - startYear);
        yearPicker.setListener(new YearChangeListener(this));

        //设置月份
        monthPicker = new LoopView(context, 0);
        monthPicker.setItemsMax(months.size());
        monthPicker.setItems(months);
        monthPicker.setSelectIndex(calendar.get(Calendar.MONTH));
        monthPicker.setListener(new MonthChangeListener(this));

        //设置天数
        if (showDay) {
            dayPicker = new LoopView(context, 0);

            dayPicker.setItemsMax(days.size());
            dayPicker.setItems(days);
            // DAY_OF_MONTH starts at 1, so day 1 maps to index 0.
            dayPicker.setSelectIndex(calendar.get(Calendar.DAY_OF_MONTH) - 1);
            dayPicker.setListener(new DayChangeListener(this));
        }

        LinearLayout container = (LinearLayout) rootView.findViewById(R.id.heightControl);
        RelativeLayout pickerContainer = (RelativeLayout) rootView.findViewById(R.id.pickerContainer);
        LinearLayout topMask = (LinearLayout) rootView.findViewById(R.id.top_mask);
        LinearLayout bottomMask = (LinearLayout) rootView.findViewById(R.id.bottom_mask);

        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        containerParams.setMargins(marginLeft, marginTop, 0, 0);
        if (height > 0) {
            containerParams.height = height;
        }
        if (width > 0) {
            containerParams.width = width;
        }
        container.setLayoutParams(containerParams);

        LinearLayout.LayoutParams loopPickerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        FrameLayout.LayoutParams picerContainerParams = (FrameLayout.LayoutParams) pickerContainer.getLayoutParams();
        picerContainerParams.setMargins(marginLeft, marginTop, 0, 0);
        if (height > 0) {
            picerContainerParams.height = height;
        }
        if (width > 0) {
            picerContainerParams.width = width;
        }
        pickerContainer.setLayoutParams(picerContainerParams);
        // Each mask covers two fifths of the picker height, leaving the middle fifth open: a 500
        // px container gets 200 px masks with a 100 px band between them.
        int maskH = picerContainerParams.height * 2 / 5;
        RelativeLayout.LayoutParams topMaskParams = (RelativeLayout.LayoutParams) topMask.getLayoutParams();
        topMaskParams.height = maskH;
        topMask.setLayoutParams(topMaskParams);
        RelativeLayout.LayoutParams bottomMaskParams = (RelativeLayout.LayoutParams) bottomMask.getLayoutParams();
        bottomMaskParams.height = maskH;
        bottomMask.setLayoutParams(bottomMaskParams);

        // A reused rootView still holds the wheels from the previous view creation.
        container.removeAllViews();
        if (showDay) {
            container.addView(yearPicker, loopPickerParams);
            container.addView(monthPicker, loopPickerParams);
            container.addView(dayPicker, loopPickerParams);
            // Three wheels split the width evenly, so 900 px gives 300 px each; the two-wheel
            // branch below gives halves.
            yearPicker.setTextWidth(width / 3);
            monthPicker.setTextWidth(width / 3);
            dayPicker.setTextWidth(width / 3);
        } else {
            container.addView(yearPicker, loopPickerParams);
            container.addView(monthPicker, loopPickerParams);
            yearPicker.setTextWidth(width / 2);
            monthPicker.setTextWidth(width / 2);
        }
    }

    /**
     * Rebuilds the day list as 1 to totalDays, each entry with a fixed suffix, and resets the
     * wheel to index 0. With showDay false it touches nothing, since dayPicker is null then.
     */
    public static void populateDays(DatePickerFragment fragment, int totalDays) {
        if (fragment.showDay) {
            String dayStr = "\u65e5";
            fragment.days.clear();
            for (int day = 1; day <= totalDays; day++) {
                fragment.days.add(String.valueOf(day) + dayStr);
            }
            fragment.dayPicker.setItemsMax(fragment.days.size());
            fragment.dayPicker.setItems(fragment.days);
            // Only the wheel is reset; the calendar's day is left to the caller, and the month and
            // year listeners set it back when the old day still fits.
            fragment.dayPicker.setSelectIndex(0);
            fragment.dayPicker.invalidate();
        }
    }

    /**
     * Does nothing when callbackName is null or empty. Otherwise a callback onPick and formatted
     * date X become javascript:onPick("X");. That URL is posted to the web view's queue so loadUrl
     * runs on its thread.
     */
    public static void pushDateToWeb(DatePickerFragment fragment) {

        if (!TextUtils.isEmpty(fragment.callbackName)) {
            //notify web view
            String dateStr = fragment.dateFormat.format(fragment.calendar.getTime());
            final String script = String.format(Locale.getDefault(),
                    "javascript:%s(\"%s\");", fragment.callbackName, dateStr);

            fragment.webView.post(new EvalScriptRunnable(fragment, script));

        }
    }
}
