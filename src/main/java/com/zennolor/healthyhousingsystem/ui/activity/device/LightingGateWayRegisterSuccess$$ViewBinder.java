/*
 * Copies two views of the register-success layout into the target's public fields by resource id
 * and nulls them on unbind; findRequiredView fails the bind if either id is missing, so layout and
 * ids must stay in step.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LightingGateWayRegisterSuccess$$ViewBinder<T extends LightingGateWayRegisterSuccess> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.titleText=(TextView)finder.castView((View)finder.findRequiredView(source,2131297508,"field 'titleText'"),2131297508,"field 'titleText'");
        target.registerSuccess=(Button)finder.castView((View)finder.findRequiredView(source,2131297168,"field 'registerSuccess'"),2131297168,"field 'registerSuccess'");
    }

    @Override
    public void unbind(T target) {
        target.titleText=null;
        target.registerSuccess=null;
    }
}
