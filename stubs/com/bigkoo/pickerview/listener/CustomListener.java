package com.bigkoo.pickerview.listener;

import android.view.View;

/** Stand-in for Android-PickerView (com.bigkoo.pickerview; not served by any registry): gets the picker's custom layout (setLayoutRes) once it is inflated, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
