/*
 * Binds the humidifier fragment's views by id under source into the target's seven public fields,
 * casting each one to its declared type. DebouncingOnClickListeners forwarding to target.onClick
 * go on minusBtn, addBtn and one view that no field keeps. unbind nulls those seven fields.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import butterknife.internal.DebouncingOnClickListener;

public class InnovationManualHumidityFragment$$ViewBinder<T extends InnovationManualHumidityFragment> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.switchView = (SwitchView) finder.castView(finder.findRequiredView(source, 2131296823, "field 'switchView'"), 2131296823, "field 'switchView'");
        View view;
        // minusBtn and addBtn share one onClick on the fragment, which tells them apart by view
        // id.
        view = finder.findRequiredView(source, 2131296822, "field 'minusBtn' and method 'onClick'");
        target.minusBtn = (Button) finder.castView(view, 2131296822, "field 'minusBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131296821, "field 'addBtn' and method 'onClick'");
        target.addBtn = (Button) finder.castView(view, 2131296821, "field 'addBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredView throws when an id is missing and castView throws on a type mismatch, so
        // the layout must supply each of these as a TextView.
        target.tempTv = (TextView) finder.castView(finder.findRequiredView(source, 2131296824, "field 'tempTv'"), 2131296824, "field 'tempTv'");
        target.tempUnitTv = (TextView) finder.castView(finder.findRequiredView(source, 2131296825, "field 'tempUnitTv'"), 2131296825, "field 'tempUnitTv'");
        target.humidityTv = (TextView) finder.castView(finder.findRequiredView(source, 2131296826, "field 'humidityTv'"), 2131296826, "field 'humidityTv'");
        target.titleTv = (TextView) finder.castView(finder.findRequiredView(source, 2131296852, "field 'titleTv'"), 2131296852, "field 'titleTv'");
        // This view only gets a click listener; no field holds it, so unbind does not touch it.
        view = finder.findRequiredView(source, 2131296827, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.switchView = null;
        target.minusBtn = null;
        target.addBtn = null;
        target.tempTv = null;
        target.tempUnitTv = null;
        target.humidityTv = null;
        target.titleTv = null;
    }
}
