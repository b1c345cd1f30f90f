/*
 * Binds the fresh-air fragment's views into the target's public fields. For each id it finds the
 * view under source, casts it to the field's type and stores it. Six checkboxes and one view that
 * no field keeps also get a DebouncingOnClickListener that forwards to target.onClick(View).
 * unbind nulls all thirteen fields, so bind must run again before the fragment reads them.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import butterknife.internal.DebouncingOnClickListener;

/**
 * T may be the fragment or a subclass. bind assigns fields declared on
 * InnovationManualFreshWindFragment directly, so those fields must stay non-private.
 */
public class InnovationManualFreshWindFragment$$ViewBinder<T extends InnovationManualFreshWindFragment> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if no view with this id exists under source, and castView throws
        // if the view is not a SwitchView. The quoted text only names the field in that error
        // message.
        target.switchView = (SwitchView) finder.castView(finder.findRequiredView(source, 2131296833, "field 'switchView'"), 2131296833, "field 'switchView'");
        // view is reused for each control that needs both a field and a click listener, so each
        // listener attaches to the view found just before it.
        View view;
        view = finder.findRequiredView(source, 2131296838, "field 'autoBtn' and method 'onClick'");
        target.autoBtn = (CheckBox) finder.castView(view, 2131296838, "field 'autoBtn'");
        // The debouncing listener ignores repeat clicks until its posted re-enable runs, so a
        // double tap reaches onClick once. Every listener here calls the same onClick, which
        // branches on v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131296842, "field 'thermalCycleBtn' and method 'onClick'");
        target.thermalCycleBtn = (CheckBox) finder.castView(view, 2131296842, "field 'thermalCycleBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131296841, "field 'ordinaryVentilationBtn' and method 'onClick'");
        target.ordinaryVentilationBtn = (CheckBox) finder.castView(view, 2131296841, "field 'ordinaryVentilationBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131296846, "field 'muteVolumeBtn' and method 'onClick'");
        target.muteVolumeBtn = (CheckBox) finder.castView(view, 2131296846, "field 'muteVolumeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131296849, "field 'weakVolumeBtn' and method 'onClick'");
        target.weakVolumeBtn = (CheckBox) finder.castView(view, 2131296849, "field 'weakVolumeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131296847, "field 'strongVolumeBtn' and method 'onClick'");
        target.strongVolumeBtn = (CheckBox) finder.castView(view, 2131296847, "field 'strongVolumeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two background views stay plain View, so no cast is needed; the fragment only
        // toggles their enabled state.
        target.modelBg = (View) finder.findRequiredView(source, 2131296839, "field 'modelBg'");
        target.volumeBg = (View) finder.findRequiredView(source, 2131296845, "field 'volumeBg'");
        target.timerTv = (TextView) finder.castView(finder.findRequiredView(source, 2131296843, "field 'timerTv'"), 2131296843, "field 'timerTv'");
        target.titleTv = (TextView) finder.castView(finder.findRequiredView(source, 2131296844, "field 'titleTv'"), 2131296844, "field 'titleTv'");
        target.modelTitleTv = (TextView) finder.castView(finder.findRequiredView(source, 2131296840, "field 'modelTitleTv'"), 2131296840, "field 'modelTitleTv'");
        target.volumeTitleTv = (TextView) finder.castView(finder.findRequiredView(source, 2131296848, "field 'volumeTitleTv'"), 2131296848, "field 'volumeTitleTv'");
        // This view gets a click listener but is not stored in any field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, 2131296813, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to the inflated views; reading any
        // of them after unbind gives null.
        target.switchView = null;
        target.autoBtn = null;
        target.thermalCycleBtn = null;
        target.ordinaryVentilationBtn = null;
        target.muteVolumeBtn = null;
        target.weakVolumeBtn = null;
        target.strongVolumeBtn = null;
        target.modelBg = null;
        target.volumeBg = null;
        target.timerTv = null;
        target.titleTv = null;
        target.modelTitleTv = null;
        target.volumeTitleTv = null;
    }
}
