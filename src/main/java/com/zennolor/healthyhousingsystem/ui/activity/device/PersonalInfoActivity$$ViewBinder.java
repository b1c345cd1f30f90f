/*
 * Binds the three required EditItemView rows of PersonalInfoActivity (birthday, city and hobby) to
 * its fields and sends their clicks to the activity's onViewClicked, which tells them apart by
 * view id. For each row, bind finds the view, casts it, stores it and then attaches the listener.
 * unbind clears the same three fields afterwards.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used in the error that findRequiredView raises when the id is
        // missing from the layout, so each of these rows must exist.
        view = (View) finder.findRequiredView(source, R.id.birthday2, "field 'birthday2' and method 'onViewClicked'");
        target.birthday2 = (EditItemView) finder.castView(view, R.id.birthday2, "field 'birthday2'");
        // DebouncingOnClickListener filters rapid repeat taps before onViewClicked applies its own
        // ClickThrottle check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.city2, "field 'city2' and method 'onViewClicked'");
        target.city2 = (EditItemView) finder.castView(view, R.id.city2, "field 'city2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tempHobby2, "field 'tempHobby2' and method 'onViewClicked'");
        target.tempHobby2 = (EditItemView) finder.castView(view, R.id.tempHobby2, "field 'tempHobby2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views themselves.
        target.birthday2 = null;
        target.city2 = null;
        target.tempHobby2 = null;
    }
}
