/*
 * Connects the activity's view fields to their layout views using ButterKnife's Finder, then
 * clears them on unbind. bind looks up each required view by resource id in the source, casts it
 * to the field's declared type and assigns it to the target. unbind nulls the same six fields so
 * the activity stops holding those views.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class IntegratedEditActivity$$ViewBinder<T extends IntegratedEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the source. The description string names
    // the field in that error.
    target.titlebar = (TitleBarView) finder.castView((View) finder.findRequiredView(source, R.id.titleBar, "field 'titlebar'"), R.id.titleBar, "field 'titlebar'");
    target.control_edit = (EditItemView) finder.castView((View) finder.findRequiredView(source, R.id.control_edit, "field 'control_edit'"), R.id.control_edit, "field 'control_edit'");
    target.saveBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.saveBtn, "field 'saveBtn'"), R.id.saveBtn, "field 'saveBtn'");
    target.deviceEditRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.deviceEditRecycler, "field 'deviceEditRecycler'"), R.id.deviceEditRecycler, "field 'deviceEditRecycler'");
    target.empty_layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'"), R.id.empty_layout, "field 'empty_layout'");
    target.addBtn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'"), R.id.addBtn, "field 'addBtn'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned.
    target.titlebar = null;
    target.control_edit = null;
    target.saveBtn = null;
    target.deviceEditRecycler = null;
    target.empty_layout = null;
    target.addBtn = null;
  }
}
