/*
 * Fills the four view fields of IntegratedSetActivity from its layout by resource id and clears
 * them on unbind. Unlike the edit screens' binders it wires no click handlers, so the activity
 * attaches addScene's listener itself.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class IntegratedSetActivity$$ViewBinder<T extends IntegratedSetActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T activity, Object source) {
    // Each lookup fails with the quoted field name if the id is absent or the view cannot be cast
    // to the field's type.
    activity.titleBar = (TitleBarView) finder.castView((View)finder
            .findRequiredView(source, 2131297349, "field 'titleBar'"), 2131297349, "field 'titleBar'");

    activity.recyclerView = (RecyclerView)finder.castView((View)finder
            .findRequiredView(source, 2131297348, "field 'recyclerView'"), 2131297348, "field 'recyclerView'");

   activity.empty_layout = (RelativeLayout)finder.castView((View)finder
           .findRequiredView(source, 2131297264, "field 'empty_layout'"), 2131297264, "field 'empty_layout'");

   activity.addScene = (Button)finder.castView((View)finder
           .findRequiredView(source, 2131297347, "field 'addScene'"), 2131297347, "field 'addScene'");

  }

  @Override
  public void unbind(T activity) {
    // All four fields bound above are cleared here.
    activity.titleBar = null;
    activity.recyclerView = null;
    activity.empty_layout = null;
    activity.addScene = null;
  }
}
