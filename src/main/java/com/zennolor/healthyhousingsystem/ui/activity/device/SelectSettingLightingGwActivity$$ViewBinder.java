/*
 * Wires the lighting gateway screen's list, title bar and register row into the activity's public
 * fields through ButterKnife's Finder. Clicks on the register row go to the activity's
 * onViewClicked, and unbind clears the same three fields so the views are no longer referenced.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import butterknife.internal.DebouncingOnClickListener;

public class SelectSettingLightingGwActivity$$ViewBinder<T extends SelectSettingLightingGwActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout, so every id here must
        // exist in the activity's layout; the quoted text names the field in that failure message.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.select_setting_lighting_gw_recycler_view, "field 'recyclerView'"), R.id.select_setting_lighting_gw_recycler_view, "field 'recyclerView'");
        target.titleBarView = (TitleBarView) finder.castView((View) finder.findRequiredView(source, R.id.select_setting_lighting_gw_title_bar, "field 'titleBarView'"), R.id.select_setting_lighting_gw_title_bar, "field 'titleBarView'");
        // The register row is kept in a local so the same view gets both the field assignment and
        // the click listener.
        View view = (View) finder.findRequiredView(source, R.id.lightingGwRegister, "field 'lightingGwRegister' and method 'onViewClicked'");
        target.lightingGwRegister = (EditItemView) finder.castView(view, R.id.lightingGwRegister, "field 'lightingGwRegister'");
        // DebouncingOnClickListener drops rapid repeat clicks before doClick reaches the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.titleBarView = null;
        target.lightingGwRegister = null;
    }
}
