/*
 * Binds the Tortevo list screen's recycler view, title bar and empty-state text to the activity's
 * fields; none of these views gets a click listener, and unbind nulls the same three fields.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class SelectSettingTortevoActivity$$ViewBinder<T extends SelectSettingTortevoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.select_setting_tortevo_recycler_view, "field 'recyclerView'"), R.id.select_setting_tortevo_recycler_view, "field 'recyclerView'");
        target.titleBarView = (TitleBarView) finder.castView((View) finder.findRequiredView(source, R.id.select_setting_tortevo_title_bar, "field 'titleBarView'"), R.id.select_setting_tortevo_title_bar, "field 'titleBarView'");
        // empty_text_layout is cast to TextView, so the layout must declare that id as a TextView
        // or a subclass, or castView fails.
        target.emptyTextLayout = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.empty_text_layout, "field 'emptyTextLayout'"), R.id.empty_text_layout, "field 'emptyTextLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.titleBarView = null;
        target.emptyTextLayout = null;
    }
}
