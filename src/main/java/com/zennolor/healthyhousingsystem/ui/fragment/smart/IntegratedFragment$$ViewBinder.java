/*
 * Copies three views from an inflated layout into the public view fields of an IntegratedFragment,
 * and clears them again when unbound. bind has to run before the fragment reads these fields. If
 * any of the three ids is missing, findRequiredView fails.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.smart;

import android.view.View;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;

public class IntegratedFragment$$ViewBinder<T extends IntegratedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.empty_layout = finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'"), R.id.empty_layout, "field 'empty_layout'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.smart_scene_recycler, "field 'recyclerView'"), R.id.smart_scene_recycler, "field 'recyclerView'");
        // The mask is kept as a plain View, so it skips the castView step that the other two
        // fields go through.
        target.smart_scene_recycler_mask = (View) finder.findRequiredView(source, R.id.smart_scene_recycler_mask, "field 'smart_scene_recycler_mask'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all three fields drops the fragment's references to the views when it is
        // unbound.
        target.empty_layout = null;
        target.recyclerView = null;
        target.smart_scene_recycler_mask = null;
    }
}
