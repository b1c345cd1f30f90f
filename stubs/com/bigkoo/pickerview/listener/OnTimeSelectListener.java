package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Stand-in for Android-PickerView (com.bigkoo.pickerview; not served by any registry): told the chosen date when TimePickerView.returnData() runs. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
