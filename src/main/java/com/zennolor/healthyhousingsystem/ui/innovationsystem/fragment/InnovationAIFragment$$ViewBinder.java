/*
 * Wires the views of an InnovationAIFragment layout to that fragment's public fields and routes
 * taps on three of them to its onClick. bind looks up each id in source through the Finder and
 * casts it to the field's type, so it can only run once the layout is inflated. unbind clears
 * every field that bind set, so the fragment keeps no reference to a discarded view hierarchy.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;
import me.dralelor.autoscalinglayout.ASRelativeLayout;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.view.TouchLayout;

import butterknife.internal.DebouncingOnClickListener;

public class InnovationAIFragment$$ViewBinder<T extends InnovationAIFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted description names the field in the error ButterKnife raises if the id is missing
    // from the layout or the view has the wrong type.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    target.mModeTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.modeTitleTV, "field 'mModeTitleTv'"), R.id.modeTitleTV, "field 'mModeTitleTv'");
    target.mTempTextTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tempText_tv, "field 'mTempTextTv'"), R.id.tempText_tv, "field 'mTempTextTv'");
    target.mHumidityTextTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.humidityText_tv, "field 'mHumidityTextTv'"), R.id.humidityText_tv, "field 'mHumidityTextTv'");
    // One local is reused for the three clickable views, so the same found view both fills the
    // field and receives the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.temp_rl, "field 'mTempRl' and method 'onClick'");
    target.mTempRl = (RelativeLayout) finder.castView(view, R.id.temp_rl, "field 'mTempRl'");
    // DebouncingOnClickListener suppresses rapid repeated taps before calling doClick. All three
    // listeners delegate to the single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.humidity_rl, "field 'mHumidityRl' and method 'onClick'");
    target.mHumidityRl = (RelativeLayout) finder.castView(view, R.id.humidity_rl, "field 'mHumidityRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTempValueTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.temp_value_tv, "field 'mTempValueTv'"), R.id.temp_value_tv, "field 'mTempValueTv'");
    target.mHumidityValueTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.humidity_value_tv, "field 'mHumidityValueTv'"), R.id.humidity_value_tv, "field 'mHumidityValueTv'");
    target.mTempUnitTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.temp_unit_tv, "field 'mTempUnitTv'"), R.id.temp_unit_tv, "field 'mTempUnitTv'");
    target.mHumidityUnitTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.humidity_unit_tv, "field 'mHumidityUnitTv'"), R.id.humidity_unit_tv, "field 'mHumidityUnitTv'");
    // Same pattern as the two setting tiles: the power icon is both a field and a tap target
    // forwarded to onClick.
    view = (View) finder.findRequiredView(source, R.id.power_img, "field 'mPowerImg' and method 'onClick'");
    target.mPowerImg = (ImageView) finder.castView(view, R.id.power_img, "field 'mPowerImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.asRelativeLayout = (ASRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.asRelativeLayout, "field 'asRelativeLayout'"), R.id.asRelativeLayout, "field 'asRelativeLayout'");
    // The two card containers are kept as plain View with no cast, because the fragment only
    // toggles their visibility.
    target.tempCardView = (View) finder.findRequiredView(source, R.id.temp_setting_card, "field 'tempCardView'");
    target.humidityCardView = (View) finder.findRequiredView(source, R.id.humidity_setting_card, "field 'humidityCardView'");
    target.gifBgImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.gifBg, "field 'gifBgImg'"), R.id.gifBg, "field 'gifBgImg'");
    target.scrollRl = (TouchLayout) finder.castView((View) finder.findRequiredView(source, R.id.scrollRl, "field 'scrollRl'"), R.id.scrollRl, "field 'scrollRl'");
  }

  @Override
  public void unbind(T target) {
    // Each field nulled here matches one assignment in bind, so a field added to bind needs a
    // matching line below.
    target.mRecyclerView = null;
    target.mModeTitleTv = null;
    target.mTempTextTv = null;
    target.mHumidityTextTv = null;
    target.mTempRl = null;
    target.mHumidityRl = null;
    target.mTempValueTv = null;
    target.mHumidityValueTv = null;
    target.mTempUnitTv = null;
    target.mHumidityUnitTv = null;
    target.mPowerImg = null;
    target.asRelativeLayout = null;
    target.tempCardView = null;
    target.humidityCardView = null;
    target.gifBgImg = null;
    target.scrollRl = null;
  }
}
