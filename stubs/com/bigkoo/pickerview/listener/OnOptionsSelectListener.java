package com.bigkoo.pickerview.listener;

import android.view.View;

/** Stand-in for Android-PickerView (com.bigkoo.pickerview; not served by any registry): told the chosen option indices when OptionsPickerView.returnData() runs. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
