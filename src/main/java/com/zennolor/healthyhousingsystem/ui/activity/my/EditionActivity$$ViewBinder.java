/*
 * Copies views from an inflated source into the public fields of an EditionActivity and clears
 * them again. bind looks up each id as a required view and casts it to the field's type, using the
 * quoted field name in any failure message. unbind nulls the same five fields so the target stops
 * holding the views.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;

public class EditionActivity$$ViewBinder<T extends EditionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edition_titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.edition_titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.exitbtn, "field 'exitbtn'");
    target.exitbtn = finder.castView(view, R.id.exitbtn, "field 'exitbtn'");
    view = finder.findRequiredView(source, R.id.editon_now, "field 'editonNow'");
    target.editonNow = finder.castView(view, R.id.editon_now, "field 'editonNow'");
    view = finder.findRequiredView(source, R.id.new_edition, "field 'new_edition'");
    target.new_edition = finder.castView(view, R.id.new_edition, "field 'new_edition'");
    view = finder.findRequiredView(source, R.id.editon_date, "field 'editonDate'");
    target.editonDate = finder.castView(view, R.id.editon_date, "field 'editonDate'");
  }

  @Override
  public void unbind(T target) {
    target.titlebar = null;
    target.exitbtn = null;
    target.editonNow = null;
    target.new_edition = null;
    target.editonDate = null;
  }
}
