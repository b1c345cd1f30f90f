/*
 * Fills a SetFamilyNameActivity's five public view fields from the given source and clears them
 * again. bind finds each view by its numeric resource id with findRequiredView, then castView
 * casts it to the field's type, and the quoted field name labels any failure. unbind sets the same
 * fields back to null, so the activity must not touch them after unbinding.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class SetFamilyNameActivity$$ViewBinder<T extends SetFamilyNameActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.titlebar = (TitleBarView)finder.castView((View)finder.findRequiredView(source, 2131296623, "field 'titlebar'"), 2131296623, "field 'titlebar'");
        target.name = (EditText)finder.castView((View)finder.findRequiredView(source, 2131296625, "field 'name'"), 2131296625, "field 'name'");
        target.save = (Button)finder.castView((View)finder.findRequiredView(source, 2131297200, "field 'save'"), 2131297200, "field 'save'");
        target.countText = (TextView)finder.castView((View)finder.findRequiredView(source, 2131296624, "field 'countText'"), 2131296624, "field 'countText'");
        target.errorText = (TextView)finder.castView((View)finder.findRequiredView(source, 2131296602, "field 'errorText'"), 2131296602, "field 'errorText'");
    }

    /**
     * Only the fields are nulled; any listeners the activity set on these views stay on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.titlebar = null;
        target.name = null;
        target.save = null;
        target.countText = null;
        target.errorText = null;
    }
}
