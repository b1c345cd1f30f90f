/*
 * Butter Knife view binder for SetFamilyLabelActivity: bind finds the title bar, label input, save
 * button, character count text and error text by resource id in the given source, casts each one
 * to its field type and stores it on the activity, failing when a required view is missing. unbind
 * sets all five fields back to null.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class SetFamilyLabelActivity$$ViewBinder<T extends SetFamilyLabelActivity> implements ButterKnife.ViewBinder<T>{
    public SetFamilyLabelActivity$$ViewBinder() {
    }

    /**
     * Each lookup passes a description naming the field, which is used in the error if that view
     * is missing.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.titlebar = (TitleBarView)((TitleBarView)finder.castView((View)finder.findRequiredView(source, 2131296619, "field 'titlebar'"), 2131296619, "field 'titlebar'"));
        target.label = (EditText)((EditText)finder.castView((View)finder.findRequiredView(source, 2131296621, "field 'label'"), 2131296621, "field 'label'"));
        target.save = (Button)((Button)finder.castView((View)finder.findRequiredView(source, 2131297201, "field 'save'"), 2131297201, "field 'save'"));
        target.countText = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131296620, "field 'countText'"), 2131296620, "field 'countText'"));
        target.errorText = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131296601, "field 'errorText'"), 2131296601, "field 'errorText'"));
    }

    public void unbind(T target) {
        target.titlebar = null;
        target.label = null;
        target.save = null;
        target.countText = null;
        target.errorText = null;
    }
}
