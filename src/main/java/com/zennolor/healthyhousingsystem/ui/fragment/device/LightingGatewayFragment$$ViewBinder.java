/*
 * Wires LightingGatewayFragment's layout views into its public fields and routes clicks on the two
 * gateway buttons and the settings icon to the fragment's onViewClicked. bind looks up each view
 * by resource ID in source, casts it to the field's type and assigns it. unbind nulls the same
 * eleven fields so the fragment holds no views once its view is gone. bind must run before any
 * fragment code that touches these fields.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.device;

import android.view.View;

import butterknife.ButterKnife;

import butterknife.internal.DebouncingOnClickListener;

import com.zennolor.healthyhousingsystem.R;

public class LightingGatewayFragment$$ViewBinder<T extends LightingGatewayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the ID is absent from
    // source, so every one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.lighting_gw_switch_layout, "field 'lightingGwSwitchLayout'");
    target.lightingGwSwitchLayout = finder.castView(view, R.id.lighting_gw_switch_layout, "field 'lightingGwSwitchLayout'");
    view = finder.findRequiredView(source, R.id.lighting_gateway_1, "field 'lightingGateway1' and method 'onViewClicked'");
    target.lightingGateway1 = finder.castView(view, R.id.lighting_gateway_1, "field 'lightingGateway1'");
    // Each listener forwards to the same onViewClicked, which tells the buttons apart by view ID.
    // The debouncing base class drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lighting_gateway_2, "field 'lightingGateway2' and method 'onViewClicked'");
    target.lightingGateway2 = finder.castView(view, R.id.lighting_gateway_2, "field 'lightingGateway2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView_2, "field 'recyclerView_2'");
    target.recyclerView_2 = finder.castView(view, R.id.recyclerView_2, "field 'recyclerView_2'");
    // The setting icon shares onViewClicked too. The fragment disables it in bindViews, so its
    // clicks reach the handler only after it has been re-enabled.
    view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.local_register_failed_1, "field 'localRegisterFailText_1'");
    target.localRegisterFailText_1 = finder.castView(view, R.id.local_register_failed_1, "field 'localRegisterFailText_1'");
    view = finder.findRequiredView(source, R.id.nest_scroll_view_1, "field 'nestScrollView1'");
    target.nestScrollView1 = finder.castView(view, R.id.nest_scroll_view_1, "field 'nestScrollView1'");
    view = finder.findRequiredView(source, R.id.local_register_failed_2, "field 'localRegisterFail2'");
    target.localRegisterFail2 = finder.castView(view, R.id.local_register_failed_2, "field 'localRegisterFail2'");
    view = finder.findRequiredView(source, R.id.nest_scroll_view_2, "field 'nestScrollView2'");
    target.nestScrollView2 = finder.castView(view, R.id.nest_scroll_view_2, "field 'nestScrollView2'");
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views
    // themselves.
    target.lightingGwSwitchLayout = null;
    target.lightingGateway1 = null;
    target.lightingGateway2 = null;
    target.recyclerView = null;
    target.recyclerView_2 = null;
    target.setting = null;
    target.emptyLayout = null;
    target.localRegisterFailText_1 = null;
    target.nestScrollView1 = null;
    target.localRegisterFail2 = null;
    target.nestScrollView2 = null;
  }
}
