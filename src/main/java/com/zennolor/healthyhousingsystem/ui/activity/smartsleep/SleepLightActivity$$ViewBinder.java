/*
 * Fills the sleep-light screen's three view fields. bind finds each required view by its id in the
 * source and casts it into the matching field on the target. unbind sets the same three fields
 * back to null, so the screen stops holding those views.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartsleep;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class SleepLightActivity$$ViewBinder<T extends SleepLightActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131297309, "field 'titlebar'");
        target.titlebar = finder.castView(view, 2131297309, "field 'titlebar'");
        view = finder.findRequiredView(source, R.id.light_recyclerView, "field 'lightRecyclerView'");
        target.lightRecyclerView = finder.castView(view, R.id.light_recyclerView, "field 'lightRecyclerView'");
        view = finder.findRequiredView(source, R.id.smart_empty_layout, "field 'smartEmptyLayout'");
        target.smartEmptyLayout = finder.castView(view, R.id.smart_empty_layout, "field 'smartEmptyLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind sets; after this the screen's view fields stay null
        // until bind runs again.
        target.titlebar = null;
        target.lightRecyclerView = null;
        target.smartEmptyLayout = null;
    }
}
