/*
 * Finds the three views SwitchFragment needs in a layout source using ButterKnife's Finder and
 * stores them in the fragment's public fields. unbind sets those fields back to null.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.smart;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class SwitchFragment$$ViewBinder<T extends SwitchFragment> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a missing view fails at bind time. The same id and field
        // text go to castView, so a wrong view type also reports the field by name.
        view = finder.findRequiredView(source, 2131297345, "field \'recyclerViewSwitch\'");
        target.recyclerViewSwitch = (RecyclerView) finder.castView(view, 2131297345, "field \'recyclerViewSwitch\'");
        view = finder.findRequiredView(source, 2131297344, "field \'empty_layout\'");
        target.empty_layout = (RelativeLayout) finder.castView(view, 2131297344, "field \'empty_layout\'");
        view = finder.findRequiredView(source, 2131297081, "field \'noSceneText\'");
        target.noSceneText = (TextView) finder.castView(view, 2131297081, "field \'noSceneText\'");
    }

    @Override
    public void unbind(T target) {
        // After this the fragment holds no views, so code that touches these fields must not run
        // until the next bind.
        target.recyclerViewSwitch = null;
        target.empty_layout = null;
        target.noSceneText = null;
    }
}
