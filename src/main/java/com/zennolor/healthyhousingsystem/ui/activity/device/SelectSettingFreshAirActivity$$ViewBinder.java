/*
 * Binds a PersonalInfo-free list screen's RecyclerView, title bar and empty-text TextView to the
 * target's fields; castView converts each view to the type of the field it is stored in. All three
 * views are required, and no click listeners are attached. unbind clears the same three fields.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class SelectSettingFreshAirActivity$$ViewBinder<T extends SelectSettingFreshAirActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description string names the field in the error raised when that id is absent.
        target.recyclerView = finder.castView( (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
        target.titleBarView = finder.castView( (View) finder.findRequiredView(source, R.id.recyclerview_title_bar, "field 'titleBarView'"), R.id.recyclerview_title_bar, "field 'titleBarView'");
        target.emptyTextLayout = finder.castView( (View) finder.findRequiredView(source, R.id.emptyText, "field 'emptyTextLayout'"), R.id.emptyText, "field 'emptyTextLayout'");
    }

    @Override
    public void unbind(T target) {
        // Only the references are cleared; the views keep their adapter and listeners.
        target.recyclerView = null;
        target.titleBarView = null;
        target.emptyTextLayout = null;
    }
}
