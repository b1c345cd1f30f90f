/*
 * Looks up each of the eight views the sleep-edit screen needs by resource id, casts it to its
 * widget type and stores it in the matching public field of the activity; unbind clears those same
 * fields again. The activity's initView and initViewModel read these fields, so bind has to run
 * before them.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartsleep;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class BeltaRexActivity$$ViewBinder<T extends BeltaRexActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from the
        // inflated layout, so a layout change that drops one of these views shows up here rather
        // than as a null field later.
        target.titlebar = (TitleBarView) finder.castView((View) finder.findRequiredView(source, 2131297308, "field 'titlebar'"), 2131297308, "field 'titlebar'");
        target.sleep_edit1 = (EditItemView) finder.castView((View) finder.findRequiredView(source, 2131297302, "field 'sleep_edit1'"), 2131297302, "field 'sleep_edit1'");
        target.sleep_edit2 = (EditItemView) finder.castView((View) finder.findRequiredView(source, 2131297303, "field 'sleep_edit2'"), 2131297303, "field 'sleep_edit2'");
        target.sleep_edit3 = (EditItemView) finder.castView((View) finder.findRequiredView(source, 2131297304, "field 'sleep_edit3'"), 2131297304, "field 'sleep_edit3'");
        target.sleep_edit4 = (EditItemView) finder.castView((View) finder.findRequiredView(source, 2131297305, "field 'sleep_edit4'"), 2131297305, "field 'sleep_edit4'");
        target.sleep_edit5 = (EditItemView) finder.castView((View) finder.findRequiredView(source, 2131297306, "field 'sleep_edit5'"), 2131297306, "field 'sleep_edit5'");
        target.sleep_edit7 = (EditItemView) finder.castView((View) finder.findRequiredView(source, 2131297307, "field 'sleep_edit7'"), 2131297307, "field 'sleep_edit7'");
        target.sleep_save = (Button) finder.castView((View) finder.findRequiredView(source, 2131297332, "field 'sleep_save'"), 2131297332, "field 'sleep_save'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the activity's references to the views once they are no longer
        // bound.
        target.titlebar = null;
        target.sleep_edit1 = null;
        target.sleep_edit2 = null;
        target.sleep_edit3 = null;
        target.sleep_edit4 = null;
        target.sleep_edit5 = null;
        target.sleep_edit7 = null;
        target.sleep_save = null;
    }
}
