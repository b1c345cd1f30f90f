/*
 * Binds the title bar, recycler view and empty-state text of LightEditActivity from its layout by
 * resource id and nulls them on unbind; it attaches no click handlers.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class LightEditActivity$$ViewBinder<T extends LightEditActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T activity, Object source) {
    // findRequiredView and castView fail with the quoted field name when the id is missing or the
    // view has the wrong type.
    activity.titlebar = (TitleBarView) finder.castView((View)finder
        .findRequiredView(source, 2131296864, "field 'titlebar'"),2131296864, "field 'titlebar'");

    activity.recyclerView = (RecyclerView)finder.castView((View)finder
        .findRequiredView(source, 2131296865, "field 'recyclerView'"), 2131296865, "field 'recyclerView'");

    activity.smartEmptyLayout = (TextView) finder.castView((View)finder
        .findRequiredView(source, 2131297081, "field 'smartEmptyLayout'"), 2131297081, "field 'smartEmptyLayout'");

  }

  @Override
  public void unbind(T activity) {
    activity.titlebar = null;
    activity.recyclerView = null;
    activity.smartEmptyLayout = null;
  }
}
