/*
 * LinearLayoutManager that never scrolls vertically. The HealthDataView argument is not kept; only
 * the context, orientation and reverseLayout reach the superclass.
 */
package com.zennolor.healthyhousingsystem.ui.weight.combine;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoScrollLayoutManager extends LinearLayoutManager {

    public NoScrollLayoutManager (HealthDataView dataView, Context context, int orientation,
                                  boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
