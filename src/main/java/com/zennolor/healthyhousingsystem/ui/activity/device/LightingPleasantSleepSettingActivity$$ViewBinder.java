/*
 * Binds the pleasant-sleep screen's title bar, list and empty-state text into the target's fields
 * by resource id, failing the bind if any id is missing from the layout.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class LightingPleasantSleepSettingActivity$$ViewBinder<T extends LightingPleasantSleepSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.titleBar=(TitleBarView)finder.castView((View)finder.findRequiredView(source,2131296930,"field 'titleBar'"),2131296930,"field 'titleBar'");
        target.recyclerView=(RecyclerView)finder.castView((View)finder.findRequiredView(source,2131296929,"field 'recyclerView'"),2131296929,"field 'recyclerView'");
        // The activity shows this in place of the list when a "get" error arrives.
        target.emptyTextLayout=(TextView)finder.castView((View)finder.findRequiredView(source,2131297081,"field 'emptyTextLayout'"),2131297081,"field 'emptyTextLayout'");
    }

    /**
     * Clears the three view references set by bind so the target holds no views once unbound.
     */
    @Override
    public void unbind(T target) {
        target.titleBar=null;
        target.recyclerView=null;
        target.emptyTextLayout=null;
    }
}
