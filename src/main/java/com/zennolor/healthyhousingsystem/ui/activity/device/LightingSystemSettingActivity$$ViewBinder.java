/*
 * Binds the gateway settings screen: four rows are fetched by id, stored in the target's fields
 * and given ButterKnife debouncing click listeners that all forward to target.onViewClicked, which
 * tells them apart by view id. The title bar and delete label are bound without handlers, and
 * unbind nulls all six fields but leaves the listeners on the views.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class LightingSystemSettingActivity$$ViewBinder<T extends LightingSystemSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every clickable row; each row's cast and listener use it before
        // the next lookup overwrites it.
        View view=(View)finder.findRequiredView(source,2131296931,"field 'lightingSceneNameSetting' and method 'onViewClicked'");
        target.lightingSceneNameSetting=(RelativeLayout)finder.castView(view,2131296931,"field 'lightingSceneNameSetting'");
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession
        // across all such listeners; onViewClicked adds its own ClickThrottle check on top.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view=(View)finder.findRequiredView(source,2131296917,"field 'lightPleasantSleep' and method 'onViewClicked'");
        target.lightPleasantSleep=(RelativeLayout)finder.castView(view,2131296917,"field 'lightPleasantSleep'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view=(View)finder.findRequiredView(source,2131296653,"field 'gatewayDelete' and method 'onViewClicked'");
        target.gatewayDelete=(RelativeLayout)finder.castView(view,2131296653,"field 'gatewayDelete'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view=(View)finder.findRequiredView(source,2131296924,"field 'lightingGwNameSetting' and method 'onViewClicked'");
        target.lightingGwNameSetting=(RelativeLayout)finder.castView(view,2131296924,"field 'lightingGwNameSetting'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Looked up without click handlers; the activity only changes their text and back action.
        target.titleBar=(TitleBarView)finder.castView((View)finder.findRequiredView(source,2131297502,"field 'titleBar'"),2131297502,"field 'titleBar'");
        target.deleteGateway=(TextView)finder.castView((View)finder.findRequiredView(source,2131296536,"field 'deleteGateway'"),2131296536,"field 'deleteGateway'");
    }

    @Override
    public void unbind(T target) {
        target.lightingSceneNameSetting=null;
        target.lightPleasantSleep=null;
        target.gatewayDelete=null;
        target.lightingGwNameSetting=null;
        target.titleBar=null;
        target.deleteGateway=null;
    }
}
