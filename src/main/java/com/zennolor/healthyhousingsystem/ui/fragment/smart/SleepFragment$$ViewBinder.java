/*
 * Copies the recycler, empty layout and note text views from an inflated layout into a
 * SleepFragment's public fields, and nulls them again on unbind. bind has to run before bindViews,
 * which uses both recyclerView and noSceneText. If any of the three ids is missing,
 * findRequiredView fails.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.smart;

import android.view.View;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;

public class SleepFragment$$ViewBinder<T extends SleepFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.smart_scene_recycler, "field 'recyclerView'"), R.id.smart_scene_recycler, "field 'recyclerView'");
        target.empty_layout = finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'"), R.id.empty_layout, "field 'empty_layout'");
        // noSceneText is filled later by SleepFragment.bindViews with the no-sleep message.
        target.noSceneText = finder.castView((View) finder.findRequiredView(source, R.id.scene_note_text, "field 'noSceneText'"), R.id.scene_note_text, "field 'noSceneText'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all three fields drops the fragment's references to the views when it is
        // unbound.
        target.recyclerView = null;
        target.empty_layout = null;
        target.noSceneText = null;
    }
}
