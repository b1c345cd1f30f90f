/*
 * Binds SleepSetActivity's five view fields through ButterKnife's Finder and routes clicks on the
 * add-scene button to onViewClicked; unbind clears the same five fields.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartsleep;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennolor.healthyhousingsystem.R;

public class SleepSetActivity$$ViewBinder<T extends SleepSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when an id is absent from the source, so every id listed
    // here must exist in the layout; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.empty_layout = finder.castView(view, R.id.empty_layout, "field 'empty_layout'");
    view = finder.findRequiredView(source, R.id.no_scene_text, "field 'noSceneText'");
    target.noSceneText = finder.castView(view, R.id.no_scene_text, "field 'noSceneText'");
    view = finder.findRequiredView(source, R.id.add_scene, "field 'addScene' and method 'onViewClicked'");
    target.addScene = finder.castView(view, R.id.add_scene, "field 'addScene'");
    // DebouncingOnClickListener drops rapid repeat clicks, and onViewClicked applies its own
    // ClickThrottle check after that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titlebar = null;

    target.recyclerView = null;

    target.empty_layout = null;

    target.noSceneText = null;

    target.addScene = null;
  }
}
