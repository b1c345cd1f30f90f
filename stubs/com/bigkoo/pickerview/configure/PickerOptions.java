package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Stand-in for Android-PickerView (com.bigkoo.pickerview; not served by any registry): the settings a builder collects for a picker view. */
public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int pickerType;
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes;

    public String label1;
    public String label2;
    public String label3;
    public int option1;
    public int option2;
    public int option3;
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;

    /** year, month, day, hours, minutes, seconds columns shown */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;
    public int[] textXOffset = new int[6];

    /**
     * The stub views read none of the fields from here to isAlphaGradient, nor textXOffset; the
     * library applies them to its wheels and uses a Dialog only when isDialog is set.
     */
    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6F;
    public int itemsVisibleCount = 9;
    public boolean isDialog;
    public boolean isCenterLabel = true;
    public boolean isAlphaGradient;
    public boolean cancelable = true;
    /** colour of the screen around the picker (0: the theme's) */
    public int outSideColor;

    public PickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
