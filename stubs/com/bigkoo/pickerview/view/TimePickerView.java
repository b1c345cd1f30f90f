package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview; not served by any registry): wheels for year, month, day, hours, minutes and seconds
 * (those that setType turns on), within the range date. returnData() tells the OnTimeSelectListener the date on
 * the wheels; fields without a wheel keep the value of the date last set.
 */
public class TimePickerView extends BasePickerView {

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions, "timepicker");
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = addWheel(pickerOptions.cyclic);
            boolean shown = pickerOptions.type != null && i < pickerOptions.type.length && pickerOptions.type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        int startYear = pickerOptions.startDate != null ? pickerOptions.startDate.get(Calendar.YEAR) : DEFAULT_START_YEAR;
        int endYear = pickerOptions.endDate != null ? pickerOptions.endDate.get(Calendar.YEAR) : DEFAULT_END_YEAR;
        setWheelRange(wheels[0], startYear, endYear, pickerOptions.labelYear);
        // Only the year wheel follows startDate and endDate here; months, days and times always
        // span their full range, where the library narrows them in the first and last year, so
        // returnData clamps the result instead.
        setWheelRange(wheels[1], 1, 12, pickerOptions.labelMonth);
        setWheelRange(wheels[2], 1, 31, pickerOptions.labelDay);
        setWheelRange(wheels[3], 0, 23, pickerOptions.labelHours);
        setWheelRange(wheels[4], 0, 59, pickerOptions.labelMinutes);
        setWheelRange(wheels[5], 0, 59, pickerOptions.labelSeconds);
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshDays();
            }
        };
        wheels[0].setOnValueChangedListener(monthLength);
        wheels[1].setOnValueChangedListener(monthLength);
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    private void refreshDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        setWheelRange(wheels[2], 1, month.getActualMaximum(Calendar.DAY_OF_MONTH), mPickerOptions.labelDay);
    }

    /** Puts the wheels on date (kept within the range). */
    public void setDate(Calendar date) {
        Calendar value = clamp(date == null ? Calendar.getInstance() : date);
        mPickerOptions.date = value;
        wheels[0].setValue(value.get(Calendar.YEAR));
        wheels[1].setValue(value.get(Calendar.MONTH) + 1);
        refreshDays();
        wheels[2].setValue(value.get(Calendar.DAY_OF_MONTH));
        wheels[3].setValue(value.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(value.get(Calendar.MINUTE));
        wheels[5].setValue(value.get(Calendar.SECOND));
    }

    private Calendar clamp(Calendar date) {
        Calendar value = (Calendar) date.clone();
        if (mPickerOptions.startDate != null && value.before(mPickerOptions.startDate)) {
            value = (Calendar) mPickerOptions.startDate.clone();
        }
        if (mPickerOptions.endDate != null && value.after(mPickerOptions.endDate)) {
            value = (Calendar) mPickerOptions.endDate.clone();
        }
        return value;
    }

    /** Tells the OnTimeSelectListener the date on the wheels. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        // A wheel date before startDate comes back as a copy of startDate, and one after endDate
        // as endDate.
        mPickerOptions.timeSelectListener.onTimeSelect(clamp(date).getTime(), clickView);
    }
}
